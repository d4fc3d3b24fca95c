// Stand-in for the engine SDK's campaign handler (not in this project): no campaign server here,
// so there is no instance.
package engine.app.campaign;

public class CampaignHandler {
    public static CampaignHandler instance;
}
