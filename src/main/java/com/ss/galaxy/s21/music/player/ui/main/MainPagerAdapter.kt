/*
 * Feeds a ViewPager2 hosted by a FragmentActivity, giving one page per title; only the page count
 * depends on titles, not what each page shows.
 */
package com.ss.galaxy.s21.music.player.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ss.galaxy.s21.music.player.ui.listfragment.ListFragment
import com.ss.galaxy.s21.music.player.ui.playlist.PlaylistFragment

class MainPagerAdapter(
    private val titles: Array<String>,
    activity: FragmentActivity
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = titles.size

    /**
     * Position 0 gets a PlaylistFragment; any other position, such as 2, gets
     * ListFragment.newInstance(2).
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> PlaylistFragment.newInstance()
        else -> ListFragment.newInstance(position)
    }
}
