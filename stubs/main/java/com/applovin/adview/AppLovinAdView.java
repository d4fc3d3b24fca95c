// Stand-in for the AppLovin SDK's banner view (not in this project): an empty view; there is no
// ad network here, so loading reports at once that no ad was received.
package com.applovin.adview;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;

public class AppLovinAdView extends FrameLayout {
    /** The error code the SDK gives when no ad is available. */
    private static final int NO_FILL = 204;
    private AppLovinAdLoadListener listener;

    /**
     * size is ignored here, while the SDK's AppLovinAdView uses it for the banner's dimensions.
     */
    public AppLovinAdView(AppLovinAdSize size, Context context) {
        super(context);
    }

    public void setGravity(int gravity) {
    }

    public void setAdLoadListener(AppLovinAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadNextAd() {
        if (listener != null) listener.failedToReceiveAd(NO_FILL);
    }
}
