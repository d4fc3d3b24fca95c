// Stand-in for the engine ad SDK's list of ad networks (not in this project).
package engine.app.enginev4;

public enum AdsEnum {
    ADS_ADMOB, ADS_ADMOB_MEDIATION, ADS_APPLOVIN, ADS_APPLOVIN_MAX, ADS_APPNEXT, ADS_FACEBOOK, ADS_INHOUSE
}
