/*
 * Wraps one row built from R.layout.adapter_fav_flight. inflate creates the row, looks up fourteen
 * child views by ID in a fixed order, and passes nine of them with the root to the constructor,
 * which keeps them as final fields. A labelled block lets any failed lookup jump straight to one
 * error path that reports the ID being sought. The three-argument inflate reuses the two-argument
 * one and attaches the finished row to parent only afterwards.
 */
package com.galrifen.aviationstack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R;

/** @noinspection ALL*/
public final class AdapterFavFlightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView arrivalCode;

  @NonNull
  public final AppCompatTextView departureCode;

  /**
   * Filled from the view with R.id.llLock.
   */
  @NonNull
  public final LinearLayoutCompat lockLayout;

  /**
   * This and the fields below take the tv-prefixed views of the same name, e.g. airline from
   * R.id.tvAirline and time2 from R.id.tvTime2.
   */
  @NonNull
  public final AppCompatTextView airline;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatTextView date2;

  @NonNull
  public final AppCompatTextView flightNo;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final AppCompatTextView time2;

  public AdapterFavFlightBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView arrivalCode, @NonNull AppCompatTextView departureCode,
      @NonNull LinearLayoutCompat lockLayout, @NonNull AppCompatTextView airline,
      @NonNull AppCompatTextView date, @NonNull AppCompatTextView date2,
      @NonNull AppCompatTextView flightNo, @NonNull AppCompatTextView time,
      @NonNull AppCompatTextView time2) {
    this.rootView = rootView;
    this.arrivalCode = arrivalCode;
    this.departureCode = departureCode;
    this.lockLayout = lockLayout;
    this.airline = airline;
    this.date = date;
    this.date2 = date2;
    this.flightNo = flightNo;
    this.time = time;
    this.time2 = time2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFavFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false means parent only supplies layout parameters and the row is not added to any
    // hierarchy here; a null parent is accepted by LayoutInflater.
    View root = inflater.inflate(R.layout.adapter_fav_flight, parent, false);
    // Reassigned before each lookup, so after a break it still holds exactly the ID that was not
    // found.
    int id;
    // Every lookup breaks out of this block on null; only when all fourteen succeed does the
    // return run, so the code after the block is reached only on failure. Example: if tvDate is
    // absent, id equals R.id.tvDate at the break and tvDate2 onward are never searched.
    missingId: {
      id = R.id.arrivalCode;
      AppCompatTextView arrivalCode = ViewBindings.findChildViewById(root, id);
      if (arrivalCode == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(root, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(root, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.clMain;
      MaterialCardView clMain = ViewBindings.findChildViewById(root, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.departureCode;
      AppCompatTextView departureCode = ViewBindings.findChildViewById(root, id);
      if (departureCode == null) {
        break missingId;
      }

      id = R.id.llCheck;
      LinearLayoutCompat llCheck = ViewBindings.findChildViewById(root, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.llCode;
      LinearLayoutCompat llCode = ViewBindings.findChildViewById(root, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.llLock;
      LinearLayoutCompat llLock = ViewBindings.findChildViewById(root, id);
      if (llLock == null) {
        break missingId;
      }

      id = R.id.tvAirline;
      AppCompatTextView tvAirline = ViewBindings.findChildViewById(root, id);
      if (tvAirline == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(root, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDate2;
      AppCompatTextView tvDate2 = ViewBindings.findChildViewById(root, id);
      if (tvDate2 == null) {
        break missingId;
      }

      id = R.id.tvFlightNo;
      AppCompatTextView tvFlightNo = ViewBindings.findChildViewById(root, id);
      if (tvFlightNo == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(root, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTime2;
      AppCompatTextView tvTime2 = ViewBindings.findChildViewById(root, id);
      if (tvTime2 == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout, else a
      // ClassCastException is thrown; arguments follow the constructor's order, which differs from
      // the lookup order, e.g. llLock comes before tvAirline.
      return new AdapterFavFlightBinding((ConstraintLayout) root, arrivalCode, departureCode,
          llLock, tvAirline, tvDate, tvDate2, tvFlightNo, tvTime, tvTime2);
    }
    // getResourceName gives the full package:type/entry name for that ID, which becomes the
    // message of the thrown NullPointerException.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /**
     * The three-argument form callers use; attachToParent adds the new row to parent.
     */
    public static AdapterFavFlightBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation and every lookup finish before anything is attached, so a missing view throws
        // with parent left unchanged.
        AdapterFavFlightBinding binding = inflate(inflater, parent);
        // When true, parent must not be null, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
