/*
 * Binds a filter row made of a check box and a text label under a LinearLayout root. bind finds cb
 * and then tv, throws naming the first absent one, and otherwise builds the instance. The public
 * constructor lets callers skip bind.
 */
package com.galrifen.aviationstack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R;

/**
 * Binding for adapter_filter_item, written by hand in the shape of a generated view binding; it
 * holds only the views the code reads.
 */
public final class AdapterFilterItemBinding implements ViewBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final AppCompatTextView tv;

  public AdapterFilterItemBinding(@NonNull LinearLayout root, @NonNull CheckBox cb, @NonNull AppCompatTextView tv) {
    this.root = root;
    this.cb = cb;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; it receives the row only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFilterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // cb is checked before tv, so when both are absent the error names cb; the root must be a
      // LinearLayout for this cast to succeed.
      return new AdapterFilterItemBinding((LinearLayout) rootView, cb, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
