/*
 * Declares a plain two-constant enum with no fields, constructors or methods.
 */
package com.galrifen.aviationstack.scanner.specs;

public enum Occurrence {
    U,
    R;

}
