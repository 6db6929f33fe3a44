/*
 * Drives the search, settings, equalizer, visualizer and back navigation of MainActivity under
 * Robolectric. Each click is followed by frames, which runs the main looper 500 ms ahead so that
 * fragment changes, dialogs and posted work land before the asserts. The extension top picks the
 * fragment of a type that was added last. Night mode is global AppCompatDelegate state, and
 * Robolectric keeps old activities, so tearDown clears AppCompat's activity list, resets night
 * mode to off and stops Koin, keeping one test's theme and context out of the next.
 */
package com.ss.galaxy.s21.music.player.ui

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.res.Configuration
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bullhead.equalizer.EqualizerFragment
import com.elroren.musicplayer.core.service.MusicPlayerRemote
import com.ss.galaxy.s21.music.player.AppFixture
import com.ss.galaxy.s21.music.player.BuildConfig
import com.ss.galaxy.s21.music.player.R
import com.ss.galaxy.s21.music.player.ui.detail.DetailFragment
import com.ss.galaxy.s21.music.player.ui.main.MainActivity
import com.ss.galaxy.s21.music.player.ui.mainplayer.MainPlayerFragment
import com.ss.galaxy.s21.music.player.ui.search.SearchFragment
import com.suke.widget.SwitchButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SearchSettingsTest {
    @After
    fun tearDown() {
        // The activities are forgotten before night mode is reset, so the reset has no old
        // activities left to recreate.
        forgetActivities()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        stopKoin()
    }

    /**
     * Robolectric never destroys a finished test's activities, and AppCompat would recreate them
     * all on a night-mode change; they are forgotten here, as when their process ends.
     */
    private fun forgetActivities() = (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates")
        .apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()

    /**
     * This is the same setup order as PlaylistTest.start without a stored playlist.
     */
    private fun start(): MainActivity {
        AppFixture.mediaStore()
        AppFixture.grantStorage()
        AppFixture.musicService()
        return AppFixture.launch()
    }

    /** Runs the main looper past animations, layout frames and dialog button messages. */
    private fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * Among added fragments of type F, the one added last wins, and the result is null when none
     * is added; the filter only lets an F through to the cast.
     */
    private inline fun <reified F : Fragment> MainActivity.top(): F? =
        supportFragmentManager.fragments.lastOrNull { it is F && it.isAdded } as F?

    private fun click(view: View) {
        view.performClick()
        frames()
    }

    private fun pressBack(activity: MainActivity) {
        // A full down-and-up pair goes through dispatchKeyEvent, as a real back key would, not
        // through a direct onBackPressed call.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        frames()
    }

    /**
     * This acts on the dialog shown most recently, so it must follow the click that opened it.
     */
    private fun positiveButton() = click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE))

    @Test
    @Config(qualifiers = "h1000dp")
    fun searchFiltersUnderHeadersPlaysASongAndOpensAnAlbum() {
        val main = start()
        click(main.findViewById(R.id.imageSearch))
        val search = main.top<SearchFragment>()!!.requireView()
        val list = search.findViewById<RecyclerView>(R.id.recyclerContent)
        // The test waits until the results are filled before typing anything.
        AppFixture.settle { (list.adapter?.itemCount ?: 0) > 0 }
        // The helper sets the query, runs the frames, and returns the rows as text, group headers
        // included.
        fun type(text: String): List<String> {
            search.findViewById<EditText>(R.id.editSearch).setText(text)
            frames()
            return AppFixture.rows(list)
        }

        // "A" matches any case anywhere in a name. Cold Rain matches on its title, while Ben and
        // Dust have no a, and only Ana appears among the artists.
        assertEquals(listOf("Songs", "amber sky | Ana", "Blue Road | Ana", "Cold Rain | Ben",
            "Albums", "Coast | 2 songs", "Artists", "Ana | 2 songs"), type("A"))
        // "b" lists no Cold Rain, though its artist is Ben, so songs are matched by title only.
        // With no album matching, the Albums header is left out.
        assertEquals(listOf("Songs", "amber sky | Ana", "Blue Road | Ana", "Artists", "Ben | 2 songs"), type("b"))
        // With no match, no headers are shown at all.
        assertEquals(emptyList<String>(), type("zzz"))
        // Whitespace alone filters nothing: 11 rows are 3 headers, 4 songs (Ana's 2 and Ben's 2),
        // the 2 artists, and so 2 albums.
        assertEquals(11, type("  ").size)

        type("dust")
        // Position 0 is the "Songs" header, so position 1 is the first song.
        click(list.findViewHolderForAdapterPosition(1)!!.itemView)
        AppFixture.settle { MusicPlayerRemote.isPlaying }
        assertEquals("Dust", MusicPlayerRemote.currentSong.title)
        // The song menu has no "delete from playlist" here; "add to playing queue" enqueues.
        click(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.imageSetting))
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        assertFalse(menu.menu.findItem(R.id.item_delete_from_playlist).isVisible)
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.item_add_to_playing))
        // The tap queued Dust, and item_add_to_playing added it again, so the queue is Dust, Dust.
        assertEquals(listOf("Dust", "Dust"), MusicPlayerRemote.getPlayingQueue().map { it.title })

        assertEquals(listOf("Songs", "Cold Rain | Ben", "Albums", "Coast | 2 songs"), type("co"))
        // Position 3 is Coast, just after its "Albums" header at 2. Tapping it opens the album's
        // detail screen with its two songs.
        click(list.findViewHolderForAdapterPosition(3)!!.itemView)
        val detail = main.top<DetailFragment>()!!.requireView()
        assertEquals("Coast", detail.findViewById<TextView>(R.id.textTitle).text.toString())
        assertEquals(listOf("amber sky", "Blue Road"),
            AppFixture.rows(detail.findViewById(R.id.recyclerContent)).map { it.substringBefore(" | ") })
    }

    @Test
    fun settingsShowsVersionSavesDarkModeAndStartsTheHelperIntents() {
        // Activities left by earlier tests are cleared first, so the dark-mode switch below
        // recreates only this test's activity.
        forgetActivities()
        val main = start()
        click(main.findViewById(R.id.imageOption))
        val settings = main.top<SettingsFragment>()!!.requireView()
        assertEquals("Music Player version ${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})",
            settings.findViewById<TextView>(R.id.text_version_app).text.toString())

        mapOf(
            R.id.layout_privacy_policy to Intent.ACTION_VIEW,
            R.id.layout_feedback to Intent.ACTION_SENDTO,
            R.id.layout_share_to_your_friends to Intent.ACTION_SEND,
        ).forEach { (id, action) ->
            click(settings.findViewById(id))
            // nextStartedActivity removes each intent it returns, so every loop step reads the
            // intent its own click started.
            assertEquals(action, shadowOf(main).nextStartedActivity.action)
        }
        click(settings.findViewById(R.id.layout_rate_for_us))
        // Rate first shows a dialog, and only its positive button starts the intent with the
        // market scheme.
        positiveButton()
        assertEquals("market", shadowOf(main).nextStartedActivity.data!!.scheme)

        settings.findViewById<SwitchButton>(R.id.switchDarkMode).toggle()
        frames()
        assertTrue(ThemePreferences(main).isDarkMode())
        // The switch both saves dark mode in ThemePreferences and sets AppCompat's default night
        // mode at once.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        // Next start: a new process, with no activities and no night mode set yet.
        forgetActivities()
        // With night mode unspecified and Koin stopped, rerunning the app's onCreate can only take
        // dark mode from what was saved.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        stopKoin()
        AppFixture.app.onCreate()
        val next = AppFixture.launch()
        // The relaunched activity's uiMode, masked to its night bits, is night.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, next.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        click(next.findViewById(R.id.imageOption))
        assertTrue(next.top<SettingsFragment>()!!.requireView().findViewById<SwitchButton>(R.id.switchDarkMode).isChecked)
    }

    @Test
    fun equalizerOpensFromSettingsAndPlayerAndBackClosesIt() {
        val main = start()
        click(main.findViewById(R.id.imageOption))
        click(main.top<SettingsFragment>()!!.requireView().findViewById(R.id.ll_equalizer))
        assertTrue(main.top<EqualizerFragment>()!!.isVisible)
        // The equalizer's own back button, then the back key, which also closes settings.
        click((main.top<EqualizerFragment>()!!.requireView() as ViewGroup).getChildAt(0))
        assertNull(main.top<EqualizerFragment>())
        pressBack(main)
        assertNull(main.top<SettingsFragment>())

        click(main.findViewById(R.id.miniPlayer))
        // The player's own equalizer button opens the same fragment, and back there closes only
        // the equalizer, leaving the player visible.
        click(main.top<MainPlayerFragment>()!!.requireView().findViewById(R.id.imgEqualizer))
        assertTrue(main.top<EqualizerFragment>()!!.isVisible)
        pressBack(main)
        assertNull(main.top<EqualizerFragment>())
        assertTrue(main.top<MainPlayerFragment>()!!.isVisible)
    }

    @Test
    fun visualizerAsksForRecordAudioThenCyclesItsFiveStyles() {
        val main = start()
        click(main.findViewById(R.id.miniPlayer))
        val player = main.top<MainPlayerFragment>()!!.requireView()
        val frame = player.findViewById<ViewGroup>(R.id.viewVisualizer)
        click(player.findViewById(R.id.imageVisualizer))
        // Without RECORD_AUDIO, the first tap shows a dialog, and accepting it requests just that
        // permission while the frame stays hidden.
        positiveButton()
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO),
            shadowOf(main).lastRequestedPermission.requestedPermissions.toList())
        assertEquals(View.GONE, frame.visibility)

        // Granted: the first tap left it on but not shown, so it takes off and on again.
        shadowOf(AppFixture.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        click(player.findViewById(R.id.imageVisualizer))
        click(player.findViewById(R.id.imageVisualizer))
        // Each step records the visible child's class and then taps the frame to move to the next
        // style. Six reads over five styles wrap back to WaveVisualizer.
        val shown = (0..5).map {
            val visible = (0 until frame.childCount).map { frame.getChildAt(it) }.filter { it.visibility == View.VISIBLE }
            click(frame)
            visible.joinToString { it.javaClass.simpleName }
        }
        assertEquals(listOf("WaveVisualizer", "HiFiVisualizer", "BarVisualizer", "BlastVisualizer",
            "CircleLineVisualizer", "WaveVisualizer"), shown)
        click(player.findViewById(R.id.imageVisualizer))
        // The last button tap hides the frame and shows the view R.id.image again.
        assertEquals(View.GONE, frame.visibility)
        assertEquals(View.VISIBLE, player.findViewById<View>(R.id.image).visibility)
    }

    @Test
    fun backPopsOpenScreensThenTheExitDialogFinishes() {
        val main = start()
        click(main.findViewById(R.id.imageSearch))
        // The first back only pops the search screen, with no dialog. The second, with nothing
        // open, shows the exit dialog, and confirming it finishes the activity.
        pressBack(main)
        assertNull(main.top<SearchFragment>())
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        pressBack(main)
        positiveButton()
        assertTrue(main.isFinishing)
    }
}
