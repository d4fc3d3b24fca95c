/*
 * Binds an inflated scheduled-flight layout to typed view references, so fragment code can reach
 * its widgets without repeated lookups. The static bind method checks each expected id under a
 * given root, in a fixed order. It either builds an instance holding the root plus eleven views,
 * or throws with the name of the first id it could not find. The included cancel layout is wrapped
 * in its own binding class, and getRoot hands back the FrameLayout root.
 */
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
 * Every field is final and set once, so the references are fixed at bind time; a freshly inflated
 * layout needs a new bind call.
 */
public final class FragmentScheduledFlightBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that class; a layout with another root
   * type fails with ClassCastException, and only after every child lookup has succeeded.
   */
  public final FrameLayout rootView;

  public final LinearLayoutCompat adsBanner;

  public final AppCompatEditText autoAirport;

  /**
   * Several field names differ from the layout ids they come from: submitButton from btnSubmit,
   * close from ivClose, closeSecondary from ivClose2, dismiss from ivDismiss, recyclerView from
   * mRecyclerView, noDataLayout from tvNoData.
   */
  public final MaterialButton submitButton;

  /**
   * Holds the binding object for the view with id cvFeature rather than the raw view, so that
   * view's inner widgets are reached through it.
   */
  public final CustomScheduleCancelLayoutBinding scheduleCancelLayout;

  public final AppCompatEditText flightNumber;

  public final AppCompatImageView close;

  public final AppCompatImageView closeSecondary;

  public final AppCompatImageView dismiss;

  public final RecyclerView recyclerView;

  public final LinearLayoutCompat searchData;

  /**
   * Although its id is tvNoData, this view is cast to LinearLayoutCompat, not to a text view.
   */
  public final LinearLayoutCompat noDataLayout;

  /**
   * Stores the given views without checking them; bind is the path that rejects missing views, so
   * a direct caller gets no null protection.
   */
  public FragmentScheduledFlightBinding(FrameLayout rootView,
      LinearLayoutCompat adsBanner, AppCompatEditText autoAirport,
      MaterialButton submitButton, CustomScheduleCancelLayoutBinding scheduleCancelLayout,
      AppCompatEditText flightNumber, AppCompatImageView close,
      AppCompatImageView closeSecondary, AppCompatImageView dismiss,
      RecyclerView recyclerView, LinearLayoutCompat searchData,
      LinearLayoutCompat noDataLayout) {
    this.rootView = rootView;
    this.adsBanner = adsBanner;
    this.autoAirport = autoAirport;
    this.submitButton = submitButton;
    this.scheduleCancelLayout = scheduleCancelLayout;
    this.flightNumber = flightNumber;
    this.close = close;
    this.closeSecondary = closeSecondary;
    this.dismiss = dismiss;
    this.recyclerView = recyclerView;
    this.searchData = searchData;
    this.noDataLayout = noDataLayout;
  }

  /**
   * `id` is reassigned before every lookup, so when a lookup returns null and the block is left,
   * it still holds the id that was missing.
   */
  public static FragmentScheduledFlightBinding bind(View rootView) {
    int id;
    // The labeled block is the single failure exit: any break skips the constructor call and falls
    // through to the throw after the block.
    missingId: {
      id = R.id.adsBanner;
      LinearLayoutCompat adsBanner = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (adsBanner == null) {
        break missingId;
      }

      id = R.id.autoAirport;
      AppCompatEditText autoAirport = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (autoAirport == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // clFeature, cvArrival and cvDeparture must be present for bind to succeed, yet none is
      // passed to the constructor, so they are checked but not kept.
      id = R.id.clFeature;
      ConstraintLayout clFeature = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clFeature == null) {
        break missingId;
      }

      id = R.id.cvArrival;
      MaterialCardView cvArrival = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cvArrival == null) {
        break missingId;
      }

      id = R.id.cvDeparture;
      MaterialCardView cvDeparture = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cvDeparture == null) {
        break missingId;
      }

      id = R.id.cvFeature;
      View cvFeature = ViewBindings.findChildViewById(rootView, id);
      if (cvFeature == null) {
        break missingId;
      }
      // The found view is handed to the nested binding's own bind, so that layout's children are
      // looked up under cvFeature rather than under the fragment root.
      CustomScheduleCancelLayoutBinding binding_cvFeature = CustomScheduleCancelLayoutBinding.bind(cvFeature);

      id = R.id.flightNumber;
      AppCompatEditText flightNumber = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (flightNumber == null) {
        break missingId;
      }

      // iv is required but not kept, like llDeparture, tv, tvArrival and tvDeparture further down.
      id = R.id.iv;
      AppCompatImageView iv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivClose2;
      AppCompatImageView ivClose2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose2 == null) {
        break missingId;
      }

      id = R.id.ivDismiss;
      AppCompatImageView ivDismiss = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.llDeparture;
      LinearLayoutCompat llDeparture = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llDeparture == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchData;
      LinearLayoutCompat searchData = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (searchData == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView tv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvArrival;
      AppCompatTextView tvArrival = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvArrival == null) {
        break missingId;
      }

      id = R.id.tvDeparture;
      AppCompatTextView tvDeparture = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeparture == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      LinearLayoutCompat tvNoData = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the cast of the root happens here,
      // last.
      return new FragmentScheduledFlightBinding((FrameLayout) rootView, adsBanner, autoAirport,
          btnSubmit, binding_cvFeature, flightNumber, ivClose, ivClose2, ivDismiss, mRecyclerView,
          searchData, tvNoData);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry (for example
    // ending in id/tvNoData), so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch therefore surfaces at bind time as a NullPointerException carrying that
    // name, not later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    // Returns the same root object passed to bind, typed as View to satisfy the ViewBinding
    // contract.
    return rootView;
  }
}
