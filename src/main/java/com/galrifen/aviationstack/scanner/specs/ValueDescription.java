package com.galrifen.aviationstack.scanner.specs;

/**
 * Marker interface for value descriptions.
 */
interface ValueDescription {
}
