/*
 * Tests `Parser.parse` on IATA bar-coded boarding pass text. Pass-wide items are read with
 * `getValue`, and each flight leg is a segment with its own items and date. Fixed-width values
 * keep their space padding. Conditional items that are absent are read as null. The date in each
 * leg is a day of the year, and the year is chosen relative to today. Malformed input must raise
 * `ParseException`. The two constants are also fed to the scanner activity test as bar code
 * images.
 */
package com.galrifen.aviationstack.scanner

import com.galrifen.aviationstack.scanner.model.BarCodeIata
import com.galrifen.aviationstack.scanner.specs.Element
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import java.util.Calendar

class ParserTest {
    /**
     * Shared with `ScannerActivityTest`, which encodes `TWO_LEGS` as a bar code image.
     */
    companion object {
        /** One leg, mandatory items only. */
        const val ONE_LEG = "M1DESMARAIS/LUC       EABC123 YULFRAAC 0834 226F001A0025 100"

        /** Two legs: the first with the once-per-pass and per-leg conditional items and airline
         *  data, the second with some per-leg conditional items, then security data. */
        const val TWO_LEGS = "M2DESMARAIS/LUC       EABC123 YULFRAAC 0834 226F001A0025 140" +
            ">60B0WW6225BAC 2A01401234567890 AC AC 1234567890123    20KYLX58Z" +
            "ABC123 FRAGVALH 3664 227C012C0002 114" + "1222098765432100 LX " + "^108ABCDEFGH"
    }

    @Test
    fun oneLegIsDecodedFieldByField() {
        val pass = Parser.parse(ONE_LEG)
        // The name field is fixed-width and padded with spaces, so each part is trimmed. The
        // surname is group 1 and the given name is group 2.
        val m = BarCodeIata.NAME_PATTERN.matcher(pass.getPassengerName())
        assertEquals(true, m.matches())
        assertEquals("DESMARAIS", m.group(1).trim())
        assertEquals("LUC", m.group(2).trim())
        assertEquals("M", pass.getValue(Element.FORMAT_CODE))
        assertEquals("E", pass.getValue(Element.ELECTRONIC_TICKET_INDICATOR))
        assertEquals(1, pass.segments.size)
        val leg = pass.segments[0]
        // Items keep the padding of their fixed width: "ABC123 " has 7 characters and "0834 " has
        // 5.
        assertEquals("ABC123 ", leg.getValue(Element.OPERATING_CARRIER_PNR_CODE))
        assertEquals("YUL", leg.getValue(Element.FROM_CITY_AIRPORT_CODE))
        assertEquals("FRA", leg.getValue(Element.TO_CITY_AIRPORT_CODE))
        assertEquals("AC ", leg.getValue(Element.OPERATING_CARRIER_DESIGNATOR))
        assertEquals("0834 ", leg.getValue(Element.FLIGHT_NUMBER))
        assertEquals("F", leg.getValue(Element.COMPARTMENT_CODE))
        assertEquals("001A", leg.getValue(Element.SEAT_NUMBER))
        assertEquals("0025 ", leg.getValue(Element.CHECK_IN_SEQUENCE_NUMBER))
        assertEquals("1", leg.getValue(Element.PASSENGER_STATUS))
        // Only the mandatory block is present, so this conditional item is absent and reads as
        // null.
        assertNull(leg.getValue(Element.MARKETING_CARRIER_DESIGNATOR))
        // Day 226 of the year, read from the leg's 3-digit date field.
        assertEquals(226, leg.getDate()!!.get(Calendar.DAY_OF_YEAR))
        // The year is the one that puts day 226 nearest to today.
        assert(Math.abs(leg.getDate()!!.timeInMillis - System.currentTimeMillis()) <= 184L * 86400000)
    }

    @Test
    fun twoLegsWithConditionalItemsAndSecurityData() {
        val pass = Parser.parse(TWO_LEGS)
        assertEquals("6", pass.getValue(Element.VERSION_NUMBER))
        assertEquals("W", pass.getValue(Element.SOURCE_OF_CHECK_IN))
        assertEquals("6225", pass.getValue(Element.DATE_OF_ISSUE_OF_BOARDING_PASS))
        assertEquals("AC ", pass.getValue(Element.AIRLINE_DESIGNATOR_OF_BOARDING_PASS_ISSUER))
        // This item is not in the pass, so it reads as null and not as blanks.
        assertNull(pass.getValue(Element.BAGGAGE_TAG_LICENSE_PLATE_NUMBERS))
        // After "^", the "1" is the security data type and the hex size "08" gives 8 characters,
        // ABCDEFGH.
        assertEquals("ABCDEFGH", pass.getValue(Element.SECURITY_DATA))
        assertEquals(2, pass.segments.size)
        val first = pass.segments[0]
        assertEquals("0123456789", first.getValue(Element.DOCUMENT_FORM_SERIAL_NUMBER))
        assertEquals("AC ", first.getValue(Element.MARKETING_CARRIER_DESIGNATOR))
        assertEquals("1234567890123   ", first.getValue(Element.FREQUENT_FLYER_NUMBER))
        assertEquals("20K", first.getValue(Element.FREE_BAGGAGE_ALLOWANCE))
        assertEquals("Y", first.getValue(Element.FAST_TRACK))
        assertEquals("LX58Z", first.getValue(Element.FOR_INDIVIDUAL_AIRLINE_USE))
        val second = pass.segments[1]
        assertEquals("FRA", second.getValue(Element.FROM_CITY_AIRPORT_CODE))
        assertEquals("GVA", second.getValue(Element.TO_CITY_AIRPORT_CODE))
        assertEquals("LH ", second.getValue(Element.OPERATING_CARRIER_DESIGNATOR))
        assertEquals("3664 ", second.getValue(Element.FLIGHT_NUMBER))
        assertEquals("012C", second.getValue(Element.SEAT_NUMBER))
        assertEquals("LX ", second.getValue(Element.MARKETING_CARRIER_DESIGNATOR))
        // The second leg's conditional block is shorter and ends before the frequent flyer number,
        // so that item is null.
        assertNull(second.getValue(Element.FREQUENT_FLYER_NUMBER))
        assertEquals(227, second.getDate()!!.get(Calendar.DAY_OF_YEAR))
    }

    @Test
    fun malformedTextRaisesParseException() {
        // Each variant must throw `ParseException`. The `AssertionError` from `fail` is not caught
        // by the catch below, so a variant that parses fails the test.
        for (bad in listOf(
            ONE_LEG.substring(0, 59),              // cut short
            "X" + ONE_LEG.substring(1),            // unknown format code
            ONE_LEG.replace("M1", "M2"),           // a second leg that is not there
            ONE_LEG.dropLast(2) + "ZZ",            // field size not hexadecimal
            ONE_LEG.dropLast(2) + "05",            // variable field runs past the end
            ONE_LEG + "junk"                       // trailing data
        )) {
            try {
                Parser.parse(bad)
                fail("parsed: $bad")
            } catch (expected: ParseException) {
            }
        }
    }
}
