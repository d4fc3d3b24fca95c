/*
 * Gives typed access to the airport details screen: a LinearLayout root with six
 * LinearLayoutCompat containers, four image views, a RecyclerView, a toolbar and seven text views.
 * inflate hands the fresh layout to bind, which finds the nineteen children by id or throws,
 * naming the first one absent. Unlike bindings with a private constructor, this one can also be
 * built directly, and then nothing checks the views.
 */
package com.galrifen.aviationstack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R;

/**
 * Binding for activity_airport_details, written by hand in the shape of a generated view binding; it
 * holds only the views the code reads.
 */
public final class ActivityAirportDetailsBinding implements ViewBinding {

  /**
   * Public, and also what getRoot returns; no lookup fills it, because bind casts the view it was
   * given.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayoutCompat adsBanner;

  @NonNull
  public final AppCompatImageView ivArrival;

  @NonNull
  public final AppCompatImageView ivDeparture;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final AppCompatImageView ivWeather;

  @NonNull
  public final LinearLayoutCompat llArrival;

  @NonNull
  public final LinearLayoutCompat llDeparture;

  @NonNull
  public final LinearLayoutCompat llLoading;

  @NonNull
  public final LinearLayoutCompat llWeather;

  @NonNull
  public final RecyclerView mRecycleView;

  @NonNull
  public final LinearLayoutCompat noData;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvAirport;

  @NonNull
  public final AppCompatTextView tvArrival;

  @NonNull
  public final AppCompatTextView tvDeparture;

  @NonNull
  public final AppCompatTextView tvFlightTime;

  @NonNull
  public final AppCompatTextView tvLocationHeader;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvWeather;

  /**
   * Public, so callers may skip bind; the arguments are then stored without checks and matched by
   * position only.
   */
  public ActivityAirportDetailsBinding(@NonNull LinearLayout root, @NonNull LinearLayoutCompat adsBanner, @NonNull AppCompatImageView ivArrival, @NonNull AppCompatImageView ivDeparture, @NonNull AppCompatImageView ivFilter, @NonNull AppCompatImageView ivWeather, @NonNull LinearLayoutCompat llArrival, @NonNull LinearLayoutCompat llDeparture, @NonNull LinearLayoutCompat llLoading, @NonNull LinearLayoutCompat llWeather, @NonNull RecyclerView mRecycleView, @NonNull LinearLayoutCompat noData, @NonNull MaterialToolbar toolbar, @NonNull AppCompatTextView tvAirport, @NonNull AppCompatTextView tvArrival, @NonNull AppCompatTextView tvDeparture, @NonNull AppCompatTextView tvFlightTime, @NonNull AppCompatTextView tvLocationHeader, @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvWeather) {
    this.root = root;
    this.adsBanner = adsBanner;
    this.ivArrival = ivArrival;
    this.ivDeparture = ivDeparture;
    this.ivFilter = ivFilter;
    this.ivWeather = ivWeather;
    this.llArrival = llArrival;
    this.llDeparture = llDeparture;
    this.llLoading = llLoading;
    this.llWeather = llWeather;
    this.mRecycleView = mRecycleView;
    this.noData = noData;
    this.toolbar = toolbar;
    this.tvAirport = tvAirport;
    this.tvArrival = tvArrival;
    this.tvDeparture = tvDeparture;
    this.tvFlightTime = tvFlightTime;
    this.tvLocationHeader = tvLocationHeader;
    this.tvTime = tvTime;
    this.tvWeather = tvWeather;
  }

  /**
   * Same object as the public root field.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivityAirportDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirportDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so a parent, when present, only shapes the layout params; joining the
    // tree happens below, after inflation.
    View root = inflater.inflate(R.layout.activity_airport_details, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly;
    // attachToParent false with a null parent is the plain case.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated view whether or not it was attached, so a missing id fails the
    // same way in both cases.
    return bind(root);
  }

  /**
   * Looks up each required child below rootView in field order, starting with adsBanner, and
   * builds the binding only if all are present.
   */
  @NonNull
  public static ActivityAirportDetailsBinding bind(@NonNull View rootView) {
    // Holds the id being searched; after a break it is the first id that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return. Example: a layout
    // missing ivFilter passes adsBanner, ivArrival and ivDeparture, breaks with id equal to
    // R.id.ivFilter, and the later views are never searched.
    missingId: {
      id = R.id.adsBanner;
      LinearLayoutCompat adsBanner = ViewBindings.findChildViewById(rootView, id);
      if (adsBanner == null) {
        break missingId;
      }

      id = R.id.ivArrival;
      AppCompatImageView ivArrival = ViewBindings.findChildViewById(rootView, id);
      if (ivArrival == null) {
        break missingId;
      }

      id = R.id.ivDeparture;
      AppCompatImageView ivDeparture = ViewBindings.findChildViewById(rootView, id);
      if (ivDeparture == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      AppCompatImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ivWeather;
      AppCompatImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.llArrival;
      LinearLayoutCompat llArrival = ViewBindings.findChildViewById(rootView, id);
      if (llArrival == null) {
        break missingId;
      }

      id = R.id.llDeparture;
      LinearLayoutCompat llDeparture = ViewBindings.findChildViewById(rootView, id);
      if (llDeparture == null) {
        break missingId;
      }

      id = R.id.llLoading;
      LinearLayoutCompat llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.llWeather;
      LinearLayoutCompat llWeather = ViewBindings.findChildViewById(rootView, id);
      if (llWeather == null) {
        break missingId;
      }

      id = R.id.mRecycleView;
      RecyclerView mRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (mRecycleView == null) {
        break missingId;
      }

      id = R.id.noData;
      LinearLayoutCompat noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAirport;
      AppCompatTextView tvAirport = ViewBindings.findChildViewById(rootView, id);
      if (tvAirport == null) {
        break missingId;
      }

      id = R.id.tvArrival;
      AppCompatTextView tvArrival = ViewBindings.findChildViewById(rootView, id);
      if (tvArrival == null) {
        break missingId;
      }

      id = R.id.tvDeparture;
      AppCompatTextView tvDeparture = ViewBindings.findChildViewById(rootView, id);
      if (tvDeparture == null) {
        break missingId;
      }

      id = R.id.tvFlightTime;
      AppCompatTextView tvFlightTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightTime == null) {
        break missingId;
      }

      id = R.id.tvLocationHeader;
      AppCompatTextView tvLocationHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationHeader == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvWeather;
      AppCompatTextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      // Reached only with all nineteen views found; rootView is cast to LinearLayout, so a
      // different top element throws ClassCastException instead of the missing-view error.
      return new ActivityAirportDetailsBinding((LinearLayout) rootView, adsBanner, ivArrival, ivDeparture, ivFilter, ivWeather, llArrival, llDeparture, llLoading, llWeather, mRecycleView, noData, toolbar, tvAirport, tvArrival, tvDeparture, tvFlightTime, tvLocationHeader, tvTime, tvWeather);
    }
    // The numeric id is turned into its resource name, such as one ending in id/ivFilter, so the
    // exception text reads as a layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
