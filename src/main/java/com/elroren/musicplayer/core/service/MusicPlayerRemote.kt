/*
 * Gives the UI one global handle on playback. bindToService starts and binds MusicService and
 * caches it from the binder. Every other member forwards to that cached service or falls back to a
 * neutral value such as -1, 0, false or the empty song. The cache is cleared on disconnect, so
 * calls keep returning without effect until the next connection.
 */
package com.elroren.musicplayer.core.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.elroren.musicplayer.core.data.model.Song

/**
 * Forwards to the bound MusicService. Until one is bound (or when the binder is not
 * MusicService's), it answers as for an empty queue and commands do nothing.
 */
object MusicPlayerRemote {
    private var musicService: MusicService? = null
    /**
     * Set by bindToService; getContext and unbindFromService throw before the first bind, since
     * they read this lateinit property.
     */
    private lateinit var context: Context

    /**
     * Starts the service, so it outlives the binding, binds it with the application context and
     * then passes the connection events on to conn. The returned binding is for unbindFromService.
     */
    fun bindToService(context: Context, conn: ServiceConnection): ServiceConnection {
        // The application context is kept rather than the caller's, so this singleton does not
        // hold on to the activity that bound it.
        this.context = context.applicationContext
        val intent = Intent(this.context, MusicService::class.java)
        this.context.startService(intent)
        val binding = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
                // The cache is filled before conn hears of the connection, so conn's callback can
                // already use this object's members.
                musicService = (binder as? MusicService.MusicBinder)?.getService()
                conn.onServiceConnected(name, binder)
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                // Cleared first, so conn's callback already sees the fallback values.
                musicService = null
                conn.onServiceDisconnected(name)
            }
        }
        this.context.bindService(intent, binding, Context.BIND_AUTO_CREATE)
        return binding
    }

    fun unbindFromService(binding: ServiceConnection) {
        context.unbindService(binding)
    }

    fun getContext(): Context {
        return context
    }

    fun setLaunchIntent(intent: Intent) {
        musicService?.setLaunchIntent(intent)
    }

    val currentSong: Song
        get() = musicService?.getCurrentSong() ?: Song.emptySong

    val isPlaying: Boolean
        get() = musicService?.isPlaying() ?: false

    fun pauseSong() {
        musicService?.pause()
    }

    fun resumePlaying() {
        musicService?.play()
    }

    fun playNextSong() {
        musicService?.playNextSong()
    }

    fun playPreviousSong() {
        musicService?.playPreviousSong()
    }

    // Inserts song right after the current one.
    fun playNext(song: Song) {
        musicService?.playNext(song)
    }

    fun enqueue(song: Song) {
        enqueue(listOf(song))
    }

    fun enqueue(songs: List<Song>) {
        musicService?.enqueue(songs)
    }

    fun openQueue(queue: List<Song>, startPosition: Int, startPlaying: Boolean) {
        musicService?.openQueue(queue, startPosition, startPlaying)
    }

    fun seekTo(positionMs: Int) {
        musicService?.seekTo(positionMs)
    }

    // Playback progress of the current song, in ms.
    val songProgressMillis: Int
        get() = musicService?.getSongProgressMillis() ?: 0

    val duration: Int
        get() = musicService?.getSongDurationMillis() ?: 0

    // Index of the current song in the playing queue.
    fun getPosition(): Int {
        // -1 is also what the service holds while its queue has no current song.
        return musicService?.getPosition() ?: -1
    }

    fun setPosition(index: Int) {
        musicService?.setPosition(index)
    }

    // The service's own list: changes made to it change the queue.
    fun getPlayingQueue(): MutableList<Song> {
        // Without a service a fresh empty list is returned, so changes made to it are lost.
        return musicService?.getPlayingQueue() ?: ArrayList()
    }

    fun playSongAt(index: Int) {
        musicService?.playSongAt(index)
    }

    fun clearQueue() {
        musicService?.clearQueue()
    }

    val repeatMode: Int
        get() = musicService?.getRepeatMode() ?: 0

    fun nextRepeatMode() {
        musicService?.nextRepeatMode()
    }

    // Toggles shuffle mode.
    fun toggleShuffleMode() {
        // With no service shuffleMode reads 0, so this asks for 1, and the forwarded call then
        // does nothing.
        setShuffleMode(if (shuffleMode == 1) 0 else 1)
    }

    val shuffleMode: Int
        get() = musicService?.getShuffleMode() ?: 0

    fun setShuffleMode(mode: Int) {
        musicService?.setShuffleMode(mode)
    }

    val audioSessionId: Int
        get() = musicService?.getAudioSessionId() ?: -1
}
