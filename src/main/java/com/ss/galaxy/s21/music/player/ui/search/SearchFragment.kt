/*
 * Shows one combined, searchable list of songs, albums and artists taken from the shared
 * SearchViewModel. loadData asks the view model to fetch everything. setUpViews builds a fresh
 * SearchResultAdapter each time searchResults emits. The text watcher filters the latest emitted
 * list without writing back to it, rebuilds the section headers through buildSearchList and hands
 * the result to the adapter. Taps are routed by payload type to playback, to the detail view
 * through the shared MainViewModel, or to MainActivity's showAddSongToPlaylist.
 */
package com.ss.galaxy.s21.music.player.ui.search

import android.text.Editable
import android.text.TextWatcher
import com.ss.galaxy.s21.music.player.R
import com.ss.galaxy.s21.music.player.databinding.FragmentSearchBinding
import com.ss.galaxy.s21.music.player.ui.base.MusicServiceFragment
import com.ss.galaxy.s21.music.player.ui.detail.DetailContent
import com.ss.galaxy.s21.music.player.ui.main.MainActivity
import com.ss.galaxy.s21.music.player.ui.main.MainViewModel
import com.elroren.musicplayer.core.data.model.Album
import com.elroren.musicplayer.core.data.model.Artist
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.service.MusicPlayerRemote
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SearchFragment : MusicServiceFragment<FragmentSearchBinding>() {
    private val searchViewModel: SearchViewModel by sharedViewModel()
    private val mainViewModel: MainViewModel by sharedViewModel()

    /**
     * Null until searchResults first emits, so text typed before then updates nothing.
     */
    private var adapter: SearchResultAdapter? = null

    override fun getLayoutRes() = R.layout.fragment_search

    /**
     * Rebinds every row whenever this callback fires, and does nothing before the adapter exists.
     */
    override fun onMetaChanged() {
        adapter?.notifyDataSetChanged()
    }

    override fun loadData() {
        searchViewModel.loadData()
    }

    override fun setUpViews() {
        searchViewModel.searchResults.observe(viewLifecycleOwner) {
            // A song tap replaces the queue with just that song, starting at index 0. Album and
            // artist taps first store their title and songs in the shared MainViewModel and only
            // then call showDetail.
            adapter = SearchResultAdapter(it, { item ->
                (item.payload as? Song)?.let { song ->
                    MusicPlayerRemote.openQueue(listOf(song), 0, true)
                }
                (item.payload as? Album)?.let { album ->
                    mainViewModel.detailContent = DetailContent(album.title, album.songs)
                    (activity as? MainActivity)?.showDetail(false)
                }
                (item.payload as? Artist)?.let { artist ->
                    mainViewModel.detailContent =
                        DetailContent(
                            artist.name,
                            artist.songs
                        )

                    (activity as? MainActivity)?.showDetail(false)
                }
            }, { song ->
                (activity as? MainActivity)?.showAddSongToPlaylist(song)
            })
            binding.recyclerContent.adapter = adapter
        }

        binding.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Starts empty, so a null searchResults (nothing loaded yet) or a search with no
                // match clears the list.
                var result = mutableListOf<SearchEntry>()
                val searchResults = searchViewModel.searchResults.value
                val searchText = s.toString().trim()
                if (searchResults != null) {
                    // Blank or whitespace-only text restores the full list, which already carries
                    // its headers.
                    if (searchText.isEmpty()) {
                        result.addAll(searchResults)
                    } else {
                        // Header entries hold none of the three model types, so they are dropped
                        // here and rebuilt below. The loop keeps the songs, albums, artists order
                        // that buildSearchList depends on. Matching is a case-insensitive
                        // substring test, so "rock" matches "Hard Rock".
                        searchResults.forEach {
                            val payload = it.payload
                            if (payload is Song) {
                                if (payload.title.contains(searchText, true)) {
                                    result.add(it)
                                }
                            } else if (payload is Album) {
                                if (payload.title.contains(searchText, true)) {
                                    result.add(it)
                                }
                            } else if (payload is Artist) {
                                if (payload.name.contains(searchText, true)) {
                                    result.add(it)
                                }
                            }
                        }
                        // Headers are added only when something matched, so an empty result shows
                        // no section titles.
                        if (result.isNotEmpty()) {
                            result = searchViewModel.buildSearchList(result)
                        }
                    }
                }

                adapter?.updateItems(result)
            }
        })
        binding.imageBack.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    companion object {
        fun newInstance(): SearchFragment {
            return SearchFragment()
        }
    }
}
