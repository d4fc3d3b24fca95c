/*
 * Shows a small dialog that lets the user choose between the asset value and the server value. The
 * host sets callback, then shows the dialog. onCreate builds the untitled layout and routes the
 * three views' clicks to onClick. onClick reports 1 or 2 through the callback and cancels the
 * dialog.
 */
package engine.app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R;

public class ShowAssetValueDialog extends Dialog implements View.OnClickListener {

    /**
     * The host implements this interface to receive the chosen code: 1 for the asset value or 2
     * for the server value.
     */
    public interface OnSelecteShowValueCallBack {
        void onValueSelected(int value);
    }

    /**
     * Must be assigned before the user taps either value, because onClick calls it with no null
     * check.
     */
    public OnSelecteShowValueCallBack callback;

    @Override
    public final void onClick(View view) {
        // 1 = asset value, 2 = server value
        if (view.getId() == R.id.show_asset_value) {
            callback.onValueSelected(1);
            this.cancel();
        } else if (view.getId() == R.id.show_server_value) {
            callback.onValueSelected(2);
            this.cancel();
        } else if (view.getId() == R.id.cross_prompt) {
            this.cancel();
        }
    }

    public ShowAssetValueDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires requestWindowFeature to be called before setContentView, otherwise it
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.diloag_showvalue);

        TextView tv_ShowServer = (TextView)findViewById(R.id.show_server_value);
        TextView tv_ShowAsset = (TextView) findViewById(R.id.show_asset_value);
        ImageView cross_prompt = (ImageView)findViewById(R.id.cross_prompt);

        tv_ShowServer.setOnClickListener(this);
        tv_ShowAsset.setOnClickListener(this);
        cross_prompt.setOnClickListener(this);
    }
}
