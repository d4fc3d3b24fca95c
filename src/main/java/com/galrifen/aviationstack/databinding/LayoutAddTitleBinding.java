/*
 * Inflates R.layout.layout_add_title, optionally attaches it to parent, then requires the views
 * with IDs rl, tvDate and tvSize, keeping the root and the two text views as final fields returned
 * through getRoot and the date and size fields.
 */
package com.galrifen.aviationstack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R;

/** @noinspection ALL*/
public final class LayoutAddTitleBinding implements ViewBinding {
  /**
   * The root layout of this view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The tv date of this view.
   */
  @NonNull
  public final AppCompatTextView date;

  /**
   * The tv size of this view.
   */
  @NonNull
  public final AppCompatTextView size;

  /**
   * Initializes the binding variables.
   *
   * @param rootView The root layout.
   * @param tvDate The date text.
   * @param tvSize The size text.
   */
  public LayoutAddTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvSize) {
    this.rootView = rootView;
    this.date = tvDate;
    this.size = tvSize;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching is done separately just below.
    View root = inflater.inflate(R.layout.layout_add_title, parent, false);
    // Attaching happens before the lookups, so when one fails the view has already been added to
    // parent; a null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // A null lookup breaks here with id naming the missing view; e.g. a missing tvSize gives a
    // message carrying the tvSize resource name.
    missingId: {
      id = R.id.rl;
      ConstraintLayout rl = ViewBindings.findChildViewById(root, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(root, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvSize;
      AppCompatTextView tvSize = ViewBindings.findChildViewById(root, id);
      if (tvSize == null) {
        break missingId;
      }

      // date and size take tvDate and tvSize; the root must be a ConstraintLayout for the cast to
      // succeed.
      return new LayoutAddTitleBinding((ConstraintLayout) root, tvDate, tvSize);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
