// Stand-in for the engine billing SDK's after-purchase dialog buttons (not in this project):
// 0 = restart later (close the dialog and the page), 1 = restart now (also reopen the app).
package engine.app.inapp;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

public class RestartDialogClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final BillingListActivitytheme2 activity;
    private final int type;

    public RestartDialogClickListener(Dialog dialog, BillingListActivitytheme2 activity, int type) {
        this.dialog = dialog;
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (type == 1) {
            Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
            }
        }
        activity.finishWithResult();
    }
}
