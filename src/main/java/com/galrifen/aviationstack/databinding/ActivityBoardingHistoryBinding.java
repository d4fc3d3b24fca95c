/*
 * Gives typed access to the boarding pass history screen: a ConstraintLayout root holding a
 * toolbar, a RecyclerView, three buttons, a banner container and a no-data text view. inflate
 * passes the new layout to bind, which finds the seven children by id or throws, naming the first
 * one absent. The constructor is private, so every instance comes from bind with all fields set.
 */
package com.galrifen.aviationstack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R;

/** Binding for activity_boarding_history (the boarding pass history screen). */
public final class ActivityBoardingHistoryBinding implements ViewBinding {
  /**
   * Private and read only through getRoot; bind casts the given view to ConstraintLayout to fill
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final MaterialButton btnScan;

  @NonNull
  public final MaterialButton btnSelect;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final LinearLayoutCompat adsBanner;

  @NonNull
  public final AppCompatTextView tvNoData;

  private ActivityBoardingHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull RecyclerView mRecyclerView, @NonNull MaterialButton btnScan, @NonNull MaterialButton btnSelect, @NonNull MaterialButton btnDelete, @NonNull LinearLayoutCompat adsBanner, @NonNull AppCompatTextView tvNoData) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.mRecyclerView = mRecyclerView;
    this.btnScan = btnScan;
    this.btnSelect = btnSelect;
    this.btnDelete = btnDelete;
    this.adsBanner = adsBanner;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoardingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoardingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation, so the binding can be built first; the parent, if any,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_boarding_history, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoardingHistoryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the failure path can name it.
    int id;
    // Breaking out skips the return below. Example: if btnSelect is missing, toolbar,
    // mRecyclerView and btnScan are found, the break leaves id at R.id.btnSelect, and the
    // exception names it.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.btnScan;
      MaterialButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      MaterialButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.adsBanner;
      LinearLayoutCompat adsBanner = ViewBindings.findChildViewById(rootView, id);
      if (adsBanner == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // All seven views were found; the ConstraintLayout cast throws ClassCastException if the
      // layout's top element is another type.
      return new ActivityBoardingHistoryBinding((ConstraintLayout) rootView, toolbar, mRecyclerView, btnScan, btnSelect, btnDelete, adsBanner, tvNoData);
    }
    // Converts the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
