/*
 * Gives typed access to the single boarding pass screen: a LinearLayout root with a toolbar, four
 * buttons, fourteen text views and a banner container. inflate builds the layout and hands it to
 * bind, which finds all twenty children by id in field order, from toolbar through adsBanner, and
 * throws, naming the first one absent. The constructor is private, so bind is the only source of
 * instances, and each field is non-null once built.
 */
package com.galrifen.aviationstack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R;

/** Binding for activity_boarding_pass (one boarding pass). */
public final class ActivityBoardingPassBinding implements ViewBinding {
  /**
   * Private and only reached through getRoot; bind fills it by casting the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialButton btnCheckFlight;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final MaterialButton btnFlight;

  @NonNull
  public final MaterialButton btnScan;

  /**
   * tvDate and the other text views are only held here; nothing in this class sets their text.
   */
  @NonNull
  public final AppCompatTextView tvDate;

  /**
   * Unlike the tv-prefixed views, these four are looked up under ids of the same unprefixed names,
   * R.id.departureCity and the rest.
   */
  @NonNull
  public final AppCompatTextView departureCity;

  @NonNull
  public final AppCompatTextView arrivalCity;

  @NonNull
  public final AppCompatTextView departureIata;

  @NonNull
  public final AppCompatTextView arrivalIata;

  @NonNull
  public final AppCompatTextView tvDepartureAirport;

  @NonNull
  public final AppCompatTextView tvArrivalAirport;

  @NonNull
  public final AppCompatTextView tvPassenger;

  @NonNull
  public final AppCompatTextView tvPNR;

  @NonNull
  public final AppCompatTextView tvAirline;

  @NonNull
  public final AppCompatTextView tvFlightNo;

  @NonNull
  public final AppCompatTextView tvSequence;

  @NonNull
  public final AppCompatTextView tvSeat;

  @NonNull
  public final AppCompatTextView tvClass;

  @NonNull
  public final LinearLayoutCompat adsBanner;

  /**
   * Only bind calls this, after every lookup succeeded, so the arguments arrive non-null in the
   * same order as the fields.
   */
  private ActivityBoardingPassBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull MaterialButton btnCheckFlight, @NonNull MaterialButton btnShare, @NonNull MaterialButton btnFlight, @NonNull MaterialButton btnScan, @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView departureCity, @NonNull AppCompatTextView arrivalCity, @NonNull AppCompatTextView departureIata, @NonNull AppCompatTextView arrivalIata, @NonNull AppCompatTextView tvDepartureAirport, @NonNull AppCompatTextView tvArrivalAirport, @NonNull AppCompatTextView tvPassenger, @NonNull AppCompatTextView tvPNR, @NonNull AppCompatTextView tvAirline, @NonNull AppCompatTextView tvFlightNo, @NonNull AppCompatTextView tvSequence, @NonNull AppCompatTextView tvSeat, @NonNull AppCompatTextView tvClass, @NonNull LinearLayoutCompat adsBanner) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.btnCheckFlight = btnCheckFlight;
    this.btnShare = btnShare;
    this.btnFlight = btnFlight;
    this.btnScan = btnScan;
    this.tvDate = tvDate;
    this.departureCity = departureCity;
    this.arrivalCity = arrivalCity;
    this.departureIata = departureIata;
    this.arrivalIata = arrivalIata;
    this.tvDepartureAirport = tvDepartureAirport;
    this.tvArrivalAirport = tvArrivalAirport;
    this.tvPassenger = tvPassenger;
    this.tvPNR = tvPNR;
    this.tvAirline = tvAirline;
    this.tvFlightNo = tvFlightNo;
    this.tvSequence = tvSequence;
    this.tvSeat = tvSeat;
    this.tvClass = tvClass;
    this.adsBanner = adsBanner;
  }

  /**
   * Returns the same view that inflate produced or bind was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching.
   */
  @NonNull
  public static ActivityBoardingPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoardingPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind runs on a detached view; a non-null parent only decides
    // the generated layout params.
    View root = inflater.inflate(R.layout.activity_boarding_pass, parent, false);
    // Attaching happens afterwards with addView, which throws NullPointerException if
    // attachToParent is true but parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires every one of the twenty ids below rootView; a missing one stops the search, so later
   * ids are not checked until it is added.
   */
  @NonNull
  public static ActivityBoardingPassBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that failed.
    int id;
    // Every null result breaks out of this block, jumping past the return to the error path.
    // Example: with tvPNR absent, the thirteen lookups from toolbar to tvPassenger succeed, id is
    // R.id.tvPNR at the break, and the exception names that id.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.btnCheckFlight;
      MaterialButton btnCheckFlight = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckFlight == null) {
        break missingId;
      }

      id = R.id.btnShare;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnFlight;
      MaterialButton btnFlight = ViewBindings.findChildViewById(rootView, id);
      if (btnFlight == null) {
        break missingId;
      }

      id = R.id.btnScan;
      MaterialButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.departureCity;
      AppCompatTextView departureCity = ViewBindings.findChildViewById(rootView, id);
      if (departureCity == null) {
        break missingId;
      }

      id = R.id.arrivalCity;
      AppCompatTextView arrivalCity = ViewBindings.findChildViewById(rootView, id);
      if (arrivalCity == null) {
        break missingId;
      }

      id = R.id.departureIata;
      AppCompatTextView departureIata = ViewBindings.findChildViewById(rootView, id);
      if (departureIata == null) {
        break missingId;
      }

      id = R.id.arrivalIata;
      AppCompatTextView arrivalIata = ViewBindings.findChildViewById(rootView, id);
      if (arrivalIata == null) {
        break missingId;
      }

      id = R.id.tvDepartureAirport;
      AppCompatTextView tvDepartureAirport = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureAirport == null) {
        break missingId;
      }

      id = R.id.tvArrivalAirport;
      AppCompatTextView tvArrivalAirport = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalAirport == null) {
        break missingId;
      }

      id = R.id.tvPassenger;
      AppCompatTextView tvPassenger = ViewBindings.findChildViewById(rootView, id);
      if (tvPassenger == null) {
        break missingId;
      }

      id = R.id.tvPNR;
      AppCompatTextView tvPNR = ViewBindings.findChildViewById(rootView, id);
      if (tvPNR == null) {
        break missingId;
      }

      id = R.id.tvAirline;
      AppCompatTextView tvAirline = ViewBindings.findChildViewById(rootView, id);
      if (tvAirline == null) {
        break missingId;
      }

      id = R.id.tvFlightNo;
      AppCompatTextView tvFlightNo = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightNo == null) {
        break missingId;
      }

      id = R.id.tvSequence;
      AppCompatTextView tvSequence = ViewBindings.findChildViewById(rootView, id);
      if (tvSequence == null) {
        break missingId;
      }

      id = R.id.tvSeat;
      AppCompatTextView tvSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvSeat == null) {
        break missingId;
      }

      id = R.id.tvClass;
      AppCompatTextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      // adsBanner is looked up last, so a layout missing it fails only after all nineteen other
      // views were found.
      id = R.id.adsBanner;
      LinearLayoutCompat adsBanner = ViewBindings.findChildViewById(rootView, id);
      if (adsBanner == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the LinearLayout cast throws ClassCastException
      // if the root is another type.
      return new ActivityBoardingPassBinding((LinearLayout) rootView, toolbar, btnCheckFlight, btnShare, btnFlight, btnScan, tvDate, departureCity, arrivalCity, departureIata, arrivalIata, tvDepartureAirport, tvArrivalAirport, tvPassenger, tvPNR, tvAirline, tvFlightNo, tvSequence, tvSeat, tvClass, adsBanner);
    }
    // getResourceName maps the numeric id back to its name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
