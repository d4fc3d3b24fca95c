/*
 * Gives typed access to one weather-report row: an image, a temperature text and a time text
 * inside a LinearLayout root. bind looks the three up by id in that order and builds the binding
 * only when all exist. Otherwise it throws a NullPointerException with the first missing id's
 * name.
 */
package com.galrifen.aviationstack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R;

/**
 * Binding for adapter_weather_report, written by hand in the shape of a generated view binding; it
 * holds only the views the code reads.
 */
public final class AdapterWeatherReportBinding implements ViewBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final AppCompatTextView tvTemp;

  @NonNull
  public final AppCompatTextView tvTime;

  public AdapterWeatherReportBinding(@NonNull LinearLayout root, @NonNull AppCompatImageView iv, @NonNull AppCompatTextView tvTemp, @NonNull AppCompatTextView tvTime) {
    this.root = root;
    this.iv = iv;
    this.tvTemp = tvTemp;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterWeatherReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the view is added to parent only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_weather_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWeatherReportBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id set to the failed lookup and skips straight to the throw.
    missingId: {
      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tvTemp;
      AppCompatTextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast fails with a ClassCastException if the layout's outer element is not a
      // LinearLayout.
      return new AdapterWeatherReportBinding((LinearLayout) rootView, iv, tvTemp, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
