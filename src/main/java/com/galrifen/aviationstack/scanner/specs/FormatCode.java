package com.galrifen.aviationstack.scanner.specs;

/**
 * SINGLE is 0, MULTIPLE 1 and UNKNOWN 2. Reordering changes ordinals and compareTo results.
 */
public enum FormatCode {
    SINGLE,
    MULTIPLE,
    UNKNOWN;

}
