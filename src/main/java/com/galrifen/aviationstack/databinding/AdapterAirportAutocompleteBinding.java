/*
 * Groups an airport suggestion row's root, two text views, country image and item layout into one
 * ViewBinding built purely through its constructor.
 */
package com.galrifen.aviationstack.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for adapter_airport_autocomplete, written by hand; AirportAdapter looks the views up
 * itself and builds it with the row root passed as both root and layoutItem.
 */
public final class AdapterAirportAutocompleteBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView autoCompleteTextViewItem;

  @NonNull
  public final AppCompatTextView cityName;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final AppCompatImageView ivCountry;

  public AdapterAirportAutocompleteBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView autoCompleteTextViewItem, @NonNull AppCompatTextView cityName,
      @NonNull ConstraintLayout layoutItem, @NonNull AppCompatImageView ivCountry) {
    this.root = root;
    this.autoCompleteTextViewItem = autoCompleteTextViewItem;
    this.cityName = cityName;
    this.layoutItem = layoutItem;
    this.ivCountry = ivCountry;
  }

  /**
   * Returns the ConstraintLayout root widened to View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
