/*
 * Holds typed references to the views under one FrameLayout root. These are two text inputs, a
 * submit button, three image views, a list, two LinearLayoutCompat containers and a nested binding
 * for the feature card. The static bind method takes an inflated root and looks up each required
 * id in alphabetical order of the id names. It calls the constructor only after every lookup has
 * returned a view, and the constructor just stores them. Eight of the ids, such as cvArrival and
 * tv, are checked only for presence and kept in no field.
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

public final class FragmentCancelledFlightBinding implements ViewBinding {

  /**
   * Same object that was passed to bind, narrowed to FrameLayout; getRoot returns it.
   */
  public final FrameLayout rootView;

  public final LinearLayoutCompat adsBannerLayout;

  public final AppCompatEditText autoAirportInput;

  public final MaterialButton submitButton;

  /**
   * Not a single widget: built by handing the view found under id cvFeature to the nested
   * binding's own bind method.
   */
  public final CustomScheduleCancelLayoutBinding featureLayout;

  public final AppCompatEditText flightNumberInput;

  public final AppCompatImageView closeButton;

  public final AppCompatImageView secondCloseButton;

  public final AppCompatImageView dismissButton;

  public final RecyclerView recyclerView;

  public final LinearLayoutCompat searchDataLayout;

  /**
   * Filled from id tvNoData, though that view is a LinearLayoutCompat and not a text view.
   */
  public final LinearLayoutCompat noDataLayout;

  /**
   * Stores each argument as given and checks nothing; bind calls it only after every argument has
   * been found non-null.
   */
  public FragmentCancelledFlightBinding(FrameLayout rootView,
      LinearLayoutCompat adsBannerLayout, AppCompatEditText autoAirportInput,
      MaterialButton submitButton, CustomScheduleCancelLayoutBinding featureLayout,
      AppCompatEditText flightNumberInput, AppCompatImageView closeButton,
      AppCompatImageView secondCloseButton, AppCompatImageView dismissButton,
      RecyclerView recyclerView, LinearLayoutCompat searchDataLayout,
      LinearLayoutCompat noDataLayout) {
    this.rootView = rootView;
    this.adsBannerLayout = adsBannerLayout;
    this.autoAirportInput = autoAirportInput;
    this.submitButton = submitButton;
    this.featureLayout = featureLayout;
    this.flightNumberInput = flightNumberInput;
    this.closeButton = closeButton;
    this.secondCloseButton = secondCloseButton;
    this.dismissButton = dismissButton;
    this.recyclerView = recyclerView;
    this.searchDataLayout = searchDataLayout;
    this.noDataLayout = noDataLayout;
  }

  @Override
  public final View getRoot() {
    // Returns the root handed to bind, which is the view the ViewBinding interface exposes.
    return rootView;
  }

  /**
   * Expects an inflated hierarchy whose root is a FrameLayout; returns a filled binding or throws
   * NullPointerException naming the first id not found.
   */
  public static FragmentCancelledFlightBinding bind(View rootView) {
    // Every required view is looked up in turn; the first missing one is reported by name.
    int id;
    // The labeled block is left either by the return at its end or by a break on the first null
    // lookup. The lines after it therefore run only on failure, and id then holds the id that
    // failed.
    missingId: {
      // id is set before each lookup so that a break leaves it naming that lookup: if adsBanner is
      // found and autoAirport is not, the block exits with id equal to R.id.autoAirport.
      id = R.id.adsBanner;
      // The view type is inferred from the variable, so a view with this id but of another class
      // throws ClassCastException here instead of yielding null.
      LinearLayoutCompat adsBannerLayout = ViewBindings.findChildViewById(rootView, R.id.adsBanner);
      if (adsBannerLayout == null) {
        break missingId;
      }

      id = R.id.autoAirport;
      AppCompatEditText autoAirportInput = ViewBindings.findChildViewById(rootView, R.id.autoAirport);
      if (autoAirportInput == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, R.id.btnSubmit);
      if (submitButton == null) {
        break missingId;
      }

      // Only presence is checked: bind fails without this view, yet no field keeps it.
      id = R.id.clFeature;
      ConstraintLayout clFeature = ViewBindings.findChildViewById(rootView, R.id.clFeature);
      if (clFeature == null) {
        break missingId;
      }

      id = R.id.cvArrival;
      MaterialCardView cvArrival = ViewBindings.findChildViewById(rootView, R.id.cvArrival);
      if (cvArrival == null) {
        break missingId;
      }

      id = R.id.cvDeparture;
      MaterialCardView cvDeparture = ViewBindings.findChildViewById(rootView, R.id.cvDeparture);
      if (cvDeparture == null) {
        break missingId;
      }

      id = R.id.cvFeature;
      View cvFeature = ViewBindings.findChildViewById(rootView, R.id.cvFeature);
      if (cvFeature == null) {
        break missingId;
      }
      // Runs only once cvFeature is known to be non-null; anything the nested bind throws passes
      // straight out of this method.
      CustomScheduleCancelLayoutBinding featureLayout = CustomScheduleCancelLayoutBinding.bind(cvFeature);

      id = R.id.flightNumber;
      AppCompatEditText flightNumberInput = ViewBindings.findChildViewById(rootView, R.id.flightNumber);
      if (flightNumberInput == null) {
        break missingId;
      }

      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, R.id.iv);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, R.id.ivClose);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ivClose2;
      AppCompatImageView secondCloseButton = ViewBindings.findChildViewById(rootView, R.id.ivClose2);
      if (secondCloseButton == null) {
        break missingId;
      }

      id = R.id.ivDismiss;
      AppCompatImageView dismissButton = ViewBindings.findChildViewById(rootView, R.id.ivDismiss);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.llDeparture;
      LinearLayoutCompat llDeparture = ViewBindings.findChildViewById(rootView, R.id.llDeparture);
      if (llDeparture == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.mRecyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchData;
      LinearLayoutCompat searchDataLayout = ViewBindings.findChildViewById(rootView, R.id.searchData);
      if (searchDataLayout == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, R.id.tv);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvArrival;
      AppCompatTextView tvArrival = ViewBindings.findChildViewById(rootView, R.id.tvArrival);
      if (tvArrival == null) {
        break missingId;
      }

      id = R.id.tvDeparture;
      AppCompatTextView tvDeparture = ViewBindings.findChildViewById(rootView, R.id.tvDeparture);
      if (tvDeparture == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      // The view found under tvNoData becomes the noDataLayout field.
      LinearLayoutCompat tvNoData = ViewBindings.findChildViewById(rootView, R.id.tvNoData);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new FragmentCancelledFlightBinding((FrameLayout) rootView, adsBannerLayout,
          autoAirportInput, submitButton, featureLayout, flightNumberInput, closeButton,
          secondCloseButton, dismissButton, recyclerView, searchDataLayout, tvNoData);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message says which id failed.
    String missingId = rootView.getResources().getResourceName(id);
    // With several views missing only the first in lookup order is named: if both autoAirport and
    // ivClose are absent, the message names autoAirport.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
