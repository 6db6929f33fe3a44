/*
 * Drives a progress display from a self-reposting main-thread Runnable that reads
 * MusicPlayerRemote on every tick and picks the next delay from the play state.
 */
package com.elroren.musicplayer.core.service

import android.os.Handler
import android.os.Looper

/**
 * From start to stop, gives listener the song's progress and duration (ms) on the main thread:
 * once at start, then every intervalPlaying ms while playing and every intervalPaused ms while
 * paused. With intervalPaused 0 no ticks come while paused, but playback is checked every
 * intervalPlaying ms so the ticks resume with it.
 */
class ProgressViewUpdateHelper(
    private val listener: ProgressListener,
    private val intervalPlaying: Int,
    private val intervalPaused: Int
) {
    private val handler = Handler(Looper.getMainLooper())
    private val tick = Runnable {
        if (MusicPlayerRemote.isPlaying || intervalPaused > 0) updateProgress()
        queueNextTick()
    }

    fun start() {
        updateProgress()
        queueNextTick()
    }

    fun stop() {
        // removeCallbacks drops every pending post of tick, so one stop also ends two chains
        // started by two start calls.
        handler.removeCallbacks(tick)
    }

    private fun updateProgress() {
        listener.updateProgress(MusicPlayerRemote.songProgressMillis, MusicPlayerRemote.duration)
    }

    private fun queueNextTick() {
        // With intervalPaused 1000, a paused song refreshes once a second, and the first tick
        // after resuming switches back to intervalPlaying.
        val interval = if (MusicPlayerRemote.isPlaying || intervalPaused == 0) intervalPlaying else intervalPaused
        handler.postDelayed(tick, interval.toLong())
    }

    interface ProgressListener {
        fun updateProgress(progress: Int, total: Int)
    }
}
