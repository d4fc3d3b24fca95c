/*
 * Gives typed access to the airline details screen, whose LinearLayout root holds a toolbar, a
 * banner container and fifteen text views. inflate builds the layout and passes it to bind, which
 * finds each required child by id and either returns a filled binding or throws, naming the first
 * id it could not find. The constructor is private, so bind is the only way to get an instance,
 * and every field is non-null once one exists.
 */
package com.galrifen.aviationstack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

/**
 * Binding of activity_airline_details (AirlineDetailsActivity, filled by ActivityDataRunnable case 1).
 */
public final class ActivityAirlineDetailsBinding implements ViewBinding {

  /**
   * The inflated root itself; bind casts it to LinearLayout, so the layout's top element has to be
   * one.
   */
  private final LinearLayout rootView;

  public final Toolbar toolbar;

  public final LinearLayout adsBanner;

  public final TextView tvAirlineTitle;

  public final TextView tvCountryHeader;

  public final TextView tvAirlineName;

  public final TextView tvIataCode;

  public final TextView tvStatus;

  public final TextView tvType;

  public final TextView tvFleetSize;

  public final TextView tvFleetAverageAge;

  public final TextView tvDateFounded;

  public final TextView tvCountryName;

  public final TextView tvCountryIso2;

  public final TextView tvIcaoCode;

  public final TextView tvIataPrefixAccounting;

  public final TextView tvCallsign;

  public final TextView tvHubCode;

  /**
   * Only bind calls this, after all seventeen lookups succeeded, so the arguments arrive non-null
   * in field order.
   */
  private ActivityAirlineDetailsBinding(LinearLayout rootView, Toolbar toolbar, LinearLayout adsBanner, TextView tvAirlineTitle, TextView tvCountryHeader, TextView tvAirlineName, TextView tvIataCode, TextView tvStatus, TextView tvType, TextView tvFleetSize, TextView tvFleetAverageAge, TextView tvDateFounded, TextView tvCountryName, TextView tvCountryIso2, TextView tvIcaoCode, TextView tvIataPrefixAccounting, TextView tvCallsign, TextView tvHubCode) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.adsBanner = adsBanner;
    this.tvAirlineTitle = tvAirlineTitle;
    this.tvCountryHeader = tvCountryHeader;
    this.tvAirlineName = tvAirlineName;
    this.tvIataCode = tvIataCode;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
    this.tvFleetSize = tvFleetSize;
    this.tvFleetAverageAge = tvFleetAverageAge;
    this.tvDateFounded = tvDateFounded;
    this.tvCountryName = tvCountryName;
    this.tvCountryIso2 = tvCountryIso2;
    this.tvIcaoCode = tvIcaoCode;
    this.tvIataPrefixAccounting = tvIataPrefixAccounting;
    this.tvCallsign = tvCallsign;
    this.tvHubCode = tvHubCode;
  }

  /**
   * Returns the same view that inflate produced or bind was given.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching.
   */
  public static ActivityAirlineDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAirlineDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so a parent, when given, only supplies layout params, and
    // the binding is built before the view joins the tree.
    View root = inflater.inflate(R.layout.activity_airline_details, parent, false);
    // Attaching is done by hand after inflation; asking to attach with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks that every required child exists below rootView before constructing anything; lookups
   * run in field order, so the first absent id is the one reported.
   */
  public static ActivityAirlineDetailsBinding bind(View rootView) {
    // id always holds the id of the lookup in progress, which is what the error path reads after a
    // break.
    int id;
    // Every break leaves this block and skips the return, so the code after it runs only when a
    // view was absent. Example: if the layout lacks tvStatus, the first six lookups succeed, id is
    // R.id.tvStatus at the break, and the message names that resource.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.adsBanner;
      LinearLayout adsBanner = ViewBindings.findChildViewById(rootView, id);
      if (adsBanner == null) {
        break missingId;
      }

      id = R.id.tvAirlineTitle;
      TextView tvAirlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAirlineTitle == null) {
        break missingId;
      }

      id = R.id.tvCountryHeader;
      TextView tvCountryHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryHeader == null) {
        break missingId;
      }

      id = R.id.tvAirlineName;
      TextView tvAirlineName = ViewBindings.findChildViewById(rootView, id);
      if (tvAirlineName == null) {
        break missingId;
      }

      id = R.id.tvIataCode;
      TextView tvIataCode = ViewBindings.findChildViewById(rootView, id);
      if (tvIataCode == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvFleetSize;
      TextView tvFleetSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFleetSize == null) {
        break missingId;
      }

      id = R.id.tvFleetAverageAge;
      TextView tvFleetAverageAge = ViewBindings.findChildViewById(rootView, id);
      if (tvFleetAverageAge == null) {
        break missingId;
      }

      id = R.id.tvDateFounded;
      TextView tvDateFounded = ViewBindings.findChildViewById(rootView, id);
      if (tvDateFounded == null) {
        break missingId;
      }

      id = R.id.tvCountryName;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tvCountryIso2;
      TextView tvCountryIso2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryIso2 == null) {
        break missingId;
      }

      id = R.id.tvIcaoCode;
      TextView tvIcaoCode = ViewBindings.findChildViewById(rootView, id);
      if (tvIcaoCode == null) {
        break missingId;
      }

      id = R.id.tvIataPrefixAccounting;
      TextView tvIataPrefixAccounting = ViewBindings.findChildViewById(rootView, id);
      if (tvIataPrefixAccounting == null) {
        break missingId;
      }

      id = R.id.tvCallsign;
      TextView tvCallsign = ViewBindings.findChildViewById(rootView, id);
      if (tvCallsign == null) {
        break missingId;
      }

      id = R.id.tvHubCode;
      TextView tvHubCode = ViewBindings.findChildViewById(rootView, id);
      if (tvHubCode == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ActivityAirlineDetailsBinding((LinearLayout) rootView, toolbar, adsBanner, tvAirlineTitle, tvCountryHeader, tvAirlineName, tvIataCode, tvStatus, tvType, tvFleetSize, tvFleetAverageAge, tvDateFounded, tvCountryName, tvCountryIso2, tvIcaoCode, tvIataPrefixAccounting, tvCallsign, tvHubCode);
    }
    // getResourceName turns the numeric id into its full package:id/name form, giving a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
