// Stand-in for the AppLovin MAX ad format (not in this project).
package com.applovin.mediation;

/**
 * The SDK's MaxAdFormat is a class with several formats; here it is an enum with only MREC.
 */
public enum MaxAdFormat {
    MREC
}
