/*
 * Binds a details panel in an existing view tree instead of inflating one. bind takes the root
 * view and tests the result of ViewBindings.a for thirty IDs in a fixed order. It builds the
 * binding from that root, cast to ConstraintLayout, and ten of the results. The ten kept text
 * views hold the actual and scheduled values, airport, city, country and its ISO field, ICAO and
 * IATA codes, terminal and time zone, which callers fill after bind returns. getRoot returns the
 * same root that was passed in.
 */
package com.galrifen.aviationstack.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R;

/**
 * Every field is final and set only by the constructor, so a binding stays tied to the view tree
 * passed to bind.
 */
public final class CustomDepartureArrivalDetailsBinding implements ViewBinding {

    /**
     * The view object passed to bind, cast to ConstraintLayout; no new view is created for it.
     */
    public final ConstraintLayout root;

    public final AppCompatTextView actual;

    public final AppCompatTextView airport;

    public final AppCompatTextView city;

    public final AppCompatTextView country;

    public final AppCompatTextView countryIso;

    public final AppCompatTextView icao;

    public final AppCompatTextView iata;

    public final AppCompatTextView schedule;

    public final AppCompatTextView terminal;

    public final AppCompatTextView timeZone;

    /**
     * Every parameter after root is an AppCompatTextView, so their order must match the call in
     * bind; a swap compiles but binds the wrong views.
     */
    public CustomDepartureArrivalDetailsBinding(ConstraintLayout root, AppCompatTextView actual, AppCompatTextView airport, AppCompatTextView city, AppCompatTextView country, AppCompatTextView countryIso, AppCompatTextView icao, AppCompatTextView iata, AppCompatTextView schedule, AppCompatTextView terminal, AppCompatTextView timeZone) {
        this.root = root;
        this.actual = actual;
        this.airport = airport;
        this.city = city;
        this.country = country;
        this.countryIso = countryIso;
        this.icao = icao;
        this.iata = iata;
        this.schedule = schedule;
        this.terminal = terminal;
        this.timeZone = timeZone;
    }

    /**
     * bind does no inflation, unlike the inflate methods of the row bindings, so rootView must
     * already hold every view checked below. The caller owns rootView and decides where it sits in
     * the hierarchy.
     */
    public static CustomDepartureArrivalDetailsBinding bind(View rootView) {
        // i is set to each ID before its check, so on failure it holds the first ID whose result
        // from ViewBindings.a was null. For example, if cl4 is absent, cl1, cl10, cl2 and cl3 pass
        // and the message names cl4.
        int i = R.id.cl1;
        // The ten containers are checked in the order cl1, cl10, cl2 through cl9, and none is
        // stored. A non-null view of another class under one of these IDs throws
        // ClassCastException at its cast instead of reaching the null check.
        if (((ConstraintLayout) ViewBindings.a(R.id.cl1, rootView)) != null) {
            i = R.id.cl10;
            if (((ConstraintLayout) ViewBindings.a(R.id.cl10, rootView)) != null) {
                i = R.id.cl2;
                if (((ConstraintLayout) ViewBindings.a(R.id.cl2, rootView)) != null) {
                    i = R.id.cl3;
                    if (((ConstraintLayout) ViewBindings.a(R.id.cl3, rootView)) != null) {
                        i = R.id.cl4;
                        if (((ConstraintLayout) ViewBindings.a(R.id.cl4, rootView)) != null) {
                            i = R.id.cl5;
                            if (((ConstraintLayout) ViewBindings.a(R.id.cl5, rootView)) != null) {
                                i = R.id.cl6;
                                if (((ConstraintLayout) ViewBindings.a(R.id.cl6, rootView)) != null) {
                                    i = R.id.cl7;
                                    if (((ConstraintLayout) ViewBindings.a(R.id.cl7, rootView)) != null) {
                                        i = R.id.cl8;
                                        if (((ConstraintLayout) ViewBindings.a(R.id.cl8, rootView)) != null) {
                                            i = R.id.cl9;
                                            if (((ConstraintLayout) ViewBindings.a(R.id.cl9, rootView)) != null) {
                                                i = R.id.tv1;
                                                // tv1 to tv10 follow the same order as the
                                                // containers, tv1, tv10, then tv2 through tv9; each
                                                // must be present, but none is kept as a field.
                                                if (((AppCompatTextView) ViewBindings.a(R.id.tv1, rootView)) != null) {
                                                    i = R.id.tv10;
                                                    if (((AppCompatTextView) ViewBindings.a(R.id.tv10, rootView)) != null) {
                                                        i = R.id.tv2;
                                                        if (((AppCompatTextView) ViewBindings.a(R.id.tv2, rootView)) != null) {
                                                            i = R.id.tv3;
                                                            if (((AppCompatTextView) ViewBindings.a(R.id.tv3, rootView)) != null) {
                                                                i = R.id.tv4;
                                                                if (((AppCompatTextView) ViewBindings.a(R.id.tv4, rootView)) != null) {
                                                                    i = R.id.tv5;
                                                                    if (((AppCompatTextView) ViewBindings.a(R.id.tv5, rootView)) != null) {
                                                                        i = R.id.tv6;
                                                                        if (((AppCompatTextView) ViewBindings.a(R.id.tv6, rootView)) != null) {
                                                                            i = R.id.tv7;
                                                                            if (((AppCompatTextView) ViewBindings.a(R.id.tv7, rootView)) != null) {
                                                                                i = R.id.tv8;
                                                                                if (((AppCompatTextView) ViewBindings.a(R.id.tv8, rootView)) != null) {
                                                                                    i = R.id.tv9;
                                                                                    if (((AppCompatTextView) ViewBindings.a(R.id.tv9, rootView)) != null) {
                                                                                        i = R.id.tvActual;
                                                                                        // From here each result is held in a local and goes
                                                                                        // into the constructor once every check passes;
                                                                                        // these ten are the only looked-up views the binding
                                                                                        // exposes.
                                                                                        AppCompatTextView actual = (AppCompatTextView) ViewBindings.a(R.id.tvActual, rootView);
                                                                                        if (actual != null) {
                                                                                            i = R.id.tvAirport;
                                                                                            AppCompatTextView airport = (AppCompatTextView) ViewBindings.a(R.id.tvAirport, rootView);
                                                                                            if (airport != null) {
                                                                                                i = R.id.tvCity;
                                                                                                AppCompatTextView city = (AppCompatTextView) ViewBindings.a(R.id.tvCity, rootView);
                                                                                                if (city != null) {
                                                                                                    i = R.id.tvCountry;
                                                                                                    AppCompatTextView country = (AppCompatTextView) ViewBindings.a(R.id.tvCountry, rootView);
                                                                                                    if (country != null) {
                                                                                                        i = R.id.tvCountryISO;
                                                                                                        // The field countryIso comes from R.id.tvCountryISO,
                                                                                                        // whose capitalisation differs from the field name;
                                                                                                        // renaming that ID in the layout means updating this
                                                                                                        // lookup.
                                                                                                        AppCompatTextView countryIso = (AppCompatTextView) ViewBindings.a(R.id.tvCountryISO, rootView);
                                                                                                        if (countryIso != null) {
                                                                                                            i = R.id.tvICAO;
                                                                                                            // Likewise icao comes from R.id.tvICAO and iata from
                                                                                                            // R.id.tvIata, so the two codes use different
                                                                                                            // capitalisation in their IDs.
                                                                                                            AppCompatTextView icao = (AppCompatTextView) ViewBindings.a(R.id.tvICAO, rootView);
                                                                                                            if (icao != null) {
                                                                                                                i = R.id.tvIata;
                                                                                                                AppCompatTextView iata = (AppCompatTextView) ViewBindings.a(R.id.tvIata, rootView);
                                                                                                                if (iata != null) {
                                                                                                                    i = R.id.tvSchedule;
                                                                                                                    AppCompatTextView schedule = (AppCompatTextView) ViewBindings.a(R.id.tvSchedule, rootView);
                                                                                                                    if (schedule != null) {
                                                                                                                        i = R.id.tvTerminal;
                                                                                                                        AppCompatTextView terminal = (AppCompatTextView) ViewBindings.a(R.id.tvTerminal, rootView);
                                                                                                                        if (terminal != null) {
                                                                                                                            i = R.id.tvTimeZone;
                                                                                                                            // tvTimeZone is checked last, so it is named in the
                                                                                                                            // message only when every other lookup already
                                                                                                                            // succeeded.
                                                                                                                            AppCompatTextView timeZone = (AppCompatTextView) ViewBindings.a(R.id.tvTimeZone, rootView);
                                                                                                                            if (timeZone != null) {
                                                                                                                                // Reached only after all thirty checks. The cast
                                                                                                                                // throws ClassCastException if rootView is not a
                                                                                                                                // ConstraintLayout, and the binding keeps that same
                                                                                                                                // rootView as root.
                                                                                                                                return new CustomDepartureArrivalDetailsBinding((ConstraintLayout) rootView, actual, airport, city, country, countryIso, icao, iata, schedule, terminal, timeZone);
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
        // Every failed check falls through the closing braces to here; getResourceName on
        // rootView's resources turns the int in i into a readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
