/*
 * Maps a one-letter booking class to a cabin; across the four named cabins, each letter A to Z
 * appears exactly once.
 */
package com.galrifen.aviationstack.scanner.specs;

import java.util.Arrays;
import java.util.List;

/**
 * Cabin of a compartment code (the booking class letter), by the letters airlines commonly use
 * for each cabin. UNKNOWN has no letters.
 */
public enum Compartment {
    FIRST("F", "A", "P", "R"),
    BUSINESS("J", "C", "D", "I", "Z"),
    PREMIUM_ECONOMY("W"),
    ECONOMY("Y", "B", "E", "G", "H", "K", "L", "M", "N", "O", "Q", "S", "T", "U", "V", "X"),
    UNKNOWN;

    public final List<String> codes;

    Compartment(String... codes) {
        // Arrays.asList gives a fixed-size list backed by the varargs array; UNKNOWN gets an empty
        // list.
        this.codes = Arrays.asList(codes);
    }

    public List<String> getCodes() {
        return codes;
    }
}
