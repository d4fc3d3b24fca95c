/*
 * Single callback receiving a key string that may be null.
 */
package com.tools.flighttracker.listener

interface KeyUpdateListener {
    fun onKeyUpdated(key:String?)
}
