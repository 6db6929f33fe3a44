/*
 * Loads songs, albums, artists and genres for the list screen on request. Each load call starts a
 * coroutine in viewModelScope on the IO dispatcher, reads from its repository, and posts the
 * result, wrapped in a ConsumableValue, to its own LiveData. Observers receive the value on the
 * main thread. The four loads share no state, so they may be called in any order or at the same
 * time.
 */
package com.ss.galaxy.s21.music.player.ui.listfragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ss.galaxy.s21.music.player.ConsumableValue
import com.elroren.musicplayer.core.data.model.Album
import com.elroren.musicplayer.core.data.model.Artist
import com.elroren.musicplayer.core.data.model.Genre
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.data.repository.AlbumRepository
import com.elroren.musicplayer.core.data.repository.ArtistRepository
import com.elroren.musicplayer.core.data.repository.ContentSource
import com.elroren.musicplayer.core.data.repository.GenreRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ListViewModel constructor(
    private val songRepository: ContentSource,
    private val albumRepository: AlbumRepository,
    private val artistRepository: ArtistRepository,
    private val genreRepository: GenreRepository
) : ViewModel() {
    /**
     * Each LiveData holds the latest list of its kind and stays empty until its load method has
     * posted once.
     */
    val songsLiveData = MutableLiveData<ConsumableValue<List<Song>>>()
    val albumsLiveData = MutableLiveData<ConsumableValue<List<Album>>>()
    val artistsLiveData = MutableLiveData<ConsumableValue<List<Artist>>>()
    val genresLiveData = MutableLiveData<ConsumableValue<List<Genre>>>()

    fun loadAlbums() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used rather than setValue because this runs off the main thread; if two
            // loads post before delivery, observers see only the later list.
            albumsLiveData.postValue(ConsumableValue(albumRepository.getAlbums()))
        }
    }

    fun loadArtists() {
        viewModelScope.launch(Dispatchers.IO) {
            artistsLiveData.postValue(ConsumableValue(artistRepository.getArtists()))
        }
    }

    fun loadGenres() {
        viewModelScope.launch(Dispatchers.IO) {
            genresLiveData.postValue(ConsumableValue(genreRepository.getGenres()))
        }
    }

    fun loadSongs() {
        viewModelScope.launch(Dispatchers.IO) {
            songsLiveData.postValue(ConsumableValue(songRepository.getSongs()))
        }
    }
}
