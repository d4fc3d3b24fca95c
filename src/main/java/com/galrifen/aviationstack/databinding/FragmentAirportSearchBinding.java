/*
 * Wraps a screen whose root is a FrameLayout, exposing ten child views plus a nested
 * CustomFeatureLayoutBinding for the embedded card. bind looks up sixteen ids in a fixed order and
 * stops at the first one not found, throwing with its resource name. Partway through, the
 * cvFeature view is handed to CustomFeatureLayoutBinding.bind, so the card's own nine children
 * must also be present for this bind to succeed. getRoot returns the FrameLayout.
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

import com.google.android.material.card.MaterialCardView;
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R;

public final class FragmentAirportSearchBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final LinearLayoutCompat adsBanner;

  @NonNull
  public final AppCompatEditText autoAirport;

  @NonNull
  public final ConstraintLayout clRecent;

  /**
   * Built from the cvFeature child, so its rootCard is that card and the card's inner views are
   * reached through it rather than through fields here.
   */
  @NonNull
  public final CustomFeatureLayoutBinding featureBinding;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDismiss;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RecyclerView mRecyclerView2;

  @NonNull
  public final LinearLayoutCompat searchData;

  @NonNull
  public final LinearLayoutCompat tvNoData;

  @NonNull
  public final AppCompatTextView viewAll;

  /**
   * Assigns all twelve arguments unchecked; only bind guarantees they are non-null, so direct
   * callers must do the same.
   */
  public FragmentAirportSearchBinding(@NonNull FrameLayout rootFrame,
      @NonNull LinearLayoutCompat adsBanner, @NonNull AppCompatEditText autoAirport,
      @NonNull ConstraintLayout clRecent, @NonNull CustomFeatureLayoutBinding featureBinding,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivDismiss,
      @NonNull RecyclerView mRecyclerView, @NonNull RecyclerView mRecyclerView2,
      @NonNull LinearLayoutCompat searchData, @NonNull LinearLayoutCompat tvNoData,
      @NonNull AppCompatTextView viewAll) {
    this.rootFrame = rootFrame;
    this.adsBanner = adsBanner;
    this.autoAirport = autoAirport;
    this.clRecent = clRecent;
    this.featureBinding = featureBinding;
    this.ivClose = ivClose;
    this.ivDismiss = ivDismiss;
    this.mRecyclerView = mRecyclerView;
    this.mRecyclerView2 = mRecyclerView2;
    this.searchData = searchData;
    this.tvNoData = tvNoData;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the FrameLayout that bind received and cast.
    return rootFrame;
  }

  @NonNull
  public static FragmentAirportSearchBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out to the throw below with id naming that view, so the earliest
    // missing id in this order is the one reported.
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

      // This view, like cvSearch, iv, llRecent and llSearch, must exist for bind to succeed,
      // though the constructor does not take it.
      id = R.id.clFeature;
      ConstraintLayout clFeature = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clFeature == null) {
        break missingId;
      }

      id = R.id.clRecent;
      ConstraintLayout clRecent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clRecent == null) {
        break missingId;
      }

      id = R.id.cvFeature;
      // Fetched as a plain View because its class is enforced by the nested bind, which casts it
      // to MaterialCardView.
      View cvFeature = ViewBindings.findChildViewById(rootView, id);
      if (cvFeature == null) {
        break missingId;
      }
      // Runs the card's lookups at once: a child missing inside the card throws from
      // CustomFeatureLayoutBinding.bind naming its own id, before cvSearch and later ids here are
      // checked.
      CustomFeatureLayoutBinding featureBinding = CustomFeatureLayoutBinding.bind(cvFeature);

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

      id = R.id.llRecent;
      LinearLayoutCompat llRecent = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llRecent == null) {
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

      id = R.id.mRecyclerView2;
      RecyclerView mRecyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView2 == null) {
        break missingId;
      }

      id = R.id.searchData;
      LinearLayoutCompat searchData = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (searchData == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      LinearLayoutCompat tvNoData = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The resource id is view_all while the field is viewAll, so renaming one does not rename
      // the other.
      id = R.id.view_all;
      AppCompatTextView viewAll = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view; the cast of rootView to FrameLayout
      // happens only here, so a wrong root class throws ClassCastException after every lookup has
      // passed.
      return new FragmentAirportSearchBinding((FrameLayout) rootView, adsBanner, autoAirport,
          clRecent, featureBinding, ivClose, ivDismiss, mRecyclerView, mRecyclerView2, searchData,
          tvNoData, viewAll);
    }
    // Reports the last id assigned before the break: a missing mRecyclerView2, for example, yields
    // a message ending in id/mRecyclerView2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
