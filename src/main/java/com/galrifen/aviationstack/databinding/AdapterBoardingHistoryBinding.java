/*
 * Binds the eight text views of an adapter_boarding_history row: flight number, date, seat,
 * passenger, and city and IATA code for arrival and departure. The constructor is private, so an
 * instance comes only from bind, called directly or through inflate. bind checks each view in
 * declaration order and leaves a labeled block at the first gap, then throws with that view's
 * resource name. On success it wraps the root cast to ConstraintLayout.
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

/** Binding for adapter_boarding_history (a boarding pass row; clMain is its root, llCheck its check mark). */
public final class AdapterBoardingHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvFlightNo;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvSeat;

  @NonNull
  public final AppCompatTextView tvPassenger;

  @NonNull
  public final AppCompatTextView tvArrCity;

  @NonNull
  public final AppCompatTextView tvArrIata;

  @NonNull
  public final AppCompatTextView tvDepCity;

  @NonNull
  public final AppCompatTextView tvDepIata;

  private AdapterBoardingHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvFlightNo, @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvSeat, @NonNull AppCompatTextView tvPassenger, @NonNull AppCompatTextView tvArrCity, @NonNull AppCompatTextView tvArrIata, @NonNull AppCompatTextView tvDepCity, @NonNull AppCompatTextView tvDepIata) {
    this.rootView = rootView;
    this.tvFlightNo = tvFlightNo;
    this.tvDate = tvDate;
    this.tvSeat = tvSeat;
    this.tvPassenger = tvPassenger;
    this.tvArrCity = tvArrCity;
    this.tvArrIata = tvArrIata;
    this.tvDepCity = tvDepCity;
    this.tvDepIata = tvDepIata;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parentless overload exists, so callers always pass a parent argument, which may be null
   * when attachToParent is false. The parent supplies the root's layout params and receives the
   * view only when attachToParent is true.
   */
  @NonNull
  public static AdapterBoardingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_boarding_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBoardingHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Every branch that finds null breaks here with id unchanged, so the message below is built
    // from the id of the view that failed. If none fail, the return inside the block skips the
    // throw.
    missingId: {
      id = R.id.tvFlightNo;
      AppCompatTextView tvFlightNo = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightNo == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvSeat;
      AppCompatTextView tvSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvSeat == null) {
        break missingId;
      }

      id = R.id.tvPassenger;
      AppCompatTextView tvPassenger = ViewBindings.findChildViewById(rootView, id);
      if (tvPassenger == null) {
        break missingId;
      }

      id = R.id.tvArrCity;
      AppCompatTextView tvArrCity = ViewBindings.findChildViewById(rootView, id);
      if (tvArrCity == null) {
        break missingId;
      }

      id = R.id.tvArrIata;
      AppCompatTextView tvArrIata = ViewBindings.findChildViewById(rootView, id);
      if (tvArrIata == null) {
        break missingId;
      }

      id = R.id.tvDepCity;
      AppCompatTextView tvDepCity = ViewBindings.findChildViewById(rootView, id);
      if (tvDepCity == null) {
        break missingId;
      }

      id = R.id.tvDepIata;
      AppCompatTextView tvDepIata = ViewBindings.findChildViewById(rootView, id);
      if (tvDepIata == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the inflated root is not a ConstraintLayout, even
      // though all children were found.
      return new AdapterBoardingHistoryBinding((ConstraintLayout) rootView, tvFlightNo, tvDate, tvSeat, tvPassenger, tvArrCity, tvArrIata, tvDepCity, tvDepIata);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
