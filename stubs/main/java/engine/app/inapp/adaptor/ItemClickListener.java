// Stand-in for the engine billing SDK's plan-row click callback (not in this project).
package engine.app.inapp.adaptor;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(int position, View view);
}
