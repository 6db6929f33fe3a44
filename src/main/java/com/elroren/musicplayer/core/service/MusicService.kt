/*
 * Owns playback state: the queue, the current index, the repeat and shuffle modes and the songs
 * played in the current shuffle round. It changes that state only through its own methods, which
 * drive a PlayerImpl and then announce the change through notifyChange. Clients reach the service
 * through MusicBinder, and notification buttons arrive as start commands. The player calls back
 * when a track ends or fails, and repeat and shuffle then decide what plays next.
 */
package com.elroren.musicplayer.core.service

import android.app.Service
import android.content.Intent
import android.database.ContentObserver
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.provider.MediaStore
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.service.notification.PlayingNotificationImpl
import com.elroren.musicplayer.core.service.player.Player
import com.elroren.musicplayer.core.service.player.PlayerImpl

/**
 * Plays the playing queue through a Player. Each change is broadcast under its com.elroren.music.*
 * action; song and play state changes also update the notification.
 */
class MusicService : Service(), Player.Listener {
    /**
     * Hands out the service object itself, so only a client in the same process can use it.
     */
    private val binder = MusicBinder()
    private val player: Player = PlayerImpl()
    private val playingNotification = PlayingNotificationImpl()
    private val playingQueue = ArrayList<Song>()
    // -1 while the queue has no current song.
    private var position = -1
    private var repeatMode = 0
    private var shuffleMode = 0
    // Songs played since the queue was opened or shuffle was turned on: a shuffled round.
    private val playedSongs = HashSet<Song>()
    private lateinit var mediaSession: MediaSessionCompat
    private lateinit var launchIntent: Intent

    /**
     * Posts on the main thread; registration in onCreate includes descendant URIs, so any audio
     * change there becomes MEDIA_STORE_CHANGED.
     */
    private val mediaStoreObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) {
            notifyChange(MEDIA_STORE_CHANGED)
        }
    }

    inner class MusicBinder : Binder() {
        fun getService(): MusicService {
            return this@MusicService
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The session must exist before the player can call back, because every song or play-state
        // change updates it.
        mediaSession = MediaSessionCompat(this, "MusicService")
        player.setListener(this)
        playingNotification.attachService(this)
        contentResolver.registerContentObserver(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, true, mediaStoreObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        contentResolver.unregisterContentObserver(mediaStoreObserver)
        mediaSession.release()
        player.stop()
    }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    /**
     * The notification's actions. Quitting pauses, removes the notification and stops the service.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_TOGGLE_PAUSE -> if (isPlaying()) pause() else play()
            ACTION_REWIND -> playPreviousSong()
            ACTION_SKIP -> playNextSong()
            ACTION_QUIT_SERVICE -> {
                pause()
                playingNotification.stop()
                mediaSession.isActive = false
                stopSelf()
            }
        }
        // START_NOT_STICKY: if the system kills the service, it is not recreated until it is
        // started or bound again.
        return START_NOT_STICKY
    }

    fun getMediaSession(): MediaSessionCompat {
        return mediaSession
    }

    fun getLaunchIntent(): Intent {
        return launchIntent
    }

    fun setLaunchIntent(intent: Intent) {
        launchIntent = intent
    }

    fun isPlaying(): Boolean {
        return player.isPlaying()
    }

    fun getCurrentSong(): Song {
        // getOrElse covers both -1 and an index past the end, giving the empty song instead of
        // throwing.
        return playingQueue.getOrElse(position) { Song.emptySong }
    }

    fun getPlayingQueue(): MutableList<Song> {
        // The backing list itself: changes made through it send no QUEUE_CHANGED and do not move
        // position.
        return playingQueue
    }

    fun getPosition(): Int {
        return position
    }

    /**
     * Moves the index only, for a queue reordered in place; the song keeps playing.
     */
    fun setPosition(index: Int) {
        position = index
    }

    fun getSongProgressMillis(): Int {
        return player.getPosition()
    }

    fun getSongDurationMillis(): Int {
        return player.getDuration()
    }

    fun getAudioSessionId(): Int {
        return player.getAudioSessionId()
    }

    fun getRepeatMode(): Int {
        return repeatMode
    }

    fun getShuffleMode(): Int {
        return shuffleMode
    }

    fun play() {
        player.start()
        notifyChange(PLAY_STATE_CHANGED)
    }

    fun pause() {
        player.pause()
        notifyChange(PLAY_STATE_CHANGED)
    }

    fun seekTo(positionMs: Int) {
        // The returned position is unused; the session is refreshed so its reported progress
        // matches the new spot.
        player.getTrackAt(positionMs)
        updateMediaSession()
    }

    fun openQueue(queue: List<Song>, startPosition: Int, startPlaying: Boolean) {
        // An empty queue clears instead, leaving position -1 and stopping playback.
        if (queue.isEmpty()) return clearQueue()
        playedSongs.clear()
        playingQueue.clear()
        playingQueue.addAll(queue)
        // QUEUE_CHANGED goes out before openSongAt's META_CHANGED, so listeners see the new queue
        // before its current song.
        notifyChange(QUEUE_CHANGED)
        openSongAt(startPosition)
        if (startPlaying) play()
    }

    fun playSongAt(index: Int) {
        openSongAt(index)
        play()
    }

    private fun openSongAt(index: Int) {
        position = index
        // The opened song joins the current shuffle round even outside shuffle mode.
        playedSongs.add(getCurrentSong())
        player.open(getCurrentSong().data)
        notifyChange(META_CHANGED)
    }

    fun playNextSong() {
        skip(1)
    }

    fun playPreviousSong() {
        skip(-1)
    }

    /**
     * In shuffle mode a song of the queue other than the current one is picked at random, first
     * among those not played in this round; otherwise the step wraps around the queue's ends.
     */
    private fun skip(step: Int) {
        if (playingQueue.isEmpty()) return
        // Without shuffle the step wraps. With five songs, position 0 and step -1, floorMod gives
        // 4. From position -1 (nothing loaded), step 1 gives 0.
        playSongAt(if (shuffleMode == 1) nextShuffledPosition() else Math.floorMod(position + step, playingQueue.size))
    }

    // Once every song has played, another round starts. A one-song queue gives that song again.
    private fun nextShuffledPosition(): Int {
        // Example: with four songs at position 1 and songs 1 and 3 played, others is [0, 2, 3] and
        // the unplayed ones are [0, 2], one of which is picked. When none is unplayed, the round
        // is cleared and any other index may come; playSongAt then records the pick as the new
        // round's first song.
        val others = playingQueue.indices.filter { it != position }.ifEmpty { return 0 }
        return others.filter { playingQueue[it] !in playedSongs }
            .ifEmpty { playedSongs.clear(); others }.random()
    }

    fun playNext(song: Song) {
        // At position -1 this inserts at the head. position does not move, so without shuffle the
        // inserted song is the one skip(1) reaches.
        playingQueue.add(position + 1, song)
        notifyChange(QUEUE_CHANGED)
    }

    fun enqueue(songs: List<Song>) {
        playingQueue.addAll(songs)
        notifyChange(QUEUE_CHANGED)
    }

    fun clearQueue() {
        playingQueue.clear()
        position = -1
        player.stop()
        notifyChange(QUEUE_CHANGED)
        notifyChange(META_CHANGED)
    }

    // Modes run 0 off, 1 all, 2 one, then back to 0.
    fun nextRepeatMode() {
        repeatMode = (repeatMode + 1) % 3
        notifyChange(REPEAT_MODE_CHANGED)
    }

    fun setShuffleMode(mode: Int) {
        shuffleMode = mode
        // Switching shuffle either way starts a new round that holds only the current song, so
        // that song is not picked first.
        playedSongs.clear()
        playedSongs.add(getCurrentSong())
        notifyChange(SHUFFLE_MODE_CHANGED)
    }

    /**
     * Repeat one plays the song again, repeat all goes on past the queue's end, repeat off stops
     * after the last song, or in shuffle mode once every song of the round has played.
     */
    override fun onTrackEnded() {
        // Example without shuffle: three songs at position 2 make more false, so with repeat off
        // playback stops and only the play state is broadcast. With shuffle, more stays true until
        // every queued song is in the round.
        val more = if (shuffleMode == 1) !playedSongs.containsAll(playingQueue) else position < playingQueue.size - 1
        when {
            repeatMode == 2 -> playSongAt(position)
            // Repeat all and more both go through skip, so shuffle picks the next song here too.
            repeatMode == 1 || more -> playNextSong()
            else -> notifyChange(PLAY_STATE_CHANGED)
        }
    }

    override fun onTrackError() {
        // No next song is opened; listeners then read isPlaying as false, since the player has
        // marked itself unprepared.
        notifyChange(PLAY_STATE_CHANGED)
    }

    private fun notifyChange(what: String) {
        sendBroadcast(Intent(what))
        // The notification shows while a song is loaded; a cleared queue removes it.
        if (what == META_CHANGED || what == PLAY_STATE_CHANGED) {
            if (position == -1) playingNotification.stop() else playingNotification.update()
            updateMediaSession()
        }
    }

    // The session, which the notification links, is active while a song is loaded and tells it.
    private fun updateMediaSession() {
        val song = getCurrentSong()
        mediaSession.isActive = position != -1
        mediaSession.setMetadata(MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, song.title)
            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, song.artistName)
            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, song.albumName)
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, song.duration)
            .build())
        // The position is reported with speed 1, so session clients can move it forward themselves
        // while playing.
        val state = if (isPlaying()) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED
        mediaSession.setPlaybackState(PlaybackStateCompat.Builder()
            .setState(state, getSongProgressMillis().toLong(), 1f)
            .build())
    }

    companion object {
        /**
         * Broadcast actions, one per kind of change; MusicServiceListener has a callback for each.
         */
        const val PLAY_STATE_CHANGED = "com.elroren.music.playstatechanged"
        const val SHUFFLE_MODE_CHANGED = "com.elroren.music.shufflemodechanged"
        const val REPEAT_MODE_CHANGED = "com.elroren.music.repeatmodechanged"
        const val META_CHANGED = "com.elroren.music.metachanged"
        const val QUEUE_CHANGED = "com.elroren.music.queuechanged"
        const val MEDIA_STORE_CHANGED = "com.elroren.music.mediastorechanged"

        /**
         * Actions read by onStartCommand; any other action only gets the START_NOT_STICKY return.
         */
        const val ACTION_TOGGLE_PAUSE = "com.elroren.music.togglepause"
        const val ACTION_REWIND = "com.elroren.music.rewind"
        const val ACTION_SKIP = "com.elroren.music.skip"
        const val ACTION_QUIT_SERVICE = "com.elroren.music.quitservice"
    }
}
