/*
 * Empty package-private class implementing the ValueDescription marker interface, adding no
 * members.
 */
package com.galrifen.aviationstack.scanner.specs;

class ValueDescriptions$2 implements ValueDescription { }
