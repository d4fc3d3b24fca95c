/*
 * Callback that sets the held view to GONE when notified that a rewarded video has loaded.
 */
package engine.app;

import android.view.View;

import engine.app.listener.OnRewardedLoaded;

public final class RewardedViewHider implements OnRewardedLoaded {

    public final View view;

    public RewardedViewHider(View view) {
        this.view = view;
    }

    @Override
    public final void hideView() {
        view.setVisibility(View.GONE);
    }
}
