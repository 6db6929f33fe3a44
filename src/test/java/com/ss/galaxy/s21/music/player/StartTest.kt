package com.ss.galaxy.s21.music.player

import com.google.android.material.tabs.TabLayout
import com.elroren.musicplayer.core.service.MusicPlayerRemote
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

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
    }
}
