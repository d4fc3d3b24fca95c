/*
 * Wraps a screen rooted in a FrameLayout, exposing nine views, among them a MaterialButton, a
 * RecyclerView and an embedded CustomScheduleCancelLayoutBinding. bind checks fourteen ids in a
 * fixed order and throws with the resource name of the first one missing. The cvFeature view is
 * passed to CustomScheduleCancelLayoutBinding.bind mid-sequence, so its six children must also
 * exist. getRoot returns the FrameLayout that bind received.
 */
package com.galrifen.aviationstack.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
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

public final class FragmentCancelledAirportBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final LinearLayoutCompat adsBanner;

  @NonNull
  public final AppCompatEditText autoAirport;

  @NonNull
  public final MaterialButton btnSubmit;

  /**
   * Built from the cvFeature child; its rootCard is that card, and its image, row and text views
   * are reached through this binding.
   */
  @NonNull
  public final CustomScheduleCancelLayoutBinding featureBinding;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDismiss;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final LinearLayoutCompat searchData;

  @NonNull
  public final LinearLayoutCompat tvNoData;

  /**
   * Stores all ten arguments unchecked; only bind ensures none is null, so direct callers carry
   * that duty.
   */
  public FragmentCancelledAirportBinding(@NonNull FrameLayout rootFrame,
      @NonNull LinearLayoutCompat adsBanner, @NonNull AppCompatEditText autoAirport,
      @NonNull MaterialButton btnSubmit, @NonNull CustomScheduleCancelLayoutBinding featureBinding,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivDismiss,
      @NonNull RecyclerView mRecyclerView, @NonNull LinearLayoutCompat searchData,
      @NonNull LinearLayoutCompat tvNoData) {
    this.rootFrame = rootFrame;
    this.adsBanner = adsBanner;
    this.autoAirport = autoAirport;
    this.btnSubmit = btnSubmit;
    this.featureBinding = featureBinding;
    this.ivClose = ivClose;
    this.ivDismiss = ivDismiss;
    this.mRecyclerView = mRecyclerView;
    this.searchData = searchData;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootFrame;
  }

  @NonNull
  public static FragmentCancelledAirportBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw with id naming that view; later ids in the sequence are
    // never looked up.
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

      // This view, like cvSearch, iv, llSearch and tv, must be present for bind to succeed,
      // although the constructor does not take it.
      id = R.id.clFeature;
      ConstraintLayout clFeature = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clFeature == null) {
        break missingId;
      }

      id = R.id.cvFeature;
      // Taken as a plain View because the nested bind casts it to MaterialCardView and throws
      // ClassCastException if it is another class.
      View cvFeature = ViewBindings.findChildViewById(rootView, id);
      if (cvFeature == null) {
        break missingId;
      }
      // Runs the card's six lookups immediately: a child missing there throws from
      // CustomScheduleCancelLayoutBinding.bind with its own id, before cvSearch and the remaining
      // ids here are checked.
      CustomScheduleCancelLayoutBinding featureBinding = CustomScheduleCancelLayoutBinding.bind(cvFeature);

      id = R.id.cvSearch;
      MaterialCardView cvSearch = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cvSearch == null) {
        break missingId;
      }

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

      id = R.id.ivDismiss;
      AppCompatImageView ivDismiss = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayoutCompat llSearch = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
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

      id = R.id.tvNoData;
      // Cast to LinearLayoutCompat, so the view with this id must be that class or a subclass, or
      // the cast throws ClassCastException.
      LinearLayoutCompat tvNoData = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; rootView is cast to FrameLayout here, so
      // a root of another class fails only after every lookup passed.
      return new FragmentCancelledAirportBinding((FrameLayout) rootView, adsBanner, autoAirport,
          btnSubmit, featureBinding, ivClose, ivDismiss, mRecyclerView, searchData, tvNoData);
    }
    // Converts the last assigned id into its resource name: a missing btnSubmit, for example,
    // yields a message ending in id/btnSubmit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
