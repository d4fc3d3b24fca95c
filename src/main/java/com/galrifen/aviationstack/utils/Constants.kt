/*
 * Declares an empty class with no fields, methods or companion object.
 */
package com.galrifen.aviationstack.utils

class Constants
