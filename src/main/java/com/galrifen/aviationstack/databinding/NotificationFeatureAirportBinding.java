/*
 * Implements ViewBinding with no fields or factory methods; getRoot always returns null.
 */
package com.galrifen.aviationstack.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** @noinspection ALL*/
public final class NotificationFeatureAirportBinding implements ViewBinding {

  @Override
  public View getRoot() {
    return null;
  }

}
