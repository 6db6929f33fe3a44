/*
 * Starts MainActivity as a Robolectric test over songs read from a file, then reports what is on
 * screen. The work is strictly ordered: the media store is filled, permission and service are set
 * up, the activity is launched, the page is chosen, and the output is printed only once every list
 * on that page has rows.
 */
package com.ss.galaxy.s21.music.player

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The start command (`mvn -q -Pstart test`, see README): runs the app under Robolectric from its
 * launcher activity over a media store filled from -Dsongs (a tab-separated file), then prints the
 * activity on screen, the tab titles and the rows of the open page (-Dtab picks another page).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        // A relative -Dsongs path is taken from the parent of user.dir: with user.dir /x/app and
        // songs.tsv, the file read is /x/songs.tsv. An unset -Dsongs makes File throw.
        val file = File(System.getProperty("songs")).let { if (it.isAbsolute) it else File(File(System.getProperty("user.dir")).parentFile, it.path) }
        // Blank lines and lines starting with # are skipped, and each remaining line is split at
        // tabs into its fields.
        AppFixture.mediaStore(file.readLines().filter { it.isNotBlank() && !it.startsWith("#") }.map { it.split('\t') })
        AppFixture.grantStorage()
        AppFixture.musicService()
        val main = AppFixture.launch()
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        val titles = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        // The match ignores case. An unknown title gives index -1, which ViewPager2 clamps to the
        // first page.
        System.getProperty("tab")?.takeIf { it.isNotEmpty() }?.let { tab ->
            main.findViewById<ViewPager2>(R.id.viewPager2).currentItem = titles.indexOfFirst { it.equals(tab, true) }
        }
        val position = main.findViewById<ViewPager2>(R.id.viewPager2).currentItem
        val lists = ArrayList<RecyclerView>()
        // The list is cleared and refilled on every check, so it holds only the page's current
        // lists; the wait ends when there is at least one list and each has children.
        AppFixture.settle {
            lists.clear()
            collect(AppFixture.page(main, position)?.view, lists)
            lists.isNotEmpty() && lists.all { it.childCount > 0 }
        }
        println("On screen: ${main.javaClass.simpleName}")
        println("Tabs: ${titles.joinToString(" | ")}")
        println("Open page: ${titles[position]}")
        lists.forEach { list -> AppFixture.rows(list).forEach { println("  $it") } }
        stopKoin()
    }

    private fun collect(view: android.view.View?, into: MutableList<RecyclerView>) {
        // A RecyclerView is collected without looking inside it, so lists nested in its rows are
        // never collected.
        if (view is RecyclerView) into.add(view)
        else if (view is android.view.ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it), into) }
    }
}
