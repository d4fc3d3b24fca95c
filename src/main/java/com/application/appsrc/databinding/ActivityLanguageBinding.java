/*
 * Holds the language screen's views as final fields and reports the ConstraintLayout as the
 * ViewBinding root; with no inflate or bind method, the fields are exactly the views the caller
 * passes in.
 */
package com.application.appsrc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for activity_language. LanguageActivity looks the views up itself and builds this
 * through the constructor.
 */
public final class ActivityLanguageBinding implements ViewBinding {
  /**
   * Private, unlike the child views, and read only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat addHolder;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView languageRecyclerView;

  @NonNull
  public final LinearLayoutCompat selectLanguage;

  @NonNull
  public final MaterialToolbar toolbar;

  public ActivityLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat addHolder, @NonNull View divider,
      @NonNull RecyclerView languageRecyclerView, @NonNull LinearLayoutCompat selectLanguage,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.addHolder = addHolder;
    this.divider = divider;
    this.languageRecyclerView = languageRecyclerView;
    this.selectLanguage = selectLanguage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
