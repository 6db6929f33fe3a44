/*
 * Shows the songs of the detail content held in the activity-scoped MainViewModel. The user can
 * play one song, shuffle all of them, add a song to a playlist or remove it from one, and the list
 * reacts to favorite-list and deleted-song updates from that ViewModel. The boolean set by
 * newInstance is passed to SongAdapter as its playlist-detail flag.
 */
package com.ss.galaxy.s21.music.player.ui.detail

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.ss.galaxy.s21.music.player.ConsumableValue
import com.ss.galaxy.s21.music.player.R
import com.ss.galaxy.s21.music.player.databinding.FragmentDetailBinding
import com.ss.galaxy.s21.music.player.ui.base.ViewBindingFragment
import com.ss.galaxy.s21.music.player.ui.listfragment.SongActionListener
import com.ss.galaxy.s21.music.player.ui.listfragment.SongAdapter
import com.ss.galaxy.s21.music.player.ui.main.MainActivity
import com.ss.galaxy.s21.music.player.ui.main.MainViewModel
import com.elroren.musicplayer.core.data.model.Playlist
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.service.MusicPlayerRemote
import java.util.Random

class DetailFragment : ViewBindingFragment<FragmentDetailBinding>() {

    private val viewModel by activityViewModels<MainViewModel>()

    private var isPlaylistDetail: Boolean = false

    override fun getLayoutRes(): Int = R.layout.fragment_detail

    override fun setUpViews() {
        // This is read before showSongs runs, because the flag is handed to the adapter that
        // showSongs builds.
        arguments?.let {
            isPlaylistDetail = it.getBoolean(EXTRA_PLAYLIST_DETAIL)
        }
        val content = viewModel.detailContent
        // Without detail content the screen keeps its layout but gets no title, list, click
        // handlers or observers.
        content?.let {
            binding.textTitle.text = content.title
            showSongs(content.songs)
            binding.imageBack.setOnClickListener(::onBackClicked)
            binding.buttonShuffle.setOnClickListener { onPlayClicked(content, it) }
            viewModel.favoriteSongs.observe(viewLifecycleOwner, ::onPlaylistLoaded)
            viewModel.deletedSong.observe(viewLifecycleOwner, ::onSongDeleted)
        }
    }

    override fun loadData() {
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    /**
     * Builds a new SongAdapter on each call and replaces any earlier one, so a reload discards the
     * previous adapter.
     */
    private fun showSongs(songList: List<Song>) {
        binding.textNumberSong.text = resources.getString(R.string.text_number_song, songList.size)
        val adapter = SongAdapter(
            songList.toMutableList(),
            object : SongActionListener {
                override fun onAddToPlaylist(song: Song) {
                    (activity as? MainActivity)?.apply {
                        showAddSongToPlaylist(song)
                    }
                }

                override fun onSongClick(song: Song) {
                    MusicPlayerRemote.openQueue(
                        songList,
                        songList.indexOf(song),
                        true
                    )
                }

                override fun onRemoveFromPlaylist(song: Song) {
                    // Removal goes through the ViewModel; the row disappears only when deletedSong
                    // emits and onSongDeleted runs.
                    viewModel.detailContent?.let {
                        viewModel.deletePlayList(it.id, song)
                    }
                }
            },
            isPlaylistDetail
        )
        binding.recyclerContent.adapter = adapter
    }

    private fun onPlayClicked(content: DetailContent, view: View) {
        // Random.nextInt throws for a bound of zero, so an empty list stops here with a toast.
        if (content.songs.isEmpty()) {
            showToast(getString(R.string.message_nothing_to_play))
            return
        }
        MusicPlayerRemote.setShuffleMode(1)
        // Starts at a random index below the size, for example 0 to 4 for five songs.
        MusicPlayerRemote.openQueue(content.songs, Random().nextInt(content.songs.size), true)
        binding.recyclerContent.adapter?.notifyDataSetChanged()
    }

    private fun onPlaylistLoaded(songs: ConsumableValue<List<Song>>) {
        val playlistId = viewModel.detailContent?.id
        // Only the favorite playlist's detail follows favoriteSongs. take() yields the list once,
        // and storing it back keeps later shuffles on the new list.
        if (playlistId == Playlist.favorite.id) {
            songs.take()?.let {
                showSongs(it)
                viewModel.detailContent?.songs = it
            }
        }
    }

    private fun onSongDeleted(song: ConsumableValue<Song>) {
        song.take()?.let { deletedSong ->
            (binding.recyclerContent.adapter as? SongAdapter)?.removeSong(deletedSong)
        }
    }

    companion object {
        private const val EXTRA_PLAYLIST_DETAIL = "EXTRA_PLAYLIST_DETAIL"
        /**
         * The flag travels in the arguments bundle, so setUpViews reads it again after the
         * fragment is recreated.
         */
        fun newInstance(isPlaylistDetail: Boolean): DetailFragment {
            return DetailFragment().apply {
                arguments = bundleOf(EXTRA_PLAYLIST_DETAIL to isPlaylistDetail)
            }
        }
    }
}
