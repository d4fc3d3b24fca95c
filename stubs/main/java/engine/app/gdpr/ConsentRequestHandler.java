// Stand-in for the engine SDK's consent (GDPR) flow (not in this project): no consent form
// exists here, so it reports consent done to the caller at once.
package engine.app.gdpr;

import android.app.Activity;

public class ConsentRequestHandler {
    public interface ConsentListener {
        void onConsentDone(boolean consented, String status);
    }

    public ConsentRequestHandler(Activity activity, ConsentListener listener) {
        listener.onConsentDone(true, "NOT_REQUIRED");
    }
}
