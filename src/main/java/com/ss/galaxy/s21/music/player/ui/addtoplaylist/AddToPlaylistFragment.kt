/*
 * Adds songs to a playlist in one of two modes, chosen by the factory that built the fragment.
 * Opened for a playlist, it lists songs whose checked state is recorded in selectedSongs. When
 * Done is tapped it shows an interstitial ad and then adds the checked songs. Opened for a song,
 * it lists playlists and adds that song to the one tapped. Both modes report through
 * mainViewModel.addedPlaylist, whose result shows a toast and leaves the screen.
 */
package com.ss.galaxy.s21.music.player.ui.addtoplaylist

import android.util.SparseBooleanArray
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.ss.galaxy.s21.music.player.ConsumableValue
import com.ss.galaxy.s21.music.player.R
import com.ss.galaxy.s21.music.player.databinding.FragmentAddToPlaylistBinding
import com.ss.galaxy.s21.music.player.ui.base.ViewBindingFragment
import com.ss.galaxy.s21.music.player.ui.main.MainViewModel
import com.ss.galaxy.s21.music.player.ui.playlist.PlaylistAdapter
import com.elroren.common.ads.AdManager
import com.elroren.musicplayer.core.data.model.Playlist
import com.elroren.musicplayer.core.data.model.Song
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AddToPlaylistFragment : ViewBindingFragment<FragmentAddToPlaylistBinding>() {

    companion object Factory {
        fun newInstanceForPlaylist(playlist: Playlist) = AddToPlaylistFragment().apply {
            arguments = bundleOf("EXTRA_PLAY_LIST" to playlist)
        }

        fun newInstanceForSong(song: Song) = AddToPlaylistFragment().apply {
            arguments = bundleOf("EXTRA_SONG" to song)
        }
    }

    override fun getLayoutRes(): Int = R.layout.fragment_add_to_playlist

    private val addToPlaylistViewModel: AddToPlaylistViewModel by sharedViewModel()
    private val mainViewModel: MainViewModel by sharedViewModel()

    private var selectedPlaylist: Playlist? = null
    private var song: Song? = null

    /**
     * Maps list position to checked state. The same array is handed to AddToPlaylistAdapter, and
     * its positions are later used as indexes into the loaded song list.
     */
    private val selectedSongs = SparseBooleanArray()

    override fun loadData() {
        // selectedPlaylist is assigned only in setUpViews, so this choice depends on setUpViews
        // running first; otherwise the playlist list is always loaded.
        if (selectedPlaylist != null) {
            addToPlaylistViewModel.loadSongs()
        } else {
            addToPlaylistViewModel.loadPlaylist(song)
        }
    }

    override fun setUpViews() {
        selectedPlaylist = arguments?.getParcelable("EXTRA_PLAY_LIST")
        song = arguments?.getParcelable("EXTRA_SONG")
        addToPlaylistViewModel.songsLiveData.observe(
            viewLifecycleOwner,
            ::onSongsChanged
        )
        addToPlaylistViewModel.playlistsLiveData.observe(
            viewLifecycleOwner,
            ::onPlaylistsChanged
        )
        mainViewModel.addedPlaylist.observe(viewLifecycleOwner, ::onAddResult)
        binding.imageBack.setOnClickListener(::onBackClicked)
        binding.actionDone.setOnClickListener(::onSaveClicked)
    }

    private fun onSongsChanged(songs: ConsumableValue<List<Song>>) {
        // When take() returns null, the current adapter is left as it is.
        songs.take()?.let { items ->
            val adapter = AddToPlaylistAdapter(items, selectedSongs) {
                updateSaveVisibility()
            }
            binding.recyclerContent.adapter = adapter
        }
    }

    private fun onPlaylistsChanged(playlists: ConsumableValue<List<Playlist>>) {
        playlists.take()?.let { items ->
            val adapter = PlaylistAdapter(items.toMutableList()) { playlist ->
                song?.let { song ->
                    mainViewModel.addSongToPlaylist(playlist, listOf(song), true)
                }
            }
            binding.recyclerContent.adapter = adapter
        }
    }

    private fun onAddResult(playlist: ConsumableValue<Playlist>) {
        playlist.take()?.let {
            // Playlist.empty() marks failure; in either case the screen closes after the toast.
            if (it == Playlist.empty()) {
                showToast(getString(R.string.message_add_to_playlist_failed))
                activity?.onBackPressed()
            } else {
                showToast(getString(R.string.message_added_to_playlist))
                activity?.onBackPressed()
            }
        }
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun onSaveClicked(view: View) {
        // Does nothing unless the fragment was opened for a playlist and its songs have loaded.
        val playlist = selectedPlaylist ?: return
        val songs = addToPlaylistViewModel.songsLiveData
            .value
            ?.peek() ?: return

        AdManager.getInstance(requireContext()).showInterstitial(
            requireActivity(),
            true,
            "full_create_playlist"
        ) {
            addSelectedSongsToPlaylist(playlist, songs)
        }
    }

    private fun updateSaveVisibility() {
        // indexOfValue(true) is -1 only when no entry is true: {0=false, 3=true} shows Done, and
        // {0=false} hides it.
        val hasSelected = selectedSongs.indexOfValue(true) != -1
        binding.actionDone.isVisible = hasSelected
    }

    private fun addSelectedSongsToPlaylist(
        playlist: Playlist,
        songs: List<Song>,
    ) {
        val selectedItems = mutableListOf<Song>()
        // Unchecked entries stay in the array as false, so only true values are taken. For
        // {2=true, 5=false, 7=true} this adds songs[2] and songs[7].
        for (i in 0 until selectedSongs.size()) {
            val position = selectedSongs.keyAt(i)
            if (selectedSongs.valueAt(i)) {
                selectedItems.add(songs[position])
            }
        }
        mainViewModel.addSongToPlaylist(playlist, selectedItems, true)
    }
}
