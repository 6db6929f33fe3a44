/*
 * Loads every song, album and artist once and publishes them as one sectioned list through
 * searchResults. loadData reads the three repositories on the IO dispatcher and uses postValue,
 * because setValue must run on the main thread. SearchFragment also reuses buildSearchList to
 * re-add headers after filtering.
 */
package com.ss.galaxy.s21.music.player.ui.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elroren.musicplayer.core.data.model.Album
import com.elroren.musicplayer.core.data.model.Artist
import com.elroren.musicplayer.core.data.repository.AlbumRepository
import com.elroren.musicplayer.core.data.repository.ArtistRepository
import com.elroren.musicplayer.core.data.repository.ContentSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchViewModel(
    private val albumRepository: AlbumRepository,
    private val artistRepository: ArtistRepository,
    private val songRepository: ContentSource
) :
    ViewModel() {

    val searchResults = MutableLiveData<List<SearchEntry>>()

    fun loadData() {
        viewModelScope.launch(Dispatchers.IO) {
            val data = mutableListOf<SearchEntry>()
            data.addAll(songRepository.getSongs().map { it.toItem() })
            data.addAll(albumRepository.getAlbums().map { it.toItem() })
            data.addAll(artistRepository.getArtists().map { it.toItem() })

            searchResults.postValue(buildSearchList(data))
        }
    }

    // Inserts section header entries (negative view types) before the songs, albums and artists
    fun buildSearchList(searchItems: List<SearchEntry>): MutableList<SearchEntry> {
        val data = mutableListOf<SearchEntry>()
        data.addAll(searchItems)
        val songTitleEntry = SearchEntry(-1, "")
        // The song header is inserted even when the input holds no songs.
        data.add(0, songTitleEntry)
        // Indexes are taken from the input, which has no headers, so the input must be grouped as
        // songs, then albums, then artists. For [S, S, A, R], the song header goes to 0,
        // albumIndex 2 puts the album header at 3, and artistIndex 3 puts the artist header at 5,
        // giving [-1, S, S, -2, A, -3, R].
        val albumIndex = searchItems.indexOfFirst {
            it.payload is Album
        }
        if (albumIndex != -1) {
            val albumTitleEntry =  SearchEntry(-2, "")
            data.add(albumIndex + 1, albumTitleEntry)
        }

        val artistIndex = searchItems.indexOfFirst {
            it.payload is Artist
        }

        if (artistIndex != -1) {
            // Skip the song header and, if it was added, the album header
            val artistTitleEntry =  SearchEntry(-3, "")
            data.add(artistIndex + if (albumIndex != -1) 2 else 1, artistTitleEntry)
        }
        return data
    }
}
