package com.galrifen.aviationstack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R;

/**
 * Holds the views of the adapter_history_flight layout. Every field is final and is set once in
 * the constructor, so a binding never switches to a different view.
 */
public final class AdapterHistoryFlightBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final AppCompatTextView arrivalCode;

    public final AppCompatTextView departureCode;

    public final AppCompatTextView tvAirline;

    public final AppCompatTextView tvDate;

    public final AppCompatTextView tvDate2;

    public final AppCompatTextView tvFlightNo;

    public final AppCompatTextView tvTime;

    public final AppCompatTextView tvTime2;

    public final View view;

    /**
     * Eight of the parameters are AppCompatTextView in a row. Swapping two of them still compiles,
     * but text would then be written to the wrong view.
     */
    public AdapterHistoryFlightBinding(ConstraintLayout root, AppCompatTextView arrivalCode, AppCompatTextView departureCode, AppCompatTextView tvAirline, AppCompatTextView tvDate, AppCompatTextView tvDate2, AppCompatTextView tvFlightNo, AppCompatTextView tvTime, AppCompatTextView tvTime2, View view) {
        this.root = root;
        this.arrivalCode = arrivalCode;
        this.departureCode = departureCode;
        this.tvAirline = tvAirline;
        this.tvDate = tvDate;
        this.tvDate2 = tvDate2;
        this.tvFlightNo = tvFlightNo;
        this.tvTime = tvTime;
        this.tvTime2 = tvTime2;
        this.view = view;
    }

    /**
     * Inflates a new row with attachToRoot false, so parent only supplies layout parameters and
     * the caller must add the root itself. If any required ID gives null from ViewBindings.a, it
     * throws NullPointerException naming that ID.
     */
    public static AdapterHistoryFlightBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.adapter_history_flight, parent, false);
        // i always holds the ID being checked, so the exception below names the first one that
        // failed.
        int i = R.id.arrivalCode;
        AppCompatTextView arrivalCode = (AppCompatTextView) ViewBindings.a(R.id.arrivalCode, rootView);
        if (arrivalCode != null) {
            // checkbox, cl and llCode must be present or inflate throws, even though this binding
            // keeps no field for them.
            i = R.id.checkbox;
            if (((CheckBox) ViewBindings.a(R.id.checkbox, rootView)) != null) {
                i = R.id.cl;
                if (((ConstraintLayout) ViewBindings.a(R.id.cl, rootView)) != null) {
                    i = R.id.departureCode;
                    AppCompatTextView departureCode = (AppCompatTextView) ViewBindings.a(R.id.departureCode, rootView);
                    if (departureCode != null) {
                        i = R.id.llCode;
                        if (((LinearLayoutCompat) ViewBindings.a(R.id.llCode, rootView)) != null) {
                            i = R.id.tvAirline;
                            AppCompatTextView tvAirline = (AppCompatTextView) ViewBindings.a(R.id.tvAirline, rootView);
                            if (tvAirline != null) {
                                i = R.id.tvDate;
                                AppCompatTextView tvDate = (AppCompatTextView) ViewBindings.a(R.id.tvDate, rootView);
                                if (tvDate != null) {
                                    i = R.id.tvDate2;
                                    AppCompatTextView tvDate2 = (AppCompatTextView) ViewBindings.a(R.id.tvDate2, rootView);
                                    if (tvDate2 != null) {
                                        i = R.id.tvFlightNo;
                                        AppCompatTextView tvFlightNo = (AppCompatTextView) ViewBindings.a(R.id.tvFlightNo, rootView);
                                        if (tvFlightNo != null) {
                                            i = R.id.tvTime;
                                            AppCompatTextView tvTime = (AppCompatTextView) ViewBindings.a(R.id.tvTime, rootView);
                                            if (tvTime != null) {
                                                i = R.id.tvTime2;
                                                AppCompatTextView tvTime2 = (AppCompatTextView) ViewBindings.a(R.id.tvTime2, rootView);
                                                if (tvTime2 != null) {
                                                    i = R.id.view;
                                                    View view = ViewBindings.a(R.id.view, rootView);
                                                    if (view != null) {
                                                        // The layout's root element must be a
                                                        // ConstraintLayout, or this cast throws
                                                        // ClassCastException.
                                                        return new AdapterHistoryFlightBinding((ConstraintLayout) rootView, arrivalCode, departureCode, tvAirline, tvDate, tvDate2, tvFlightNo, tvTime, tvTime2, view);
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
        // Reached only when a check above got null. getResourceName turns the int in i into a
        // readable package:type/entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
