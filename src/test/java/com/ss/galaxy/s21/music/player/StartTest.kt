/*
 * Checks the launch path end to end: the store is filled, storage is granted, the service is
 * registered for binding, and splash hands over to MainActivity. Matching the remote's audio
 * session id with the service's shows that the activity bound this very service.
 */
package com.ss.galaxy.s21.music.player

import com.google.android.material.tabs.TabLayout
import com.elroren.musicplayer.core.service.MusicPlayerRemote
import com.ss.galaxy.s21.music.player.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun splashHandsOverToMainWithFiveTabs() {
        AppFixture.mediaStore()
        AppFixture.grantStorage()
        val service = AppFixture.musicService()
        val main = AppFixture.launch()
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Playlists", "Songs", "Albums", "Artists", "Genres"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(service.getAudioSessionId(), MusicPlayerRemote.audioSessionId)

        // A destroyed screen leaves no binding to the service behind.
        val bound = shadowOf(AppFixture.app).boundServiceConnections.size
        // A second activity binds on setup and must unbind on destroy, leaving the connection
        // count as it was.
        Robolectric.buildActivity(MainActivity::class.java).setup().destroy()
        assertEquals(bound, shadowOf(AppFixture.app).boundServiceConnections.size)
    }
}
