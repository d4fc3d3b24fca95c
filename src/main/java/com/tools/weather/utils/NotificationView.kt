/*
 * Declares a class with no members, state or behavior.
 */
package com.tools.weather.utils

class NotificationView
