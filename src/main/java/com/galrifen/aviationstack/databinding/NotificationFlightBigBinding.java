/*
 * Holds no bound views; its getRoot supplies null in place of a view.
 */
package com.galrifen.aviationstack.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class NotificationFlightBigBinding implements ViewBinding {

  @Override
  public View getRoot() {
    return null;
  }
}
