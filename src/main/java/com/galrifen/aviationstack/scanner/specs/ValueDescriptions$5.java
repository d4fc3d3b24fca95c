/*
 * Empty package-private class that implements the ValueDescription marker interface, with no
 * members.
 */
package com.galrifen.aviationstack.scanner.specs;

class ValueDescriptions$5 implements ValueDescription { }
