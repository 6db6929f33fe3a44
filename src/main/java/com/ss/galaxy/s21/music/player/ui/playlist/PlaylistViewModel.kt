/*
 * Loads user playlists and built-in playlists, and creates new playlists, with all work on the IO
 * dispatcher. Because this runs off the main thread, results reach observers through postValue on
 * LiveData, each wrapped in ConsumableValue. Nothing loads by itself; the caller must call the
 * load methods.
 */
package com.ss.galaxy.s21.music.player.ui.playlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ss.galaxy.s21.music.player.ConsumableValue
import com.elroren.musicplayer.core.data.model.Playlist
import com.elroren.musicplayer.core.data.repository.PlaylistRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlaylistViewModel(private val playlistRepository: PlaylistRepository): ViewModel() {

    val playlists = MutableLiveData<ConsumableValue<List<Playlist>>>()
    val defaultPlaylists = MutableLiveData<ConsumableValue<List<Playlist>>>()

    val createdPlaylist = MutableLiveData<ConsumableValue<Playlist>>()

    fun loadPlaylist() {
        viewModelScope.launch(Dispatchers.IO) {
            // The repository call runs inside the IO coroutine, so a slow query does not block the
            // UI thread.
            playlists.postValue(ConsumableValue(playlistRepository.getAllPlaylist()))
        }
    }

    fun loadDefaultPlaylist() {
        viewModelScope.launch(Dispatchers.IO) {
            // Built-in playlists use fixed negative ids
            defaultPlaylists.postValue(
                ConsumableValue(
                    listOf(Playlist(-100L, "History"), Playlist.favorite)
                )
            )
        }
    }

    fun createPlaylist(name: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val playlistId = playlistRepository.createPlaylist(name)
            // Only an id above zero counts as a successful creation. Otherwise Playlist.empty() is
            // posted, so observers still get a result; an id of 0 or -1, for example, yields the
            // empty playlist.
            if (playlistId > 0) {
                createdPlaylist.postValue(ConsumableValue(Playlist(playlistId, name)))
            }
            else {
                createdPlaylist.postValue(ConsumableValue(Playlist.empty()))
            }
        }
    }

}
