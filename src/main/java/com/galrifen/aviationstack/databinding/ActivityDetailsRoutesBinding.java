/*
 * Gives typed access to the route details screen: a LinearLayout root with a toolbar, four
 * LinearLayoutCompat containers, an image view, a RecyclerView and five text views. inflate passes
 * the new layout to bind, which finds the twelve children by id or throws, naming the first one
 * absent. The constructor and the root field are public, so an instance can also be made without
 * bind, and then nothing checks the views.
 */
package com.galrifen.aviationstack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R;

/**
 * Binding for activity_details_routes, written by hand in the shape of a generated view binding; it
 * holds only the views the code reads.
 */
public final class ActivityDetailsRoutesBinding implements ViewBinding {

  /**
   * Same object getRoot returns; bind fills it by casting rather than by a lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayoutCompat adsBanner;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final LinearLayoutCompat ll;

  @NonNull
  public final LinearLayoutCompat llLoading;

  @NonNull
  public final RecyclerView mRecycleView;

  @NonNull
  public final LinearLayoutCompat noData;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvArrivalCity;

  @NonNull
  public final AppCompatTextView tvArrivalCode;

  @NonNull
  public final AppCompatTextView tvDepartureCity;

  @NonNull
  public final AppCompatTextView tvDepartureCode;

  @NonNull
  public final AppCompatTextView tvFlight;

  /**
   * Stores the arguments by position without checks; bind calls it only after all twelve lookups
   * succeeded.
   */
  public ActivityDetailsRoutesBinding(@NonNull LinearLayout root, @NonNull LinearLayoutCompat adsBanner, @NonNull AppCompatImageView ivFilter, @NonNull LinearLayoutCompat ll, @NonNull LinearLayoutCompat llLoading, @NonNull RecyclerView mRecycleView, @NonNull LinearLayoutCompat noData, @NonNull MaterialToolbar toolbar, @NonNull AppCompatTextView tvArrivalCity, @NonNull AppCompatTextView tvArrivalCode, @NonNull AppCompatTextView tvDepartureCity, @NonNull AppCompatTextView tvDepartureCode, @NonNull AppCompatTextView tvFlight) {
    this.root = root;
    this.adsBanner = adsBanner;
    this.ivFilter = ivFilter;
    this.ll = ll;
    this.llLoading = llLoading;
    this.mRecycleView = mRecycleView;
    this.noData = noData;
    this.toolbar = toolbar;
    this.tvArrivalCity = tvArrivalCity;
    this.tvArrivalCode = tvArrivalCode;
    this.tvDepartureCity = tvDepartureCity;
    this.tvDepartureCode = tvDepartureCode;
    this.tvFlight = tvFlight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivityDetailsRoutesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsRoutesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so a parent, if given, only supplies layout params, and bind
    // sees a detached view.
    View root = inflater.inflate(R.layout.activity_details_routes, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the required children up below rootView in field order, from adsBanner to tvFlight, and
   * builds a binding only if none is missing.
   */
  @NonNull
  public static ActivityDetailsRoutesBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it is the first missing one.
    int id;
    // A null lookup breaks out of this block, past the return. Example: with ll absent, adsBanner
    // and ivFilter are found, id is R.id.ll at the break, and llLoading and the later views are
    // never searched.
    missingId: {
      id = R.id.adsBanner;
      LinearLayoutCompat adsBanner = ViewBindings.findChildViewById(rootView, id);
      if (adsBanner == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      AppCompatImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayoutCompat ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.llLoading;
      LinearLayoutCompat llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.mRecycleView;
      RecyclerView mRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (mRecycleView == null) {
        break missingId;
      }

      id = R.id.noData;
      LinearLayoutCompat noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvArrivalCity;
      AppCompatTextView tvArrivalCity = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalCity == null) {
        break missingId;
      }

      id = R.id.tvArrivalCode;
      AppCompatTextView tvArrivalCode = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalCode == null) {
        break missingId;
      }

      id = R.id.tvDepartureCity;
      AppCompatTextView tvDepartureCity = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureCity == null) {
        break missingId;
      }

      id = R.id.tvDepartureCode;
      AppCompatTextView tvDepartureCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureCode == null) {
        break missingId;
      }

      id = R.id.tvFlight;
      AppCompatTextView tvFlight = ViewBindings.findChildViewById(rootView, id);
      if (tvFlight == null) {
        break missingId;
      }

      // All twelve views exist here; the cast throws ClassCastException if the layout's top
      // element is not a LinearLayout.
      return new ActivityDetailsRoutesBinding((LinearLayout) rootView, adsBanner, ivFilter, ll, llLoading, mRecycleView, noData, toolbar, tvArrivalCity, tvArrivalCode, tvDepartureCity, tvDepartureCode, tvFlight);
    }
    // Maps the numeric id to its resource name so the exception text names the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
