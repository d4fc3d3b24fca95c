// Stand-in for the engine ad SDK's ad-provider config entry (not in this project).
package engine.app.server.v4;

public class AdsProviders {
    public String provider_id;
    public String ad_id;
}
