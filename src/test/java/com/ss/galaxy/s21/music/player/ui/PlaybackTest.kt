/*
 * Exercises playback through the UI against the one MusicService that AppFixture registers: the
 * mini player, the full player, the queue screen, and the notification with its media session.
 * start must run first in each test, so that service and main are set before any helper uses them.
 * Each click is followed by settle, so broadcasts and background work reach the screens before the
 * assertions. The checks compare the service's state with what the views show: titles, icon
 * resource ids, tint filters and row markers.
 */
package com.ss.galaxy.s21.music.player.ui

import android.app.AlertDialog
import android.app.NotificationManager
import android.app.PendingIntent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.elroren.musicplayer.core.data.repository.ContentSource
import com.elroren.musicplayer.core.data.repository.HistoryRepository
import com.elroren.musicplayer.core.service.MusicPlayerRemote
import com.elroren.musicplayer.core.service.MusicService
import com.ss.galaxy.s21.music.player.AppFixture
import com.ss.galaxy.s21.music.player.R
import com.ss.galaxy.s21.music.player.ui.addtoplaylist.AddToPlaylistFragment
import com.ss.galaxy.s21.music.player.ui.main.MainActivity
import com.ss.galaxy.s21.music.player.ui.mainplayer.MainPlayerFragment
import com.ss.galaxy.s21.music.player.ui.playinglist.PLayingListFragment
import com.ss.galaxy.s21.music.player.ui.playinglist.PlayingListAdapter
import com.ss.galaxy.s21.music.player.ui.playinglist.SongMoveCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlaybackTest {
    @After
    fun tearDown() = stopKoin()

    /**
     * Both fields are lateinit and set by start(), so reading them before start() throws.
     */
    private lateinit var service: MusicService
    private lateinit var main: MainActivity

    private fun start() {
        AppFixture.mediaStore(); AppFixture.grantStorage()
        service = AppFixture.musicService()
        main = AppFixture.launch()
    }

    private fun click(root: View, id: Int) { root.findViewById<View>(id).performClick(); AppFixture.settle() }
    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()
    /**
     * Gives the resource id the drawable was made from, which tells play from pause and repeat
     * from repeat-one.
     */
    private fun icon(root: View, id: Int) = shadowOf(root.findViewById<ImageView>(id).drawable).createdFromResId
    private fun tint(root: View, id: Int) = root.findViewById<ImageView>(id).colorFilter
    /**
     * Builds the expected tint, the color in SRC_IN mode. PorterDuffColorFilter equality compares
     * both the color and the mode.
     */
    private fun color(id: Int) = PorterDuffColorFilter(ContextCompat.getColor(main, id), PorterDuff.Mode.SRC_IN)
    /**
     * Returns the fragment added last, cast to F. A wrong screen throws ClassCastException, which
     * is how top<...>() checks which screen is showing.
     */
    private inline fun <reified F : Fragment> top() = main.supportFragmentManager.fragments.last() as F
    /**
     * Indexes of the list rows whose playing marker is visible.
     */
    private fun marked(list: RecyclerView) = (0 until list.childCount).filter {
        list.getChildAt(it).findViewById<View>(R.id.imagePlaying).visibility == View.VISIBLE }
    private fun titles() = service.getPlayingQueue().map { it.title }

    @Test
    fun tappedSongPlaysAndMiniPlayerFollows() {
        start()
        main.findViewById<ViewPager2>(R.id.viewPager2).currentItem = 1
        lateinit var list: RecyclerView
        // Waits for all four songs, because a partial list would shift the row that is clicked.
        AppFixture.settle { AppFixture.page(main, 1)?.view?.findViewById<RecyclerView>(R.id.recyclerContent)
            ?.also { list = it }?.childCount == 4 }
        // Row 1 is Blue Road.
        list.getChildAt(1).performClick(); AppFixture.settle()
        val bar = main.findViewById<View>(R.id.frameMiniPlayer)
        assertTrue(service.isPlaying())
        assertEquals(View.VISIBLE, bar.visibility)
        assertEquals("Blue Road", text(bar, R.id.textTitleSong)); assertEquals("Ana", text(bar, R.id.textArtist))
        // The songs tab got the broadcast too: its marker is on the playing row.
        assertEquals(listOf(1), marked(list))

        // Next moves to Cold Rain, and the marker follows to row 2.
        click(bar, R.id.imageNext)
        assertEquals("Cold Rain", text(bar, R.id.textTitleSong)); assertEquals(listOf(2), marked(list))
        click(bar, R.id.imagePrevious)
        assertEquals("Blue Road", text(bar, R.id.textTitleSong))
        click(bar, R.id.imagePlayPause)
        assertFalse(service.isPlaying()); assertEquals(R.drawable.ic_baseline_play_arrow_24, icon(bar, R.id.imagePlayPause))
        click(bar, R.id.imagePlayPause)
        assertTrue(service.isPlaying()); assertEquals(R.drawable.ic_baseline_pause_24, icon(bar, R.id.imagePlayPause))

        // Only Blue Road and Cold Rain have played, so the history holds exactly those two once
        // its background write lands.
        val history = GlobalContext.get().get<HistoryRepository>()
        AppFixture.settle { history.getHistory().size == 2 }
        // Those are queue indexes 1 and 2.
        assertEquals(setOf(service.getPlayingQueue()[1].id, service.getPlayingQueue()[2].id),
            history.getHistory().map { it.song.id }.toSet())
    }

    @Test
    fun fullPlayerPlaysAllFromEmptyQueueAndDrivesPlayback() {
        start()
        // Nothing has played yet, as after the queue screen cleared the queue.
        click(main.window.decorView, R.id.miniPlayer)
        val player = top<MainPlayerFragment>().requireView()
        // Play with nothing queued loads every song in the Songs tab's order and starts the first.
        click(player, R.id.imagePlayPause)
        AppFixture.settle { service.isPlaying() }
        assertEquals(listOf("amber sky", "Blue Road", "Cold Rain", "Dust"), titles())
        assertEquals("amber sky", text(player, R.id.textTitleSong)); assertEquals("Ana", text(player, R.id.textArtist))
        // amber sky's 180000 ms shows as 3:00.
        assertEquals("3:00", text(player, R.id.textDuration))

        val seekbar = player.findViewById<SeekBar>(R.id.seekbar)
        // Replays a user drag to 60000 ms in the order a SeekBar calls its listener. The service
        // must seek and keep playing.
        shadowOf(seekbar).onSeekBarChangeListener.run {
            onStartTrackingTouch(seekbar); onProgressChanged(seekbar, 60000, true); onStopTrackingTouch(seekbar) }
        AppFixture.settle()
        // The range allows for the few milliseconds the clock moves while settling.
        assertTrue(service.isPlaying()); assertTrue(service.getSongProgressMillis() in 60000..60999)
        // Ticks come every 500 ms while playing (the shadow clock may run a little ahead).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600))
        // Starting from 60 s, 2.6 s later reads 1:02, or 1:03 if the clock ran ahead.
        assertTrue(text(player, R.id.textCurrentTime) in setOf("1:02", "1:03"))

        click(player, R.id.imageNext)
        // Blue Road's 200000 ms shows as 3:20.
        assertEquals("Blue Road", text(player, R.id.textTitleSong)); assertEquals("3:20", text(player, R.id.textDuration))
        click(player, R.id.imagePrevious)
        assertEquals("amber sky", text(player, R.id.textTitleSong))
        click(player, R.id.imagePlayPause)
        assertFalse(service.isPlaying()); assertEquals(R.drawable.ic_baseline_play_arrow_24, icon(player, R.id.imagePlayPause))

        click(player, R.id.imageShuffle)
        // Shuffle on is tinted white, and off is tinted color_off.
        assertEquals(1, service.getShuffleMode()); assertEquals(color(R.color.white), tint(player, R.id.imageShuffle))
        click(player, R.id.imageShuffle)
        assertEquals(0, service.getShuffleMode()); assertEquals(color(R.color.color_off), tint(player, R.id.imageShuffle))

        // Repeat cycles through 0, 1 and 2. Mode 1 turns white, mode 2 swaps to the repeat-one
        // icon, and mode 0 returns the plain icon in color_off.
        click(player, R.id.imagePlayMode)
        assertEquals(1, service.getRepeatMode()); assertEquals(color(R.color.white), tint(player, R.id.imagePlayMode))
        click(player, R.id.imagePlayMode)
        assertEquals(2, service.getRepeatMode()); assertEquals(R.drawable.ic_repeat_one, icon(player, R.id.imagePlayMode))
        click(player, R.id.imagePlayMode)
        assertEquals(0, service.getRepeatMode()); assertEquals(R.drawable.ic_repeat, icon(player, R.id.imagePlayMode))
        assertEquals(color(R.color.color_off), tint(player, R.id.imagePlayMode))

        // The favorite is saved in the background, so this waits for the icon to switch.
        click(player, R.id.imageFavorite)
        AppFixture.settle { icon(player, R.id.imageFavorite) == R.drawable.ic_favorite }
        assertEquals(R.drawable.ic_favorite, icon(player, R.id.imageFavorite))
        click(player, R.id.imagePlaylist)
        // The playlist button opens the queue screen, and back returns to the player.
        top<PLayingListFragment>()
        main.onBackPressed(); AppFixture.settle()
        // This button opens the playlist picker for the current song.
        click(player, R.id.imageAddToPlaylist)
        top<AddToPlaylistFragment>()
    }

    @Test
    fun queueScreenPlaysReordersAndClears() {
        start()
        // Starts the queue at index 1, Blue Road, through the remote that the screens use.
        MusicPlayerRemote.openQueue(GlobalContext.get().get<ContentSource>().getSongs(), 1, true)
        click(main.window.decorView, R.id.imageListSong)
        val screen = top<PLayingListFragment>().requireView()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerContent)
        // The last column of each row is cut off before comparing.
        assertEquals(listOf("amber sky | Ana", "Blue Road | Ana", "Cold Rain | Ben", "Dust | Ben"),
            AppFixture.rows(list).map { it.substringBeforeLast(" |") })
        assertEquals(listOf(1), marked(list))

        // Tapping row 3 plays Dust.
        list.getChildAt(3).performClick(); AppFixture.settle()
        assertEquals("Dust", service.getCurrentSong().title); assertEquals(listOf(3), marked(list))

        // Drags: the playing row up one, then the first row down past it.
        val drag = SongMoveCallback(list.adapter as PlayingListAdapter)
        // Calls the drag callback as ItemTouchHelper would, with the view holders at adapter
        // positions from and to.
        fun move(from: Int, to: Int) {
            drag.onMove(list, list.findViewHolderForAdapterPosition(from)!!, list.findViewHolderForAdapterPosition(to)!!)
            AppFixture.settle()
        }
        // Dust moves from index 3 to 2, and the service's position follows it to 2.
        move(3, 2)
        assertEquals(listOf("amber sky", "Blue Road", "Dust", "Cold Rain"), titles())
        assertEquals(2, service.getPosition())
        // Moving amber sky from 0 to 2 shifts Dust to index 1, and Dust stays the current song.
        move(0, 2)
        assertEquals(listOf("Blue Road", "Dust", "amber sky", "Cold Rain"), titles())
        assertEquals("Dust", service.getCurrentSong().title)
        // Moving Cold Rain from 3 to 0 pushes Dust back to index 2, where the marker now shows.
        move(3, 0)
        assertEquals(listOf("Cold Rain", "Blue Road", "Dust", "amber sky"), titles())
        assertEquals("Dust", service.getCurrentSong().title); assertEquals(listOf(2), marked(list))

        // Queue rows carry the same overflow menu as the library rows.
        list.getChildAt(0).findViewById<View>(R.id.imageSetting).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.item_add_to_playlist))
        AppFixture.settle()
        top<AddToPlaylistFragment>()
        main.onBackPressed(); AppFixture.settle()

        // Clear asks first, so the queue is untouched until the dialog is confirmed.
        click(screen, R.id.imageClearList)
        assertEquals(4, service.getPlayingQueue().size)
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppFixture.settle()
        assertTrue(service.getPlayingQueue().isEmpty()); assertFalse(service.isPlaying())
        // The emptied queue empties the list as well.
        assertEquals(0, list.childCount)
    }

    @Test
    fun notificationActionsDriveTheServiceAndSwipeQuits() {
        start()
        // Playing from index 0 puts the service in the foreground with its notification.
        MusicPlayerRemote.openQueue(GlobalContext.get().get<ContentSource>().getSongs(), 0, true)
        val shadow = shadowOf(service)
        AppFixture.settle { shadow.lastForegroundNotification != null }
        val notification = shadow.lastForegroundNotification
        // Delivers an action as the system would, by handing the pending intent's saved intent to
        // onStartCommand.
        fun send(intent: PendingIntent) { service.onStartCommand(shadowOf(intent).savedIntent, 0, 1); AppFixture.settle() }
        // The linked media session tells the current song and whether it plays, and where.
        val session = service.getMediaSession()
        // Robolectric's framework controller does not see the session's metadata, which the compat session keeps.
        val impl = MediaSessionCompat::class.java.getDeclaredField("mImpl").apply { isAccessible = true }.get(session)
        // The compat implementation's metadata field is read afresh on each check, so every check
        // sees the latest song.
        val metadataField = Class.forName(MediaSessionCompat::class.java.name + "\$MediaSessionImplApi21")
            .getDeclaredField("mMetadata").apply { isAccessible = true }
        fun checkSession(state: Int) {
            val song = service.getCurrentSong()
            val metadata = metadataField.get(impl) as MediaMetadataCompat
            assertTrue(session.isActive)
            assertEquals(song.title, metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE))
            assertEquals(song.artistName, metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST))
            assertEquals(song.albumName, metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM))
            assertEquals(song.duration, metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION))
            assertEquals(state, session.controller.playbackState.state)
            // The session's position must equal the service's progress exactly.
            assertEquals(service.getSongProgressMillis().toLong(), session.controller.playbackState.position)
        }
        checkSession(PlaybackStateCompat.STATE_PLAYING)
        assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
        // The three actions are previous, play/pause and next, as the indexes below use them.
        assertEquals(3, notification.actions.size)
        send(notification.actions[2].actionIntent)
        assertEquals(1, service.getPosition())
        checkSession(PlaybackStateCompat.STATE_PLAYING)
        send(notification.actions[0].actionIntent)
        assertEquals(0, service.getPosition())
        // Three seconds of play, so the paused check runs away from the song's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        send(notification.actions[1].actionIntent)
        assertFalse(service.isPlaying())
        checkSession(PlaybackStateCompat.STATE_PAUSED)
        send(notification.actions[1].actionIntent)
        assertTrue(service.isPlaying())

        val manager = shadowOf(main.getSystemService(NotificationManager::class.java))
        // Exactly one notification is posted while playing.
        assertEquals(1, manager.allNotifications.size)
        // Swiping the notification away sends its delete intent, which stops playback, stops the
        // service and deactivates the session.
        send(notification.deleteIntent)
        assertFalse(service.isPlaying()); assertTrue(shadow.isStoppedBySelf); assertFalse(session.isActive)
        // The notification is gone only after the sleep and a settle.
        Thread.sleep(200); AppFixture.settle()
        assertTrue(manager.allNotifications.isEmpty())
    }
}
