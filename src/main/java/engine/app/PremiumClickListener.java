/*
 * Forwards a click on the premium button to the prompt handler's onPremiumClicked, with no dialog
 * or state involved.
 */
package engine.app;

import android.view.View;

public final class PremiumClickListener implements View.OnClickListener {

    public final RewardedUtils.InAppDialog listener;

    public PremiumClickListener(RewardedPromptHandler inAppDialog) {
        this.listener = inAppDialog;
    }

    @Override
    public final void onClick(View v) {
        listener.onPremiumClicked();
    }
}
