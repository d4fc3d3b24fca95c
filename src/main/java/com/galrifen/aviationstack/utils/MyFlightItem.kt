/*
 * Same shape as HistoryFlightItem, except the type defaults to 1 instead of 0.
 */
package com.galrifen.aviationstack.utils

data class MyFlightItem(
    val parentTitle: String?=null,
    var type:Int=1,
    var subList:MutableList<Any> = mutableListOf(),
    var isExpanded: Boolean=false
)
