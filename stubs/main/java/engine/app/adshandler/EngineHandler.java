// Stand-in for the engine SDK's purchase reporting (not in this project): logs what the real
// one sends to its server.
package engine.app.adshandler;

import android.content.Context;
import android.util.Log;

public class EngineHandler {
    public EngineHandler(Context context) {
    }

    public void reportInAppPurchase(String productId, String status) {
        Log.d("EngineHandler", "in-app purchase " + productId + " " + status);
    }

    public void reportInAppExperiment(String productId, String pageId, String type, String bannerId,
                                      String expId, String status, String videoUrl) {
        Log.d("EngineHandler", "in-app experiment " + expId + " " + productId + " " + status);
    }
}
