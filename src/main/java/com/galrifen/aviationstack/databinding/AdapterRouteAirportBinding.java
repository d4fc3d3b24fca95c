/*
 * Gives typed access to a route-airport row: two text views, a country image and the row's layout.
 * bind finds the three children by id in order and stops at the first missing one with a
 * NullPointerException naming it. It passes the root twice, so layout and root refer to the same
 * view.
 */
package com.galrifen.aviationstack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R;

/**
 * Binding for adapter_route_airport (the row root is the clickable layout), written by hand in the shape of a generated view binding; it
 * holds only the views the code reads.
 */
public final class AdapterRouteAirportBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView autoCompleteTextViewItem;

  @NonNull
  public final AppCompatTextView cityName;

  @NonNull
  public final AppCompatImageView ivCountry;

  /**
   * The same object as root, since bind passes the root for both; a listener set on either acts on
   * the whole row.
   */
  @NonNull
  public final ConstraintLayout layout;

  public AdapterRouteAirportBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView autoCompleteTextViewItem, @NonNull AppCompatTextView cityName, @NonNull AppCompatImageView ivCountry, @NonNull ConstraintLayout layout) {
    this.root = root;
    this.autoCompleteTextViewItem = autoCompleteTextViewItem;
    this.cityName = cityName;
    this.ivCountry = ivCountry;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterRouteAirportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand if asked, so bind always sees the row root;
    // parent is marked nullable but must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_route_airport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRouteAirportBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and goes to the throw, with id set to
    // the view not found.
    missingId: {
      id = R.id.autoCompleteTextViewItem;
      AppCompatTextView autoCompleteTextViewItem = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextViewItem == null) {
        break missingId;
      }

      id = R.id.cityName;
      AppCompatTextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      AppCompatImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      // Both the root and layout arguments are the inflated root; the cast throws
      // ClassCastException if the layout's outer element is not a ConstraintLayout.
      return new AdapterRouteAirportBinding((ConstraintLayout) rootView, autoCompleteTextViewItem, cityName, ivCountry, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
