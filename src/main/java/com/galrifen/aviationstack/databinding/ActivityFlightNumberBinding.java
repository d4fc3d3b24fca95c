/*
 * Binds activity_flight_number into final fields. Eleven looked-up views fill seventeen public
 * fields, because six views are exposed under a second name. inflate creates the tree and calls
 * bind, which finds each id in order and stops at the first missing one through the labelled
 * block. Only when every lookup succeeds does bind call the private constructor, passing each
 * aliased view twice.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of activity_flight_number. The screen's code reads some views under two names (llLoading/progressLayout,
 * noData/noDataLayout, nl/nestedScrollView, mRecycleViewToday/rvFlights, tvPrevious/tvPreviousTitle,
 * mRecycleViewPrevious/rvPreviousFlights); both names hold the same view.
 */
public final class ActivityFlightNumberBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final Toolbar toolbar;

  public final LinearLayout llLoading;

  /**
   * No R.id.progressLayout lookup exists. bind fills this field with the llLoading view, so
   * binding.progressLayout == binding.llLoading holds for every bound instance.
   */
  public final LinearLayout progressLayout;

  public final LinearLayout noData;

  public final LinearLayout noDataLayout;

  public final TextView tvNoData;

  public final NestedScrollView nl;

  public final NestedScrollView nestedScrollView;

  public final TextView tvTodayData;

  public final TextView tvNoFlights;

  public final RecyclerView mRecycleViewToday;

  public final RecyclerView rvFlights;

  public final TextView tvPrevious;

  public final TextView tvPreviousTitle;

  public final RecyclerView mRecycleViewPrevious;

  public final RecyclerView rvPreviousFlights;

  public final LinearLayout adsBanner;

  /**
   * Parameters come in alias pairs, (llLoading, progressLayout), (noData, noDataLayout) and so on.
   * The constructor stores each one independently, so only bind's argument list keeps a pair
   * pointing at one view.
   */
  private ActivityFlightNumberBinding(LinearLayout rootView, Toolbar toolbar, LinearLayout llLoading, LinearLayout progressLayout, LinearLayout noData, LinearLayout noDataLayout, TextView tvNoData, NestedScrollView nl, NestedScrollView nestedScrollView, TextView tvTodayData, TextView tvNoFlights, RecyclerView mRecycleViewToday, RecyclerView rvFlights, TextView tvPrevious, TextView tvPreviousTitle, RecyclerView mRecycleViewPrevious, RecyclerView rvPreviousFlights, LinearLayout adsBanner) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.llLoading = llLoading;
    this.progressLayout = progressLayout;
    this.noData = noData;
    this.noDataLayout = noDataLayout;
    this.tvNoData = tvNoData;
    this.nl = nl;
    this.nestedScrollView = nestedScrollView;
    this.tvTodayData = tvTodayData;
    this.tvNoFlights = tvNoFlights;
    this.mRecycleViewToday = mRecycleViewToday;
    this.rvFlights = rvFlights;
    this.tvPrevious = tvPrevious;
    this.tvPreviousTitle = tvPreviousTitle;
    this.mRecycleViewPrevious = mRecycleViewPrevious;
    this.rvPreviousFlights = rvPreviousFlights;
    this.adsBanner = adsBanner;
  }

  /**
   * Returns the root as LinearLayout, narrowing ViewBinding's View type.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityFlightNumberBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFlightNumberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only. Attaching happens below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_flight_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFlightNumberBinding bind(View rootView) {
    // Kept outside the block so the throw can name the id that failed.
    int id;
    // Each failed lookup breaks here to the shared throw; a successful pass returns from inside
    // the block and never reaches it.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.llLoading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.noData;
      LinearLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.nl;
      NestedScrollView nl = ViewBindings.findChildViewById(rootView, id);
      if (nl == null) {
        break missingId;
      }

      id = R.id.tvTodayData;
      TextView tvTodayData = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayData == null) {
        break missingId;
      }

      id = R.id.tvNoFlights;
      TextView tvNoFlights = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFlights == null) {
        break missingId;
      }

      id = R.id.mRecycleViewToday;
      RecyclerView mRecycleViewToday = ViewBindings.findChildViewById(rootView, id);
      if (mRecycleViewToday == null) {
        break missingId;
      }

      id = R.id.tvPrevious;
      TextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.mRecycleViewPrevious;
      RecyclerView mRecycleViewPrevious = ViewBindings.findChildViewById(rootView, id);
      if (mRecycleViewPrevious == null) {
        break missingId;
      }

      id = R.id.adsBanner;
      LinearLayout adsBanner = ViewBindings.findChildViewById(rootView, id);
      if (adsBanner == null) {
        break missingId;
      }

      // Each aliased view is passed twice in a row to fill both of its fields; for example the
      // fourth and fifth arguments are both noData, filling noData and noDataLayout. Reordering
      // this list or the constructor's parameters would silently pair the wrong views, since
      // arguments of the same type compile in any order.
      return new ActivityFlightNumberBinding((LinearLayout) rootView, toolbar, llLoading, llLoading, noData, noData, tvNoData, nl, nl, tvTodayData, tvNoFlights, mRecycleViewToday, mRecycleViewToday, tvPrevious, tvPrevious, mRecycleViewPrevious, mRecycleViewPrevious, adsBanner);
    }
    // id still holds the first failed lookup, such as R.id.nl when the four views before it were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
