/*
 * Binds the card built from R.layout.custom_feature_prompt. inflate creates it without a parent,
 * makes nine ViewBindings.a calls, one per ID in a fixed order, and passes the root card plus all
 * nine results to the constructor, which keeps them as final fields. The fields form three groups
 * of icon, layout and text. A null result leaves the labelled block and throws with the name of
 * the ID being sought.
 */
package com.galrifen.aviationstack.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R;

/** @noinspection ALL*/
public final class CustomFeaturePromptBinding implements ViewBinding {
  /**
   * The root card of this view.
   */
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Filled from R.id.ivAirport; flightIcon and routeIcon come from ivFlight and ivRoute the same
   * way.
   */
  @NonNull
  public final AppCompatImageView airportIcon;

  @NonNull
  public final AppCompatImageView flightIcon;

  @NonNull
  public final AppCompatImageView routeIcon;

  /**
   * Filled from R.id.llAirport, with flightLayout and routeLayout from llFlight and llRoute; each
   * is typed as ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout airportLayout;

  @NonNull
  public final ConstraintLayout flightLayout;

  @NonNull
  public final ConstraintLayout routeLayout;

  /**
   * Filled from R.id.tvAirport, with flightText and routeText from tvFlight and tvRoute.
   */
  @NonNull
  public final AppCompatTextView airportText;

  @NonNull
  public final AppCompatTextView flightText;

  @NonNull
  public final AppCompatTextView routeText;

  public CustomFeaturePromptBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView airportIcon, @NonNull AppCompatImageView flightIcon,
      @NonNull AppCompatImageView routeIcon, @NonNull ConstraintLayout airportLayout,
      @NonNull ConstraintLayout flightLayout, @NonNull ConstraintLayout routeLayout,
      @NonNull AppCompatTextView airportText, @NonNull AppCompatTextView flightText,
      @NonNull AppCompatTextView routeText) {
    this.rootView = rootView;
    this.airportIcon = airportIcon;
    this.flightIcon = flightIcon;
    this.routeIcon = routeIcon;
    this.airportLayout = airportLayout;
    this.flightLayout = flightLayout;
    this.routeLayout = routeLayout;
    this.airportText = airportText;
    this.flightText = flightText;
    this.routeText = routeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFeaturePromptBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is never attached
    // here; the caller decides where the card goes.
    View root = inflater.inflate(R.layout.custom_feature_prompt, null, false);
    int id;
    // id is reassigned before each call so that, on a break, it still holds the ID whose call
    // returned null, and later IDs are not tried. Example: a null for R.id.llFlight stops the
    // block before llRoute and reports llFlight.
    missingId: {
      id = R.id.ivAirport;
      // Each call passes the ID first and root second; a null result is the only condition that
      // ends the block early.
      AppCompatImageView ivAirport = ViewBindings.a(id, root);
      if (ivAirport == null) {
        break missingId;
      }

      id = R.id.ivFlight;
      AppCompatImageView ivFlight = ViewBindings.a(id, root);
      if (ivFlight == null) {
        break missingId;
      }

      id = R.id.ivRoute;
      AppCompatImageView ivRoute = ViewBindings.a(id, root);
      if (ivRoute == null) {
        break missingId;
      }

      id = R.id.llAirport;
      ConstraintLayout llAirport = ViewBindings.a(id, root);
      if (llAirport == null) {
        break missingId;
      }

      id = R.id.llFlight;
      ConstraintLayout llFlight = ViewBindings.a(id, root);
      if (llFlight == null) {
        break missingId;
      }

      id = R.id.llRoute;
      ConstraintLayout llRoute = ViewBindings.a(id, root);
      if (llRoute == null) {
        break missingId;
      }

      id = R.id.tvAirport;
      AppCompatTextView tvAirport = ViewBindings.a(id, root);
      if (tvAirport == null) {
        break missingId;
      }

      id = R.id.tvFlight;
      AppCompatTextView tvFlight = ViewBindings.a(id, root);
      if (tvFlight == null) {
        break missingId;
      }

      id = R.id.tvRoute;
      AppCompatTextView tvRoute = ViewBindings.a(id, root);
      if (tvRoute == null) {
        break missingId;
      }

      // root must be a MaterialCardView for this cast to succeed; otherwise a ClassCastException
      // is thrown instead of the missing-view error.
      return new CustomFeaturePromptBinding((MaterialCardView) root, ivAirport, ivFlight,
          ivRoute, llAirport, llFlight, llRoute, tvAirport, tvFlight, tvRoute);
    }
    // Turns the stored ID into its resource name and puts it in the NullPointerException message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
