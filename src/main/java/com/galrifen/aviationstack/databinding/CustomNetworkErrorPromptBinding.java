/*
 * Implements ViewBinding without holding any views; getRoot always returns null.
 */
package com.galrifen.aviationstack.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class CustomNetworkErrorPromptBinding implements ViewBinding {

  @Override
  public final View getRoot() {
    return null;
  }
}
