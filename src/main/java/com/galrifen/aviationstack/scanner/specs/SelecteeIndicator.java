/*
 * Declares five selectee indicator constants, ending with UNKNOWN at the highest ordinal.
 */
package com.galrifen.aviationstack.scanner.specs;

public enum SelecteeIndicator {
    NOT_APPLICABLE,
    SELECTEE,
    PRE,
    NOT_SELECTEE,
    UNKNOWN;
}
