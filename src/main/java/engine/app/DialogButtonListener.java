/*
 * Routes a click on one of the prompt dialog's buttons to the prompt handler. The reaction is
 * chosen by an action code fixed at construction, and the two-argument constructor sets that code
 * to 0.
 */
package engine.app;

import android.app.Dialog;
import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {

    public final RewardedUtils.InAppDialog listener;

    public final Dialog dialog;
    public final int action;

    public DialogButtonListener(Dialog dialog, RewardedPromptHandler inAppDialog, int action) {
        this.action = action;
        this.dialog = dialog;
        this.listener = inAppDialog;
    }

    public DialogButtonListener(RewardedPromptHandler inAppDialog, Dialog dialog) {

        this.action = 0;
        this.listener = inAppDialog;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Code 0 leaves the dialog open and hands it over so the ad flow can dismiss it later.
        // Code 1 and every other code dismiss the dialog first, then continue or cancel.
        switch (action) {
            case 0:
                listener.onWatchAdClicked(dialog);
                break;
            case 1:
                dialog.dismiss();
                listener.onContinued();
                break;
            default:
                dialog.dismiss();
                listener.onCancelled();
                break;
        }
    }
}
