/*
 * Wraps R.layout.ads_layout, whose root must be a LinearLayout, as a ViewBinding; inflate never
 * attaches it to parent.
 */
package com.galrifen.aviationstack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R;

public final class AdsLayoutBinding implements ViewBinding {

    public final LinearLayout root;

    public final LinearLayout layout;

    public AdsLayoutBinding(LinearLayout root, LinearLayout layout) {
        this.root = root;
        this.layout = layout;
    }

    public static AdsLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.ads_layout, parent, false);
        // Throws with the message rootView if the inflater returned null, before the cast can run.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        LinearLayout linearLayout = (LinearLayout) rootView;
        // root and layout are the same LinearLayout, so either field reaches the whole layout.
        return new AdsLayoutBinding(linearLayout, linearLayout);
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
