/*
 * A static layout table: each constant pairs a field with its character count, scope and section,
 * so encoded text can be walked constant by constant in declaration order. The fixed counts add
 * up: the once-per-pass mandatory block takes 23 characters and each leg's mandatory block 37, so
 * the first leg's mandatory items end at character 60.
 */
package com.galrifen.aviationstack.scanner.specs;

/**
 * The data elements of an IATA bar coded boarding pass (Resolution 792), in the order they are
 * encoded within their section. Each has its encoded length (0 = variable, sized by a preceding
 * element), whether it occurs once per pass (U) or once per leg (R), and whether it is part of the
 * mandatory items or of the conditional items.
 */
public enum Element {
    // Mandatory items, once per pass.
    FORMAT_CODE(1, Occurrence.U, true),
    /**
     * One character, so the count of legs is a single digit.
     */
    NUMBER_OF_LEGS_ENCODED(1, Occurrence.U, true),
    /**
     * Fixed at 20 characters; BarCodeIata.NAME_PATTERN splits it into surname and the rest.
     */
    PASSENGER_NAME(20, Occurrence.U, true),
    ELECTRONIC_TICKET_INDICATOR(1, Occurrence.U, true),
    // Mandatory items, once per leg.
    OPERATING_CARRIER_PNR_CODE(7, Occurrence.R, true),
    FROM_CITY_AIRPORT_CODE(3, Occurrence.R, true),
    TO_CITY_AIRPORT_CODE(3, Occurrence.R, true),
    OPERATING_CARRIER_DESIGNATOR(3, Occurrence.R, true),
    FLIGHT_NUMBER(5, Occurrence.R, true),
    /**
     * Three digits: the day of the year that Segment.getDate turns into a date.
     */
    DATE_OF_FLIGHT(3, Occurrence.R, true),
    /**
     * One letter, which Compartment maps to a cabin.
     */
    COMPARTMENT_CODE(1, Occurrence.R, true),
    SEAT_NUMBER(4, Occurrence.R, true),
    CHECK_IN_SEQUENCE_NUMBER(5, Occurrence.R, true),
    PASSENGER_STATUS(1, Occurrence.R, true),
    /** Hexadecimal size of the conditional items and airline use data of this leg. */
    FIELD_SIZE_OF_VARIABLE_SIZE_FIELD(2, Occurrence.R, true),
    // Conditional items, once per pass (carried in the first leg's variable size field).
    BEGINNING_OF_VERSION_NUMBER(1, Occurrence.U, false),
    VERSION_NUMBER(1, Occurrence.U, false),
    /** Hexadecimal size of the conditional items that follow, once per pass. */
    FIELD_SIZE_OF_STRUCTURED_MESSAGE_UNIQUE(2, Occurrence.U, false),
    /**
     * Size fields are two hex digits. From here to
     * SECOND_NON_CONSECUTIVE_BAGGAGE_TAG_LICENSE_PLATE_NUMBERS the fixed counts total 50
     * characters, hex "32", when every item is present.
     */
    PASSENGER_DESCRIPTION(1, Occurrence.U, false),
    SOURCE_OF_CHECK_IN(1, Occurrence.U, false),
    SOURCE_OF_BOARDING_PASS_ISSUANCE(1, Occurrence.U, false),
    DATE_OF_ISSUE_OF_BOARDING_PASS(4, Occurrence.U, false),
    DOCUMENT_TYPE(1, Occurrence.U, false),
    AIRLINE_DESIGNATOR_OF_BOARDING_PASS_ISSUER(3, Occurrence.U, false),
    BAGGAGE_TAG_LICENSE_PLATE_NUMBERS(13, Occurrence.U, false),
    FIRST_NON_CONSECUTIVE_BAGGAGE_TAG_LICENSE_PLATE_NUMBERS(13, Occurrence.U, false),
    SECOND_NON_CONSECUTIVE_BAGGAGE_TAG_LICENSE_PLATE_NUMBERS(13, Occurrence.U, false),
    // Conditional items, once per leg.
    /** Hexadecimal size of the conditional items that follow, once per leg. */
    FIELD_SIZE_OF_STRUCTURED_MESSAGE_REPEATED(2, Occurrence.R, false),
    /**
     * From here to FAST_TRACK the fixed counts total 42 characters, hex "2A", for a leg that
     * carries every item.
     */
    AIRLINE_NUMERIC_CODE(3, Occurrence.R, false),
    DOCUMENT_FORM_SERIAL_NUMBER(10, Occurrence.R, false),
    SELECTEE_INDICATOR(1, Occurrence.R, false),
    INTERNATIONAL_DOCUMENT_VERIFICATION(1, Occurrence.R, false),
    MARKETING_CARRIER_DESIGNATOR(3, Occurrence.R, false),
    FREQUENT_FLYER_AIRLINE_DESIGNATOR(3, Occurrence.R, false),
    FREQUENT_FLYER_NUMBER(16, Occurrence.R, false),
    ID_AD_INDICATOR(1, Occurrence.R, false),
    FREE_BAGGAGE_ALLOWANCE(3, Occurrence.R, false),
    FAST_TRACK(1, Occurrence.R, false),
    /** The rest of the leg's variable size field. */
    FOR_INDIVIDUAL_AIRLINE_USE(0, Occurrence.R, false),
    // Security data, once per pass, after the last leg.
    BEGINNING_OF_SECURITY_DATA(1, Occurrence.U, false),
    TYPE_OF_SECURITY_DATA(1, Occurrence.U, false),
    /** Hexadecimal length of the security data. */
    LENGTH_OF_SECURITY_DATA(2, Occurrence.U, false),
    /**
     * Length 0: its size is the hex value of LENGTH_OF_SECURITY_DATA, e.g. "40" means 64
     * characters.
     */
    SECURITY_DATA(0, Occurrence.U, false);

    /**
     * Encoded character count; it is 0 only for FOR_INDIVIDUAL_AIRLINE_USE and SECURITY_DATA,
     * whose size comes from an earlier element.
     */
    public final int length;
    public final Occurrence occurrence;
    /**
     * True for the mandatory blocks; false for conditional items and security data.
     */
    public final boolean mandatory;

    Element(int length, Occurrence occurrence, boolean mandatory) {
        this.length = length;
        this.occurrence = occurrence;
        this.mandatory = mandatory;
    }
}
