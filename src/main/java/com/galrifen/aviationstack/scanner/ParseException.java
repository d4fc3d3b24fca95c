/*
 * Checked exception that carries only a message string, so callers must catch or declare it.
 */
package com.galrifen.aviationstack.scanner;

public final class ParseException extends Exception {
    public ParseException(String message) {
        super(message);
    }

}
