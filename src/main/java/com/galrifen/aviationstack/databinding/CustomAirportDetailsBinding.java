/*
 * Implements ViewBinding with no fields or inflate method; getRoot always returns null.
 */
package com.galrifen.aviationstack.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class CustomAirportDetailsBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        return null;
    }
}
