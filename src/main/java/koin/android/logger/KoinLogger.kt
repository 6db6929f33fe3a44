package koin.android.logger

import android.util.Log
import org.koin.core.logger.Level
import org.koin.core.logger.b_2

public class KoinLogger(level: Level) : b_2(level) {

    /**
     * Any level besides DEBUG and INFO goes to Log.e.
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
     * Only levels at or above e() reach logcat.
     */
    override fun h(level: Level, msg: String) {
        if (e() <= level) {
            logToLogcat(msg, level)
        }
    }
}
