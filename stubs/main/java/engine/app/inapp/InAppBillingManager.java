// Stand-in for the engine billing SDK's Play Billing wrapper (not in this project). There is no
// store here: every purchase attempt is refused and reported through onPurchaseFailed with the
// product id, so the user stays unpaid.
package engine.app.inapp;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;

import engine.app.listener.InAppBillingListener;

public class InAppBillingManager {
    private final InAppBillingListener listener;
    private String productId;

    public InAppBillingManager(Activity activity, InAppBillingListener listener) {
        this.listener = listener;
    }

    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }

    public void queryProductDetails(String productType, ArrayList<QueryProductDetailsParams.Product> productList, boolean isUpgrade) {
        Log.d("InAppBillingManager", "no billing service: " + productType + " " + productId + " refused");
        ArrayList<String> failed = new ArrayList<>();
        failed.add(productId);
        listener.onPurchaseFailed(failed);
    }
}
