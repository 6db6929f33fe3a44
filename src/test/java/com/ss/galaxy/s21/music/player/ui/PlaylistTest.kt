/*
 * Drives MainActivity under Robolectric through the playlist features and checks both the lists on
 * screen and what PlaylistRepository, HistoryRepository and FavoriteRepository store. Each test
 * calls start, which sets up AppFixture, can store a playlist, and then launches MainActivity. The
 * helpers find the fragment on top of a container, read a list's rows as text such as "Mix | 2
 * songs", and run a popup menu item through Robolectric's shadow. The repositories and the song
 * list are looked up in Koin's global context on every use, and tearDown stops that context after
 * each test.
 */
package com.ss.galaxy.s21.music.player.ui

import android.app.AlertDialog
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.elroren.musicplayer.core.data.model.Playlist
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.data.repository.ContentSource
import com.elroren.musicplayer.core.data.repository.FavoriteRepository
import com.elroren.musicplayer.core.data.repository.HistoryRepository
import com.elroren.musicplayer.core.data.repository.PlaylistRepository
import com.elroren.musicplayer.core.service.MusicPlayerRemote
import com.ss.galaxy.s21.music.player.AppFixture
import com.ss.galaxy.s21.music.player.R
import com.ss.galaxy.s21.music.player.ui.addtoplaylist.AddToPlaylistFragment
import com.ss.galaxy.s21.music.player.ui.detail.DetailFragment
import com.ss.galaxy.s21.music.player.ui.main.MainActivity
import com.ss.galaxy.s21.music.player.ui.main.MainViewModel
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowToast

/** The Playlists tab, create playlist, add songs, add one song, favourites, detail screen. */
@RunWith(RobolectricTestRunner::class)
class PlaylistTest {
    /**
     * Stopping Koin after every test lets the next test start a new global context, which the
     * getters below then read.
     */
    @After
    fun tearDown() = stopKoin()

    private lateinit var main: MainActivity
    /**
     * This is a getter, not a stored value, so each use asks the Koin context that is running now;
     * GlobalContext.get() throws if no context has been started.
     */
    private val repo get() = GlobalContext.get().get<PlaylistRepository>()
    /**
     * This is also read again on every use, and the tests take songs by position from it:
     * start("Mix", 2) stores songs[0] and songs[1].
     */
    private val songs get() = GlobalContext.get().get<ContentSource>().getSongs()

    /** Starts the app; with a [count] it first stores a playlist [name] of the first [count] songs and gives its id. */
    private fun start(name: String = "", count: Int = -1): Long {
        // The media store, the storage grant and the music service are set up before anything
        // reads songs or launches the activity.
        AppFixture.mediaStore(); AppFixture.grantStorage(); AppFixture.musicService()
        // The default count of -1 stores nothing and returns -1. A count of 0 or more creates the
        // playlist and adds songs.take(count), so start("Road", 0) gives an empty playlist that
        // still has a real id.
        val id = if (count < 0) -1L else runBlocking { repo.createPlaylist(name).also { repo.addToPlaylist(songs.take(count), it) } }
        // The launch comes after the playlist is stored, so the Playlists page is built with it
        // already there.
        main = AppFixture.launch()
        return id
    }

    /**
     * The Playlists page is pager page 0, and its fragment must already have a view, or the !!
     * fails.
     */
    private fun tab(id: Int) = AppFixture.page(main, 0)!!.requireView().findViewById<RecyclerView>(id)
    private fun userRows() = AppFixture.rows(tab(R.id.recyclerPlaylist))
    private fun defaultRows() = AppFixture.rows(tab(R.id.recyclerDefaultPlaylist))
    /**
     * In these tests, AddToPlaylistFragment appears in R.id.layoutRoot and DetailFragment appears
     * in R.id.layoutContent.
     */
    private fun top(container: Int) = main.supportFragmentManager.findFragmentById(container)
    private fun content(container: Int) = top(container)!!.requireView().findViewById<RecyclerView>(R.id.recyclerContent)
    /**
     * This is a prefix match: the first row whose text starts with start wins, and its index is
     * used as the child index. If no row matches, indexOfFirst gives -1, for which getChildAt
     * returns null.
     */
    private fun row(list: RecyclerView, start: String): View =
        list.getChildAt(AppFixture.rows(list).indexOfFirst { it.startsWith(start) })

    /**
     * The row's settings icon opens the popup, and the chosen item goes straight to the popup's
     * click listener through the shadow, not through a drawn menu.
     */
    private fun menu(row: View, item: Int) {
        row.findViewById<View>(R.id.imageSetting).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        AppFixture.settle()
    }

    /**
     * getLatestAlertDialog returns the dialog shown most recently, so it is read only after the
     * click and the settle.
     */
    private fun openCreateDialog(): AlertDialog {
        AppFixture.page(main, 0)!!.requireView().findViewById<View>(R.id.textAction).performClick()
        AppFixture.settle()
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    /**
     * The field is found by walking the dialog's decor view, not by id; !! fails if the dialog has
     * no EditText.
     */
    private fun input(dialog: AlertDialog): EditText = find(dialog.window!!.decorView)!!

    /**
     * The search is depth-first. A view that is an EditText is returned as is; a ViewGroup's
     * children are searched in order and the first hit wins; any other view gives null.
     */
    private fun find(v: View): EditText? = v as? EditText
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    private fun create(name: String) {
        val dialog = openCreateDialog()
        input(dialog).setText(name)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The wait ends on either outcome: AddToPlaylistFragment on top when the playlist was
        // created, or a toast when the name was refused.
        AppFixture.settle { top(R.id.layoutRoot) is AddToPlaylistFragment || ShadowToast.getLatestToast() != null }
    }

    /**
     * This gives the resource id the heart's drawable was made from, which the tests compare with
     * ic_favorite and ic_not_favorite.
     */
    private fun heart(): Int = shadowOf(main.findViewById<ImageView>(R.id.imageFavorite).drawable).createdFromResId

    @Test
    fun playlistsTabShowsListsWithCountsAndPlaysFromTheRowMenu() {
        start("Mix", 2)
        // Nothing has played and nothing is a favourite yet, so both fixed lists start at 0 songs,
        // with History ahead of Favorite.
        assertEquals(listOf("History | 0 songs", "Favorite | 0 songs"), defaultRows())
        assertEquals(listOf("Mix | 2 songs"), userRows())

        menu(row(tab(R.id.recyclerPlaylist), "Mix"), R.id.item_play)
        // item_play makes the queue exactly the playlist's songs, in their stored order.
        assertEquals(songs.take(2), MusicPlayerRemote.getPlayingQueue())
        menu(row(tab(R.id.recyclerPlaylist), "Mix"), R.id.item_add_to_playing)
        // item_add_to_playing puts the same two songs after the two already queued: 2 + 2 = 4.
        assertEquals(4, MusicPlayerRemote.getPlayingQueue().size)

        // The song that played is listed under History.
        AppFixture.settle { GlobalContext.get().get<HistoryRepository>().getHistory().isNotEmpty() }
        row(tab(R.id.recyclerDefaultPlaylist), "History").performClick()
        AppFixture.settle { top(R.id.layoutContent) is DetailFragment }
        // Only songs[0] was actually played, so History shows that one song as "title | artist",
        // even though four entries are queued.
        assertEquals(listOf(songs[0].title + " | " + songs[0].artistName), AppFixture.rows(content(R.id.layoutContent)))
    }

    @Test
    fun createPlaylistAddsTheRowAndRefusesBlankAndExistingNames() {
        // Without a count, start stores no playlist, so the name "Road" is still free.
        start()
        val blank = openCreateDialog()
        val create = blank.getButton(AlertDialog.BUTTON_POSITIVE)
        assertFalse(create.isEnabled)
        input(blank).setText("  ")
        // The name "  " keeps the button disabled, just as an empty name does, so whitespace alone
        // does not count as a name.
        assertFalse(create.isEnabled)
        input(blank).setText("Road")
        assertTrue(create.isEnabled)
        // Cancelling the dialog creates nothing, so the create("Road") below is the first one.
        blank.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()

        create("Road")
        assertEquals(listOf("Road | 0 songs"), userRows())
        val screen = top(R.id.layoutRoot) as AddToPlaylistFragment
        // A successful create opens the add-songs screen with the new Playlist passed under the
        // argument key "EXTRA_PLAY_LIST".
        assertEquals("Road", screen.requireArguments().getParcelable<Playlist>("EXTRA_PLAY_LIST")!!.name)

        // Back leaves the add screen, so the second create starts again from the Playlists page.
        main.onBackPressed(); AppFixture.settle()
        create("Road")
        assertEquals("A playlist with this name already exists", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("Road | 0 songs"), userRows())
        // The refused duplicate changes neither the row list nor the store: there is still one
        // playlist.
        assertEquals(1, runBlocking { repo.getAllPlaylist() }.size)
    }

    @Test
    fun checkedSongsAreStoredAfterDone() {
        start()
        create("Road")
        val done = top(R.id.layoutRoot)!!.requireView().findViewById<View>(R.id.actionDone)
        // The song list shows all four songs before any box is checked, and Done stays hidden
        // while nothing is checked.
        AppFixture.settle { content(R.id.layoutRoot).childCount == 4 }
        assertEquals(View.GONE, done.visibility)
        // The boxes are checked in the order Cold Rain, then amber sky.
        for (title in listOf("Cold Rain", "amber sky")) {
            val box = row(content(R.id.layoutRoot), title).findViewById<CheckBox>(R.id.checkbox)
            box.isPressed = true
            box.performClick()
        }
        assertEquals(View.VISIBLE, done.visibility)

        done.performClick()
        AppFixture.settle { ShadowToast.getLatestToast() != null }
        assertEquals("Added to the playlist", ShadowToast.getTextOfLatestToast())
        // The toast comes first; this extra settle lets the Playlists row update its count to 2.
        AppFixture.settle()
        assertEquals(listOf("Road | 2 songs"), userRows())
        val id = runBlocking { repo.getAllPlaylist() }.single().id
        // The store holds amber sky before Cold Rain, the reverse of the check order above, so the
        // stored order does not follow the clicks.
        assertEquals(listOf("amber sky", "Cold Rain"), repo.getPlaylistSongs(id).map { it.title })
    }

    @Test
    fun songMenuAddsTheSongToTheChosenPlaylist() {
        // The playlist starts empty, and its id is kept so the store can be checked at the end.
        val id = start("Road", 0)
        // Pager page 1 is the song list. It is switched to without smooth scrolling, and the test
        // waits until its fragment has a view.
        main.findViewById<ViewPager2>(R.id.viewPager2).setCurrentItem(1, false)
        AppFixture.settle { AppFixture.page(main, 1)?.view != null }
        val songsTab = AppFixture.page(main, 1)!!.requireView().findViewById<RecyclerView>(R.id.recyclerContent)
        AppFixture.settle { songsTab.childCount == 4 }
        menu(row(songsTab, "Dust"), R.id.item_add_to_playlist)

        AppFixture.settle { top(R.id.layoutRoot) is AddToPlaylistFragment }
        AppFixture.settle { content(R.id.layoutRoot).childCount == 2 }
        // The choices are Favorite and then the user playlist; History is not offered as a target.
        assertEquals(listOf("Favorite | 0 songs", "Road | 0 songs"), AppFixture.rows(content(R.id.layoutRoot)))
        row(content(R.id.layoutRoot), "Road").performClick()
        AppFixture.settle { ShadowToast.getLatestToast() != null }
        assertEquals("Added to the playlist", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("Dust"), repo.getPlaylistSongs(id).map { it.title })
    }

    @Test
    fun heartTogglesTheSongInFavorite() {
        start()
        val song = songs[0]
        // This queues just this song at position 0. The mini player then opens the player, where
        // imageFavorite appears.
        MusicPlayerRemote.openQueue(listOf(song), 0, true)
        AppFixture.settle()
        main.findViewById<View>(R.id.miniPlayer).performClick()
        AppFixture.settle { main.findViewById<View>(R.id.imageFavorite) != null }
        // A song that has only played is not a favourite, so the heart starts empty.
        assertEquals(R.drawable.ic_not_favorite, heart())

        main.findViewById<View>(R.id.imageFavorite).performClick()
        AppFixture.settle { heart() == R.drawable.ic_favorite }
        assertEquals(R.drawable.ic_favorite, heart())
        assertTrue(song.isSaved())
        // Index 1 of the fixed lists is Favorite, since History comes first.
        assertEquals("Favorite | 1 songs", defaultRows()[1])
        // A favourite is not offered Favorite again.
        main.findViewById<View>(R.id.imageAddToPlaylist).performClick()
        // The test waits until the add screen's list has an adapter before counting. The count is
        // 0 because this test made no user playlist and Favorite already holds the song.
        AppFixture.settle { (top(R.id.layoutRoot) as? AddToPlaylistFragment)?.view?.let { content(R.id.layoutRoot).adapter } != null }
        assertEquals(0, content(R.id.layoutRoot).adapter!!.itemCount)
        // Back closes the add screen before the heart is tapped a second time.
        main.onBackPressed(); AppFixture.settle()

        main.findViewById<View>(R.id.imageFavorite).performClick()
        AppFixture.settle { heart() == R.drawable.ic_not_favorite }
        assertEquals(R.drawable.ic_not_favorite, heart())
        assertFalse(song.isSaved())
        assertEquals("Favorite | 0 songs", defaultRows()[1])
    }

    @Test
    fun detailScreenPlaysShufflesAndRemovesFromThePlaylist() {
        // Mix holds the first three songs, so the detail screen shows the title "Mix" and "3
        // songs".
        val id = start("Mix", 3)
        row(tab(R.id.recyclerPlaylist), "Mix").performClick()
        AppFixture.settle { top(R.id.layoutContent) is DetailFragment }
        val detail = top(R.id.layoutContent)!!.requireView()
        AppFixture.settle { content(R.id.layoutContent).childCount == 3 }
        assertEquals("Mix", detail.findViewById<android.widget.TextView>(R.id.textTitle).text)
        assertEquals("3 songs", detail.findViewById<android.widget.TextView>(R.id.textNumberSong).text)

        row(content(R.id.layoutContent), "Blue Road").performClick()
        AppFixture.settle()
        // Tapping a row plays that row's song.
        assertEquals("Blue Road", MusicPlayerRemote.currentSong.title)
        detail.findViewById<View>(R.id.buttonShuffle).performClick()
        AppFixture.settle()
        // After the shuffle button, shuffleMode reads 1.
        assertEquals(1, MusicPlayerRemote.shuffleMode)

        menu(row(content(R.id.layoutContent), "Blue Road"), R.id.item_delete_from_playlist)
        AppFixture.settle { content(R.id.layoutContent).childCount == 2 }
        // Deleting Blue Road from the row menu leaves amber sky and Cold Rain in the store. The
        // detail list drops to 2 rows, and so does the count on the Playlists tab.
        assertEquals(listOf("amber sky", "Cold Rain"), repo.getPlaylistSongs(id).map { it.title })
        assertEquals(2, content(R.id.layoutContent).adapter!!.itemCount)
        assertEquals(listOf("Mix | 2 songs"), userRows())

        // An empty list has nothing to shuffle.
        main.onBackPressed(); AppFixture.settle()
        row(tab(R.id.recyclerDefaultPlaylist), "Favorite").performClick()
        // The test waits until the Favorite detail view exists. Favorite is empty here, so shuffle
        // only shows a toast.
        AppFixture.settle { top(R.id.layoutContent)?.view?.findViewById<View>(R.id.buttonShuffle) != null }
        top(R.id.layoutContent)!!.requireView().findViewById<View>(R.id.buttonShuffle).performClick()
        assertEquals("Nothing to play", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun storeRulesForNamesHistoryAndFavorites() = runBlocking {
        // No activity is launched in this test; the repositories are called directly.
        AppFixture.mediaStore()
        // The destructuring takes the first two songs, so the media store must hold at least two.
        val (a, b) = songs
        // Blank and existing names are refused with -1.
        assertEquals(-1L, repo.createPlaylist(""))
        // A successful create returns an id above 0, while a refused one returns -1.
        assertTrue(repo.createPlaylist("Road") > 0)
        assertEquals(-1L, repo.createPlaylist("Road"))

        // History: most recent first, a replayed song once.
        val history = GlobalContext.get().get<HistoryRepository>()
        // The short pause keeps the three adds apart in time. After the sequence a, b, a, the list
        // reads a then b: newest first, with a listed once.
        for (s in listOf(a, b, a)) { history.addToHistory(s); Thread.sleep(5) }
        assertEquals(listOf(a, b), Playlist(-100L, "History").songs)

        // A played song is not a favourite; the favourites decide isSaved.
        assertFalse(a.isSaved())
        GlobalContext.get().get<FavoriteRepository>().addFavorite(a)
        assertTrue(a.isSaved())
        assertEquals(listOf(a), Playlist.favorite.songs)
        // Adding songs to Favorite keeps a favourite there and adds the others.
        MainViewModel(history, repo, GlobalContext.get().get()).addSongToPlaylist(Playlist.favorite, listOf(a, b), false)
        AppFixture.settle { b.isSaved() }
        assertEquals(setOf(a, b), Playlist.favorite.songs.toSet())
        GlobalContext.get().get<FavoriteRepository>().removeFavorite(a)
        // Removing a favourite clears isSaved at once, with no settle.
        assertFalse(a.isSaved())
    }
}
