/*
 * Walks the text once with a Reader cursor, copying fixed-length items into a BarCodeIata for
 * pass-wide items and into one Segment per leg. Each leg's variable-size field and each nested
 * block is read through a child Reader bounded by its hex size item. A block therefore never reads
 * past its own end, while the parent cursor jumps past the whole block at once. Any item cut
 * short, bad size, unknown format code, leg count outside 1 to 9 or trailing text ends parsing
 * with ParseException.
 */
package com.galrifen.aviationstack.scanner;

import com.galrifen.aviationstack.scanner.model.BarCodeIata;
import com.galrifen.aviationstack.scanner.model.Segment;
import com.galrifen.aviationstack.scanner.specs.Element;
import com.galrifen.aviationstack.scanner.specs.FormatCode;

/**
 * Decodes the text of an IATA bar coded boarding pass (Resolution 792):
 * the mandatory items (once per pass, then once per leg), each leg's variable size field holding
 * the conditional items (the first leg also those that occur once per pass) and the airline's own
 * data, and the security data after the last leg.
 */
public final class Parser {

    /**
     * The item arrays list the items in the order they appear in the text; reading is purely
     * positional, so reordering an entry shifts every later item.
     */
    private static final Element[] MANDATORY_UNIQUE = {
            Element.FORMAT_CODE, Element.NUMBER_OF_LEGS_ENCODED, Element.PASSENGER_NAME,
            Element.ELECTRONIC_TICKET_INDICATOR};
    private static final Element[] MANDATORY_REPEATED = {
            Element.OPERATING_CARRIER_PNR_CODE, Element.FROM_CITY_AIRPORT_CODE,
            Element.TO_CITY_AIRPORT_CODE, Element.OPERATING_CARRIER_DESIGNATOR, Element.FLIGHT_NUMBER,
            Element.DATE_OF_FLIGHT, Element.COMPARTMENT_CODE, Element.SEAT_NUMBER,
            Element.CHECK_IN_SEQUENCE_NUMBER, Element.PASSENGER_STATUS,
            Element.FIELD_SIZE_OF_VARIABLE_SIZE_FIELD};
    private static final Element[] CONDITIONAL_UNIQUE = {
            Element.PASSENGER_DESCRIPTION, Element.SOURCE_OF_CHECK_IN,
            Element.SOURCE_OF_BOARDING_PASS_ISSUANCE, Element.DATE_OF_ISSUE_OF_BOARDING_PASS,
            Element.DOCUMENT_TYPE, Element.AIRLINE_DESIGNATOR_OF_BOARDING_PASS_ISSUER,
            Element.BAGGAGE_TAG_LICENSE_PLATE_NUMBERS,
            Element.FIRST_NON_CONSECUTIVE_BAGGAGE_TAG_LICENSE_PLATE_NUMBERS,
            Element.SECOND_NON_CONSECUTIVE_BAGGAGE_TAG_LICENSE_PLATE_NUMBERS};
    private static final Element[] CONDITIONAL_REPEATED = {
            Element.AIRLINE_NUMERIC_CODE, Element.DOCUMENT_FORM_SERIAL_NUMBER,
            Element.SELECTEE_INDICATOR, Element.INTERNATIONAL_DOCUMENT_VERIFICATION,
            Element.MARKETING_CARRIER_DESIGNATOR, Element.FREQUENT_FLYER_AIRLINE_DESIGNATOR,
            Element.FREQUENT_FLYER_NUMBER, Element.ID_AD_INDICATOR, Element.FREE_BAGGAGE_ALLOWANCE,
            Element.FAST_TRACK};

    private Parser() {
    }

    /** Decodes a boarding pass bar code's text; ParseException when it is not well formed. */
    public static BarCodeIata parse(String text) throws ParseException {
        // A null text is rejected here, before the Reader is built on it.
        if (text == null) {
            throw new ParseException("No bar code text");
        }
        BarCodeIata pass = new BarCodeIata();
        Reader in = new Reader(text, 0, text.length());
        for (Element e : MANDATORY_UNIQUE) {
            pass.put(e, in.read(e));
        }
        // Only the first character of the format code item decides; FormatCode.of mapping it to
        // UNKNOWN aborts the parse.
        if (FormatCode.of(pass.getValue(Element.FORMAT_CODE).charAt(0)) == FormatCode.UNKNOWN) {
            throw new ParseException("Unknown format code " + pass.getValue(Element.FORMAT_CODE));
        }
        char legs = pass.getValue(Element.NUMBER_OF_LEGS_ENCODED).charAt(0);
        if (legs < '1' || legs > '9') {
            throw new ParseException("Bad number of legs " + legs);
        }
        // The digit becomes a count by subtracting '0', so '3' gives three passes of the loop.
        for (int leg = 0; leg < legs - '0'; leg++) {
            Segment segment = new Segment();
            for (Element e : MANDATORY_REPEATED) {
                segment.put(e, in.read(e));
            }
            // The size counts characters of the variable field; "4B" gives 75, and sub moves the
            // outer reader past all 75 whether or not they are used.
            int size = hex(segment.getValue(Element.FIELD_SIZE_OF_VARIABLE_SIZE_FIELD));
            Reader variable = in.sub(size, Element.FIELD_SIZE_OF_VARIABLE_SIZE_FIELD);
            // Only the first leg's variable field is checked for the version marker that carries
            // the pass-wide conditional block.
            if (leg == 0 && variable.startsWith('>')) {
                pass.put(Element.BEGINNING_OF_VERSION_NUMBER, variable.read(Element.BEGINNING_OF_VERSION_NUMBER));
                pass.put(Element.VERSION_NUMBER, variable.read(Element.VERSION_NUMBER));
                String unique = variable.read(Element.FIELD_SIZE_OF_STRUCTURED_MESSAGE_UNIQUE);
                pass.put(Element.FIELD_SIZE_OF_STRUCTURED_MESSAGE_UNIQUE, unique);
                Reader block = variable.sub(hex(unique), Element.FIELD_SIZE_OF_STRUCTURED_MESSAGE_UNIQUE);
                // Items past the last one known here belong to later versions and are skipped.
                for (Element e : CONDITIONAL_UNIQUE) {
                    // A block shorter than the list ends the loop early, so items the block does
                    // not reach stay unset; a block ending partway through an item still fails in
                    // read.
                    if (block.atEnd()) {
                        break;
                    }
                    pass.put(e, block.read(e));
                }
            }
            // Whatever remains after the optional version block starts with the leg's own
            // conditional block size.
            if (!variable.atEnd()) {
                String repeated = variable.read(Element.FIELD_SIZE_OF_STRUCTURED_MESSAGE_REPEATED);
                segment.put(Element.FIELD_SIZE_OF_STRUCTURED_MESSAGE_REPEATED, repeated);
                Reader block = variable.sub(hex(repeated), Element.FIELD_SIZE_OF_STRUCTURED_MESSAGE_REPEATED);
                for (Element e : CONDITIONAL_REPEATED) {
                    if (block.atEnd()) {
                        break;
                    }
                    segment.put(e, block.read(e));
                }
            }
            // Characters left after the conditional block are stored unsplit as one string.
            if (!variable.atEnd()) {
                segment.put(Element.FOR_INDIVIDUAL_AIRLINE_USE, variable.rest());
            }
            pass.segments.add(segment);
        }
        // Security data is optional and read only when the character after the last leg is '^'.
        if (in.startsWith('^')) {
            pass.put(Element.BEGINNING_OF_SECURITY_DATA, in.read(Element.BEGINNING_OF_SECURITY_DATA));
            pass.put(Element.TYPE_OF_SECURITY_DATA, in.read(Element.TYPE_OF_SECURITY_DATA));
            String length = in.read(Element.LENGTH_OF_SECURITY_DATA);
            pass.put(Element.LENGTH_OF_SECURITY_DATA, length);
            pass.put(Element.SECURITY_DATA, in.sub(hex(length), Element.LENGTH_OF_SECURITY_DATA).rest());
        }
        // Any text left over, such as a stray character after the last leg without '^', is an
        // error rather than ignored.
        in.expectEnd();
        return pass;
    }

    /** A field size item: two hexadecimal digits. */
    private static int hex(String size) throws ParseException {
        try {
            return Integer.parseInt(size, 16);
        } catch (NumberFormatException e) {
            throw new ParseException("Bad field size " + size);
        }
    }

    /** Reads fixed-length items from text[pos, end). */
    private static final class Reader {
        private final String text;
        private int pos;
        private final int end;

        Reader(String text, int pos, int end) {
            this.text = text;
            this.pos = pos;
            this.end = end;
        }

        /**
         * Advances by the element's fixed length and returns those characters; refuses without
         * moving when fewer remain.
         */
        String read(Element element) throws ParseException {
            if (pos + element.length > end) {
                throw new ParseException(element + " cut short at " + pos);
            }
            pos += element.length;
            return text.substring(pos - element.length, pos);
        }

        /** The next size characters as a reader of their own; this one moves past them. */
        Reader sub(int size, Element sizedBy) throws ParseException {
            // A size that would pass this reader's end is rejected before moving, leaving pos
            // unchanged.
            if (pos + size > end) {
                throw new ParseException(sizedBy + " " + size + " runs past the data at " + pos);
            }
            pos += size;
            return new Reader(text, pos - size, pos);
        }

        /**
         * Returns everything up to this reader's end, possibly empty, and leaves the reader at its
         * end.
         */
        String rest() {
            String s = text.substring(pos, end);
            pos = end;
            return s;
        }

        boolean atEnd() {
            return pos >= end;
        }

        /**
         * Returns false at the end instead of failing, so an optional marker can be tested even
         * when nothing is left.
         */
        boolean startsWith(char c) {
            return pos < end && text.charAt(pos) == c;
        }

        void expectEnd() throws ParseException {
            if (pos != end) {
                throw new ParseException("Unexpected data at " + pos);
            }
        }
    }
}
