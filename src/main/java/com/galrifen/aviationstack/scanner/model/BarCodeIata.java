/*
 * Holds one scanned pass. Whole-pass items sit in an EnumMap keyed by Element, and each leg's
 * items go into its own Segment, appended to segments in the order they are added. Being
 * Serializable lets the whole object travel as an Intent extra.
 */
package com.galrifen.aviationstack.scanner.model;

import com.galrifen.aviationstack.scanner.specs.Element;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.regex.Pattern;

/**
 * A decoded IATA bar coded boarding pass (Resolution 792): the items that occur once per pass and
 * one Segment per leg. Made by {@link com.galrifen.aviationstack.scanner.Parser#parse(String)}.
 */
public class BarCodeIata implements Serializable {
    /**
     * Fixed, so a pass written into an Intent reads back as the same class shape.
     */
    private static final long serialVersionUID = 1L;

    /** The passenger name item, "SURNAME/GIVEN NAMES": group 1 the surname, group 2 the rest. */
    public static final Pattern NAME_PATTERN = Pattern.compile("([^/]*)/?(.*)", Pattern.DOTALL);

    /**
     * Putting an element again replaces its earlier value.
     */
    private final EnumMap<Element, String> values = new EnumMap<>(Element.class);
    /**
     * Public and mutable: legs are added here directly, or through the list getSegments returns.
     */
    public final List<Segment> segments = new ArrayList<>();

    public void put(Element element, String value) {
        values.put(element, value);
    }

    /** The encoded text of an item that occurs once per pass, or null when the pass lacks it. */
    public String getValue(Element element) {
        return values.get(element);
    }

    /**
     * The raw item text; NAME_PATTERN splits it, e.g. "DOE/JOHN MR" gives "DOE" and "JOHN MR".
     * Text with no slash gives the whole text as surname and an empty group 2.
     */
    public String getPassengerName() {
        return values.get(Element.PASSENGER_NAME);
    }

    /**
     * Returns the live list, not a copy, so changes through it change this pass.
     */
    public List<Segment> getSegments() {
        return segments;
    }
}
