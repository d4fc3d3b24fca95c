/*
 * Holds typed references to the views of one history-flight row so that code filling the row needs
 * no further lookups. The two-argument inflate builds R.layout.adapter_history_flight and checks
 * twelve IDs in a fixed order. It passes nine of the found views, plus the root, to the
 * constructor. The three-argument inflate wraps it and can add the row to its parent. getRoot
 * returns the ConstraintLayout that inflate cast the inflated view to.
 */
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
 * Every field is final and set once by the constructor, so a binding stays tied to the row it was
 * built for; a new row needs a new binding.
 */
public final class AdapterHistoryFlightBinding implements ViewBinding {

    /**
     * inflate reaches the constructor only after casting the inflated view to ConstraintLayout;
     * getRoot returns this view.
     */
    public final ConstraintLayout root;

    public final AppCompatTextView arrivalCode;

    public final AppCompatTextView departureCode;

    public final AppCompatTextView tvAirline;

    public final AppCompatTextView tvDate;

    public final AppCompatTextView tvDate2;

    public final AppCompatTextView tvFlightNo;

    public final AppCompatTextView tvTime;

    public final AppCompatTextView tvTime2;

    /**
     * Typed only as View, so this binding fixes no concrete class for it.
     */
    public final View view;

    /**
     * Arguments follow the field order; inflate passes only non-null views, but a direct caller
     * gets no such check.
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
     * the caller must add the root itself. If any required ID gives null from ViewBindings.findChildViewById, it
     * throws NullPointerException naming that ID.
     */
    public static AdapterHistoryFlightBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.adapter_history_flight, parent, false);
        // i is set to each ID just before that ID is checked, so the throw at the end names the
        // lookup that failed; e.g. if tvDate is absent, i holds R.id.tvDate when control falls
        // through.
        int i = R.id.arrivalCode;
        AppCompatTextView arrivalCode = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.arrivalCode);
        if (arrivalCode != null) {
            // The checkbox, cl and llCode lookups only test presence: a missing one throws, and a
            // found one is not stored.
            i = R.id.checkbox;
            if (((CheckBox) ViewBindings.findChildViewById(rootView, R.id.checkbox)) != null) {
                i = R.id.cl;
                if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl)) != null) {
                    i = R.id.departureCode;
                    AppCompatTextView departureCode = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.departureCode);
                    if (departureCode != null) {
                        i = R.id.llCode;
                        if (((LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.llCode)) != null) {
                            i = R.id.tvAirline;
                            AppCompatTextView tvAirline = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvAirline);
                            if (tvAirline != null) {
                                i = R.id.tvDate;
                                AppCompatTextView tvDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvDate);
                                if (tvDate != null) {
                                    i = R.id.tvDate2;
                                    AppCompatTextView tvDate2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvDate2);
                                    if (tvDate2 != null) {
                                        i = R.id.tvFlightNo;
                                        AppCompatTextView tvFlightNo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvFlightNo);
                                        if (tvFlightNo != null) {
                                            i = R.id.tvTime;
                                            AppCompatTextView tvTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvTime);
                                            if (tvTime != null) {
                                                i = R.id.tvTime2;
                                                AppCompatTextView tvTime2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvTime2);
                                                if (tvTime2 != null) {
                                                    i = R.id.view;
                                                    View view = ViewBindings.findChildViewById(rootView, R.id.view);
                                                    if (view != null) {
                                                        // Reached only when all twelve lookups were
                                                        // non-null; the cast throws ClassCastException if
                                                        // the layout's root is not a ConstraintLayout.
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
        // Every failed check falls through to here; getResourceName turns the int ID in i into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * The three-argument form callers use; attachToParent adds the new row to parent.
     */
    public static AdapterHistoryFlightBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With a non-null parent, inflating with attachToRoot false still sets layout parameters
        // generated by parent on the root, and addView then uses them; a null parent with
        // attachToParent true throws NullPointerException at addView.
        AdapterHistoryFlightBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
