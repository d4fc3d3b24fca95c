/*
 * Binds an inflated weather-dialog layout to typed references: two image views, one RecyclerView
 * and nineteen text views, plus the ConstraintLayout root. bind looks up every expected id under
 * the root in a fixed order and casts each to its widget class. Many lookups are checks only:
 * fifteen container layouts plus tv and tvMore must exist but are not stored. The first missing id
 * stops the walk and is reported by name; otherwise the constructor receives the kept views in
 * field order.
 */
package com.galrifen.aviationstack.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R;

/**
 * An immutable holder whose fields are all final and assigned once in the constructor; it exposes
 * no way to re-bind.
 */
public final class FragmentWeatherDialogBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it; any other root type throws
   * ClassCastException once all lookups pass.
   */
  public final ConstraintLayout rootView;

  public final AppCompatImageView ivDismiss;

  public final AppCompatImageView ivWeather;

  /**
   * The field keeps the spelling of the layout id, recycleView, so a search by field name finds
   * the matching lookup.
   */
  public final RecyclerView recycleView;

  /**
   * The text-view fields use the same names as their ids, and each id is looked up once with its
   * own null check.
   */
  public final AppCompatTextView tvCity;

  public final AppCompatTextView tvCloudcover;

  public final AppCompatTextView tvDate;

  /**
   * Paired names such as tvDate/tvDate1, tvHumidity/tvHumidity2, tvRain/tvRain2 and tvWind/tvWind2
   * are separate ids; both of a pair must exist for bind to succeed.
   */
  public final AppCompatTextView tvDate1;

  public final AppCompatTextView tvDirection;

  public final AppCompatTextView tvEvaporates;

  public final AppCompatTextView tvFeels;

  public final AppCompatTextView tvGust;

  public final AppCompatTextView tvHumidity;

  public final AppCompatTextView tvHumidity2;

  public final AppCompatTextView tvPrecipitation;

  public final AppCompatTextView tvPressure;

  public final AppCompatTextView tvRain;

  public final AppCompatTextView tvRain2;

  public final AppCompatTextView tvTemp;

  public final AppCompatTextView tvVisibility;

  public final AppCompatTextView tvWind;

  public final AppCompatTextView tvWind2;

  public final AppCompatTextView tvWindDeg;

  /**
   * Nineteen of the parameters share the type AppCompatTextView, so swapping two arguments still
   * compiles and silently wires text to the wrong view. bind passes them in the order the fields
   * are declared.
   */
  public FragmentWeatherDialogBinding(ConstraintLayout rootView,
      AppCompatImageView ivDismiss, AppCompatImageView ivWeather,
      RecyclerView recycleView, AppCompatTextView tvCity,
      AppCompatTextView tvCloudcover, AppCompatTextView tvDate,
      AppCompatTextView tvDate1, AppCompatTextView tvDirection,
      AppCompatTextView tvEvaporates, AppCompatTextView tvFeels,
      AppCompatTextView tvGust, AppCompatTextView tvHumidity,
      AppCompatTextView tvHumidity2, AppCompatTextView tvPrecipitation,
      AppCompatTextView tvPressure, AppCompatTextView tvRain,
      AppCompatTextView tvRain2, AppCompatTextView tvTemp,
      AppCompatTextView tvVisibility, AppCompatTextView tvWind,
      AppCompatTextView tvWind2, AppCompatTextView tvWindDeg) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.ivWeather = ivWeather;
    this.recycleView = recycleView;
    this.tvCity = tvCity;
    this.tvCloudcover = tvCloudcover;
    this.tvDate = tvDate;
    this.tvDate1 = tvDate1;
    this.tvDirection = tvDirection;
    this.tvEvaporates = tvEvaporates;
    this.tvFeels = tvFeels;
    this.tvGust = tvGust;
    this.tvHumidity = tvHumidity;
    this.tvHumidity2 = tvHumidity2;
    this.tvPrecipitation = tvPrecipitation;
    this.tvPressure = tvPressure;
    this.tvRain = tvRain;
    this.tvRain2 = tvRain2;
    this.tvTemp = tvTemp;
    this.tvVisibility = tvVisibility;
    this.tvWind = tvWind;
    this.tvWind2 = tvWind2;
    this.tvWindDeg = tvWindDeg;
  }

  /**
   * Tries each id in the order below and stops at the first null. That order decides which id the
   * error names when several are missing: a layout lacking both ll and tvCity reports ll.
   */
  public static FragmentWeatherDialogBinding bind(View rootView) {
    int id;
    // Any break leaves this block with `id` still set to the id that failed, which the code after
    // the block turns into the error message.
    missingId: {
      id = R.id.ivDismiss;
      AppCompatImageView ivDismiss = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.ivWeather;
      AppCompatImageView ivWeather = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      // From here through llWindDeg, fifteen container layouts are required by the null checks but
      // never reach the constructor, so removing one from the layout breaks bind even though no
      // field refers to it.
      id = R.id.ll;
      LinearLayoutCompat ll = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayoutCompat ll2 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.llCloudcover;
      // Most of these containers are cast to plain LinearLayout rather than LinearLayoutCompat;
      // the cast must match the class declared in the layout or it throws ClassCastException.
      LinearLayout llCloudcover = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCloudcover == null) {
        break missingId;
      }

      id = R.id.llDirection;
      LinearLayout llDirection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDirection == null) {
        break missingId;
      }

      id = R.id.llEvaporates;
      LinearLayout llEvaporates = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEvaporates == null) {
        break missingId;
      }

      id = R.id.llFeels;
      LinearLayout llFeels = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFeels == null) {
        break missingId;
      }

      id = R.id.llGust;
      LinearLayout llGust = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llGust == null) {
        break missingId;
      }

      id = R.id.llHumidity;
      LinearLayout llHumidity = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHumidity == null) {
        break missingId;
      }

      id = R.id.llPrecipitation;
      LinearLayout llPrecipitation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPrecipitation == null) {
        break missingId;
      }

      id = R.id.llPressure;
      LinearLayout llPressure = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPressure == null) {
        break missingId;
      }

      id = R.id.llRain;
      LinearLayout llRain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRain == null) {
        break missingId;
      }

      id = R.id.llRecycle;
      // llRecycle is cast to ConstraintLayout, unlike the LinearLayout containers around it.
      ConstraintLayout llRecycle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRecycle == null) {
        break missingId;
      }

      id = R.id.llVisibility;
      LinearLayout llVisibility = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llVisibility == null) {
        break missingId;
      }

      id = R.id.llWind;
      LinearLayout llWind = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWind == null) {
        break missingId;
      }

      id = R.id.llWindDeg;
      LinearLayout llWindDeg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWindDeg == null) {
        break missingId;
      }

      id = R.id.recycleView;
      // The first lookup whose result is kept since ivWeather; the check-only containers above sit
      // between the image views and the list.
      RecyclerView recycleView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // tv must exist but is not stored; tvMore further down is handled the same way.
      id = R.id.tv;
      AppCompatTextView tv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvCity;
      AppCompatTextView tvCity = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvCloudcover;
      AppCompatTextView tvCloudcover = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCloudcover == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDate1;
      AppCompatTextView tvDate1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tvDirection;
      AppCompatTextView tvDirection = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tvEvaporates;
      AppCompatTextView tvEvaporates = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEvaporates == null) {
        break missingId;
      }

      id = R.id.tvFeels;
      AppCompatTextView tvFeels = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFeels == null) {
        break missingId;
      }

      id = R.id.tvGust;
      AppCompatTextView tvGust = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGust == null) {
        break missingId;
      }

      id = R.id.tvHumidity;
      AppCompatTextView tvHumidity = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = R.id.tvHumidity2;
      AppCompatTextView tvHumidity2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHumidity2 == null) {
        break missingId;
      }

      // tvMore is looked up and null-checked only; the constructor below has no parameter for it.
      id = R.id.tvMore;
      AppCompatTextView tvMore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvPrecipitation;
      AppCompatTextView tvPrecipitation = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrecipitation == null) {
        break missingId;
      }

      id = R.id.tvPressure;
      AppCompatTextView tvPressure = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPressure == null) {
        break missingId;
      }

      id = R.id.tvRain;
      AppCompatTextView tvRain = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRain == null) {
        break missingId;
      }

      id = R.id.tvRain2;
      AppCompatTextView tvRain2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRain2 == null) {
        break missingId;
      }

      id = R.id.tvTemp;
      AppCompatTextView tvTemp = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tvVisibility;
      AppCompatTextView tvVisibility = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVisibility == null) {
        break missingId;
      }

      id = R.id.tvWind;
      AppCompatTextView tvWind = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWind == null) {
        break missingId;
      }

      id = R.id.tvWind2;
      AppCompatTextView tvWind2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWind2 == null) {
        break missingId;
      }

      id = R.id.tvWindDeg;
      AppCompatTextView tvWindDeg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWindDeg == null) {
        break missingId;
      }

      // Reached only when all thirty-five lookups succeeded; the arguments omit every check-only
      // view, keeping the rest in declaration order.
      return new FragmentWeatherDialogBinding((ConstraintLayout) rootView, ivDismiss, ivWeather,
          recycleView, tvCity, tvCloudcover, tvDate, tvDate1, tvDirection, tvEvaporates, tvFeels,
          tvGust, tvHumidity, tvHumidity2, tvPrecipitation, tvPressure, tvRain, tvRain2, tvTemp,
          tvVisibility, tvWind, tvWind2, tvWindDeg);
    }
    // Resolves the failing numeric id to its resource name, of the form package:id/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout mismatch at bind time as a NullPointerException naming the view, instead of
    // leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    // Returns the ConstraintLayout root given to bind, typed as View to satisfy the ViewBinding
    // contract.
    return rootView;
  }
}
