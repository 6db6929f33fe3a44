/*
 * Covers the library behind the storage permission: asking with a rationale, sending a permanent
 * denial to the app settings dialog, and the Songs, Albums, Artists and Genres pages with their
 * detail screens. Tabs appear only once storage is granted, so each test fills the store and
 * registers the service before launch. open and detailOfFirstRow wait for RecyclerView children,
 * because the pages fill their lists through settle rounds rather than at once. CoverRetriever
 * serves embedded pictures by file path, so the album covers can be checked.
 */
package com.ss.galaxy.s21.music.player.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.media.MediaMetadataRetriever
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.elroren.musicplayer.core.service.MusicPlayerRemote
import com.google.android.material.tabs.TabLayout
import com.ss.galaxy.s21.music.player.AppFixture
import com.ss.galaxy.s21.music.player.R
import com.ss.galaxy.s21.music.player.ui.addtoplaylist.AddToPlaylistFragment
import com.ss.galaxy.s21.music.player.ui.detail.DetailFragment
import com.ss.galaxy.s21.music.player.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowPopupMenu
import pub.devrel.easypermissions.AppSettingsDialogHolderActivity
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class LibraryTest {
    @After
    fun tearDown() = stopKoin()

    /**
     * The permissions MainActivity requests. The expected request and the grant or denial arrays
     * are sized from this list.
     */
    private val storage = MainActivity.storagePermissions

    private fun tabs(main: MainActivity) = main.findViewById<TabLayout>(R.id.tabLayout).tabCount

    /** Opens the page and waits for its list; returns the list and its rows. */
    private fun open(main: MainActivity, position: Int): Pair<RecyclerView, List<String>> {
        // Switching the pager item makes the pager create that page.
        main.findViewById<ViewPager2>(R.id.viewPager2).currentItem = position
        lateinit var list: RecyclerView
        // Reassigns list on every pass until the page's list has a row, then reads its rows once.
        AppFixture.settle {
            list = AppFixture.page(main, position)!!.requireView().findViewById(R.id.recyclerContent)
            list.childCount > 0
        }
        return list to AppFixture.rows(list)
    }

    private fun started(): MainActivity {
        AppFixture.mediaStore()
        AppFixture.grantStorage()
        AppFixture.musicService()
        return AppFixture.launch()
    }

    /** Taps the first row of a page and returns the detail screen's title, count and rows. */
    private fun detailOfFirstRow(main: MainActivity, position: Int): List<String> {
        // The click opens a DetailFragment. single() makes exactly one such fragment a
        // requirement.
        open(main, position).first.getChildAt(0).performClick()
        lateinit var detail: android.view.View
        AppFixture.settle {
            detail = main.supportFragmentManager.fragments.filterIsInstance<DetailFragment>().single().requireView()
            detail.findViewById<RecyclerView>(R.id.recyclerContent).childCount > 0
        }
        // The result is the title and the song count first, then the detail list's rows.
        return listOf(detail.findViewById<TextView>(R.id.textTitle).text.toString(),
            detail.findViewById<TextView>(R.id.textNumberSong).text.toString()) +
            AppFixture.rows(detail.findViewById(R.id.recyclerContent))
    }

    @Test
    fun storagePermissionAsksWithRationaleAndAGrantBuildsTheTabs() {
        AppFixture.mediaStore()
        AppFixture.musicService()
        // With rationale on, the permission library shows its explanation dialog before asking.
        storage.forEach { shadowOf(AppFixture.app.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        val main = AppFixture.launch()
        assertEquals(0, tabs(main))
        val rationale = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(listOf("OK", "Cancel"), listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE)
            .map { rationale.getButton(it).text.toString() })
        // OK on the rationale leads to the real permission request checked below.
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppFixture.settle()
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(*storage), asked.requestedPermissions.toList())

        // Storage is granted before the callback, so any check the activity makes then sees it.
        AppFixture.grantStorage()
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(storage.size) { PackageManager.PERMISSION_GRANTED })
        // The grant result builds all five tabs without further settling.
        assertEquals(5, tabs(main))
        // amber sky sorts ahead of Blue Road, so the order does not put capitals first.
        assertEquals("amber sky | Ana", open(main, 1).second.first())
    }

    @Test
    fun permanentDenialOpensTheAppSettingsDialogAndReturnBuildsTheTabs() {
        AppFixture.mediaStore()
        AppFixture.musicService()
        val main = AppFixture.launch()
        val asked = shadowOf(main).lastRequestedPermission
        // A denial with no rationale to show is treated as permanent, so the activity starts the
        // app settings dialog for a result.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(storage.size) { PackageManager.PERMISSION_DENIED })
        val settings = shadowOf(main).nextStartedActivityForResult
        assertEquals(AppSettingsDialogHolderActivity::class.java.name, settings.intent.component!!.className)
        // Launching the holder activity shows the dialog it carries.
        Robolectric.buildActivity(AppSettingsDialogHolderActivity::class.java, settings.intent).setup()
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).isShowing)

        assertEquals(0, tabs(main))
        AppFixture.grantStorage()
        // Returning from settings re-checks the permission, and this time the tabs are built.
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_OK, null)
        assertEquals(5, tabs(main))
        // Position 3 is the Artists tab.
        assertEquals("Ana | 2 songs", open(main, 3).second.first())
    }

    @Test
    fun songsTabListsSortedSongsPlaysFromATapAndItsMenuQueues() {
        val main = started()
        val (list, rows) = open(main, 1)
        assertEquals(listOf("amber sky | Ana", "Blue Road | Ana", "Cold Rain | Ben", "Dust | Ben"), rows)

        // Row 2 is Cold Rain, and tapping it plays the list from there.
        list.getChildAt(2).performClick()
        AppFixture.settle()
        assertEquals("Cold Rain", MusicPlayerRemote.currentSong.title)
        // Only the playing row shows its marker, and after next the marker moves to Dust.
        assertEquals(listOf(false, false, true, false), (0 until 4).map {
            list.getChildAt(it).findViewById<android.view.View>(R.id.imagePlaying).isShown })
        MusicPlayerRemote.playNextSong()
        AppFixture.settle()
        assertEquals(listOf(false, false, false, true), (0 until 4).map {
            list.getChildAt(it).findViewById<android.view.View>(R.id.imagePlaying).isShown })

        // Opens a row's overflow menu and fires one item through the popup's click listener.
        fun menu(row: Int, item: Int) {
            list.getChildAt(row).findViewById<android.view.View>(R.id.imageSetting).performClick()
            val popup = ShadowPopupMenu.getLatestPopupMenu()
            shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
            AppFixture.settle()
        }
        // The current song is Dust at index 3, so play next puts amber sky at index 4 and
        // add-to-playing appends Blue Road, giving six songs.
        menu(0, R.id.item_play_next)
        menu(1, R.id.item_add_to_playing)
        assertEquals(listOf("amber sky", "Blue Road", "Cold Rain", "Dust", "amber sky", "Blue Road"),
            MusicPlayerRemote.getPlayingQueue().map { it.title })
        // Add to playlist opens the playlist picker.
        menu(3, R.id.item_add_to_playlist)
        assertTrue(main.supportFragmentManager.fragments.any { it is AddToPlaylistFragment })
    }

    /** The host's retriever, given the picture embedded in a file. */
    @Implements(MediaMetadataRetriever::class)
    class CoverRetriever : ShadowMediaMetadataRetriever() {
        /**
         * Remembers the last path set, so getEmbeddedPicture can answer for that file.
         */
        private var path = ""

        @Implementation
        public override fun setDataSource(path: String) {
            this.path = path
            super.setDataSource(path)
        }

        /**
         * Returns null for a path with no picture, and the album card then shows the default
         * artwork.
         */
        @Implementation
        fun getEmbeddedPicture(): ByteArray? = pictures[path]

        companion object {
            /**
             * Shared by every retriever, so a picture set before launch is seen by the retriever
             * the album list creates.
             */
            val pictures = HashMap<String, ByteArray>()
        }
    }

    @Test
    @Config(shadows = [CoverRetriever::class])
    fun albumsTabShowsAGridOfAlbumsWithCoversAndOpensAnAlbumsSongs() {
        // Coast's first song (amber sky, the second row of the store) carries a 7x5 picture.
        CoverRetriever.pictures["/music/2.mp3"] = ByteArrayOutputStream().also {
            // A 7x5 PNG, so the cover's size proves that this exact picture was loaded.
            Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val main = started()
        val (list, rows) = open(main, 2)
        assertEquals(listOf("Coast | 2 songs", "Hills | 2 songs"), rows)
        // Albums are laid out in a two-column grid.
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
        val covers = (0..1).map { list.getChildAt(it).findViewById<ImageView>(R.id.imageAlbum) }
        // Covers load after the rows appear, so this waits until the first cover is the
        // 7-pixel-wide bitmap.
        AppFixture.settle { (covers[0].drawable as? BitmapDrawable)?.bitmap?.width == 7 }
        assertEquals(listOf(7, 5), (covers[0].drawable as BitmapDrawable).bitmap.let { listOf(it.width, it.height) })
        // Hills' files have no picture, so its cover is the default drawable.
        assertEquals(R.drawable.bg_default_music, shadowOf(covers[1].drawable).createdFromResId)
        // Coast's detail lists its songs in the Songs tab's order.
        assertEquals(listOf("Coast", "2 songs", "amber sky | Ana", "Blue Road | Ana"), detailOfFirstRow(main, 2))
    }

    @Test
    fun artistsTabListsArtistsAndOpensAnArtistsSongs() {
        val main = started()
        assertEquals(listOf("Ana | 2 songs", "Ben | 2 songs"), open(main, 3).second)
        // Ana's detail shows her two Coast songs, sorted as in the Songs tab.
        assertEquals(listOf("Ana", "2 songs", "amber sky | Ana", "Blue Road | Ana"), detailOfFirstRow(main, 3))
    }

    @Test
    fun genresTabShowsTheMediaStoresGenresAndOpensAGenresSongs() {
        val main = started()
        val (list, rows) = open(main, 4)
        // One row per distinct genre, as filled into the store's genre tables.
        assertEquals(listOf("Jazz | 2 songs", "Rock | 2 songs"), rows)
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
        assertEquals(listOf("Jazz", "2 songs", "amber sky | Ana", "Blue Road | Ana"), detailOfFirstRow(main, 4))
    }
}
