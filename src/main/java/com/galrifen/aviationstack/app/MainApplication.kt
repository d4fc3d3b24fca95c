/*
 * Sets up process-wide state once the app process starts, and gives WorkManager its configuration
 * through Configuration.Provider. Each step in onCreate runs before any activity exists, so every
 * screen inherits it: a fixed light theme, a separate WebView data directory for secondary
 * processes, and a default font applied to every inflated view.
 */
package com.galrifen.aviationstack.app

import android.app.Application
import android.os.Build
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import androidx.work.Configuration
import engine.app.EngineAppApplication
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.calligraphy3.R
import io.github.inflationx.viewpump.ViewPump

class MainApplication : EngineAppApplication(), Configuration.Provider {

    /**
     * WorkManager starts on its first use (the reminder sort worker) with its default setup; a
     * build with the manifest merger gets the same from the library's startup entry.
     */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()


    override fun onCreate() {
        super.onCreate()
        // Setting the mode here, before any activity is created, keeps the light theme whatever
        // the system dark setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Application.getProcessName and setDataDirectorySuffix exist only from API 28; from then
        // on two processes may not share one WebView data directory, so each process other than
        // the main one, whose name equals the package name, gets its own suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = Application.getProcessName()
            val packageName = packageName
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }

        // Views with no font of their own get SemiBold; the fontPath attribute lets a layout
        // override it per view.
        ViewPump.init(
            ViewPump.builder()
                .addInterceptor(
                    CalligraphyInterceptor(
                        CalligraphyConfig.Builder()
                            .setDefaultFontPath("fonts/SemiBold.ttf")
                            .setFontAttrId(R.attr.fontPath)
                            .build()
                    )
                )
                .build()
        )
    }
}
