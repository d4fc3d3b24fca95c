/*
 * Stores one leg's items keyed by Element, filled by put and read raw by getValue or as the whole
 * map. getDate is the one derived value: it turns the three-digit day of the year into a calendar
 * date.
 */
package com.galrifen.aviationstack.scanner.model;

import com.galrifen.aviationstack.scanner.specs.Element;

import java.io.Serializable;
import java.util.Calendar;
import java.util.EnumMap;
import java.util.Map;

/**
 * One flight leg of a bar coded boarding pass: its mandatory items and the conditional items the
 * pass carries for it, as encoded (not trimmed).
 */
public class Segment implements Serializable {
    private static final long serialVersionUID = 1L;

    private final EnumMap<Element, String> values = new EnumMap<>(Element.class);

    public void put(Element element, String value) {
        values.put(element, value);
    }

    /** The encoded text of the element, or null when this leg does not carry it. */
    public String getValue(Element element) {
        return values.get(element);
    }

    /**
     * The live map, not a copy; writes through it change this leg.
     */
    public Map<Element, String> getValues() {
        return values;
    }

    /**
     * The date of flight: the encoded day of the year (Julian date, 1-366) in the year that puts
     * it nearest to today, at local midnight; null when the day is missing or not a day of the year.
     */
    public Calendar getDate() {
        String text = values.get(Element.DATE_OF_FLIGHT);
        int day;
        try {
            // A missing item becomes an empty string so it fails like any other non-number; trim
            // lets padded text such as " 45" parse.
            day = Integer.parseInt(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
        if (day < 1 || day > 366) {
            return null;
        }
        Calendar today = Calendar.getInstance();
        Calendar best = null;
        // Only last year, this year and next year are tried, so the result is never much more than
        // a year from today.
        for (int year = today.get(Calendar.YEAR) - 1; year <= today.get(Calendar.YEAR) + 1; year++) {
            Calendar c = Calendar.getInstance();
            // clear() drops the current time fields, so each candidate starts at local midnight on
            // the year's first day.
            c.clear();
            c.set(Calendar.YEAR, year);
            // Day 366 exists only in leap years; if none of the three years is a leap year, all
            // are skipped and null is returned.
            if (day > c.getActualMaximum(Calendar.DAY_OF_YEAR)) {
                continue;
            }
            c.set(Calendar.DAY_OF_YEAR, day);
            // Example: today is day 5 and the pass says day 360. Last year's day 360 is about ten
            // days back and this year's about 355 ahead, so last year wins. On a tie the strict
            // test keeps the earlier year.
            if (best == null || Math.abs(c.getTimeInMillis() - today.getTimeInMillis())
                    < Math.abs(best.getTimeInMillis() - today.getTimeInMillis())) {
                best = c;
            }
        }
        return best;
    }
}
