// Stand-in for the engine billing SDK's purchase callback (not in this project).
package engine.app.listener;

import java.util.ArrayList;

public interface InAppBillingListener {
    void onPurchaseSuccess(ArrayList<?> purchaseList);
    void onPurchaseFailed(ArrayList<?> productList);
    void onPurchaseCancelled(String productId);
}
