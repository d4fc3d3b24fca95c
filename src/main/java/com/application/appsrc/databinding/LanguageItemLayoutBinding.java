/*
 * Keeps the views of one language row as final fields, built only through the constructor, and
 * returns the row's ConstraintLayout as the ViewBinding root.
 */
package com.application.appsrc.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for one row of language_item_layout; the root is also the container whose background
 * marks the selected language.
 */
public final class LanguageItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView countyName;

  @NonNull
  public final AppCompatCheckBox isLanguageSelected;

  @NonNull
  public final AppCompatImageView iv;

  /**
   * rootView and container are separate parameters, so when the root is itself the container the
   * caller passes the same ConstraintLayout twice; nothing here checks that the two match.
   */
  public LanguageItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView countyName,
      @NonNull AppCompatCheckBox isLanguageSelected, @NonNull AppCompatImageView iv) {
    this.rootView = rootView;
    this.container = container;
    this.countyName = countyName;
    this.isLanguageSelected = isLanguageSelected;
    this.iv = iv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
