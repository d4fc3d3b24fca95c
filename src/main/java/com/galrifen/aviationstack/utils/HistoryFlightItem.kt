/*
 * Mutable list row holding a title, numeric type, child items and expanded flag.
 */
package com.galrifen.aviationstack.utils

data class HistoryFlightItem(
    val parentTitle: String?=null,
    var type:Int=0,
    var subList:MutableList<Any> = mutableListOf(),
    var isExpanded: Boolean=false
)
