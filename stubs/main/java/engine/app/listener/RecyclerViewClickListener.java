// Stand-in for the engine billing SDK's plan-list callback (not in this project).
package engine.app.listener;

import android.view.View;

public interface RecyclerViewClickListener {
    void onItemBound(int position, View view);
    void showBillingItem(int position);
    void onRedirect(View view, String reDirectUrl);
}
