/*
 * Binds an existing view: bind takes its root, searches for twenty-seven child IDs in order, turns
 * the view with ID cvFeature into a nested CustomFeatureLayoutBinding, and passes ten results with
 * the root to the constructor, which keeps them as final fields. Nothing is inflated here, so the
 * caller supplies a view whose top is a ConstraintLayout. Any search that finds nothing breaks out
 * of the labelled block, and the shared tail throws a NullPointerException naming that ID.
 */
package com.galrifen.aviationstack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R;

/** @noinspection ALL*/
public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * The root layout of this view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The boarding layout of this view.
   */
  @NonNull
  public final ConstraintLayout boardingLayout;

  /**
   * The cancel layout of this view.
   */
  @NonNull
  public final ConstraintLayout cancelLayout;

  /**
   * The schedule layout of this view.
   */
  @NonNull
  public final ConstraintLayout scheduleLayout;
  /**
   * The widget layout of this view.
   */
  @NonNull
  public final ConstraintLayout widgetLayout;

  /**
   * The binding of the included feature layout.
   */
  @NonNull
  public final CustomFeatureLayoutBinding featureBinding;

  /**
   * The ongoing card of this view.
   */
  @NonNull
  public final MaterialCardView ongoingCard;

  /**
   * The search layout of this view.
   */
  @NonNull
  public final LinearLayoutCompat searchLayout;

  /**
   * The close icon of this view.
   */
  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * The more text of this view.
   */
  @NonNull
  public final AppCompatTextView moreText;

  /**
   * The title text of this view.
   */
  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Initializes the binding variables.
   *
   * @param rootView The root layout.
   * @param btnBoarding The boarding layout.
   * @param btnCancel The cancel layout.
   * @param scheduleLayout The schedule layout.
   * @param widgetLayout The widget layout.
   * @param featureBinding The binding of the included feature layout.
   * @param ongoingCard The ongoing card.
   * @param searchLayout The search layout.
   * @param iv The close icon.
   * @param tv The more text.
   * @param title The title text.
   */
  public FragmentDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnBoarding, @NonNull ConstraintLayout btnCancel,
      @NonNull ConstraintLayout scheduleLayout, @NonNull ConstraintLayout widgetLayout,
      @NonNull CustomFeatureLayoutBinding featureBinding, @NonNull MaterialCardView ongoingCard,
      @NonNull LinearLayoutCompat searchLayout, @NonNull AppCompatImageView iv,
      @NonNull AppCompatTextView tv, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.boardingLayout = btnBoarding;
    this.cancelLayout = btnCancel;
    this.scheduleLayout = scheduleLayout;
    this.widgetLayout = widgetLayout;
    this.featureBinding = featureBinding;
    this.ongoingCard = ongoingCard;
    this.searchLayout = searchLayout;
    this.closeIcon = iv;
    this.moreText = tv;
    this.titleText = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView must already contain every listed ID; the method only searches it and never adds or
   * inflates views.
   */
  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Set before each search so that after a break it holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.btn;
      MaterialButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      // This local btnCancel is a MaterialButton; the ConstraintLayout from R.id.clCancel is held
      // as btnCancel1, and only that one reaches the constructor's btnCancel parameter and so
      // cancelLayout.
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOngoing;
      MaterialButton btnOngoing = ViewBindings.findChildViewById(rootView, id);
      if (btnOngoing == null) {
        break missingId;
      }

      id = R.id.clBoarding;
      // Found under R.id.clBoarding and stored in boardingLayout, although the local is named
      // btnBoarding.
      ConstraintLayout btnBoarding = ViewBindings.findChildViewById(rootView, id);
      if (btnBoarding == null) {
        break missingId;
      }

      id = R.id.clCancel;
      ConstraintLayout btnCancel1 = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel1 == null) {
        break missingId;
      }

      id = R.id.clFeature;
      ConstraintLayout clFeature = ViewBindings.findChildViewById(rootView, id);
      if (clFeature == null) {
        break missingId;
      }

      id = R.id.clSchedule;
      ConstraintLayout clSchedule = ViewBindings.findChildViewById(rootView, id);
      if (clSchedule == null) {
        break missingId;
      }

      id = R.id.clWidget;
      ConstraintLayout clWidget = ViewBindings.findChildViewById(rootView, id);
      if (clWidget == null) {
        break missingId;
      }

      id = R.id.cvBoarding;
      MaterialCardView cvBoarding = ViewBindings.findChildViewById(rootView, id);
      if (cvBoarding == null) {
        break missingId;
      }

      id = R.id.cvFeature;
      // Typed as plain View because it is handed to CustomFeatureLayoutBinding.bind rather than
      // stored directly.
      View cvFeature = ViewBindings.findChildViewById(rootView, id);
      if (cvFeature == null) {
        break missingId;
      }
      // Called before the remaining searches, so if a later ID is missing the nested binding is
      // dropped when the method throws.
      CustomFeatureLayoutBinding binding = CustomFeatureLayoutBinding.bind(cvFeature);

      id = R.id.cvOngoing;
      MaterialCardView cvOngoing = ViewBindings.findChildViewById(rootView, id);
      if (cvOngoing == null) {
        break missingId;
      }

      id = R.id.cvSearch;
      LinearLayoutCompat cvSearch = ViewBindings.findChildViewById(rootView, id);
      if (cvSearch == null) {
        break missingId;
      }

      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivBoarding;
      AppCompatImageView ivBoarding = ViewBindings.findChildViewById(rootView, id);
      if (ivBoarding == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      // This view, not the one with R.id.iv, becomes closeIcon.
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Although its ID begins with iv, this is an AppCompatTextView, and it becomes moreText.
      id = R.id.ivMore;
      AppCompatTextView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivSchedule;
      AppCompatImageView ivSchedule = ViewBindings.findChildViewById(rootView, id);
      if (ivSchedule == null) {
        break missingId;
      }

      id = R.id.ivWidgets;
      AppCompatImageView ivWidgets = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgets == null) {
        break missingId;
      }

      // Becomes titleText.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvBoarding;
      AppCompatTextView tvBoarding = ViewBindings.findChildViewById(rootView, id);
      if (tvBoarding == null) {
        break missingId;
      }

      id = R.id.tvBoarding2;
      AppCompatTextView tvBoarding2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBoarding2 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSchedule;
      AppCompatTextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.tvWidget;
      AppCompatTextView tvWidget = ViewBindings.findChildViewById(rootView, id);
      if (tvWidget == null) {
        break missingId;
      }

      id = R.id.tvWidget2;
      AppCompatTextView tvWidget2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWidget2 == null) {
        break missingId;
      }

      // Arguments follow the constructor: clBoarding, clCancel, clSchedule, clWidget, the feature
      // binding, cvOngoing, cvSearch, ivClose, ivMore, title. The cast requires rootView to be a
      // ConstraintLayout; any other type throws ClassCastException only after all searches have
      // passed.
      return new FragmentDashboardBinding((ConstraintLayout) rootView, btnBoarding, btnCancel1,
          clSchedule, clWidget, binding, cvOngoing, cvSearch, ivClose, ivMore, title);
    }
    // Example: if rootView lacks R.id.cvSearch, id still holds that value here, and the message
    // ends with the full resource name of cvSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
