/*
 * Declares the operations a playback engine gives the service: preparing and opening a path,
 * start, pause, stop, position and duration queries, volume, and a listener.
 */
package com.elroren.musicplayer.core.service.player

interface Player {
    fun getAudioSessionId(): Int;
    fun getDuration(): Int;
    fun getPosition(): Int;
    fun getTrackAt(position: Int): Int;
    fun isInitialized(): Boolean;
    fun isPlaying(): Boolean;
    fun isPrepared(): Boolean;
    fun open(path: String?);
    fun pause(): Boolean;
    fun prepare(path: String?): Boolean;
    fun setListener(listener: Listener?);
    fun setVolume(volume: Float): Boolean;
    fun start(): Boolean;
    fun stop();
    /**
     * Lets the engine report that the current track finished or failed.
     */
    interface Listener {
        fun onTrackEnded();
        fun onTrackError();
    }
}
