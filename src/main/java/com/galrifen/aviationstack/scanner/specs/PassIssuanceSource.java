/*
 * Declares ten pass issuance source constants with no fields or methods; UNKNOWN comes last, so
 * its ordinal is nine.
 */
package com.galrifen.aviationstack.scanner.specs;

public enum PassIssuanceSource {
    WEB,
    AIRPORT_KIOSK_PRINTED,
    TRANSFER_KIOSK_PRINTED,
    OFF_SITE_KIOSK_PRINTED,
    MOBILE_DEVICE_PRINTED,
    AIRPORT_AGENT_PRINTED,
    TOWN_AGENT_PRINTED,
    THIRD_PARTY_PRINTED,
    UNABLE_TO_SUPPORT,
    UNKNOWN;
}
