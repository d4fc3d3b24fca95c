/*
 * Resolves the thirty views of activity_flight_details, plus its LinearLayout root, into final
 * fields for one inflated tree. inflate creates the tree and delegates to bind, which looks each
 * view up by id in declaration order. Only if all are found does bind pass them to the private
 * constructor, so bind and the inflate overloads are the only ways to get an instance. Any missing
 * id leaves the labelled block early and ends in a single NullPointerException naming that id, so
 * no partly filled binding is ever returned.
 */
package com.galrifen.aviationstack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

/**
 * Binding of activity_flight_details (the views FlightDetailsActivity reads; the map is a fragment looked up by id).
 */
public final class ActivityFlightDetailsBinding implements ViewBinding {

  /**
   * Private, unlike the view fields; outside code reaches the root only through getRoot.
   */
  private final LinearLayout rootView;

  public final Toolbar toolbar;

  public final LinearLayout adsBanner;

  public final LinearLayout llFlight;

  public final LinearLayout llNumber;

  public final ImageView ivNotification;

  public final ImageView ivFlight;

  /**
   * Typed LinearLayout despite the cl prefix. The layout elements for clDeparture, clArrival and
   * clLive must be LinearLayouts, or their assignments in bind throw ClassCastException.
   */
  public final LinearLayout clDeparture;

  public final LinearLayout clArrival;

  public final LinearLayout clLive;

  public final NestedScrollView nestedScrollView;

  public final TextView tvFlightNo;

  public final TextView tvAirline;

  public final ImageView ivStatus;

  public final TextView tvStatus;

  public final TextView departureIata;

  public final TextView tvDepartureAirport;

  public final TextView tvDepartureTime;

  public final TextView tvDepartureDate;

  public final TextView tvDepartureTerminal;

  public final TextView tvGate;

  public final TextView arrivalIata;

  public final TextView tvArrivalAirport;

  public final TextView tvArrivalTime;

  public final TextView tvArrivalDate;

  public final TextView tvArrivalTerminal;

  public final TextView tvBaggage;

  public final TextView tvDelay;

  public final TextView tvHeading;

  public final TextView tvLatitude;

  public final TextView tvLongitude;

  /**
   * Private, so every instance comes from bind and holds only non-null views. The argument order
   * must match the field order: swapping two TextView arguments would still compile and silently
   * mislabel views.
   */
  private ActivityFlightDetailsBinding(LinearLayout rootView, Toolbar toolbar, LinearLayout adsBanner, LinearLayout llFlight, LinearLayout llNumber, ImageView ivNotification, ImageView ivFlight, LinearLayout clDeparture, LinearLayout clArrival, LinearLayout clLive, NestedScrollView nestedScrollView, TextView tvFlightNo, TextView tvAirline, ImageView ivStatus, TextView tvStatus, TextView departureIata, TextView tvDepartureAirport, TextView tvDepartureTime, TextView tvDepartureDate, TextView tvDepartureTerminal, TextView tvGate, TextView arrivalIata, TextView tvArrivalAirport, TextView tvArrivalTime, TextView tvArrivalDate, TextView tvArrivalTerminal, TextView tvBaggage, TextView tvDelay, TextView tvHeading, TextView tvLatitude, TextView tvLongitude) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.adsBanner = adsBanner;
    this.llFlight = llFlight;
    this.llNumber = llNumber;
    this.ivNotification = ivNotification;
    this.ivFlight = ivFlight;
    this.clDeparture = clDeparture;
    this.clArrival = clArrival;
    this.clLive = clLive;
    this.nestedScrollView = nestedScrollView;
    this.tvFlightNo = tvFlightNo;
    this.tvAirline = tvAirline;
    this.ivStatus = ivStatus;
    this.tvStatus = tvStatus;
    this.departureIata = departureIata;
    this.tvDepartureAirport = tvDepartureAirport;
    this.tvDepartureTime = tvDepartureTime;
    this.tvDepartureDate = tvDepartureDate;
    this.tvDepartureTerminal = tvDepartureTerminal;
    this.tvGate = tvGate;
    this.arrivalIata = arrivalIata;
    this.tvArrivalAirport = tvArrivalAirport;
    this.tvArrivalTime = tvArrivalTime;
    this.tvArrivalDate = tvArrivalDate;
    this.tvArrivalTerminal = tvArrivalTerminal;
    this.tvBaggage = tvBaggage;
    this.tvDelay = tvDelay;
    this.tvHeading = tvHeading;
    this.tvLatitude = tvLatitude;
    this.tvLongitude = tvLongitude;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the root's real type
   * without a cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; the caller attaches getRoot() wherever it belongs.
   */
  public static ActivityFlightDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFlightDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root view, which bind needs; a
    // given parent only supplies its layout params here.
    View root = inflater.inflate(R.layout.activity_flight_details, parent, false);
    // parent must be non-null when attachToParent is true, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFlightDetailsBinding bind(View rootView) {
    // Declared outside the labelled block so the throw after the block can still read the id of
    // the lookup that failed.
    int id;
    // Labelled block used as a single exit for failures. Each null check below breaks out of it,
    // skipping the return, and control falls through to the throw. The label and the later local
    // String share a name but live in separate namespaces.
    missingId: {
      id = R.id.toolbar;
      // The generic lookup infers Toolbar from the target variable, so a view with this id but
      // another class throws ClassCastException on this line rather than breaking out.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        // Leaves the block with id still equal to R.id.toolbar, which is the resource the
        // exception message will name.
        break missingId;
      }

      id = R.id.adsBanner;
      LinearLayout adsBanner = ViewBindings.findChildViewById(rootView, id);
      if (adsBanner == null) {
        break missingId;
      }

      id = R.id.llFlight;
      LinearLayout llFlight = ViewBindings.findChildViewById(rootView, id);
      if (llFlight == null) {
        break missingId;
      }

      id = R.id.llNumber;
      LinearLayout llNumber = ViewBindings.findChildViewById(rootView, id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.ivNotification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.ivFlight;
      ImageView ivFlight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlight == null) {
        break missingId;
      }

      id = R.id.clDeparture;
      LinearLayout clDeparture = ViewBindings.findChildViewById(rootView, id);
      if (clDeparture == null) {
        break missingId;
      }

      id = R.id.clArrival;
      LinearLayout clArrival = ViewBindings.findChildViewById(rootView, id);
      if (clArrival == null) {
        break missingId;
      }

      id = R.id.clLive;
      LinearLayout clLive = ViewBindings.findChildViewById(rootView, id);
      if (clLive == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tvFlightNo;
      TextView tvFlightNo = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightNo == null) {
        break missingId;
      }

      id = R.id.tvAirline;
      TextView tvAirline = ViewBindings.findChildViewById(rootView, id);
      if (tvAirline == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.departureIata;
      TextView departureIata = ViewBindings.findChildViewById(rootView, id);
      if (departureIata == null) {
        break missingId;
      }

      id = R.id.tvDepartureAirport;
      TextView tvDepartureAirport = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureAirport == null) {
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

      id = R.id.tvDepartureTerminal;
      TextView tvDepartureTerminal = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureTerminal == null) {
        break missingId;
      }

      id = R.id.tvGate;
      TextView tvGate = ViewBindings.findChildViewById(rootView, id);
      if (tvGate == null) {
        break missingId;
      }

      id = R.id.arrivalIata;
      TextView arrivalIata = ViewBindings.findChildViewById(rootView, id);
      if (arrivalIata == null) {
        break missingId;
      }

      id = R.id.tvArrivalAirport;
      TextView tvArrivalAirport = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalAirport == null) {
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

      id = R.id.tvArrivalTerminal;
      TextView tvArrivalTerminal = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTerminal == null) {
        break missingId;
      }

      id = R.id.tvBaggage;
      TextView tvBaggage = ViewBindings.findChildViewById(rootView, id);
      if (tvBaggage == null) {
        break missingId;
      }

      id = R.id.tvDelay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvLatitude;
      TextView tvLatitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLatitude == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all thirty ids resolved.
      id = R.id.tvLongitude;
      TextView tvLongitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLongitude == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise
      // ClassCastException is thrown here, after all lookups succeeded.
      return new ActivityFlightDetailsBinding((LinearLayout) rootView, toolbar, adsBanner, llFlight, llNumber, ivNotification, ivFlight, clDeparture, clArrival, clLive, nestedScrollView, tvFlightNo, tvAirline, ivStatus, tvStatus, departureIata, tvDepartureAirport, tvDepartureTime, tvDepartureDate, tvDepartureTerminal, tvGate, arrivalIata, tvArrivalAirport, tvArrivalTime, tvArrivalDate, tvArrivalTerminal, tvBaggage, tvDelay, tvHeading, tvLatitude, tvLongitude);
    }
    // Reached only through a break, with id holding the first missing view's id. If tvGate is
    // absent, every earlier lookup succeeded and the message names tvGate's resource, whatever
    // happens with later views.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises NullPointerException here just as in the other bindings, so callers
    // see one exception type for any absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
