/*
 * Holds typed references to the views under a FrameLayout root. These are an arrival and a
 * departure text input, a submit button, a ConstraintLayout kept as recentLayout, three lists, a
 * text view, three image views and a nested feature-card binding. bind receives the inflated root
 * and checks each required id in alphabetical order of the id names. It reaches the constructor
 * only when every lookup has returned a view, and the constructor then just stores the references.
 * Ten ids, among them iv2, ivArrow and llArrival, are checked only for presence and not kept.
 * getRoot returns the same root bind was given.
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

public final class FragmentFlightRouteBinding implements ViewBinding {

  /**
   * The object passed to bind, cast to FrameLayout at construction time.
   */
  public final FrameLayout rootView;

  public final LinearLayoutCompat adsBannerLayout;

  public final MaterialButton submitButton;

  /**
   * Taken from id clRecent, while the other ConstraintLayout, clFeature, is only checked for
   * presence.
   */
  public final ConstraintLayout recentLayout;

  /**
   * Produced by CustomFeatureLayoutBinding.bind on the view found under id cvFeature.
   */
  public final CustomFeatureLayoutBinding featureLayout;

  /**
   * Looked up under id etArrival; departureInput comes from etDeparture.
   */
  public final AppCompatEditText arrivalInput;

  public final AppCompatEditText departureInput;

  public final AppCompatImageView closeButton;

  public final AppCompatImageView secondCloseButton;

  public final AppCompatImageView dismissButton;

  /**
   * Looked up under id mRecyclerView2; this binding makes no lookup for an id named mRecyclerView.
   */
  public final RecyclerView recyclerView2;

  /**
   * From id recycleArrival; departureRecyclerView comes from recycleDeparture.
   */
  public final RecyclerView arrivalRecyclerView;

  public final RecyclerView departureRecyclerView;

  /**
   * Taken from id view_all, the only id in this lookup list written with an underscore.
   */
  public final AppCompatTextView viewAllText;

  /**
   * Copies each reference into a final field without checks; bind supplies only views it has
   * already confirmed exist.
   */
  public FragmentFlightRouteBinding(FrameLayout rootView,
      LinearLayoutCompat adsBannerLayout, MaterialButton submitButton,
      ConstraintLayout recentLayout, CustomFeatureLayoutBinding featureLayout,
      AppCompatEditText arrivalInput, AppCompatEditText departureInput,
      AppCompatImageView closeButton, AppCompatImageView secondCloseButton,
      AppCompatImageView dismissButton, RecyclerView recyclerView2,
      RecyclerView arrivalRecyclerView, RecyclerView departureRecyclerView,
      AppCompatTextView viewAllText) {
    this.rootView = rootView;
    this.adsBannerLayout = adsBannerLayout;
    this.submitButton = submitButton;
    this.recentLayout = recentLayout;
    this.featureLayout = featureLayout;
    this.arrivalInput = arrivalInput;
    this.departureInput = departureInput;
    this.closeButton = closeButton;
    this.secondCloseButton = secondCloseButton;
    this.dismissButton = dismissButton;
    this.recyclerView2 = recyclerView2;
    this.arrivalRecyclerView = arrivalRecyclerView;
    this.departureRecyclerView = departureRecyclerView;
    this.viewAllText = viewAllText;
  }

  @Override
  public final View getRoot() {
    // Gives back the FrameLayout root captured by bind, as the ViewBinding interface requires.
    return rootView;
  }

  /**
   * The passed view must be an inflated hierarchy with a FrameLayout root; a missing id ends in
   * NullPointerException and a wrong root class in ClassCastException.
   */
  public static FragmentFlightRouteBinding bind(View rootView) {
    // Every required view is looked up in turn; the first missing one is reported by name.
    int id;
    // Exiting this block by break is the only way to reach the throw below; a complete pass leaves
    // through the return inside it.
    missingId: {
      // Recording the id before each lookup is what lets the failure path name it: if adsBanner
      // and btnSubmit are found but clFeature is not, id ends as R.id.clFeature.
      id = R.id.adsBanner;
      // The generic return type is fixed by the variable, so a view of another class under this id
      // throws ClassCastException at this assignment.
      LinearLayoutCompat adsBannerLayout = ViewBindings.findChildViewById(rootView, R.id.adsBanner);
      if (adsBannerLayout == null) {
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

      id = R.id.clRecent;
      ConstraintLayout recentLayout = ViewBindings.findChildViewById(rootView, R.id.clRecent);
      if (recentLayout == null) {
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
      // Only called after cvFeature proved non-null; any exception thrown by the nested bind
      // escapes this method unchanged.
      CustomFeatureLayoutBinding featureLayout = CustomFeatureLayoutBinding.bind(cvFeature);

      id = R.id.etArrival;
      AppCompatEditText arrivalInput = ViewBindings.findChildViewById(rootView, R.id.etArrival);
      if (arrivalInput == null) {
        break missingId;
      }

      id = R.id.etDeparture;
      AppCompatEditText departureInput = ViewBindings.findChildViewById(rootView, R.id.etDeparture);
      if (departureInput == null) {
        break missingId;
      }

      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, R.id.iv);
      if (iv == null) {
        break missingId;
      }

      // iv2 and ivArrow are lookups that only enforce presence; their references go nowhere.
      id = R.id.iv2;
      AppCompatImageView iv2 = ViewBindings.findChildViewById(rootView, R.id.iv2);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, R.id.ivArrow);
      if (ivArrow == null) {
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

      id = R.id.llArrival;
      LinearLayoutCompat llArrival = ViewBindings.findChildViewById(rootView, R.id.llArrival);
      if (llArrival == null) {
        break missingId;
      }

      id = R.id.llDeparture;
      LinearLayoutCompat llDeparture = ViewBindings.findChildViewById(rootView, R.id.llDeparture);
      if (llDeparture == null) {
        break missingId;
      }

      id = R.id.mRecyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, R.id.mRecyclerView2);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.recycleArrival;
      RecyclerView arrivalRecyclerView = ViewBindings.findChildViewById(rootView, R.id.recycleArrival);
      if (arrivalRecyclerView == null) {
        break missingId;
      }

      id = R.id.recycleDeparture;
      RecyclerView departureRecyclerView = ViewBindings.findChildViewById(rootView, R.id.recycleDeparture);
      if (departureRecyclerView == null) {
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

      id = R.id.view_all;
      AppCompatTextView viewAllText = ViewBindings.findChildViewById(rootView, R.id.view_all);
      if (viewAllText == null) {
        break missingId;
      }

      // Runs only after every lookup above succeeded; casting the root throws ClassCastException
      // if it is not a FrameLayout.
      return new FragmentFlightRouteBinding((FrameLayout) rootView, adsBannerLayout, submitButton,
          recentLayout, featureLayout, arrivalInput, departureInput, closeButton, secondCloseButton,
          dismissButton, recyclerView2, arrivalRecyclerView, departureRecyclerView, viewAllText);
    }
    // getResourceName maps the int id to a readable package:id/entry string, for example one
    // ending in id/view_all.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id in lookup order is reported: with both etArrival and view_all
    // missing, the message names etArrival.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
