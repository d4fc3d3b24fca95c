// Stand-in for the engine billing SDK's plan list (not in this project): the subscription plans
// and the one-time "pro" purchase that the stand-in store offers.
package engine.app.server.v2;

import java.util.ArrayList;

public class BillingResponseHandler {
    private static BillingResponseHandler instance;
    private final ArrayList<Billing> billingResponse = new ArrayList<>();

    public static synchronized BillingResponseHandler getInstance() {
        if (instance == null) {
            instance = new BillingResponseHandler();
        }
        return instance;
    }

    private BillingResponseHandler() {
        billingResponse.add(new Billing("weekly", "sub_weekly", "Weekly", "Subscribe weekly",
                "Billed every week at # , cancel anytime", "$0.99"));
        billingResponse.add(new Billing("monthly", "sub_monthly", "Monthly", "Subscribe monthly",
                "Billed every month at # , cancel anytime", "$2.99"));
        billingResponse.add(new Billing("yearly", "sub_yearly", "Yearly", "Subscribe yearly",
                "Billed every year at # , cancel anytime", "$19.99"));
        billingResponse.add(new Billing("pro", "inapp_pro", "Lifetime", "Buy once",
                "One payment of # , yours for good", "$39.99"));
    }

    public ArrayList<Billing> getBillingResponse() {
        return billingResponse;
    }
}
