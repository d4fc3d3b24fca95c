/*
 * Holds a ConstraintLayout root and one AppCompatButton as final fields; getRoot hands back the
 * root, and nothing here inflates or looks up views.
 */
package com.application.tutorial.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** @noinspection ALL*/
public final class ActivityTutorial1Binding implements ViewBinding {
  /**
   * The root layout of this view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  /**
   * Only stores the two references as given; nothing checks that button sits inside rootView.
   */
  public ActivityTutorial1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
