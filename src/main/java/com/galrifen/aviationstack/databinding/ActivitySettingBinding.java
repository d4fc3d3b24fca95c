/*
 * Collects the toolbar, three unit rows with their label text views, the update switch and the
 * banner container of activity_setting into final fields. inflate creates the tree and hands it to
 * bind, which checks each view in turn and then calls the constructor with the root cast to
 * LinearLayout. Unlike the labeled-block style of the other bindings here, each missing view
 * throws straight from its own check, with the same message format.
 */
package com.galrifen.aviationstack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R;

/**
 * Holds the views of activity_setting: the three unit rows with their selected labels, the update switch and the banner slot.
 */
public final class ActivitySettingBinding implements ViewBinding {

    /**
     * Public, unlike the private rootView of the other bindings, and returned by getRoot with the
     * wider View type.
     */
    public final LinearLayout root;

    public final Toolbar toolbar;

    public final LinearLayoutCompat distanceSpinner;

    public final AppCompatTextView selectedDistance;

    public final LinearLayoutCompat tempSpinner;

    public final AppCompatTextView selectedTemp;

    public final LinearLayoutCompat timeSpinner;

    public final AppCompatTextView selectedTime;

    public final SwitchCompat scUpdate;

    public final LinearLayout adsBanner;

    /**
     * Public, so code can assemble an instance from views it already holds without going through
     * bind; no argument is checked for null here.
     */
    public ActivitySettingBinding(LinearLayout root, Toolbar toolbar, LinearLayoutCompat distanceSpinner, AppCompatTextView selectedDistance, LinearLayoutCompat tempSpinner, AppCompatTextView selectedTemp, LinearLayoutCompat timeSpinner, AppCompatTextView selectedTime, SwitchCompat scUpdate, LinearLayout adsBanner) {
        this.root = root;
        this.toolbar = toolbar;
        this.distanceSpinner = distanceSpinner;
        this.selectedDistance = selectedDistance;
        this.tempSpinner = tempSpinner;
        this.selectedTemp = selectedTemp;
        this.timeSpinner = timeSpinner;
        this.selectedTime = selectedTime;
        this.scUpdate = scUpdate;
        this.adsBanner = adsBanner;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflates with no parent; the caller attaches getRoot itself.
     */
    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, only supplies layout params during inflation. It receives the view
     * only when attachToParent is true, which then requires a non-null parent.
     */
    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Looks up every view of activity_setting; a missing one throws, naming its id.
     */
    public static ActivitySettingBinding bind(View rootView) {
        // Reassigned before every lookup so that getResourceName in the matching throw reports the
        // view that was not found. For example, if only the switch is absent, the name ends in
        // id/scUpdate.
        int id;
        // Lookups run in a fixed order starting from toolbar, so with several views absent only
        // the first one is reported.
        id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.distanceSpinner;
        LinearLayoutCompat distanceSpinner = ViewBindings.findChildViewById(rootView, id);
        if (distanceSpinner == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.selectedDistance;
        AppCompatTextView selectedDistance = ViewBindings.findChildViewById(rootView, id);
        if (selectedDistance == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tempSpinner;
        LinearLayoutCompat tempSpinner = ViewBindings.findChildViewById(rootView, id);
        if (tempSpinner == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.selectedTemp;
        AppCompatTextView selectedTemp = ViewBindings.findChildViewById(rootView, id);
        if (selectedTemp == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.timeSpinner;
        LinearLayoutCompat timeSpinner = ViewBindings.findChildViewById(rootView, id);
        if (timeSpinner == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.selectedTime;
        AppCompatTextView selectedTime = ViewBindings.findChildViewById(rootView, id);
        if (selectedTime == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.scUpdate;
        SwitchCompat scUpdate = ViewBindings.findChildViewById(rootView, id);
        if (scUpdate == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.adsBanner;
        LinearLayout adsBanner = ViewBindings.findChildViewById(rootView, id);
        if (adsBanner == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // All nine children have been found at this point; the cast fails with ClassCastException
        // if activity_setting's top view is not a LinearLayout.
        return new ActivitySettingBinding((LinearLayout) rootView, toolbar, distanceSpinner, selectedDistance, tempSpinner, selectedTemp, timeSpinner, selectedTime, scUpdate, adsBanner);
    }
}
