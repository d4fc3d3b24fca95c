/*
 * Gives typed access to a card layout with two image views, two row layouts and two text views.
 * bind finds each child by id under a card root in a fixed order and either builds the instance or
 * throws with the resource name of the first id not found; the constructor just stores its
 * arguments and getRoot returns the card. FragmentCancelledAirportBinding builds one of these from
 * its cvFeature view.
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

public final class CustomScheduleCancelLayoutBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts its argument to MaterialCardView, so a root of another
   * class fails with ClassCastException.
   */
  @NonNull
  public final MaterialCardView rootCard;

  @NonNull
  public final AppCompatImageView ivAirport;

  @NonNull
  public final AppCompatImageView ivFlight;

  @NonNull
  public final LinearLayoutCompat llAirport;

  @NonNull
  public final LinearLayoutCompat llFlight;

  @NonNull
  public final AppCompatTextView tvAirport;

  @NonNull
  public final AppCompatTextView tvFlight;

  /**
   * Stores each argument unchecked; NonNull is only an annotation, so callers other than bind must
   * supply real views themselves.
   */
  public CustomScheduleCancelLayoutBinding(@NonNull MaterialCardView rootCard,
      @NonNull AppCompatImageView ivAirport, @NonNull AppCompatImageView ivFlight,
      @NonNull LinearLayoutCompat llAirport, @NonNull LinearLayoutCompat llFlight,
      @NonNull AppCompatTextView tvAirport, @NonNull AppCompatTextView tvFlight) {
    this.rootCard = rootCard;
    this.ivAirport = ivAirport;
    this.ivFlight = ivFlight;
    this.llAirport = llAirport;
    this.llFlight = llFlight;
    this.tvAirport = tvAirport;
    this.tvFlight = tvFlight;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootCard;
  }

  @NonNull
  public static CustomScheduleCancelLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here to the throw with id still set to the missing view; ids after it
    // are not checked.
    missingId: {
      id = R.id.ivAirport;
      // Searches the descendants of rootView; a view of another class under this id makes the cast
      // throw ClassCastException.
      AppCompatImageView ivAirport = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAirport == null) {
        break missingId;
      }

      id = R.id.ivFlight;
      AppCompatImageView ivFlight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFlight == null) {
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

      // Reached only when all six lookups succeeded.
      return new CustomScheduleCancelLayoutBinding((MaterialCardView) rootView, ivAirport, ivFlight,
          llAirport, llFlight, tvAirport, tvFlight);
    }
    // For example, a missing tvAirport reports a resource name ending in id/tvAirport in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
