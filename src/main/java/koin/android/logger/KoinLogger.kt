/*
 * Sends Koin's log messages to Android logcat under the "[Koin]" tag, dropping those below the
 * configured level.
 */
package koin.android.logger

import android.util.Log
import org.koin.core.logger.Level
import org.koin.core.logger.Logger
import org.koin.core.logger.MESSAGE

public class KoinLogger(level: Level) : Logger(level) {

    /**
     * DEBUG, INFO and ERROR map to their own logcat priorities, and any other level is written as
     * an error.
     */
    private fun logToLogcat(msg: String, level: Level) {
        when (level) {
            Level.DEBUG -> Log.d("[Koin]", msg)
            Level.INFO -> Log.i("[Koin]", msg)
            Level.ERROR -> Log.e("[Koin]", msg)
            else -> Log.e("[Koin]", msg)
        }
    }

    /**
     * Only levels at or above the logger's level reach logcat.
     */
    override fun log(level: Level, msg: MESSAGE) {
        if (this.level <= level) {
            logToLogcat(msg, level)
        }
    }
}
