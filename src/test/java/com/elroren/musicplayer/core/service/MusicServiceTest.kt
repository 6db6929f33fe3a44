/*
 * Drives MusicService directly, with no activity, over the songs that AppFixture puts in the media
 * store, and checks its queue rules. The service is built lazily on first use, which fills the
 * store from rows and only then creates the service. So a test may replace rows before it first
 * touches service. A track end is reached by advancing the main looper's clock just past the time
 * left in the current song, which lets the player's completion handling run.
 */
package com.elroren.musicplayer.core.service

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.data.repository.ContextSource
import com.ss.galaxy.s21.music.player.AppFixture
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.IOException
import java.time.Duration

/** The service's rules: what follows a song's end, skips at the queue's ends, an empty or unplayable queue. */
@RunWith(RobolectricTestRunner::class)
class MusicServiceTest {
    @After
    fun tearDown() = stopKoin()

    /**
     * This is read only when service is first used, so the shuffle test can swap in a five-song
     * list before that.
     */
    private var rows = AppFixture.songs
    private val service by lazy {
        AppFixture.mediaStore(rows)
        AppFixture.musicService().apply { setLaunchIntent(Intent()) }
    }

    /**
     * Reads the store back through the app's content source, so queues hold the songs in its
     * order: amber sky, Blue Road, Cold Rain, Dust.
     */
    private fun songs() = ContextSource(AppFixture.app.contentResolver).getSongs()

    /**
     * Idles one millisecond past the time left. For Dust, 150000 ms long with 0 played, that is
     * 150001 ms.
     */
    private fun endTrack() = shadowOf(Looper.getMainLooper())
        .idleFor(Duration.ofMillis(service.getSongDurationMillis() - service.getSongProgressMillis() + 1L))

    @Test
    fun trackEndFollowsRepeatModeAndSkipsWrapAround() {
        // Index 2 is Cold Rain, so one track end reaches Dust at the last index, 3.
        service.openQueue(songs(), 2, true)
        endTrack()
        assertEquals(3, service.getPosition()); assertTrue(service.isPlaying())
        // Repeat off stops after the last song.
        endTrack()
        assertEquals(3, service.getPosition()); assertFalse(service.isPlaying())
        // Repeat all goes on from the first.
        service.nextRepeatMode(); service.play(); endTrack()
        assertEquals(0, service.getPosition()); assertTrue(service.isPlaying())
        // Repeat one plays the same song again from its start.
        service.nextRepeatMode(); endTrack()
        assertEquals(0, service.getPosition()); assertTrue(service.isPlaying())
        // Progress under a second shows that the song restarted rather than stayed at its end.
        assertTrue(service.getSongProgressMillis() < 1000)
        service.nextRepeatMode()
        assertEquals(0, service.getRepeatMode())

        // With repeat off, previous from the first index wraps to 3, and next from the last index
        // wraps to 0.
        service.playPreviousSong()
        assertEquals(3, service.getPosition())
        service.playNextSong()
        assertEquals(0, service.getPosition())
    }

    @Test
    fun clearedOrUnplayableQueueStaysSilent() {
        val manager = shadowOf(AppFixture.app.getSystemService(NotificationManager::class.java))
        service.openQueue(songs(), 0, true)
        // Waits for the foreground notification, so the later empty check proves that clearing
        // withdrew it.
        AppFixture.settle { shadowOf(service).lastForegroundNotification != null }
        service.clearQueue()
        Thread.sleep(200); AppFixture.settle()
        assertFalse(service.isPlaying()); assertEquals(Song.emptySong, service.getCurrentSong())
        assertTrue(manager.allNotifications.isEmpty())
        service.playNextSong()
        assertFalse(service.isPlaying())
        // An empty queue leaves the service as a cleared one.
        service.openQueue(songs(), 0, true)
        // An empty list opened straight after a full one must still stop playback and reset the
        // position to -1.
        service.openQueue(emptyList(), 0, true)
        Thread.sleep(200); AppFixture.settle()
        assertFalse(service.isPlaying()); assertEquals(-1, service.getPosition())
        assertTrue(manager.allNotifications.isEmpty())

        // "amber sky", first in the sorted queue, is the media store's second file.
        ShadowMediaPlayer.addException(DataSource.toDataSource("/music/2.mp3"), IOException("unreadable"))
        service.openQueue(songs(), 0, true)
        // The file that fails to prepare leaves playback off and the duration at 0.
        assertFalse(service.isPlaying()); assertEquals(0, service.getSongDurationMillis())
        service.playNextSong()
        assertEquals("Blue Road", service.getCurrentSong().title); assertTrue(service.isPlaying())
    }

    @Test
    fun shuffleMovesToAnotherSongAndPlaysEachOnceBeforeStopping() {
        // A fifth song, Echo, stored as the fifth file, gives shuffle several other songs to
        // choose from.
        rows = AppFixture.songs + listOf(listOf("Echo", "Cy", "Dunes", "Pop", "120000"))
        service.openQueue(songs(), 0, true)
        service.setShuffleMode(1)
        repeat(40) {
            val before = service.getCurrentSong()
            service.playNextSong()
            assertNotEquals(before, service.getCurrentSong())
        }
        // Repeat off: a round plays each of the five songs once, then stops.
        service.openQueue(songs(), 0, true)
        // Shuffle is still on here, and the opening song counts as the first one played.
        val played = mutableListOf(service.getCurrentSong())
        // The cap of ten ends the loop if playback never stops.
        while (service.isPlaying() && played.size < 10) {
            endTrack()
            if (service.isPlaying()) played += service.getCurrentSong()
        }
        assertEquals(5, played.size); assertEquals(5, played.toSet().size)
        assertFalse(service.isPlaying())
    }
}
