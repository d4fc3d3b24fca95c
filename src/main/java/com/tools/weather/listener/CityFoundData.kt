package com.tools.weather.listener

/**
 * Marker interface with no members; implementing it only tags a type.
 */
interface CityFoundData
