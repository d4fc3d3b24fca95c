/*
 * Gives typed access to the views of one adapter_airport_details row. inflate builds the row,
 * optionally adds it to the parent, and passes it to bind. bind finds nine children by id in a
 * fixed order and stops at the first absent one, after which a NullPointerException names that
 * view. Otherwise the constructor receives the root cast to LinearLayout plus the nine views.
 */
package com.galrifen.aviationstack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R;

/**
 * Binding for adapter_airport_details, written by hand in the shape of a generated view binding; it
 * holds only the views the code reads.
 */
public final class AdapterAirportDetailsBinding implements ViewBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatTextView airlineName;

  @NonNull
  public final AppCompatTextView airportFullName;

  @NonNull
  public final AppCompatTextView airportName;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final AppCompatTextView delay;

  @NonNull
  public final AppCompatTextView flightNo;

  @NonNull
  public final AppCompatTextView scheduled;

  @NonNull
  public final AppCompatTextView status;

  @NonNull
  public final AppCompatImageView statusIcon;

  /**
   * Public, so a caller holding the views can skip bind; the arguments are stored without checks.
   */
  public AdapterAirportDetailsBinding(@NonNull LinearLayout root, @NonNull AppCompatTextView airlineName, @NonNull AppCompatTextView airportFullName, @NonNull AppCompatTextView airportName, @NonNull ConstraintLayout cl, @NonNull AppCompatTextView delay, @NonNull AppCompatTextView flightNo, @NonNull AppCompatTextView scheduled, @NonNull AppCompatTextView status, @NonNull AppCompatImageView statusIcon) {
    this.root = root;
    this.airlineName = airlineName;
    this.airportFullName = airportFullName;
    this.airportName = airportName;
    this.cl = cl;
    this.delay = delay;
    this.flightNo = flightNo;
    this.scheduled = scheduled;
    this.status = status;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Only the three-argument form exists here, so callers always supply a parent argument. With
   * attachToParent false the parent only shapes the root's layout params; with true it must not be
   * null.
   */
  @NonNull
  public static AdapterAirportDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_airport_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAirportDetailsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up. If, say, airportName is absent, the first two lookups succeed
    // and id is R.id.airportName when the break fires. getResourceName then yields a
    // package:id/airportName style name for the message.
    int id;
    missingId: {
      id = R.id.airlineName;
      AppCompatTextView airlineName = ViewBindings.findChildViewById(rootView, id);
      if (airlineName == null) {
        break missingId;
      }

      id = R.id.airportFullName;
      AppCompatTextView airportFullName = ViewBindings.findChildViewById(rootView, id);
      if (airportFullName == null) {
        break missingId;
      }

      id = R.id.airportName;
      AppCompatTextView airportName = ViewBindings.findChildViewById(rootView, id);
      if (airportName == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.delay;
      AppCompatTextView delay = ViewBindings.findChildViewById(rootView, id);
      if (delay == null) {
        break missingId;
      }

      id = R.id.flightNo;
      AppCompatTextView flightNo = ViewBindings.findChildViewById(rootView, id);
      if (flightNo == null) {
        break missingId;
      }

      id = R.id.scheduled;
      AppCompatTextView scheduled = ViewBindings.findChildViewById(rootView, id);
      if (scheduled == null) {
        break missingId;
      }

      id = R.id.status;
      AppCompatTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast fails if the layout's top view is not
      // a LinearLayout.
      return new AdapterAirportDetailsBinding((LinearLayout) rootView, airlineName, airportFullName, airportName, cl, delay, flightNo, scheduled, status, statusIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
