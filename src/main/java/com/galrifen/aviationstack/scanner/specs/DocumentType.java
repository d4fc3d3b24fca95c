/*
 * Declares three document type constants, ending with UNKNOWN at the highest ordinal.
 */
package com.galrifen.aviationstack.scanner.specs;

public enum DocumentType {
    BOARDING_PASS,
    ITINERARY_RECEIPT,
    UNKNOWN;

}
