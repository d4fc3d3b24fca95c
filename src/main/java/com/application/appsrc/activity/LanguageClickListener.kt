/*
 * Handles the language screen's back and select actions, picked by mode. BACK finishes with
 * RESULT_OK, while SELECT applies the chosen language through changeLanguage, using the activity's
 * selectedPosition to pick the entry from languageList.
 */
package com.application.appsrc.activity

import android.app.Activity
import android.view.View

import com.application.appsrc.utils.changeLanguage

/**
 * activity is typed as LanguageActivity because SELECT reads its selectedPosition, languageList
 * and comeFrom.
 */
class LanguageClickListener(
    private val activity: LanguageActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            BACK -> {
                activity.let {
                    it.setResult(Activity.RESULT_OK, it.intent)
                    it.finish()
                }
            }
            SELECT -> {
                println("LanguageActivity.initClickListener ${activity.selectedPosition}")
                activity.let {
                    // Nothing happens while selectedPosition is -1 or languageList is null.
                    if (it.selectedPosition != -1) {
                        val languageList = it.languageList ?: return
                        // With comeFrom true, the call passes true and the activity finishes with
                        // RESULT_OK; otherwise it passes false and the activity stays open.
                        if (it.comeFrom) {
                            val languageCountryCode =
                                languageList[it.selectedPosition].languageCountyCode
                            it.changeLanguage(languageCountryCode, it.selectedPosition, true)
                            it.setResult(Activity.RESULT_OK, it.intent)
                            it.finish()
                        } else {
                            val languageCountryCode =
                                languageList[it.selectedPosition].languageCountyCode
                            it.changeLanguage(languageCountryCode, it.selectedPosition, false)
                        }


                    }
                }
            }
        }
    }

    companion object {
        const val BACK = 0
        const val SELECT = 1
    }

}
