/*
 * Base class for dialog fragments that bundles shared helpers: delayed dismiss, banner and
 * full-screen ads through the AHandler singleton, toasts, marking views as selected, and showing
 * or hiding the keyboard. The show override is final, so every subclass is added the same way. The
 * ad and toast helpers call requireActivity, so they must run only while the fragment is attached.
 */
package com.galrifen.aviationstack.ui.base

import android.content.Context
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import engine.app.adshandler.AHandler

abstract class BaseDialogFragment() : DialogFragment() {

    fun runDelayed() {
        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a thread that has one, normally the main thread. The dismiss then runs 200 ms later.
        Handler().postDelayed(
            { dismiss() },
            200
        )
    }

    fun getBannerView(layoutName: String): View {
        return AHandler.getInstance()
            .getBannerHeader(requireActivity(), layoutName)
    }

    /**
     * Alias of getBannerView with the same result.
     */
    fun getBannerAdView(layoutName: String): View = getBannerView(layoutName)

    fun showAd(layoutName: String, position: String) {
        AHandler.getInstance().showFullAds(requireActivity(), layoutName, position)
    }

    /**
     * Alias of showAd with the same arguments.
     */
    fun showFullAds(layoutName: String, position: String) = showAd(layoutName, position)

    fun showToast(message: String) {
        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Every non-null view is marked selected and null ones are skipped. Nothing here ever clears
     * the selection.
     */
    fun selectViews(
        linearLayout1: LinearLayoutCompat?,
        imageView1: AppCompatImageView?,
        textView1: AppCompatTextView?
    ) {
        linearLayout1?.let {
            it.isSelected = true
        }
        imageView1?.let {
            it.isSelected = true
        }
        textView1?.let {
            it.isSelected = true
        }
    }

    // Adds the dialog through its own transaction; failures are only logged.
    final override fun show(manager: FragmentManager, tag: String?) {
        try {
            val transaction = manager.beginTransaction()
            transaction.add(this@BaseDialogFragment, tag)
            // Allowing state loss means a commit after onSaveInstanceState does not throw, but the
            // added dialog may not survive a state restore.
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {

        @JvmStatic
        fun showKeyboard(view: View?, context: Context?) {
            // Either argument being null makes this a no-op.
            if (view == null || context == null) return
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, 0)
        }

        @JvmStatic
        fun hideKeyboard(editText: AppCompatEditText?, context: Context) {
            // Only editText is null-checked here; context must be non-null.
            if (editText == null) return
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                editText.windowToken,
                0
            )
        }
    }
}
