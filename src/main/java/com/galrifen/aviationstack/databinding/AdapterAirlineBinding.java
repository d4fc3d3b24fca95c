/*
 * Holds the two views of an airline row for code that has already found them, with no inflate or
 * bind of its own.
 */
package com.galrifen.aviationstack.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of adapter_airline. AirlineAdapter looks the views up itself and builds this with its
 * constructor; the root is also the clickable layoutItem.
 */
public final class AdapterAirlineBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final AppCompatTextView autoCompleteTextViewItem;

  public final ConstraintLayout layoutItem;

  /**
   * Stores the views as given, with no null check; rootView and layoutItem may be the same object.
   */
  public AdapterAirlineBinding(ConstraintLayout rootView, AppCompatTextView autoCompleteTextViewItem,
      ConstraintLayout layoutItem) {
    this.rootView = rootView;
    this.autoCompleteTextViewItem = autoCompleteTextViewItem;
    this.layoutItem = layoutItem;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
