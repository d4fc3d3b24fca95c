/*
 * Binds one route-details row built from R.layout.adapter_route_details. The only inflate takes a
 * LayoutInflater and a parent, inflates without attaching, checks fifteen IDs in a fixed order,
 * and passes eleven found views and the root to the constructor. The first missing ID ends the
 * call with a NullPointerException that names it. inflate never attaches the row, so the caller
 * adds getRoot's ConstraintLayout to a parent itself.
 */
package com.galrifen.aviationstack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R;

/**
 * Every field is final and set only by the constructor, so a binding always refers to the views of
 * the row inflate built.
 */
public final class AdapterRouteDetailsBinding implements ViewBinding {

    public final ConstraintLayout root;

    /**
     * Looked up under R.id.rl, not under an ID matching the field name; changing that ID in the
     * layout means changing the lookup in inflate.
     */
    public final MaterialCardView routeCard;

    public final AppCompatTextView tvAirlineName;

    public final AppCompatTextView tvAirlineNumber;

    public final AppCompatTextView tvAirport;

    public final AppCompatTextView tvAirport2;

    public final AppCompatTextView tvDuration;

    public final AppCompatTextView tvTerminal;

    public final AppCompatTextView tvTerminal2;

    public final AppCompatTextView tvTime;

    public final AppCompatTextView tvTime2;

    public final View view;

    /**
     * Ten parameters share the AppCompatTextView type, so their order must match the call in
     * inflate; a swap compiles but points fields at the wrong views.
     */
    public AdapterRouteDetailsBinding(ConstraintLayout root, MaterialCardView routeCard, AppCompatTextView tvAirlineName, AppCompatTextView tvAirlineNumber, AppCompatTextView tvAirport, AppCompatTextView tvAirport2, AppCompatTextView tvDuration, AppCompatTextView tvTerminal, AppCompatTextView tvTerminal2, AppCompatTextView tvTime, AppCompatTextView tvTime2, View view) {
        this.root = root;
        this.routeCard = routeCard;
        this.tvAirlineName = tvAirlineName;
        this.tvAirlineNumber = tvAirlineNumber;
        this.tvAirport = tvAirport;
        this.tvAirport2 = tvAirport2;
        this.tvDuration = tvDuration;
        this.tvTerminal = tvTerminal;
        this.tvTerminal2 = tvTerminal2;
        this.tvTime = tvTime;
        this.tvTime2 = tvTime2;
        this.view = view;
    }

    /**
     * With attachToRoot false, a non-null parent only supplies layout parameters for the root, and
     * the result is not added to it.
     */
    public static AdapterRouteDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.adapter_route_details, parent, false);
        // i is set to each ID before its check, so the throw names the first failure; e.g. if
        // tvTerminal2 is absent, every earlier check passes, i is last set to R.id.tvTerminal2,
        // and the message names it.
        int i = R.id.cl;
        // cl, clAirline, clTeam1 and clTeam2 are only checked for presence. Their casts name
        // LinearLayoutCompat, ConstraintLayout and LinearLayout, so a layout that uses another
        // class under one of these IDs throws ClassCastException rather than the
        // NullPointerException.
        if (((LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.cl)) != null) {
            i = R.id.clAirline;
            if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clAirline)) != null) {
                i = R.id.clTeam1;
                if (((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.clTeam1)) != null) {
                    i = R.id.clTeam2;
                    if (((LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.clTeam2)) != null) {
                        i = R.id.rl;
                        // The cast to MaterialCardView throws ClassCastException if the view with
                        // ID rl is of another class.
                        MaterialCardView routeCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.rl);
                        if (routeCard != null) {
                            i = R.id.tvAirlineName;
                            AppCompatTextView tvAirlineName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvAirlineName);
                            if (tvAirlineName != null) {
                                i = R.id.tvAirlineNumber;
                                AppCompatTextView tvAirlineNumber = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvAirlineNumber);
                                if (tvAirlineNumber != null) {
                                    i = R.id.tvAirport;
                                    AppCompatTextView tvAirport = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvAirport);
                                    if (tvAirport != null) {
                                        i = R.id.tvAirport2;
                                        AppCompatTextView tvAirport2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvAirport2);
                                        if (tvAirport2 != null) {
                                            i = R.id.tvDuration;
                                            AppCompatTextView tvDuration = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvDuration);
                                            if (tvDuration != null) {
                                                i = R.id.tvTerminal;
                                                AppCompatTextView tvTerminal = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvTerminal);
                                                if (tvTerminal != null) {
                                                    i = R.id.tvTerminal2;
                                                    AppCompatTextView tvTerminal2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvTerminal2);
                                                    if (tvTerminal2 != null) {
                                                        i = R.id.tvTime;
                                                        AppCompatTextView tvTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvTime);
                                                        if (tvTime != null) {
                                                            i = R.id.tvTime2;
                                                            AppCompatTextView tvTime2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvTime2);
                                                            if (tvTime2 != null) {
                                                                i = R.id.view;
                                                                View view = ViewBindings.findChildViewById(rootView, R.id.view);
                                                                if (view != null) {
                                                                    // Reached only when all fifteen checks passed;
                                                                    // rootView must be a ConstraintLayout for this cast
                                                                    // to succeed.
                                                                    return new AdapterRouteDetailsBinding((ConstraintLayout) rootView, routeCard, tvAirlineName, tvAirlineNumber, tvAirport, tvAirport2, tvDuration, tvTerminal, tvTerminal2, tvTime, tvTime2, view);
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
        // Every failed check falls through to here; the message carries the resource name of the
        // ID held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
