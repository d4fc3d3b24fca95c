/*
 * Declares an empty class with no members, fields or methods.
 */
package com.tools.weather.analytics

class AnalyticsConstant
