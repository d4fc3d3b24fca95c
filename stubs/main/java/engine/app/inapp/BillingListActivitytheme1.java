// Stand-in for the engine billing SDK's theme-1 premium screen (not in this project): the app
// opens it and reads these fields; it has no plans to show, so it returns to the caller at once.
package engine.app.inapp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import java.util.ArrayList;

import engine.app.server.v2.Billing;

public class BillingListActivitytheme1 extends Activity {
    public VideoView videoView;
    public ImageView defaultImageView;
    public ImageView thumbnailImage;
    public View progressView;
    public ArrayList<Billing> itemList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
