/*
 * Gives typed access to the views of one history-airport row. inflate builds the row from its
 * layout and hands the root to bind. bind finds each required child by id in a fixed order and
 * builds the binding only when all seven are present. Otherwise it throws a NullPointerException
 * naming the first id that was not found. The fields are set once in the constructor and never
 * change.
 */
package com.galrifen.aviationstack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R;

/**
 * Holds the views of one adapter_history_airport row. The row's click target cl is looked up by
 * the adapter itself.
 */
public final class AdapterHistoryAirportBinding implements ViewBinding {

    /**
     * The row's top view, returned by getRoot; bind casts the inflated root to this type, so the
     * layout's outermost element must be a ConstraintLayout.
     */
    public final ConstraintLayout root;

    public final AppCompatCheckBox checkbox;

    public final LinearLayoutCompat cvCode;

    public final AppCompatImageView ivClose;

    public final AppCompatImageView ivFlag;

    public final AppCompatTextView tvCode;

    public final AppCompatTextView tvLocation;

    public final AppCompatTextView tvName;

    /**
     * Stores the given views as they are, with no null checks; bind is the path that guarantees
     * every one was found.
     */
    public AdapterHistoryAirportBinding(ConstraintLayout root, AppCompatCheckBox checkbox, LinearLayoutCompat cvCode, AppCompatImageView ivClose, AppCompatImageView ivFlag, AppCompatTextView tvCode, AppCompatTextView tvLocation, AppCompatTextView tvName) {
        this.root = root;
        this.checkbox = checkbox;
        this.cvCode = cvCode;
        this.ivClose = ivClose;
        this.ivFlag = ivFlag;
        this.tvCode = tvCode;
        this.tvLocation = tvLocation;
        this.tvName = tvName;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflation always passes attachToParent false and then adds the view by hand, so bind always
     * receives the row's own root rather than the parent; when attachToParent is true, parent must
     * not be null, since addView is called on it.
     */
    public static AdapterHistoryAirportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching still lets the parent supply layout parameters for
        // the root.
        View rootView = inflater.inflate(R.layout.adapter_history_airport, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static AdapterHistoryAirportBinding bind(View rootView) {
        int id;
        // The one id variable is reused for each lookup so the error message can name whichever id
        // failed; lookups stop at the first missing view, so a row missing both checkbox and
        // tvName reports only checkbox.
        id = R.id.checkbox;
        AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
        if (checkbox == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.cvCode;
        LinearLayoutCompat cvCode = ViewBindings.findChildViewById(rootView, id);
        if (cvCode == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.ivClose;
        AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.ivFlag;
        AppCompatImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
        if (ivFlag == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tvCode;
        AppCompatTextView tvCode = ViewBindings.findChildViewById(rootView, id);
        if (tvCode == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tvLocation;
        AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
        if (tvLocation == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tvName;
        AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // A root that is not a ConstraintLayout fails here with a ClassCastException rather than
        // the missing-view message.
        return new AdapterHistoryAirportBinding((ConstraintLayout) rootView, checkbox, cvCode, ivClose, ivFlag, tvCode, tvLocation, tvName);
    }
}
