package com.galrifen.aviationstack.scanner.specs;

/**
 * SINGLE is 0, MULTIPLE 1 and UNKNOWN 2. Reordering changes ordinals and compareTo results.
 */
public enum FormatCode {
    SINGLE('S'),
    MULTIPLE('M'),
    UNKNOWN(' ');

    /** The character that encodes this format (Element.FORMAT_CODE). */
    public final char code;

    FormatCode(char code) {
        this.code = code;
    }

    /** The format the code stands for, or UNKNOWN. */
    public static FormatCode of(char code) {
        for (FormatCode f : values()) {
            if (f != UNKNOWN && f.code == code) {
                return f;
            }
        }
        return UNKNOWN;
    }

}
