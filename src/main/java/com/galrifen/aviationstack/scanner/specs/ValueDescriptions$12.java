/*
 * Empty package-private class that implements the ValueDescription marker interface, with no
 * members.
 */
package com.galrifen.aviationstack.scanner.specs;

class ValueDescriptions$12 implements ValueDescription { }
