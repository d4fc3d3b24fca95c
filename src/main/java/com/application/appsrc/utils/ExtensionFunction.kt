/*
 * Language-selection helpers plus a file writer. changeLanguage switches the app resources to a
 * language code, records the chosen position in GCMPreferences, and normally restarts the app from
 * the splash screen named in those preferences. getLanguages supplies the fixed list of choices a
 * language picker can offer. writeFile saves text on a background coroutine.
 */
package com.application.appsrc.utils

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.Log
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.application.appsrc.activity.LanguageActivity
import com.application.appsrc.model.LanguageModel
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R

import engine.app.fcm.GCMPreferences

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.io.File
import java.io.FileWriter
import java.util.ArrayList
import java.util.Locale

/**
 * A null code becomes "en" and a null position becomes 0, so changeLanguage(null, null) switches
 * to English and stores 0.
 */
fun LanguageActivity.changeLanguage(code: String?, languagePosition: Int? = 0, continueFirstTime:Boolean = false) {
    val languagePref = GCMPreferences(this)


    val lan = code ?: "en"
    val res = this.resources
    val dm = res.displayMetrics
    val conf = res.configuration
    // Only the language part is set, so Locale("de") carries no country; the updated configuration
    // is written back to this activity's resources.
    conf.locale = Locale(lan)
    res.updateConfiguration(conf, dm)

    languagePref.setLanguage(languagePosition ?: 0)

    val objnew = Intent()
    objnew.setClassName(this, languagePref.splashName)
    // CLEAR_TASK together with NEW_TASK removes every activity in the current task before the
    // splash screen starts, so the user cannot navigate back to screens in the old language.
    objnew.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)

    // With continueFirstTime true, the locale and stored position still change, but no toast is
    // shown and the activity stays open, leaving navigation to the caller.
    if (!continueFirstTime) {
        Toast.makeText(this, this.resources.getString(R.string.language_changed_successfully), Toast.LENGTH_SHORT).show()
        finish()
        startActivity(objnew)
    }
}


/**
 * Builds a new list on each call, so every selection flag starts false and a caller can mark one
 * without affecting later calls; twelve entries, English first, with native and English names
 * equal.
 */
fun Context.getLanguages(): ArrayList<LanguageModel> {
    val listContry = arrayListOf(
        LanguageModel(
            countyName = "English",
            countyIcon = ContextCompat.getDrawable(this, R.drawable.ic_country_eng),
            countyNameEnglish = "English",
            languageCountyCode = "en"
        ),
        LanguageModel(
            countyName = "Arabic",
            countyIcon = ContextCompat.getDrawable(this, R.drawable.ic_country_arabic),
            countyNameEnglish = "Arabic",
            languageCountyCode = "ar"
        ),
        LanguageModel(
            countyName = "German",
            countyIcon = ContextCompat.getDrawable(this, R.drawable.ic_country_german),
            countyNameEnglish = "German",
            languageCountyCode = "de"
        ),
        LanguageModel(
            countyName = "Spanish",
            countyIcon = ContextCompat.getDrawable(this, R.drawable.ic_country_spanish),
            countyNameEnglish = "Spanish",
            languageCountyCode = "es"
        ),
        LanguageModel(
            countyName = "Farsi",
            countyIcon = ContextCompat.getDrawable(this, R.drawable.ic_country_farsi),
            countyNameEnglish = "Farsi",
            languageCountyCode = "fa"
        ),
        LanguageModel(
            countyName = "Hindi",
            countyIcon = ContextCompat.getDrawable(this, R.drawable.ic_country_india),
            countyNameEnglish = "Hindi",
            languageCountyCode = "hi"
        ),
        LanguageModel(
            countyName = "French",
            countyIcon = ContextCompat.getDrawable(this, R.drawable.ic_country_french),
            countyNameEnglish = "French",
            languageCountyCode = "fr"
        ),
        LanguageModel(
            countyName = "Bangla",
            countyIcon = ContextCompat.getDrawable(this, R.drawable.ic_country_bangla),
            countyNameEnglish = "Bangla",
            languageCountyCode = "bn"
        ),
        LanguageModel(
            countyName = "Chinese",
            countyIcon = ContextCompat.getDrawable(this, R.drawable.ic_country_chines),
            countyNameEnglish = "Chinese",
            languageCountyCode = "zh"
        ),

        LanguageModel(
            countyName = "Japanese",
            countyIcon = ContextCompat.getDrawable(this, R.drawable.ic_country_japaness),
            countyNameEnglish = "Japanese",
            languageCountyCode = "ja"
        ),
        LanguageModel(
            countyName = "Dutch",
            countyIcon = ContextCompat.getDrawable(this, R.drawable.ic_country_dutch),
            countyNameEnglish = "Dutch",
            languageCountyCode = "nl"
        ),
        LanguageModel(
            countyName = "Italian",
            countyIcon = ContextCompat.getDrawable(this, R.drawable.ic_country_italine),
            countyNameEnglish = "Italian",
            languageCountyCode = "it"
        ),
    )
    return listContry
}

fun writeFile(context: Context, text: String) {
    // The coroutine runs in a fresh scope on the IO dispatcher, so the function returns before the
    // write finishes and the write is not cancelled when the caller goes away.
    CoroutineScope(Dispatchers.IO).launch {
        try {
            // Get the app-specific directory for file storage
            val folder = File(context.filesDir, "RouterData")

            // Check if the directory exists, if not, create it
            if (!folder.exists()) {
                folder.mkdirs()
            }

            // FileWriter without append mode truncates the file, so each call replaces the earlier
            // contents; the append call below only writes into the emptied file.
            val file = File(folder, "router.text")
            val writer = FileWriter(file)
            writer.append(text)
            writer.flush()
            writer.close()
        } catch (e: Exception) {
            // Any I/O failure, such as an unwritable directory, is only logged at verbose level,
            // and the caller gets no signal.
            Log.v("TAG", "saveTextFile: >>" + e.message)
        }
    }
}
