package com.galrifen.aviationstack.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R;

/**
 * Binding for the scheduled-flight layout. Only some views get fields, but every id checked in
 * bind must exist in the layout or binding fails.
 */
public final class FragmentScheduledFlightBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final LinearLayoutCompat adsBanner;

  public final AppCompatEditText autoAirport;

  public final MaterialButton btnSubmit;

  public final CustomScheduleCancelLayoutBinding cvFeature;

  public final AppCompatEditText flightNumber;

  public final AppCompatImageView ivClose;

  public final AppCompatImageView ivClose2;

  public final AppCompatImageView ivDismiss;

  public final RecyclerView mRecyclerView;

  public final LinearLayoutCompat searchData;

  public final LinearLayoutCompat tvNoData;

  /**
   * Stores the references exactly as given, with no null checks; bind passes only views that
   * passed its checks.
   */
  public FragmentScheduledFlightBinding(FrameLayout rootView,
      LinearLayoutCompat adsBanner, AppCompatEditText autoAirport,
      MaterialButton btnSubmit, CustomScheduleCancelLayoutBinding cvFeature,
      AppCompatEditText flightNumber, AppCompatImageView ivClose,
      AppCompatImageView ivClose2, AppCompatImageView ivDismiss,
      RecyclerView mRecyclerView, LinearLayoutCompat searchData,
      LinearLayoutCompat tvNoData) {
    this.rootView = rootView;
    this.adsBanner = adsBanner;
    this.autoAirport = autoAirport;
    this.btnSubmit = btnSubmit;
    this.cvFeature = cvFeature;
    this.flightNumber = flightNumber;
    this.ivClose = ivClose;
    this.ivClose2 = ivClose2;
    this.ivDismiss = ivDismiss;
    this.mRecyclerView = mRecyclerView;
    this.searchData = searchData;
    this.tvNoData = tvNoData;
  }

  /**
   * Builds the binding from an inflated root. Ids are checked one by one in id-name order, and the
   * first null result ends the checks. Only that id is reported, even when several are absent. A
   * view of another type under a checked id throws ClassCastException instead.
   */
  public static FragmentScheduledFlightBinding bind(View rootView) {
    int id;
    // The throw below is reached only through a break from this block, because a full pass returns
    // from inside it.
    missingId: {
      id = R.id.adsBanner;
      LinearLayoutCompat adsBanner = (LinearLayoutCompat) ViewBindings.a(id, rootView);
      if (adsBanner == null) {
        break missingId;
      }

      id = R.id.autoAirport;
      AppCompatEditText autoAirport = (AppCompatEditText) ViewBindings.a(id, rootView);
      if (autoAirport == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = (MaterialButton) ViewBindings.a(id, rootView);
      if (btnSubmit == null) {
        break missingId;
      }

      // clFeature, cvArrival, cvDeparture, iv, llDeparture, tv, tvArrival and tvDeparture are
      // checked but not kept. Removing any of them from the layout still makes bind throw.
      id = R.id.clFeature;
      ConstraintLayout clFeature = (ConstraintLayout) ViewBindings.a(id, rootView);
      if (clFeature == null) {
        break missingId;
      }

      id = R.id.cvArrival;
      MaterialCardView cvArrival = (MaterialCardView) ViewBindings.a(id, rootView);
      if (cvArrival == null) {
        break missingId;
      }

      id = R.id.cvDeparture;
      MaterialCardView cvDeparture = (MaterialCardView) ViewBindings.a(id, rootView);
      if (cvDeparture == null) {
        break missingId;
      }

      id = R.id.cvFeature;
      // Taken as a plain View because it is the root of an included layout. The field keeps the
      // nested binding built from it, not this view.
      View cvFeature = ViewBindings.a(id, rootView);
      if (cvFeature == null) {
        break missingId;
      }
      CustomScheduleCancelLayoutBinding binding_cvFeature = CustomScheduleCancelLayoutBinding.bind(cvFeature);

      id = R.id.flightNumber;
      AppCompatEditText flightNumber = (AppCompatEditText) ViewBindings.a(id, rootView);
      if (flightNumber == null) {
        break missingId;
      }

      id = R.id.iv;
      AppCompatImageView iv = (AppCompatImageView) ViewBindings.a(id, rootView);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.a(id, rootView);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivClose2;
      AppCompatImageView ivClose2 = (AppCompatImageView) ViewBindings.a(id, rootView);
      if (ivClose2 == null) {
        break missingId;
      }

      id = R.id.ivDismiss;
      AppCompatImageView ivDismiss = (AppCompatImageView) ViewBindings.a(id, rootView);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.llDeparture;
      LinearLayoutCompat llDeparture = (LinearLayoutCompat) ViewBindings.a(id, rootView);
      if (llDeparture == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = (RecyclerView) ViewBindings.a(id, rootView);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchData;
      LinearLayoutCompat searchData = (LinearLayoutCompat) ViewBindings.a(id, rootView);
      if (searchData == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView tv = (AppCompatTextView) ViewBindings.a(id, rootView);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvArrival;
      AppCompatTextView tvArrival = (AppCompatTextView) ViewBindings.a(id, rootView);
      if (tvArrival == null) {
        break missingId;
      }

      id = R.id.tvDeparture;
      AppCompatTextView tvDeparture = (AppCompatTextView) ViewBindings.a(id, rootView);
      if (tvDeparture == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      LinearLayoutCompat tvNoData = (LinearLayoutCompat) ViewBindings.a(id, rootView);
      if (tvNoData == null) {
        break missingId;
      }

      // The root is cast only after every check passes, so a root that is not a FrameLayout throws
      // ClassCastException, not the missing-view error.
      return new FragmentScheduledFlightBinding((FrameLayout) rootView, adsBanner, autoAirport,
          btnSubmit, binding_cvFeature, flightNumber, ivClose, ivClose2, ivDismiss, mRecyclerView,
          searchData, tvNoData);
    }
    // id still holds the failing id, giving a message like "Missing required view with ID:
    // <package>:id/adsBanner".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
