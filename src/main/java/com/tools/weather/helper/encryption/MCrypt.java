/*
 * Extends the flight MCrypt without changes, so weather code gets the same encrypt, decrypt and
 * hexToBytes.
 */
package com.tools.weather.helper.encryption;

/**
 * The weather module's name for the same encoding as the flight MCrypt (AES-128-CBC, space padded,
 * hex); HEX_DIGITS is the weather spelling of its hex table.
 */
public class MCrypt extends com.tools.flighttracker.helper.encryption.MCrypt {
    /**
     * Refers to the same array as hexChars, not a copy.
     */
    public static final char[] HEX_DIGITS = hexChars;
}
