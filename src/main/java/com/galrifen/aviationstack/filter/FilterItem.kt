package com.galrifen.aviationstack.filter

/**
 * Only boolean is var, so it can change without copying the item.
 */
data class FilterItem(
    val title: String,
    var boolean: Boolean,
    val type :String? = null,
)
