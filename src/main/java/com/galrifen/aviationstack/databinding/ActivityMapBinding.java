/*
 * Ties the views of the activity_map layout to typed final fields so calling code can reach them
 * without its own lookups. Either inflate overload builds the view tree and hands its root to
 * bind, which finds each required child by id in a fixed order and passes them all to the private
 * constructor. Because the constructor is private, bind is the only way to get an instance. A
 * missing child aborts construction with a NullPointerException naming its id, and the root itself
 * must be a FrameLayout or the cast fails.
 */
package com.galrifen.aviationstack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Binding of activity_map (MapActivity).
 */
public final class ActivityMapBinding implements ViewBinding {

  private final FrameLayout rootView;

  public final LinearLayout llMapView;

  public final ImageView ivDismiss;

  public final LinearLayout adsBanner;

  public final TextView tvStartTime;

  public final TextView tvEndTime;

  public final TextView tvRemaining;

  public final ImageView anim;

  public final SeekBar seekBar;

  public final ImageView animRoute;

  private ActivityMapBinding(FrameLayout rootView, LinearLayout llMapView, ImageView ivDismiss, LinearLayout adsBanner, TextView tvStartTime, TextView tvEndTime, TextView tvRemaining, ImageView anim, SeekBar seekBar, ImageView animRoute) {
    this.rootView = rootView;
    this.llMapView = llMapView;
    this.ivDismiss = ivDismiss;
    this.adsBanner = adsBanner;
    this.tvStartTime = tvStartTime;
    this.tvEndTime = tvEndTime;
    this.tvRemaining = tvRemaining;
    this.anim = anim;
    this.seekBar = seekBar;
    this.animRoute = animRoute;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached until the caller adds getRoot somewhere.
   */
  public static ActivityMapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the inflater derive layout params for
    // the root without adding it. The add below happens only when requested, and a null parent
    // with attachToParent true would throw there.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMapBinding bind(View rootView) {
    // Holds the id of the lookup in progress. A failed lookup breaks out with this still set, so
    // the message below names the first missing view in the order llMapView, ivDismiss, adsBanner
    // and onward.
    int id;
    missingId: {
      id = R.id.llMapView;
      LinearLayout llMapView = ViewBindings.findChildViewById(rootView, id);
      if (llMapView == null) {
        break missingId;
      }

      id = R.id.ivDismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.adsBanner;
      LinearLayout adsBanner = ViewBindings.findChildViewById(rootView, id);
      if (adsBanner == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvRemaining;
      TextView tvRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvRemaining == null) {
        break missingId;
      }

      id = R.id.anim;
      ImageView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.animRoute;
      ImageView animRoute = ViewBindings.findChildViewById(rootView, id);
      if (animRoute == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new ActivityMapBinding((FrameLayout) rootView, llMapView, ivDismiss, adsBanner, tvStartTime, tvEndTime, tvRemaining, anim, seekBar, animRoute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
