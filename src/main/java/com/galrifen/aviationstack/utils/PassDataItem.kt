/*
 * List row grouping boarding passes under a title. It has hand-written equality, hashing and text
 * form. Only parentTitle and subList come from the constructor.
 */
package com.galrifen.aviationstack.utils

import com.tools.flighttracker.model.BoardingDataModel

/**
 * type and isExpanded stay outside the constructor but still count in equality and hashing.
 */
class PassDataItem (val parentTitle: String?=null,
                     var subList:MutableList<BoardingDataModel> = mutableListOf()){
    var isExpanded: Boolean=false
    var type:Int=1
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PassDataItem) return false

        if (parentTitle != other.parentTitle) return false

        if (type != other.type) return false

        if (subList != other.subList) return false

        if (isExpanded != other.isExpanded) return false

        return true
    }

    /**
     * A null parentTitle hashes to 0. Changing isExpanded, type or subList changes the hash, so a
     * stored instance can get lost in a hash-based set.
     */
    override fun hashCode(): Int {
        var result = parentTitle.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + subList.hashCode()
        result = 31 * result + if (isExpanded) 1 else 0
        return result
    }

    override fun toString(): String {
        return "PassDataItem(parentTitle=$parentTitle, type=$type, subList=$subList, isExpanded=$isExpanded)"
    }


}
