// Stand-in for the Facebook Audience Network banner view (not in this project): an empty view;
// there is no ad network here, so loading reports the error at once.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The placement ID and size are ignored here, while Audience Network's AdView requests an ad for
 * that placement at that size.
 */
public class AdView extends FrameLayout {
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    public void loadAd(AdViewLoadConfig config) {
        if (config.listener != null) config.listener.onError(this, "no ad network");
    }

    public static final class AdViewLoadConfig {
        final AdListener listener;

        AdViewLoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }

    public static final class AdViewLoadConfigBuilder {
        private AdListener listener;

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig(listener);
        }
    }
}
