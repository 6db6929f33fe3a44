/*
 * Sets up the app's outside world for Robolectric tests and gives helpers to launch screens and
 * read what they show. mediaStore must run before anything queries songs. musicService must run
 * before an activity binds, because the binder handed to binders is registered there. launch then
 * walks from splash to MainActivity and settles. settle is the shared wait: it drains the main
 * looper again and again, sleeping between passes so work on other threads can post back.
 */
package com.ss.galaxy.s21.music.player

import android.Manifest
import android.content.ComponentName
import android.content.ContentValues
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.elroren.musicplayer.core.service.MusicService
import com.ss.galaxy.s21.music.player.ui.SplashActivity
import com.ss.galaxy.s21.music.player.ui.main.MainActivity
import host.MediaStoreProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/**
 * The host's part of a run under Robolectric: a media store with songs, audio for their files,
 * the music service the activities bind, and the storage permission.
 * A song row is title, artist, album, genre, duration in ms.
 */
object AppFixture {
    /**
     * The songs are stored in this order, so /music/1.mp3 is Blue Road and /music/2.mp3 is amber
     * sky, even though the screens sort them differently.
     */
    val songs = listOf(
        listOf("Blue Road", "Ana", "Coast", "Jazz", "200000"),
        listOf("amber sky", "Ana", "Coast", "Jazz", "180000"),
        listOf("Cold Rain", "Ben", "Hills", "Rock", "240000"),
        listOf("Dust", "Ben", "Hills", "Rock", "150000"),
    )

    /**
     * The application is read on every access, because each test gets a new one.
     */
    val app get() = RuntimeEnvironment.getApplication() as MainApplication

    /** Registers the media store stand-in and fills it; each song's file gets its duration. */
    fun mediaStore(rows: List<List<String>> = songs) {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val resolver = app.contentResolver
        val genres = HashMap<String, Long>()
        // Destructures the five columns of a row. A shorter row throws when component5 reads past
        // its end.
        rows.forEachIndexed { i, (title, artist, album, genre, duration) ->
            val path = "/music/${i + 1}.mp3"
            val song = ContentValues().apply {
                put("title", title); put("artist", artist); put("album", album); put("genre", genre)
                // The ids come from the names' hash codes, so songs that share an artist or an
                // album share its id.
                put("artist_id", artist.hashCode().toLong()); put("album_id", album.hashCode().toLong())
                put("duration", duration.toLong()); put("_data", path); put("track", i + 1)
                put("date_added", 1_700_000_000L + i); put("is_music", 1)
            }
            // The new row's id is the last path segment of the returned uri.
            val id = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song)!!.lastPathSegment!!.toLong()
            // Each genre is inserted once, and later songs of the same genre reuse its id from the
            // map.
            val genreId = genres.getOrPut(genre) {
                resolver.insert(MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI,
                    ContentValues().apply { put("name", genre) })!!.lastPathSegment!!.toLong()
            }
            // Adds the song to its genre's members, which the Genres tab and its detail screen
            // read.
            resolver.insert(MediaStore.Audio.Genres.Members.getContentUri("external", genreId),
                ContentValues().apply { put("audio_id", id) })
            // Gives the player a duration for this path, so preparing the file reports the song's
            // length.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(duration.toInt(), 0))
        }
    }

    fun grantStorage() = shadowOf(app).grantPermissions(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /** Creates the music service and hands its binder to whoever binds it. */
    fun musicService(): MusicService {
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        // Every bindService call for this component gets this instance's binder, so the activities
        // and the test share one service.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MusicService::class.java), service.onBind(Intent(app, MusicService::class.java)))
        return service
    }

    /** Starts from the launcher activity and follows it to MainActivity. */
    fun launch(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advances the clock 300 ms so the splash screen's posted work, including its start of the
        // next activity, runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // MainActivity is built from the exact intent that splash started.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        settle()
        return main
    }

    /** Runs the main looper until the background loads have posted their results. */
    fun settle(until: () -> Boolean = { false }) {
        // Runs up to 50 rounds of about 20 ms each, roughly a second. The default condition never
        // holds, so without one all rounds run.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(20)
        }
        // One last drain picks up anything posted during the final sleep.
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun rows(list: RecyclerView): List<String> = (0 until list.childCount).map { i ->
        texts(list.getChildAt(i)).joinToString(" | ")
    }

    /**
     * Collects visible TextView texts depth-first, so a row reads in layout order, for example
     * "amber sky | Ana".
     */
    private fun texts(view: android.view.View): List<String> = when (view) {
        is android.widget.TextView -> if (view.visibility == android.view.View.VISIBLE) listOf(view.text.toString()) else emptyList()
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Finds a pager page by the tag that ViewPager2's fragment adapter gives it, "f" followed by
     * its item id, here the position. The result is null until that page exists.
     */
    fun page(activity: MainActivity, position: Int): Fragment? =
        activity.supportFragmentManager.findFragmentByTag("f$position")
}
