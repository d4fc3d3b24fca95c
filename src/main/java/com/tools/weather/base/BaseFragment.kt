/*
 * Base fragment that takes its layout resource through the constructor and implements
 * NativeAdsListener. It holds an optional progress dialog, which dismissDialog hides if showing
 * and then always resets to null.
 */
package com.tools.weather.base

import android.app.Dialog
import androidx.fragment.app.Fragment
import engine.app.listener.NativeAdsListener

/**
 * @purpose Common fragment for all derived fragments
 */
abstract class BaseFragment(layoutRes: Int) : Fragment(layoutRes), NativeAdsListener {
    var progressDialog: Dialog? = null

    fun dismissDialog() {
        try {
            if (progressDialog != null && progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        progressDialog = null
    }

}
