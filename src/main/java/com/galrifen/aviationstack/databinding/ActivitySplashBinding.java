/*
 * Maps the views of activity_splash onto final fields, reached through the inflate overloads or
 * bind. bind looks up six children in order inside a labeled block and breaks out on the first one
 * that is absent. It then throws a NullPointerException carrying that view's resource name.
 * Otherwise it builds the instance with the root cast to ConstraintLayout.
 */
package com.galrifen.aviationstack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R;

/**
 * Binding for activity_splash: the splash video, its still image, the start area and the ad
 * container.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView defaultImageView;

  @NonNull
  public final LinearLayout layoutStart;

  /**
   * The VideoView itself; the field named videoView is a FrameLayout.
   */
  @NonNull
  public final VideoView logo;

  /**
   * Typed as plain View, so whatever widget class the layout uses under startButton is accepted
   * without a cast.
   */
  @NonNull
  public final View startButton;

  @NonNull
  public final FrameLayout videoView;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull ImageView defaultImageView, @NonNull LinearLayout layoutStart,
      @NonNull VideoView logo, @NonNull View startButton, @NonNull FrameLayout videoView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.defaultImageView = defaultImageView;
    this.layoutStart = layoutStart;
    this.logo = logo;
    this.startButton = startButton;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the add below happens only on request; a null parent with
    // attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's id, which is
    // what lets the code after it name the missing view.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.defaultImageView;
      ImageView defaultImageView = ViewBindings.findChildViewById(rootView, id);
      if (defaultImageView == null) {
        break missingId;
      }

      id = R.id.layoutStart;
      LinearLayout layoutStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutStart == null) {
        break missingId;
      }

      id = R.id.logo;
      VideoView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.startButton;
      View startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.videoView;
      FrameLayout videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, adContainer, defaultImageView,
          layoutStart, logo, startButton, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
