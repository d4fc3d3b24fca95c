// Stand-in for the engine SDK's rate-us prompt (not in this project): a star rating with a submit
// button. The submit handling is the project's own (ActivityClickListener's rating branch): no
// stars asks for stars, 1-3 stars open the feedback mail, 4-5 stars open the store page.
package engine.app.adshandler;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.applovin.impl.adview.activity.b.ActivityClickListener;

public class PromptHander {
    public static void showRateDialog(boolean fromUser, Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setTitle("Rate us");
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        RatingBar ratingBar = new RatingBar(activity);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        Button submit = new Button(activity);
        submit.setText("Submit");
        submit.setOnClickListener(new ActivityClickListener(ratingBar, 3, activity, dialog));
        layout.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(submit);
        dialog.setContentView(layout);
        dialog.show();
    }
}
