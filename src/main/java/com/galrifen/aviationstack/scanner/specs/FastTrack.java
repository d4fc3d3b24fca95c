/*
 * Declares four fast track constants, ending with UNKNOWN at the highest ordinal.
 */
package com.galrifen.aviationstack.scanner.specs;

public enum FastTrack {
    ELLIGIBLE,
    NOT_ELLIGIBLE,
    NOT_QUALIFIED,
    UNKNOWN;

}
