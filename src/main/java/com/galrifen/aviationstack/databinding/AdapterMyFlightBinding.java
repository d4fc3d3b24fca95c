/*
 * Gives typed access to the views of one my-flight card: flight number and airline, duration and
 * total, a seek bar, and each leg's airport, terminal, city, time and date. inflate builds the
 * card from its layout and passes the root to bind. bind looks up sixteen children by id one after
 * another and builds the binding only if all are found. The first missing child ends the lookup
 * with a NullPointerException carrying that id's resource name.
 */
package com.galrifen.aviationstack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of one adapter_my_flight row: the flight, both legs and the progress bar.
 */
public final class AdapterMyFlightBinding implements ViewBinding {

    /**
     * The card itself, returned by getRoot; bind casts the inflated root to MaterialCardView, so
     * the layout's outer element must be one.
     */
    public final MaterialCardView root;

    /**
     * Found by id under the card like the other children, so it is a descendant of root and never
     * root itself.
     */
    public final LinearLayout clMain;

    public final SeekBar seekBar;

    public final AppCompatTextView tvFlightNo;

    public final AppCompatTextView tvAirline;

    public final AppCompatTextView tvDuration;

    public final AppCompatTextView tvTotal;

    /**
     * The departure fields and the arrival fields form two parallel sets of five in the same order
     * (airport, terminal, city, time, date), and bind looks them up in that order.
     */
    public final AppCompatTextView tvDepartureAirport;

    public final AppCompatTextView tvDepartureTerminal;

    public final AppCompatTextView tvDepartureCity;

    public final AppCompatTextView tvDepartureTime;

    public final AppCompatTextView tvDepartureDate;

    public final AppCompatTextView tvArrivalAirport;

    public final AppCompatTextView tvArrivalTerminal;

    public final AppCompatTextView tvArrivalCity;

    public final AppCompatTextView tvArrivalTime;

    public final AppCompatTextView tvArrivalDate;

    /**
     * Stores each view without checking for null; the argument order must match bind's final call,
     * since many parameters share the AppCompatTextView type and a swap would compile but put text
     * in the wrong view.
     */
    public AdapterMyFlightBinding(MaterialCardView root, LinearLayout clMain, SeekBar seekBar, AppCompatTextView tvFlightNo, AppCompatTextView tvAirline, AppCompatTextView tvDuration, AppCompatTextView tvTotal, AppCompatTextView tvDepartureAirport, AppCompatTextView tvDepartureTerminal, AppCompatTextView tvDepartureCity, AppCompatTextView tvDepartureTime, AppCompatTextView tvDepartureDate, AppCompatTextView tvArrivalAirport, AppCompatTextView tvArrivalTerminal, AppCompatTextView tvArrivalCity, AppCompatTextView tvArrivalTime, AppCompatTextView tvArrivalDate) {
        this.root = root;
        this.clMain = clMain;
        this.seekBar = seekBar;
        this.tvFlightNo = tvFlightNo;
        this.tvAirline = tvAirline;
        this.tvDuration = tvDuration;
        this.tvTotal = tvTotal;
        this.tvDepartureAirport = tvDepartureAirport;
        this.tvDepartureTerminal = tvDepartureTerminal;
        this.tvDepartureCity = tvDepartureCity;
        this.tvDepartureTime = tvDepartureTime;
        this.tvDepartureDate = tvDepartureDate;
        this.tvArrivalAirport = tvArrivalAirport;
        this.tvArrivalTerminal = tvArrivalTerminal;
        this.tvArrivalCity = tvArrivalCity;
        this.tvArrivalTime = tvArrivalTime;
        this.tvArrivalDate = tvArrivalDate;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The layout is always inflated with attachToParent false and then added by hand, so bind is
     * handed the card itself and not the parent; with attachToParent true a null parent fails at
     * addView.
     */
    public static AdapterMyFlightBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Giving parent here, even unattached, lets it supply the layout parameters of the card.
        View rootView = inflater.inflate(R.layout.adapter_my_flight, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Each lookup reuses id so that a failure can report exactly which view was absent; the order
     * decides only which name is reported when several are missing.
     */
    public static AdapterMyFlightBinding bind(View rootView) {
        int id;
        id = R.id.clMain;
        LinearLayout clMain = ViewBindings.findChildViewById(rootView, id);
        if (clMain == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Declared as the framework SeekBar, so the layout's view with this id must be one or a
        // subclass, or the assignment fails with a ClassCastException.
        id = R.id.seekBar;
        SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
        if (seekBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tvFlightNo;
        AppCompatTextView tvFlightNo = ViewBindings.findChildViewById(rootView, id);
        if (tvFlightNo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tvAirline;
        AppCompatTextView tvAirline = ViewBindings.findChildViewById(rootView, id);
        if (tvAirline == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tvDuration;
        AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
        if (tvDuration == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tvTotal;
        AppCompatTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
        if (tvTotal == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The departure set starts here, five lookups in the field order.
        id = R.id.tvDepartureAirport;
        AppCompatTextView tvDepartureAirport = ViewBindings.findChildViewById(rootView, id);
        if (tvDepartureAirport == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tvDepartureTerminal;
        AppCompatTextView tvDepartureTerminal = ViewBindings.findChildViewById(rootView, id);
        if (tvDepartureTerminal == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tvDepartureCity;
        AppCompatTextView tvDepartureCity = ViewBindings.findChildViewById(rootView, id);
        if (tvDepartureCity == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tvDepartureTime;
        AppCompatTextView tvDepartureTime = ViewBindings.findChildViewById(rootView, id);
        if (tvDepartureTime == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tvDepartureDate;
        AppCompatTextView tvDepartureDate = ViewBindings.findChildViewById(rootView, id);
        if (tvDepartureDate == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The arrival set mirrors the departure set, the same five ids with Arrival in place of
        // Departure.
        id = R.id.tvArrivalAirport;
        AppCompatTextView tvArrivalAirport = ViewBindings.findChildViewById(rootView, id);
        if (tvArrivalAirport == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tvArrivalTerminal;
        AppCompatTextView tvArrivalTerminal = ViewBindings.findChildViewById(rootView, id);
        if (tvArrivalTerminal == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tvArrivalCity;
        AppCompatTextView tvArrivalCity = ViewBindings.findChildViewById(rootView, id);
        if (tvArrivalCity == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tvArrivalTime;
        AppCompatTextView tvArrivalTime = ViewBindings.findChildViewById(rootView, id);
        if (tvArrivalTime == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tvArrivalDate;
        AppCompatTextView tvArrivalDate = ViewBindings.findChildViewById(rootView, id);
        if (tvArrivalDate == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The seventeen arguments line up one to one with the constructor's parameters; the root
        // cast is the only step that can still fail once every lookup has passed.
        return new AdapterMyFlightBinding((MaterialCardView) rootView, clMain, seekBar, tvFlightNo, tvAirline, tvDuration, tvTotal, tvDepartureAirport, tvDepartureTerminal, tvDepartureCity, tvDepartureTime, tvDepartureDate, tvArrivalAirport, tvArrivalTerminal, tvArrivalCity, tvArrivalTime, tvArrivalDate);
    }
}
