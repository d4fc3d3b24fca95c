/*
 * Holds typed references to a card layout's three image views, three row layouts and three text
 * views so callers can reach them without repeated lookups. bind finds each child by id in a fixed
 * order under a card root and either builds the instance or throws naming the first id it could
 * not find. The constructor only stores what it is given, and getRoot hands back the same card
 * that was passed to bind.
 */
package com.galrifen.aviationstack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R;

public final class CustomFeatureLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot; bind casts its argument to MaterialCardView,
   * so a root of any other class fails with ClassCastException.
   */
  @NonNull
  public final MaterialCardView rootCard;

  @NonNull
  public final AppCompatImageView ivAirport;

  @NonNull
  public final AppCompatImageView ivFlight;

  @NonNull
  public final AppCompatImageView ivRoute;

  @NonNull
  public final LinearLayoutCompat llAirport;

  @NonNull
  public final LinearLayoutCompat llFlight;

  @NonNull
  public final LinearLayoutCompat llRoute;

  @NonNull
  public final AppCompatTextView tvAirport;

  @NonNull
  public final AppCompatTextView tvFlight;

  @NonNull
  public final AppCompatTextView tvRoute;

  /**
   * Assigns each argument to its final field without checking; the NonNull marks are annotations
   * only, so a null passed in directly is stored as is.
   */
  public CustomFeatureLayoutBinding(@NonNull MaterialCardView rootCard,
      @NonNull AppCompatImageView ivAirport, @NonNull AppCompatImageView ivFlight,
      @NonNull AppCompatImageView ivRoute, @NonNull LinearLayoutCompat llAirport,
      @NonNull LinearLayoutCompat llFlight, @NonNull LinearLayoutCompat llRoute,
      @NonNull AppCompatTextView tvAirport, @NonNull AppCompatTextView tvFlight,
      @NonNull AppCompatTextView tvRoute) {
    this.rootCard = rootCard;
    this.ivAirport = ivAirport;
    this.ivFlight = ivFlight;
    this.ivRoute = ivRoute;
    this.llAirport = llAirport;
    this.llFlight = llFlight;
    this.llRoute = llRoute;
    this.tvAirport = tvAirport;
    this.tvFlight = tvFlight;
    this.tvRoute = tvRoute;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootCard;
  }

  @NonNull
  public static CustomFeatureLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names exactly the view
    // that was absent.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw below; lookups after the failing one are never attempted.
    missingId: {
      id = R.id.ivAirport;
      // findChildViewById searches the descendants of rootView; if the view with this id has
      // another class, the cast throws ClassCastException instead of the missing-view error.
      AppCompatImageView ivAirport = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAirport == null) {
        break missingId;
      }

      id = R.id.ivFlight;
      AppCompatImageView ivFlight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFlight == null) {
        break missingId;
      }

      id = R.id.ivRoute;
      AppCompatImageView ivRoute = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRoute == null) {
        break missingId;
      }

      id = R.id.llAirport;
      LinearLayoutCompat llAirport = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llAirport == null) {
        break missingId;
      }

      id = R.id.llFlight;
      LinearLayoutCompat llFlight = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llFlight == null) {
        break missingId;
      }

      id = R.id.llRoute;
      LinearLayoutCompat llRoute = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llRoute == null) {
        break missingId;
      }

      id = R.id.tvAirport;
      AppCompatTextView tvAirport = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAirport == null) {
        break missingId;
      }

      id = R.id.tvFlight;
      AppCompatTextView tvFlight = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFlight == null) {
        break missingId;
      }

      id = R.id.tvRoute;
      AppCompatTextView tvRoute = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view.
      return new CustomFeatureLayoutBinding((MaterialCardView) rootView, ivAirport, ivFlight,
          ivRoute, llAirport, llFlight, llRoute, tvAirport, tvFlight, tvRoute);
    }
    // Turns the numeric id into its resource name: a missing ivFlight, for example, gives a name
    // ending in id/ivFlight, which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
