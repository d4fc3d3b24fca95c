// Stand-in for the engine SDK's campaign settings (not in this project).
package engine.app.campaign;

import android.content.Context;

public class CampaignConstant {
    public CampaignConstant(Context context) {
    }
}
