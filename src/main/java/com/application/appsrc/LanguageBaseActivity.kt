/*
 * Applies the language saved in GCMPreferences to the activity's resources at creation, so a
 * subclass that inflates its views after super.onCreate gets that locale.
 */
package com.application.appsrc

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics

import androidx.appcompat.app.AppCompatActivity

import com.application.appsrc.model.LanguageModel
import com.application.appsrc.utils.getLanguages

import engine.app.fcm.GCMPreferences

import java.util.Locale

abstract class LanguageBaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val gcmPreferences = GCMPreferences(this@LanguageBaseActivity)
        val language = gcmPreferences.getLanguage()
        // The stored value is an index into getLanguages(); an index outside that list throws.
        val languageCountyCode = getLanguages()[language].languageCountyCode
        val resources = resources
        val dm = resources.displayMetrics
        val configuration = resources.configuration
        // A null code falls back to "en".
        val locale = Locale(languageCountyCode ?: "en")
        configuration.locale = locale
        resources.updateConfiguration(configuration, dm)
    }

}
