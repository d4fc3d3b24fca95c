/*
 * Declares eight check-in source constants, ending with UNKNOWN at the highest ordinal.
 */
package com.galrifen.aviationstack.scanner.specs;

public enum CheckinSource {
    WEB,
    AIRPORT_KIOSK,
    OFF_SITE_KIOSK,
    MOBILE_DEVICE,
    AIRPORT_AGENT,
    TOWN_AGENT,
    THIRD_PARTY,
    UNKNOWN;

}
