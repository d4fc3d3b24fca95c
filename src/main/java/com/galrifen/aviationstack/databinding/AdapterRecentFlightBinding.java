/*
 * Gives typed access to a recent-flight row's flight number and airline text views; bind finds
 * both by id under the root and throws a NullPointerException naming the first one missing.
 */
package com.galrifen.aviationstack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of adapter_recent_flight (RecentFlightAdapter).
 */
public final class AdapterRecentFlightBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final AppCompatTextView tvFlightNo;

  public final AppCompatTextView tvAirline;

  /**
   * Private, so bind is the only way to obtain an instance, and every instance has both views
   * found.
   */
  private AdapterRecentFlightBinding(ConstraintLayout rootView, AppCompatTextView tvFlightNo, AppCompatTextView tvAirline) {
    this.rootView = rootView;
    this.tvFlightNo = tvFlightNo;
    this.tvAirline = tvAirline;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null since addView is called on it.
   */
  public static AdapterRecentFlightBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_recent_flight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterRecentFlightBinding bind(View rootView) {
    int id;
    // A break out of this labelled block skips the return and lands on the error path below, with
    // id still holding the lookup that failed.
    missingId: {
      id = R.id.tvFlightNo;
      AppCompatTextView tvFlightNo = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightNo == null) {
        break missingId;
      }

      id = R.id.tvAirline;
      AppCompatTextView tvAirline = ViewBindings.findChildViewById(rootView, id);
      if (tvAirline == null) {
        break missingId;
      }

      return new AdapterRecentFlightBinding((ConstraintLayout) rootView, tvFlightNo, tvAirline);
    }
    // Reached only through a break, so id is always the missing view's id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
