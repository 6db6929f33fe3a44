/*
 * Sets up the process at launch: records the application instance for getInstance, applies the
 * saved night mode and starts Koin with the app module.
 */
package com.ss.galaxy.s21.music.player

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.elroren.musicplayer.core.data.di.getAppModule
import com.ss.galaxy.s21.music.player.ui.ThemePreferences
import koin.android.logger.KoinLogger
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set first, so code run by the later steps can already call getInstance.
        instance = this
        // The dark mode saved in settings is in force from the start.
        AppCompatDelegate.setDefaultNightMode(
            if (ThemePreferences(this).isDarkMode()) AppCompatDelegate.MODE_NIGHT_YES
            else AppCompatDelegate.MODE_NIGHT_NO
        )
        startKoin {
            logger(KoinLogger(Level.ERROR))
            androidContext(this@MainApplication)
            modules(getAppModule())
        }
    }

    companion object {
        private lateinit var instance: MainApplication

        /**
         * Throws if called before onCreate sets instance, since it reads a lateinit property.
         */
        fun getInstance(): Context = instance
    }
}
