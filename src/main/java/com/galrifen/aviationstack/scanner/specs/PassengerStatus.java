/*
 * Declares thirty-seven passenger status constants: eleven named states, then twenty-five
 * RESERVED_ constants for letters B through Z, then UNKNOWN.
 */
package com.galrifen.aviationstack.scanner.specs;

public enum PassengerStatus {
    TICKET_ISSUANCE_PASSENGER_NOT_CHECKED_IN,
    TICKET_ISSUANCE_PASSENGER_CHECKED_IN,
    BAGGAGE_CHECKED_PASSENGER_NOT_CHECKED_IN,
    BAGGAGE_CHECKED_PASSENGER_CHECKED_IN,
    PASSENGER_PASSED_SECURITY_CHECK,
    PASSENGER_PASSED_EXIT_GATE,
    TRANSIT,
    STANDBY,
    BOARDING_DATA_REVALIDATION_DONE,
    BOARDING_LINE_USED,
    UP_OR_DOWN_GRADING_REQUIRED,
    /**
     * Ordinals follow declaration order, so inserting or reordering constants here shifts every
     * later ordinal(), including UNKNOWN at index 36.
     */
    RESERVED_B,
    RESERVED_C,
    RESERVED_D,
    RESERVED_E,
    RESERVED_F,
    RESERVED_G,
    RESERVED_H,
    RESERVED_I,
    RESERVED_J,
    RESERVED_K,
    RESERVED_L,
    RESERVED_M,
    RESERVED_N,
    RESERVED_O,
    RESERVED_P,
    RESERVED_Q,
    RESERVED_R,
    RESERVED_S,
    RESERVED_T,
    RESERVED_U,
    RESERVED_V,
    RESERVED_W,
    RESERVED_X,
    RESERVED_Y,
    RESERVED_Z,
    UNKNOWN;

}
