/*
 * Gives typed access to the more-menu screen: a close icon, six text rows and a Pro row inside a
 * LinearLayout root. inflate creates the view tree and hands its root to bind, which finds the
 * eight children by id in a fixed order. On the first one missing it throws a NullPointerException
 * naming that id; otherwise it builds the binding through the private constructor.
 */
package com.galrifen.aviationstack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R;

/**
 * Binding for fragment_more: the close icon, the six menu rows and the Pro row.
 */
public final class FragmentMoreBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionAbout;

  /**
   * Typed as an image view, unlike the other action views, which are plain TextViews; the layout's
   * view with this id must be an AppCompatImageView or the lookup fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView actionCross;

  @NonNull
  public final TextView actionFeedback;

  @NonNull
  public final TextView actionLanguage;

  @NonNull
  public final TextView actionMore;

  @NonNull
  public final TextView actionRate;

  @NonNull
  public final TextView actionShare;

  /**
   * A LinearLayout found under the root, not the root itself, since the lookup searches only the
   * children.
   */
  @NonNull
  public final LinearLayout llPro;

  /**
   * Private, so every instance comes from bind with all eight views found.
   */
  private FragmentMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView actionAbout,
      @NonNull AppCompatImageView actionCross, @NonNull TextView actionFeedback,
      @NonNull TextView actionLanguage, @NonNull TextView actionMore, @NonNull TextView actionRate,
      @NonNull TextView actionShare, @NonNull LinearLayout llPro) {
    this.rootView = rootView;
    this.actionAbout = actionAbout;
    this.actionCross = actionCross;
    this.actionFeedback = actionFeedback;
    this.actionLanguage = actionLanguage;
    this.actionMore = actionMore;
    this.actionRate = actionRate;
    this.actionShare = actionShare;
    this.llPro = llPro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; with attachToParent true the root is added to parent
    // afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    int id;
    // Any break from this block skips the return; id then holds the lookup that failed, so a
    // layout missing both actionRate and actionShare reports actionRate.
    missingId: {
      id = R.id.actionAbout;
      TextView actionAbout = ViewBindings.findChildViewById(rootView, id);
      if (actionAbout == null) {
        break missingId;
      }

      id = R.id.actionCross;
      AppCompatImageView actionCross = ViewBindings.findChildViewById(rootView, id);
      if (actionCross == null) {
        break missingId;
      }

      id = R.id.actionFeedback;
      TextView actionFeedback = ViewBindings.findChildViewById(rootView, id);
      if (actionFeedback == null) {
        break missingId;
      }

      id = R.id.actionLanguage;
      TextView actionLanguage = ViewBindings.findChildViewById(rootView, id);
      if (actionLanguage == null) {
        break missingId;
      }

      id = R.id.actionMore;
      TextView actionMore = ViewBindings.findChildViewById(rootView, id);
      if (actionMore == null) {
        break missingId;
      }

      id = R.id.actionRate;
      TextView actionRate = ViewBindings.findChildViewById(rootView, id);
      if (actionRate == null) {
        break missingId;
      }

      id = R.id.actionShare;
      TextView actionShare = ViewBindings.findChildViewById(rootView, id);
      if (actionShare == null) {
        break missingId;
      }

      id = R.id.llPro;
      LinearLayout llPro = ViewBindings.findChildViewById(rootView, id);
      if (llPro == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's outer element is not a
      // LinearLayout.
      return new FragmentMoreBinding((LinearLayout) rootView, actionAbout, actionCross,
          actionFeedback, actionLanguage, actionMore, actionRate, actionShare, llPro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
