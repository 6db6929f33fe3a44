/*
 * Declares the callbacks a client overrides to hear of connection and state changes; empty
 * defaults let it override only those it needs.
 */
package com.elroren.musicplayer.core.service

/**
 * Service connection and state callbacks, each matching one com.elroren.music.* broadcast.
 * Every callback does nothing unless overridden.
 */
interface MusicServiceListener {
    fun onServiceConnected() {}
    fun onServiceDisconnected() {}
    fun onQueueChanged() {}
    fun onPlayStateChanged() {}
    fun onRepeatModeChanged() {}
    fun onShuffleModeChanged() {}
    fun onMediaStoreChanged() {}
    fun onMetaChanged() {}
}
