/*
 * Declares five document verification constants, ending with UNKNOWN at the highest ordinal.
 */
package com.galrifen.aviationstack.scanner.specs;

public enum InternationalDocumentVerification {
    NA,
    NOT_REQUIRED,
    REQUIRED,
    PERFORMED,
    UNKNOWN;

}
