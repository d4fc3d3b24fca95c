/*
 * Wraps one inflated activity_favourite tree in typed, final references so screen code can read
 * its views without its own id lookups. Control always runs inflate, then bind, then the
 * constructor. inflate builds the tree from R.layout.activity_favourite. bind resolves seventeen
 * child views by id in a fixed order, and the constructor only stores them. A binding made through
 * bind has every field non-null, because bind throws on the first id it cannot find, before
 * anything is constructed.
 */
package com.galrifen.aviationstack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.google.android.material.card.MaterialCardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R;

/**
 * Holds the views of activity_favourite: the Flight/Airport/Route tabs, the list and the selection bar.
 */
public final class ActivityFavouriteBinding implements ViewBinding {

    /**
     * Top view of the layout, public and typed as LinearLayout. getRoot hands out the same object
     * widened to View, so code that needs LinearLayout methods reads this field instead of
     * casting.
     */
    public final LinearLayout root;

    public final Toolbar toolbar;

    public final LinearLayout adsBanner;

    public final MaterialCardView cv;

    public final LinearLayoutCompat llFlight;

    public final AppCompatImageView ivFlight;

    public final AppCompatTextView tvFlight;

    public final LinearLayoutCompat llAirport;

    public final AppCompatImageView ivAirport;

    public final AppCompatTextView tvAirport;

    public final LinearLayoutCompat llRoute;

    public final AppCompatImageView ivRoute;

    public final AppCompatTextView tvRoute;

    /**
     * Declared as a text view despite its prefix. The layout element with R.id.btnSelect must be
     * an AppCompatTextView or a subclass, or the typed assignment in bind fails with
     * ClassCastException.
     */
    public final AppCompatTextView btnSelect;

    public final RecyclerView mRecyclerView;

    public final AppCompatTextView tvNoData;

    public final LinearLayoutCompat llBottom;

    public final AppCompatTextView btnDelete;

    /**
     * Stores the views exactly as passed, with no null or type checks, which happen only in bind.
     * Arguments must follow the field order, since views of the same type would compile in any
     * order.
     */
    public ActivityFavouriteBinding(LinearLayout root, Toolbar toolbar, LinearLayout adsBanner, MaterialCardView cv, LinearLayoutCompat llFlight, AppCompatImageView ivFlight, AppCompatTextView tvFlight, LinearLayoutCompat llAirport, AppCompatImageView ivAirport, AppCompatTextView tvAirport, LinearLayoutCompat llRoute, AppCompatImageView ivRoute, AppCompatTextView tvRoute, AppCompatTextView btnSelect, RecyclerView mRecyclerView, AppCompatTextView tvNoData, LinearLayoutCompat llBottom, AppCompatTextView btnDelete) {
        this.root = root;
        this.toolbar = toolbar;
        this.adsBanner = adsBanner;
        this.cv = cv;
        this.llFlight = llFlight;
        this.ivFlight = ivFlight;
        this.tvFlight = tvFlight;
        this.llAirport = llAirport;
        this.ivAirport = ivAirport;
        this.tvAirport = tvAirport;
        this.llRoute = llRoute;
        this.ivRoute = ivRoute;
        this.tvRoute = tvRoute;
        this.btnSelect = btnSelect;
        this.mRecyclerView = mRecyclerView;
        this.tvNoData = tvNoData;
        this.llBottom = llBottom;
        this.btnDelete = btnDelete;
    }

    /**
     * Returns the root LinearLayout as a plain View, which is what ViewBinding requires; this is
     * the view a caller attaches or sets as content.
     */
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so no container supplies layout params and nothing is attached;
     * the caller must place getRoot() itself.
     */
    public static ActivityFavouriteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFavouriteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned view is the layout's own root
        // rather than parent; a non-null parent still supplies layout params for that root.
        View rootView = inflater.inflate(R.layout.activity_favourite, parent, false);
        // Attaching is done by hand after inflation. parent must be non-null whenever
        // attachToParent is true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Looks up every view of activity_favourite; a missing one throws, naming its id.
     */
    public static ActivityFavouriteBinding bind(View rootView) {
        // id is reassigned before each lookup so the exception built from it names the view that
        // failed. With toolbar and adsBanner present but cv absent, the message names R.id.cv's
        // resource, not an earlier id.
        int id;
        id = R.id.toolbar;
        // findChildViewById is generic, so the type check for each view happens on this
        // assignment. A view with the right id but another class throws ClassCastException here,
        // not the NullPointerException below.
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            // getResourceName turns the numeric id into its full resource name for the message.
            // Lookups run in field order, so only the first missing view is reported even when
            // several are absent.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.adsBanner;
        LinearLayout adsBanner = ViewBindings.findChildViewById(rootView, id);
        if (adsBanner == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.cv;
        MaterialCardView cv = ViewBindings.findChildViewById(rootView, id);
        if (cv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.llFlight;
        LinearLayoutCompat llFlight = ViewBindings.findChildViewById(rootView, id);
        if (llFlight == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.ivFlight;
        AppCompatImageView ivFlight = ViewBindings.findChildViewById(rootView, id);
        if (ivFlight == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tvFlight;
        AppCompatTextView tvFlight = ViewBindings.findChildViewById(rootView, id);
        if (tvFlight == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.llAirport;
        LinearLayoutCompat llAirport = ViewBindings.findChildViewById(rootView, id);
        if (llAirport == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.ivAirport;
        AppCompatImageView ivAirport = ViewBindings.findChildViewById(rootView, id);
        if (ivAirport == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tvAirport;
        AppCompatTextView tvAirport = ViewBindings.findChildViewById(rootView, id);
        if (tvAirport == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.llRoute;
        LinearLayoutCompat llRoute = ViewBindings.findChildViewById(rootView, id);
        if (llRoute == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.ivRoute;
        AppCompatImageView ivRoute = ViewBindings.findChildViewById(rootView, id);
        if (ivRoute == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tvRoute;
        AppCompatTextView tvRoute = ViewBindings.findChildViewById(rootView, id);
        if (tvRoute == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.btnSelect;
        AppCompatTextView btnSelect = ViewBindings.findChildViewById(rootView, id);
        if (btnSelect == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.mRecyclerView;
        RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tvNoData;
        AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
        if (tvNoData == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.llBottom;
        LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, id);
        if (llBottom == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.btnDelete;
        AppCompatTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
        if (btnDelete == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast requires the layout's top element to be a LinearLayout. Any other root type
        // throws ClassCastException, and only after every child lookup has already succeeded.
        return new ActivityFavouriteBinding((LinearLayout) rootView, toolbar, adsBanner, cv, llFlight, ivFlight, tvFlight, llAirport, ivAirport, tvAirport, llRoute, ivRoute, tvRoute, btnSelect, mRecyclerView, tvNoData, llBottom, btnDelete);
    }
}
