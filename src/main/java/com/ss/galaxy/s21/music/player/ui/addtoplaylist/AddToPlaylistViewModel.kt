/*
 * Loads songs and playlists for the add-to-playlist screen on the IO dispatcher and posts each
 * result, wrapped in ConsumableValue, to its LiveData. Callers start a load with loadSongs or
 * loadPlaylist and observe the matching LiveData. The two loads are independent and may finish in
 * either order.
 */
package com.ss.galaxy.s21.music.player.ui.addtoplaylist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ss.galaxy.s21.music.player.ConsumableValue
import com.elroren.musicplayer.core.data.model.Playlist
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.data.repository.ContentSource
import com.elroren.musicplayer.core.data.repository.PlaylistRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddToPlaylistViewModel(
    val songRepository: ContentSource,
    private val playlistRepository: PlaylistRepository
) : ViewModel() {

    val songsLiveData = MutableLiveData<ConsumableValue<List<Song>>>()
    val playlistsLiveData = MutableLiveData<ConsumableValue<List<Playlist>>>()

    fun loadPlaylist(song: Song?) {
        viewModelScope.launch(Dispatchers.IO) {
            val playlists = mutableListOf<Playlist>()
            // A non-null song that is not saved gets Playlist.favorite at the head of the list,
            // ahead of the stored playlists; a null song skips this step.
            if (song != null && !song.isSaved()) {
                playlists += Playlist.favorite
            }

            playlistRepository.getAllPlaylist()
                .let { playlists.addAll(it) }

            playlistsLiveData.postValue(ConsumableValue(playlists))
        }
    }

    fun loadSongs() {
        viewModelScope.launch(Dispatchers.IO) {
            val songs = songRepository.getSongs()
            songsLiveData.postValue(ConsumableValue(songs))
        }
    }
}
