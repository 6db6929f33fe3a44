/*
 * Shows the current playback queue as a list the user can tap to play, drag to reorder or clear
 * after a confirmation, with a banner ad. setUpViews wires the back button and the ad, while
 * loadData reads the queue and position from MusicPlayerRemote, builds the PlayingListAdapter and
 * attaches SongMoveCallback for dragging. The playing position lives in a companion field shared
 * with SongMoveCallback, which reads and moves it during drags, and onMetaChanged refreshes it
 * when the track changes.
 */
package com.ss.galaxy.s21.music.player.ui.playinglist

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import com.ss.galaxy.s21.music.player.R
import com.ss.galaxy.s21.music.player.databinding.FragmentPlayingListBinding
import com.ss.galaxy.s21.music.player.ui.base.MusicServiceFragment
import com.ss.galaxy.s21.music.player.ui.main.MainActivity
import com.elroren.common.ads.AdManager
import com.elroren.musicplayer.core.service.MusicPlayerRemote

class PLayingListFragment :
    MusicServiceFragment<FragmentPlayingListBinding>() {
    /**
     * Set in loadData and null until then, so onMetaChanged refreshes rows only once the list
     * exists.
     */
    private var adapter: PlayingListAdapter? = null

    override fun getLayoutRes(): Int {
        return R.layout.fragment_playing_list
    }

    private fun showClearQueueDialog(fragment: PLayingListFragment, view: View) {
        // Not cancelable, so back or an outside tap cannot close it; the user has to pick yes or
        // no.
        AlertDialog.Builder(fragment.activity).setCancelable(false)
            .setMessage(R.string.message_confirm_clear_queue)
            .setPositiveButton(R.string.yes) { di: DialogInterface, i: Int ->
                onConfirmClearQueue(
                    di,
                    i
                )
            }
            .setNegativeButton(R.string.no) { di: DialogInterface, i: Int ->
                onCancelClearQueue(
                    di,
                    i
                )
            }
            .show()
    }

    private fun onConfirmClearQueue(dialog: DialogInterface, which: Int) {
        MusicPlayerRemote.pauseSong()
        MusicPlayerRemote.clearQueue()
    }

    private fun onCancelClearQueue(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun loadBannerAd() {
        AdManager.getInstance(requireContext()).loadBanner(requireActivity(), binding.flBanner, "banner_common")
    }

    override fun onServiceConnected() {

    }

    override fun onServiceDisconnected() {

    }

    override fun onPlayStateChanged() {

    }

    override fun onQueueChanged() {

    }

    override fun onMediaStoreChanged() {

    }

    override fun onRepeatModeChanged() {

    }

    override fun onShuffleModeChanged() {

    }

    override fun onMetaChanged() {
        // Keeps the shared index in step with the service so SongMoveCallback's drag checks use
        // the new track; the full refresh then moves the playing marker.
        playingIndex = MusicPlayerRemote.getPosition()
        adapter?.notifyDataSetChanged()
    }

    override fun loadData() {
        // Set before the touch helper is attached, so the first drag already sees the current
        // playing position.
        playingIndex = MusicPlayerRemote.getPosition()
        // Taps play the song at the tapped row; the add-to-playlist action only has an effect when
        // the host activity is MainActivity, otherwise it does nothing.
        adapter = PlayingListAdapter(
            MusicPlayerRemote.getPlayingQueue(),
            { item: Int -> MusicPlayerRemote.playSongAt(item) },
            { song -> (activity as? MainActivity)?.showAddSongToPlaylist(song) }
        )
        binding.recyclerContent.adapter = adapter
        adapter?.let {
            // Each drag step reorders the adapter's list and shifts the player position through
            // SongMoveCallback.
            val callback: ItemTouchHelper.Callback =
                SongMoveCallback(it)
            val helper = ItemTouchHelper(callback)
            helper.attachToRecyclerView(binding.recyclerContent)
        }
        binding.imageClearList.setOnClickListener {
            showClearQueueDialog(
                this,
                it
            )
        }
    }

    override fun setUpViews() {
        binding.imageBack.setOnClickListener {
            onBackClicked(
                this,
                it
            )
        }
        loadBannerAd()
    }

    private fun onBackClicked(fragment: PLayingListFragment, view: View) {
        fragment.activity?.onBackPressed()
    }

    companion object {
        /**
         * One value for the whole process, not one per fragment; SongMoveCallback reads and writes
         * it through the functions below.
         */
        private var playingIndex = 0
        fun getPlayingIndex(): Int {
            return playingIndex
        }

        fun setPlayingIndex(playingIndex: Int) {
            Companion.playingIndex = playingIndex
        }

        fun newInstance(): PLayingListFragment {
            return PLayingListFragment()
        }
    }
}
