/*
 * Binds the world-map layout under a ConstraintLayout root to five kept references: two
 * containers, a nested feature binding, a search card and an image view. bind walks twelve ids in
 * a fixed order, null-checking each, and throws with the name of the first missing one. Seven of
 * the checked views are required but not stored.
 */
package com.galrifen.aviationstack.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R;

/**
 * All fields are final and set only by the constructor, so the binding reflects the views found
 * when bind ran.
 */
public final class FragmentWorldMapBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout clCancel;

  public final ConstraintLayout clSchedule;

  /**
   * Holds a CustomFeatureLayoutBinding for id cvFeature; the scheduled-flight binding wraps the
   * same id name with CustomScheduleCancelLayoutBinding instead.
   */
  public final CustomFeatureLayoutBinding cvFeature;

  public final MaterialCardView cvSearch;

  public final AppCompatImageView ivMore;

  /**
   * Stores its arguments without null checks; only bind verifies that the views exist.
   */
  public FragmentWorldMapBinding(ConstraintLayout rootView,
      ConstraintLayout clCancel, ConstraintLayout clSchedule,
      CustomFeatureLayoutBinding cvFeature, MaterialCardView cvSearch,
      AppCompatImageView ivMore) {
    this.rootView = rootView;
    this.clCancel = clCancel;
    this.clSchedule = clSchedule;
    this.cvFeature = cvFeature;
    this.cvSearch = cvSearch;
    this.ivMore = ivMore;
  }

  /**
   * `id` always holds the id currently being looked up, so breaking out of the labeled block
   * leaves it set to the missing one for the message.
   */
  public static FragmentWorldMapBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.clCancel;
      ConstraintLayout clCancel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clCancel == null) {
        break missingId;
      }

      // clFeature is required by this check but never passed on, so the layout must keep it even
      // though no field exposes it.
      id = R.id.clFeature;
      ConstraintLayout clFeature = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clFeature == null) {
        break missingId;
      }

      id = R.id.clSchedule;
      ConstraintLayout clSchedule = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clSchedule == null) {
        break missingId;
      }

      id = R.id.cvFeature;
      View cvFeature = ViewBindings.findChildViewById(rootView, id);
      if (cvFeature == null) {
        break missingId;
      }
      // Wraps the found view in its own binding, so that layout's widgets are reached through
      // cvFeature rather than looked up here.
      CustomFeatureLayoutBinding binding_cvFeature = CustomFeatureLayoutBinding.bind(cvFeature);

      id = R.id.cvSearch;
      MaterialCardView cvSearch = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cvSearch == null) {
        break missingId;
      }

      // ivArrow, ivArrow2, ivCancel, ivSchedule, tvCancel and tvSchedule are checked in turn but
      // none is stored.
      id = R.id.ivArrow;
      AppCompatImageView ivArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivArrow2;
      AppCompatImageView ivArrow2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      AppCompatImageView ivCancel = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView ivMore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivSchedule;
      AppCompatImageView ivSchedule = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSchedule == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSchedule;
      AppCompatTextView tvSchedule = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded; the root is cast to ConstraintLayout here and
      // throws ClassCastException if the layout root is another type.
      return new FragmentWorldMapBinding((ConstraintLayout) rootView, clCancel, clSchedule,
          binding_cvFeature, cvSearch, ivMore);
    }
    // Turns the failing id into its resource name so the exception below names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    // Returns the ConstraintLayout root passed to bind, typed as View for the ViewBinding
    // contract.
    return rootView;
  }
}
