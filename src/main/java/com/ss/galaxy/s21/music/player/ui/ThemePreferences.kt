/*
 * Keeps the dark-mode flag as a boolean in app-private SharedPreferences. isDarkMode returns false
 * until setDarkMode has written a value, and apply() saves in the background.
 */
package com.ss.galaxy.s21.music.player.ui

import android.content.Context

class ThemePreferences(private val context: Context) {

    companion object

    fun isDarkMode(): Boolean {
        val prefs = context.getSharedPreferences("PREFS_APP_IMUSIC", Context.MODE_PRIVATE)
        return prefs.getBoolean("EXTRA_DARK_MODE", false)
    }

    fun setDarkMode(dark: Boolean) {
        val prefs = context.getSharedPreferences("PREFS_APP_IMUSIC", Context.MODE_PRIVATE)
        prefs.edit().putBoolean("EXTRA_DARK_MODE", dark).apply()
    }
}
