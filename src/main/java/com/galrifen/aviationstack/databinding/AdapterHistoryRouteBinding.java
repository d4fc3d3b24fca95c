/*
 * Binds one history-route row. inflate builds R.layout.adapter_history_route, looks up each
 * required ID in turn and hands eleven of the found views, plus the root, to the constructor. The
 * fields come in pairs (iataCode and iataCode2, ivCountry and ivCountry2, tvAirport and
 * tvAirport2, tvCity and tvCity2), and each member of a pair is filled separately. The
 * three-argument inflate delegates to the two-argument one and can add the result to parent.
 * getRoot returns the ConstraintLayout root.
 */
package com.galrifen.aviationstack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R;

/**
 * Every field is final and assigned in the constructor, so a binding stays tied to the one row it
 * was created with.
 */
public final class AdapterHistoryRouteBinding implements ViewBinding {

    public final ConstraintLayout root;

    /**
     * AdapterHistoryFlightBinding only checks that its checkbox exists, but this binding keeps the
     * CheckBox as a field.
     */
    public final CheckBox checkbox;

    public final AppCompatTextView iataCode;

    public final AppCompatTextView iataCode2;

    public final AppCompatImageView ivClose;

    public final AppCompatImageView ivCountry;

    public final AppCompatImageView ivCountry2;

    public final AppCompatTextView tvAirport;

    public final AppCompatTextView tvAirport2;

    public final AppCompatTextView tvCity;

    public final AppCompatTextView tvCity2;

    /**
     * Typed only as View; the binding fixes no concrete class for it.
     */
    public final View view;

    /**
     * Argument order must match the call in inflate. Most parameters share the AppCompatTextView
     * or AppCompatImageView type, so swapping two of them compiles but binds the wrong views.
     */
    public AdapterHistoryRouteBinding(ConstraintLayout root, CheckBox checkbox, AppCompatTextView iataCode, AppCompatTextView iataCode2, AppCompatImageView ivClose, AppCompatImageView ivCountry, AppCompatImageView ivCountry2, AppCompatTextView tvAirport, AppCompatTextView tvAirport2, AppCompatTextView tvCity, AppCompatTextView tvCity2, View view) {
        this.root = root;
        this.checkbox = checkbox;
        this.iataCode = iataCode;
        this.iataCode2 = iataCode2;
        this.ivClose = ivClose;
        this.ivCountry = ivCountry;
        this.ivCountry2 = ivCountry2;
        this.tvAirport = tvAirport;
        this.tvAirport2 = tvAirport2;
        this.tvCity = tvCity;
        this.tvCity2 = tvCity2;
        this.view = view;
    }

    /**
     * Inflates one row with attachToRoot false, so the caller attaches the returned root. Sixteen
     * IDs are checked in a fixed order. The first one that gives null from ViewBindings.findChildViewById ends the
     * call with NullPointerException naming it.
     */
    public static AdapterHistoryRouteBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.adapter_history_route, parent, false);
        // i is set to each ID before its lookup, so the final throw names the first ID that came
        // back null. For example, if clMain is absent, the checkbox and cl checks pass, i becomes
        // R.id.clMain, and the nested ifs fall straight to the throw.
        int i = R.id.checkbox;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.checkbox);
        if (checkBox != null) {
            // cl, clMain, clTeam1 and clTeam2 are cast to container types and only null-checked;
            // none of them is stored.
            i = R.id.cl;
            if (((LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.cl)) != null) {
                i = R.id.clMain;
                if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clMain)) != null) {
                    i = R.id.clTeam1;
                    if (((LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.clTeam1)) != null) {
                        i = R.id.clTeam2;
                        if (((LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.clTeam2)) != null) {
                            i = R.id.iataCode;
                            AppCompatTextView iataCode = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.iataCode);
                            if (iataCode != null) {
                                i = R.id.iataCode2;
                                AppCompatTextView iataCode2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.iataCode2);
                                if (iataCode2 != null) {
                                    i = R.id.ivClose;
                                    // ivClose, ivCountry and ivCountry2 are cast to
                                    // AppCompatImageView; a view of another class under one of
                                    // these IDs throws ClassCastException here instead of reaching
                                    // the null check.
                                    AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivClose);
                                    if (ivClose != null) {
                                        i = R.id.ivCountry;
                                        AppCompatImageView ivCountry = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivCountry);
                                        if (ivCountry != null) {
                                            i = R.id.ivCountry2;
                                            AppCompatImageView ivCountry2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivCountry2);
                                            if (ivCountry2 != null) {
                                                i = R.id.tvAirport;
                                                AppCompatTextView tvAirport = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvAirport);
                                                if (tvAirport != null) {
                                                    i = R.id.tvAirport2;
                                                    AppCompatTextView tvAirport2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvAirport2);
                                                    if (tvAirport2 != null) {
                                                        i = R.id.tvCity;
                                                        AppCompatTextView tvCity = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvCity);
                                                        if (tvCity != null) {
                                                            i = R.id.tvCity2;
                                                            AppCompatTextView tvCity2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvCity2);
                                                            if (tvCity2 != null) {
                                                                // tvDuration must be present for inflate to succeed,
                                                                // yet no field holds it, so this binding gives no
                                                                // access to it.
                                                                i = R.id.tvDuration;
                                                                if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvDuration)) != null) {
                                                                    i = R.id.view;
                                                                    View view = ViewBindings.findChildViewById(rootView, R.id.view);
                                                                    if (view != null) {
                                                                        // Reached only when all sixteen lookups succeeded;
                                                                        // the cast of rootView throws ClassCastException if
                                                                        // the layout root is another type.
                                                                        return new AdapterHistoryRouteBinding((ConstraintLayout) rootView, checkBox, iataCode, iataCode2, ivClose, ivCountry, ivCountry2, tvAirport, tvAirport2, tvCity, tvCity2, view);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the numeric ID held in i into its resource name, so the message
        // is readable.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * The three-argument form callers use; attachToParent adds the new row to parent.
     */
    public static AdapterHistoryRouteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // addView is called on parent when attachToParent is true, so parent must then be
        // non-null; a non-null parent also gave the root its layout parameters in the two-argument
        // inflate.
        AdapterHistoryRouteBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
