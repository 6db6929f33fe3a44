/*
 * Shows one of four library lists, chosen by the number given to newInstance: 1 songs, 2 albums, 3
 * artists, 4 genres. setUpViews observes all four shared LiveData streams, but each observer
 * builds an adapter only when state matches its number. loadData asks ListViewModel for that one
 * list, and only if storage permissions are granted. Tapping an album, artist or genre puts its
 * title and songs in the shared MainViewModel and asks MainActivity to open the detail screen.
 * Tapping a song starts playback from it. Of the service events, only a meta change does anything:
 * it redraws the song rows.
 */
package com.ss.galaxy.s21.music.player.ui.listfragment

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ss.galaxy.s21.music.player.R
import com.ss.galaxy.s21.music.player.databinding.FragmentListBinding
import com.ss.galaxy.s21.music.player.ui.base.MusicServiceFragment
import com.ss.galaxy.s21.music.player.ui.detail.DetailContent
import com.ss.galaxy.s21.music.player.ui.main.MainActivity
import com.ss.galaxy.s21.music.player.ui.main.MainViewModel
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.service.MusicPlayerRemote
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import pub.devrel.easypermissions.EasyPermissions

class ListFragment : MusicServiceFragment<FragmentListBinding>() {
    private val mainViewModel: MainViewModel by sharedViewModel()
    private val listViewModel: ListViewModel by sharedViewModel()

    /**
     * Replaced in setUpViews. A missing argument bundle gives null, and a missing key gives 0.
     * Neither matches any observer or load, so the list stays empty.
     */
    private var state: Int? = 0

    override fun setUpViews() {
        // This must run before the observers fire and before loadData, which the base class calls
        // right after setUpViews.
        state = arguments?.getInt("EXTRA_STATE")
        listViewModel.songsLiveData.observe(
            viewLifecycleOwner,
            Observer { value ->
                if (state == 1) {
                    val adapter =
                        SongAdapter(value.peek().toMutableList(), object : SongActionListener {
                            override fun onSongClick(song: Song) {
                                // Plays the whole list starting at the tapped song. indexOf finds
                                // the first equal entry, so in a list [A, B, A], tapping the
                                // second A starts at index 0.
                                MusicPlayerRemote.openQueue(
                                    value.peek(),
                                    value.peek().indexOf(song),
                                    true
                                )
                            }

                            override fun onAddToPlaylist(song: Song) {
                                val activity = activity as? MainActivity
                                activity?.showAddSongToPlaylist(song)
                            }

                            override fun onRemoveFromPlaylist(song: Song) {

                            }
                        }, inPlaylist = false)
                    // Each emission replaces both the adapter and the layout manager, so the list
                    // is rebuilt from scratch.
                    binding.recyclerContent.layoutManager = LinearLayoutManager(activity)
                    binding.recyclerContent.adapter = adapter
                }
            }
        )
        listViewModel.albumsLiveData.observe(
            viewLifecycleOwner,
            Observer { value ->
                if (state == 2) {
                    val adapter =
                        AlbumAdapter(value.peek(), { album ->
                            showDetail(album.title, album.songs)
                        })
                    // Albums and genres use a two-column grid, while songs and artists use a
                    // single column.
                    binding.recyclerContent.layoutManager = GridLayoutManager(activity, 2)
                    binding.recyclerContent.adapter = adapter
                }
            }
        )
        listViewModel.artistsLiveData.observe(
            viewLifecycleOwner,
            Observer { value ->
                if (state == 3) {
                    val adapter =
                        ArtistAdapter(value.peek(), { artist ->
                            showDetail(artist.name, artist.songs)
                        })
                    binding.recyclerContent.layoutManager = LinearLayoutManager(activity)
                    binding.recyclerContent.adapter = adapter
                }
            }
        )
        listViewModel.genresLiveData.observe(
            viewLifecycleOwner,
            Observer { value ->
                if (state == 4) {
                    val adapter =
                        GenreAdapter(value.peek(), { genre ->
                            showDetail(genre.name, genre.songs)
                        })
                    binding.recyclerContent.layoutManager = GridLayoutManager(activity, 2)
                    binding.recyclerContent.adapter = adapter
                }
            }
        )
        mainViewModel.actionResult.observe(viewLifecycleOwner, Observer { value ->
            if (value.peek()) {
                // When the shared action result reads true, the current list is reloaded. Its
                // observer then fires again and builds a fresh adapter.
                loadData()
            }
        })
    }

    override fun loadData() {
        val context = requireActivity()
        // The permissions array is spread into the vararg. Without the permissions nothing loads,
        // and any list already shown stays as it is.
        if (EasyPermissions.hasPermissions(context, *MainActivity.storagePermissions)) {
            // 1 = songs, 2 = albums, 3 = artists, 4 = genres
            when (state) {
                1 -> listViewModel.loadSongs()
                2 -> listViewModel.loadAlbums()
                3 -> listViewModel.loadArtists()
                4 -> listViewModel.loadGenres()
            }
        }
    }

    override fun getLayoutRes(): Int = R.layout.fragment_list

    private fun showDetail(title: String, list: List<Song>) {
        // The content is stored first, so it is already in the shared view model when MainActivity
        // is asked to show the detail screen.
        mainViewModel.detailContent =
            DetailContent(title, list)

        val activity = activity as? MainActivity
        activity?.showDetail(false)
    }

    override fun onMetaChanged() {
        when (state) {
            1 -> {
                // Only the song list redraws. If no song data has arrived yet, the cast gives null
                // and nothing happens.
                val adapter = binding.recyclerContent.adapter as? SongAdapter
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * The remaining service events leave the list unchanged.
     */
    override fun onShuffleModeChanged() {

    }

    override fun onRepeatModeChanged() {

    }

    override fun onQueueChanged() {

    }

    override fun onPlayStateChanged() {

    }

    override fun onMediaStoreChanged() {

    }

    override fun onServiceConnected() {

    }

    override fun onServiceDisconnected() {

    }

    companion object {
        /**
         * The number passed here becomes state when setUpViews runs. Values other than 1 to 4 show
         * nothing.
         */
        fun newInstance(state: Int): ListFragment {
            return ListFragment().apply {
                arguments = bundleOf("EXTRA_STATE" to state)
            }
        }
    }
}
