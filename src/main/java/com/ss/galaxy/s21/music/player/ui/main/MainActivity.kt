/*
 * Runs the player's main screen: it holds back the tabbed pager until storage access is granted,
 * keeps a mini player bar in step with playback, and stacks other screens on top as fragments. A
 * permission request made in setUpViews comes back through onRequestPermissionsResult to
 * onPermissionsGranted or onPermissionsDenied, and a return from the settings screen is caught in
 * onActivityResult. Playback callbacks from MusicServiceActivity feed updateNowPlaying. An exit ad
 * loaded in onCreate is kept in nativeAd for the exit dialog, and TabAnimationListener animates
 * the tab labels between 14sp and 20sp.
 */
package com.ss.galaxy.s21.music.player.ui.main

import android.Manifest
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.adkit.core.AdCallback
import com.adkit.core.dialog.ExitDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.navigation.animation.TransitionOptions
import com.ss.galaxy.s21.music.player.ConsumableValue
import com.ss.galaxy.s21.music.player.R
import com.ss.galaxy.s21.music.player.databinding.ActivityMainBinding
import com.ss.galaxy.s21.music.player.ui.SettingsFragment
import com.ss.galaxy.s21.music.player.ui.addtoplaylist.AddToPlaylistFragment
import com.ss.galaxy.s21.music.player.ui.base.MusicServiceActivity
import com.ss.galaxy.s21.music.player.ui.detail.DetailFragment
import com.ss.galaxy.s21.music.player.ui.mainplayer.MainPlayerFragment
import com.ss.galaxy.s21.music.player.ui.playinglist.PLayingListFragment
import com.ss.galaxy.s21.music.player.ui.search.SearchFragment
import com.ss.galaxy.s21.music.player.utils.loadSongThumbnail
import com.elroren.common.ads.AdManager
import com.elroren.common.ads.model.NativeAdHolder
import com.elroren.musicplayer.core.data.model.Playlist
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.service.MusicPlayerRemote
import org.koin.androidx.viewmodel.ext.android.viewModel
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

class MainActivity : MusicServiceActivity<ActivityMainBinding>(), EasyPermissions.PermissionCallbacks {

    override fun getLayoutRes(): Int = R.layout.activity_main
    /**
     * Stays null until onAdLoaded runs and is passed to ExitDialog as it is, so a back press
     * before the ad loads, or after it fails, hands the dialog null.
     */
    private var nativeAd: NativeAdHolder? = null
    private val viewModel by viewModel<MainViewModel>()

    companion object {
        // Both permissions are checked and requested together, under request code 100 in
        // setUpViews.
        val storagePermissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    override fun setUpViews() {
        // hasPermissions needs every listed permission. If any is missing, the tabs wait for
        // onPermissionsGranted or for a return from the settings screen.
        if (EasyPermissions.hasPermissions(this, *storagePermissions)) {
            setupTabs()
        } else {
            // Shows the rationale with OK and Cancel buttons. The outcome only reaches the
            // callbacks below because onRequestPermissionsResult forwards it to EasyPermissions.
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(this, 100, *storagePermissions)
                    .setRationale(R.string.message_go_to_setting_permission)
                    .setPositiveButtonText(R.string.ok)
                    .setNegativeButtonText(R.string.cancel)
                    .build()
            )
        }
    }

    override fun loadData() {
    }

    override fun onMetaChanged() {
        super.onMetaChanged()
        // The current song is recorded in history before the mini player is refreshed, once for
        // each meta change.
        val song = MusicPlayerRemote.currentSong
        viewModel.addToHistory(song)
        this.updateNowPlaying(song)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // The settings dialog appears only when a permission was permanently denied. On a plain
        // denial nothing happens and the tabs stay unbuilt.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this)
                .build()
                .show()
        }
    }

    override fun onServiceConnected() {
        super.onServiceConnected()
        // Fills the mini player on connect only if a song is already playing. A paused track is
        // shown only after the next meta change.
        if (MusicPlayerRemote.isPlaying) {
            this.updateNowPlaying(MusicPlayerRemote.currentSong)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from the app settings screen opened by AppSettingsDialog
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE && binding.viewPager2.adapter == null) {
            // Tabs not built yet are built on return whether or not the permission was granted in
            // settings.
            this.setupTabs()
        }
    }

    override fun onBackPressed() {

        // Overlay fragments added with a back stack entry are popped one at a time. The exit
        // dialog appears only once the back stack is empty, and its confirm action finishes the
        // activity.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            return
        }
        ExitDialog.show(this, nativeAd) {
            exitApp(this@MainActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadNativeAd()
    }

    override fun onDestroy() {
        // Removes the callback registered in setupTabs.
        binding.viewPager2.unregisterOnPageChangeCallback(pageChangeListener)
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Without this forwarding, EasyPermissions never calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        setupTabs()
        // Posts a one-time true to the view model's actionResult once access is granted, after the
        // tabs are built.
        viewModel.actionResult.value = ConsumableValue(true)
    }


    override fun onPlayStateChanged() {
        super.onPlayStateChanged()
        // Keeps the mini player icon in step with isPlaying, using the same choice as
        // updateNowPlaying.
        binding.imagePlayPause.setImageResource(
            if (MusicPlayerRemote.isPlaying) R.drawable.ic_baseline_pause_24
            else R.drawable.ic_baseline_play_arrow_24
        )
    }

    fun showAddToPlaylist(playlist: Playlist) {
        // Opens the add-to-playlist screen for a whole playlist over layoutRoot;
        // showAddSongToPlaylist does the same for one song.
        addFragment(R.id.layoutRoot, AddToPlaylistFragment.newInstanceForPlaylist(playlist))
    }

    fun showAddSongToPlaylist(song: Song) {
        addFragment(R.id.layoutRoot, AddToPlaylistFragment.newInstanceForSong(song))
    }

    fun showDetail(isPlaylist: Boolean) {
        // Detail goes into layoutContent rather than layoutRoot, like search.
        addFragment(R.id.layoutContent, DetailFragment.newInstance(isPlaylist))
    }

    fun replaceWithAnimation(fragment: Fragment, options: TransitionOptions) {
        // Adds rather than replaces, so the previous fragment stays underneath. The back stack
        // entry lets onBackPressed pop it.
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(options.enterAnim, options.exitAnim, options.popEnterAnim, options.popExitAnim)
            .add(R.id.layoutRoot, fragment)
            .addToBackStack(null)
            .commit()

    }


    /**
     * A selected tab's label turns bold and grows to 20sp; an unselected one turns regular and
     * shrinks to 14sp. These are the same sizes setupTabs gives the labels at the start.
     */
    class TabAnimationListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.view
                ?.let {
                    // Only TextView children of the tab view are animated, and setupTabs installs
                    // such a view as each tab's custom view.
                    it.children
                        ?.forEach { view ->
                            if (view is TextView) {
                                // Posting runs the animation after the current layout pass instead
                                // of during the selection callback.
                                view.post { enlargeTabText(view) }
                            }
                        }
                }
        }

        /**
         * Reselecting leaves the label as it is.
         */
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.view

                ?.let {
                    it.children.forEach { view ->
                        if (view is TextView) {
                            view.post { shrinkTabText(view) }
                        }
                    }
                }
        }

        private fun enlargeTabText(view: View) {
            val startSize = 14f
            val endSize = 20f
            // Runs over 300 ms. The typeface changes at once and only the size is animated. With
            // ValueAnimator's default ease-in-out curve, the label is 17sp at 150 ms.
            val animator = ValueAnimator.ofFloat(startSize, endSize)
            (view as TextView).setTypeface(Typeface.DEFAULT_BOLD)
            animator.duration = 300
            animator.addUpdateListener {
                applyEnlargeFrame(view, it)
            }

            animator.start()
        }

        private fun applyEnlargeFrame(view: View, animator: ValueAnimator) {
            // animatedValue is a Float because the animator was built with ofFloat. It is applied
            // in sp, the same unit setupTabs uses.
            val textSize = animator.animatedValue as Float
            (view as TextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        }

        private fun shrinkTabText(view: View) {
            val startSize = 20f
            val endSize = 14f
            // The reverse of enlargeTabText: 20sp down to 14sp over 300 ms, with the bold dropped
            // at the start.
            val animator = ValueAnimator.ofFloat(startSize, endSize)
            (view as TextView).setTypeface(Typeface.DEFAULT)
            animator.duration = 300
            animator.addUpdateListener {
                applyShrinkFrame(view, it)
            }
            animator.start()
        }

        private fun applyShrinkFrame(view: View, animator: ValueAnimator) {
            val textSize = animator.animatedValue as Float
            (view as TextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        }
    }

    /**
     * Only calls super. It exists to be registered in setupTabs and unregistered in onDestroy.
     */
    inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

        }
    }

    private val pageChangeListener = PageChangeListener()

    private fun setupTabs() {

        // One string array drives both the pager adapter and the tab labels, so tab positions
        // match pages.
        val tabTitles = resources.getStringArray(R.array.tab_titles)
        binding.viewPager2.setAdapter(MainPagerAdapter(tabTitles, this))
        binding.viewPager2.registerOnPageChangeCallback(pageChangeListener)
        // attach creates one tab per adapter page and labels it from tabTitles by position.
        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab: TabLayout.Tab, position: Int ->
            tab.setText(tabTitles[position])
        }.attach()
        binding.imageSearch.setOnClickListener { onSearchClick(this, it) }
        binding.miniPlayer.setOnClickListener { onMiniBarClick(this, it) }
        binding.imageListSong.setOnClickListener { onPlayingListClick(this, it) }
        // Replaces each tab's default view with a TextView holding the same text. The first tab
        // starts at 20sp bold because the pager opens on page 0.
        val count = binding.tabLayout.getTabCount()
        if (count > 0) {
            for (i in 0 until count) {
                binding.tabLayout.getTabAt(i)
                    ?.let { tab ->
                        val tabTextView = TextView(this)
                        tab.setCustomView(tabTextView)
                        // Set after setCustomView, because a new TextView has no layout params
                        // until the tab's view takes it in.
                        tabTextView.layoutParams.width = WRAP_CONTENT
                        tabTextView.layoutParams.height = WRAP_CONTENT
                        tabTextView.text = tab.getText()

                        // The first tab starts out selected
                        if (i == 0) {
                            // setTextSize with no unit uses sp, which matches the values the
                            // animator applies.
                            tabTextView.setTextSize(20f)
                            tabTextView.setTypeface(Typeface.DEFAULT_BOLD)
                        } else {
                            tabTextView.setTextSize(14f)
                            tabTextView.setTypeface(Typeface.DEFAULT)

                        }
                    }
            }
        }

        // Added after the custom views exist, so its child lookup finds those TextViews.
        binding.tabLayout.addOnTabSelectedListener(TabAnimationListener())
        binding.imageOption.setOnClickListener { onHomeNavClick(this, it) }
    }

    private fun onSearchClick(activity: MainActivity, v: View) {
        activity.openSearch()
    }

    private fun onMiniBarClick(activity: MainActivity, v: View) {
        activity.showMiniBarAd()
    }

    private fun onPlayingListClick(activity: MainActivity, v: View) {
        activity.addFragment(R.id.layoutRoot, PLayingListFragment.newInstance())
    }

    private fun onHomeNavClick(activity: MainActivity, v: View) {
        // Settings slides in over layoutRoot and gets a back stack entry, so back removes it.
        activity.supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_left_to_right,
                R.anim.slide_left_to_right,
                R.anim.slide_right_to_left,
                R.anim.slide_right_to_left
            )
            .add(R.id.layoutRoot, SettingsFragment.newInstance())
            .addToBackStack(null)
            .commit()
    }

    private fun updateNowPlaying(song: Song) {
        // Shows the mini bar on the first update; nothing here hides it again.
        binding.frameMiniPlayer.visibility = View.VISIBLE
        binding.textTitleSong.text = song.title
        binding.textArtist.text = song.artistName
        binding.imagePlayPause.setImageResource(
            if (MusicPlayerRemote.isPlaying) R.drawable.ic_baseline_pause_24
            else R.drawable.ic_baseline_play_arrow_24
        )
        // The same handlers are set again on each update, replacing the previous listeners.
        binding.imagePlayPause.setOnClickListener { onPlayPauseClick(it) }
        binding.imageNext.setOnClickListener { onNextClick(it) }
        binding.imagePrevious.setOnClickListener { onPreviousClick(it) }

        val thumbView = binding.image
        thumbView.loadSongThumbnail(song)
        startArtworkRotation(thumbView)
    }


    private fun onPlayPauseClick(view: View) {
        // Toggles against the current state: playing pauses, anything else resumes.
        if (MusicPlayerRemote.isPlaying) MusicPlayerRemote.pauseSong()
        else MusicPlayerRemote.resumePlaying()
    }

    private fun onNextClick(view: View) {
        MusicPlayerRemote.playNextSong()
    }

    private fun onPreviousClick(view: View) {
        MusicPlayerRemote.playPreviousSong()

    }

    private fun loadNativeAd() {
        AdManager.getInstance(this)
            .loadNative(this, "native_exit", object : AdCallback<NativeAdHolder>() {

                override fun onAdFailed(e: Exception?) {
                    e?.printStackTrace()
                }

                override fun onAdLoaded(ad: NativeAdHolder) {
                    nativeAd = ad
                }
            })
    }

    private fun exitApp(activity: MainActivity) {
        activity.finish()
    }

    private fun showMiniBarAd() {
        AdManager.getInstance(this)
            .showInterstitial(this, true, "full_mini_bar") {
                openMainPlayer(this@MainActivity)
            }
    }

    private fun openMainPlayer(activity: MainActivity) {
        activity.addFragment(R.id.layoutRoot, MainPlayerFragment.newInstance())
    }

    private fun openSearch() {
        this.addFragment(R.id.layoutContent, SearchFragment.newInstance())
    }

    private fun startArtworkRotation(view: ImageView) {
        // Pivoting at 0.5f of its own size on both axes turns the artwork about its own center:
        // one full 360° turn every 5000 ms at constant speed, repeated forever.
        RotateAnimation(
            0f,
            360f,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            repeatCount = RotateAnimation.INFINITE
            duration = 5000
            interpolator = LinearInterpolator()
            // startAnimation replaces any rotation already on the view, so each track change
            // restarts the turn from 0°.
            view.startAnimation(this)
        }
    }
}
