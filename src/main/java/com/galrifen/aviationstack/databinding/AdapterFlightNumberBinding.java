/*
 * Binds a flight row of adapter_flight_number whose root is a MaterialCardView holding the flight
 * code plus departure and arrival text views for place, terminal, time and date. bind finds nine
 * text views by id, stops at the first absent one and throws naming it. Otherwise it passes the
 * found views to the private constructor, feeding each shared view into both of its field names
 * and the root into both card fields. Because the aliased fields are one object, text or listeners
 * set through either name replace what was set through the other.
 */
package com.galrifen.aviationstack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R;
import android.widget.TextView;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of adapter_flight_number. FlightNumberAdapter and FlightNumberPreviousAdapter read the same row under
 * two sets of names (tvFlightCode/tvFlightName, tvDepartureLocation/tvDepartureCode, tvArrivalLocation/tvArrivalCode,
 * cvItem/cardFlight); both names hold the same view.
 */
public final class AdapterFlightNumberBinding implements ViewBinding {

  private final MaterialCardView rootView;

  public final MaterialCardView cvItem;

  public final MaterialCardView cardFlight;

  public final TextView tvFlightCode;

  public final TextView tvFlightName;

  public final TextView tvDepartureLocation;

  public final TextView tvDepartureCode;

  public final TextView tvDepartureTerminal;

  public final TextView tvDepartureTime;

  public final TextView tvDepartureDate;

  public final TextView tvArrivalLocation;

  public final TextView tvArrivalCode;

  public final TextView tvArrivalTerminal;

  public final TextView tvArrivalTime;

  public final TextView tvArrivalDate;

  private AdapterFlightNumberBinding(MaterialCardView rootView, MaterialCardView cvItem, MaterialCardView cardFlight, TextView tvFlightCode, TextView tvFlightName, TextView tvDepartureLocation, TextView tvDepartureCode, TextView tvDepartureTerminal, TextView tvDepartureTime, TextView tvDepartureDate, TextView tvArrivalLocation, TextView tvArrivalCode, TextView tvArrivalTerminal, TextView tvArrivalTime, TextView tvArrivalDate) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.cardFlight = cardFlight;
    this.tvFlightCode = tvFlightCode;
    this.tvFlightName = tvFlightName;
    this.tvDepartureLocation = tvDepartureLocation;
    this.tvDepartureCode = tvDepartureCode;
    this.tvDepartureTerminal = tvDepartureTerminal;
    this.tvDepartureTime = tvDepartureTime;
    this.tvDepartureDate = tvDepartureDate;
    this.tvArrivalLocation = tvArrivalLocation;
    this.tvArrivalCode = tvArrivalCode;
    this.tvArrivalTerminal = tvArrivalTerminal;
    this.tvArrivalTime = tvArrivalTime;
    this.tvArrivalDate = tvArrivalDate;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument overload exists. The parent shapes the root's layout params and is
   * added to only when attachToParent is true, which requires it to be non-null.
   */
  public static AdapterFlightNumberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_flight_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * tvFlightName, tvDepartureCode, tvArrivalCode, cvItem and cardFlight have no lookup of their
   * own, so the layout needs only the nine ids checked here for bind to succeed.
   */
  public static AdapterFlightNumberBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvFlightCode;
      TextView tvFlightCode = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightCode == null) {
        break missingId;
      }

      id = R.id.tvDepartureLocation;
      TextView tvDepartureLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureLocation == null) {
        break missingId;
      }

      id = R.id.tvDepartureTerminal;
      TextView tvDepartureTerminal = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureTerminal == null) {
        break missingId;
      }

      id = R.id.tvDepartureTime;
      TextView tvDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureTime == null) {
        break missingId;
      }

      id = R.id.tvDepartureDate;
      TextView tvDepartureDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureDate == null) {
        break missingId;
      }

      id = R.id.tvArrivalLocation;
      TextView tvArrivalLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalLocation == null) {
        break missingId;
      }

      id = R.id.tvArrivalTerminal;
      TextView tvArrivalTerminal = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTerminal == null) {
        break missingId;
      }

      id = R.id.tvArrivalTime;
      TextView tvArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTime == null) {
        break missingId;
      }

      id = R.id.tvArrivalDate;
      TextView tvArrivalDate = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalDate == null) {
        break missingId;
      }

      // The cast happens only after all nine lookups succeed and throws ClassCastException if the
      // layout's root is not a MaterialCardView.
      MaterialCardView cvItem = (MaterialCardView) rootView;
      // Arguments follow constructor order, so each duplicated value lands in a pair: cvItem twice
      // for the two card fields, tvFlightCode for tvFlightCode and tvFlightName,
      // tvDepartureLocation for tvDepartureLocation and tvDepartureCode, and tvArrivalLocation for
      // tvArrivalLocation and tvArrivalCode.
      return new AdapterFlightNumberBinding((MaterialCardView) rootView, cvItem, cvItem, tvFlightCode, tvFlightCode, tvDepartureLocation, tvDepartureLocation, tvDepartureTerminal, tvDepartureTime, tvDepartureDate, tvArrivalLocation, tvArrivalLocation, tvArrivalTerminal, tvArrivalTime, tvArrivalDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
