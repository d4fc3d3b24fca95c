// Stand-in for the engine billing SDK's premium-benefit list (not in this project); no server
// has sent one here, so it is empty.
package engine.app.server.v2;

import java.util.ArrayList;

public class BillingPremiumResponseHandler {
    private static BillingPremiumResponseHandler instance;
    private final ArrayList<Billing> billingResponse = new ArrayList<>();

    public static synchronized BillingPremiumResponseHandler getInstance() {
        if (instance == null) {
            instance = new BillingPremiumResponseHandler();
        }
        return instance;
    }

    public ArrayList<Billing> getBillingResponse() {
        return billingResponse;
    }
}
