/*
 * Holds typed references to the views under a FrameLayout root. These are an airport input, a
 * submit button, two image views, a list, two LinearLayoutCompat containers and a nested
 * schedule/cancel-layout binding. bind looks up each required id in alphabetical order of the id
 * names and builds the binding only when all have been found. Five ids, among them cvSearch and
 * llSearch, are checked for presence and not kept. getRoot returns the root bind was given.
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

public final class FragmentScheduledAirportBinding implements ViewBinding {

  /**
   * The view passed to bind, cast to FrameLayout.
   */
  public final FrameLayout rootView;

  public final LinearLayoutCompat adsBannerLayout;

  public final AppCompatEditText autoAirportInput;

  public final MaterialButton submitButton;

  /**
   * Created by CustomScheduleCancelLayoutBinding.bind from the view under id cvFeature.
   */
  public final CustomScheduleCancelLayoutBinding featureLayout;

  public final AppCompatImageView closeButton;

  public final AppCompatImageView dismissButton;

  public final RecyclerView recyclerView;

  public final LinearLayoutCompat searchDataLayout;

  /**
   * Taken from id tvNoData, which is typed here as a LinearLayoutCompat.
   */
  public final LinearLayoutCompat noDataLayout;

  /**
   * Stores its arguments without checks; bind calls it only once every view has been found.
   */
  public FragmentScheduledAirportBinding(FrameLayout rootView,
      LinearLayoutCompat adsBannerLayout, AppCompatEditText autoAirportInput,
      MaterialButton submitButton, CustomScheduleCancelLayoutBinding featureLayout,
      AppCompatImageView closeButton, AppCompatImageView dismissButton,
      RecyclerView recyclerView, LinearLayoutCompat searchDataLayout,
      LinearLayoutCompat noDataLayout) {
    this.rootView = rootView;
    this.adsBannerLayout = adsBannerLayout;
    this.autoAirportInput = autoAirportInput;
    this.submitButton = submitButton;
    this.featureLayout = featureLayout;
    this.closeButton = closeButton;
    this.dismissButton = dismissButton;
    this.recyclerView = recyclerView;
    this.searchDataLayout = searchDataLayout;
    this.noDataLayout = noDataLayout;
  }

  @Override
  public final View getRoot() {
    // Returns the FrameLayout root captured by bind.
    return rootView;
  }

  /**
   * Requires an inflated hierarchy with a FrameLayout root; a missing id raises
   * NullPointerException naming it.
   */
  public static FragmentScheduledAirportBinding bind(View rootView) {
    // Every required view is looked up in turn; the first missing one is reported by name.
    int id;
    // Only a break on a null lookup reaches the lines after this block; success returns from
    // inside it.
    missingId: {
      // id is set before each lookup, so after a break it names the failing one: if only ivDismiss
      // is missing, id ends as R.id.ivDismiss.
      id = R.id.adsBanner;
      // The inferred type makes a view of another class under this id throw ClassCastException at
      // this assignment.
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

      id = R.id.clFeature;
      ConstraintLayout clFeature = ViewBindings.findChildViewById(rootView, R.id.clFeature);
      if (clFeature == null) {
        break missingId;
      }

      id = R.id.cvFeature;
      View cvFeature = ViewBindings.findChildViewById(rootView, R.id.cvFeature);
      if (cvFeature == null) {
        break missingId;
      }
      // Built only after cvFeature proved non-null; exceptions from the nested bind propagate.
      CustomScheduleCancelLayoutBinding featureLayout = CustomScheduleCancelLayoutBinding.bind(cvFeature);

      // cvSearch and llSearch are required to exist, but neither is stored.
      id = R.id.cvSearch;
      MaterialCardView cvSearch = ViewBindings.findChildViewById(rootView, R.id.cvSearch);
      if (cvSearch == null) {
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

      id = R.id.ivDismiss;
      AppCompatImageView dismissButton = ViewBindings.findChildViewById(rootView, R.id.ivDismiss);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayoutCompat llSearch = ViewBindings.findChildViewById(rootView, R.id.llSearch);
      if (llSearch == null) {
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

      id = R.id.tvNoData;
      LinearLayoutCompat tvNoData = ViewBindings.findChildViewById(rootView, R.id.tvNoData);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires a FrameLayout root.
      return new FragmentScheduledAirportBinding((FrameLayout) rootView, adsBannerLayout,
          autoAirportInput, submitButton, featureLayout, closeButton, dismissButton, recyclerView,
          searchDataLayout, tvNoData);
    }
    // Resolves the numeric id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is named: with both cvSearch and tvNoData absent,
    // the message names cvSearch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
