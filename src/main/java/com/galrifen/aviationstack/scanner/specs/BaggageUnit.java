/*
 * Declares four baggage unit constants; UNKNOWN comes last and has the highest ordinal.
 */
package com.galrifen.aviationstack.scanner.specs;

public enum BaggageUnit {
    PIECES,
    KILOS,
    POUNDS,
    UNKNOWN;

}
