/*
 * Final package-private class exposing DEFAULT_INDEX, a constant assigned zero during static
 * initialization.
 */
package com.galrifen.aviationstack.scanner.specs;

import java.util.regex.Pattern;

final class ValueDescriptions {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        Pattern.compile("(\\d\\d|\\d)(.*)");
    }
}
