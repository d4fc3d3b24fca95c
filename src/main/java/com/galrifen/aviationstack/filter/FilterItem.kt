package com.galrifen.aviationstack.filter

/**
 * Only selected is var, so it can change without copying the item.
 */
data class FilterItem(
    val title: String,
    val type :String? = null,
    var selected: Boolean = false,
)
