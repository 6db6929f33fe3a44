/*
 * Wraps a single MediaPlayer behind the Player interface and tracks with two flags how far the
 * current track got: initialized once setDataSource succeeds, prepared once the synchronous
 * prepare does. Every playback call checks prepared first. MediaPlayer's completion and error
 * callbacks go on to the listener that MusicService sets.
 */
package com.elroren.musicplayer.core.service.player

import android.media.MediaPlayer

/**
 * Player over one MediaPlayer. prepare runs synchronously; until a track is prepared, the calls
 * MediaPlayer only allows on a prepared track do nothing and report 0 or false.
 */
class PlayerImpl : Player, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    private val mediaPlayer = MediaPlayer()
    private var listener: Player.Listener? = null
    private var initialized = false
    /**
     * Both flags drop to false on every prepare and stop, prepared also on error, and only prepare
     * sets them again.
     */
    private var prepared = false

    init {
        mediaPlayer.setOnCompletionListener(this)
        mediaPlayer.setOnErrorListener(this)
    }

    override fun getAudioSessionId(): Int {
        return mediaPlayer.audioSessionId
    }

    override fun getDuration(): Int {
        return if (prepared) mediaPlayer.duration else 0
    }

    override fun getPosition(): Int {
        return if (prepared) mediaPlayer.currentPosition else 0
    }

    /**
     * Seeks the loaded track to position (ms) and returns that position.
     */
    override fun getTrackAt(position: Int): Int {
        if (prepared) mediaPlayer.seekTo(position)
        return position
    }

    override fun isInitialized(): Boolean {
        return initialized
    }

    override fun isPlaying(): Boolean {
        return prepared && mediaPlayer.isPlaying
    }

    override fun isPrepared(): Boolean {
        return prepared
    }

    override fun open(path: String?) {
        prepare(path)
    }

    override fun pause(): Boolean {
        if (!isPlaying()) return false
        mediaPlayer.pause()
        return true
    }

    /**
     * Replaces the loaded track. Initialized once the path is accepted, prepared once it can play.
     */
    override fun prepare(path: String?): Boolean {
        initialized = false
        prepared = false
        // reset returns MediaPlayer to its idle state, so a new data source can be set whatever
        // state the previous track was in.
        mediaPlayer.reset()
        try {
            mediaPlayer.setDataSource(path)
            initialized = true
            mediaPlayer.prepare()
            prepared = true
        } catch (e: Exception) {
            // A failing path or format is only printed: initialized tells whether setDataSource
            // got through, and the method returns false.
            e.printStackTrace()
        }
        return prepared
    }

    override fun setListener(listener: Player.Listener?) {
        this.listener = listener
    }

    override fun setVolume(volume: Float): Boolean {
        if (!prepared) return false
        mediaPlayer.setVolume(volume, volume)
        return true
    }

    override fun start(): Boolean {
        if (!prepared) return false
        mediaPlayer.start()
        return true
    }

    override fun stop() {
        initialized = false
        prepared = false
        mediaPlayer.reset()
    }

    override fun onCompletion(mp: MediaPlayer) {
        listener?.onTrackEnded()
    }

    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        prepared = false
        listener?.onTrackError()
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion, and MusicService does not move on to the next song.
        return true
    }
}
