/*
 * Carries out playlist, favorite and history changes for the main screen on Dispatchers.IO inside
 * viewModelScope, so pending work ends when the view model is cleared. Results go back to
 * observers through MutableLiveData fields holding ConsumableValue wrappers, set with postValue
 * because the work runs off the main thread. For the favorite playlist, addSongToPlaylist reuses
 * favoriteSong, so both paths post to favoriteSongs and favoriteState.
 */
package com.ss.galaxy.s21.music.player.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ss.galaxy.s21.music.player.ConsumableValue
import com.ss.galaxy.s21.music.player.ui.detail.DetailContent
import com.elroren.musicplayer.core.data.local.SongMapper
import com.elroren.musicplayer.core.data.model.Playlist
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.data.repository.FavoriteRepository
import com.elroren.musicplayer.core.data.repository.HistoryRepository
import com.elroren.musicplayer.core.data.repository.PlaylistRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainViewModel(

    private val historyRepository: HistoryRepository,
    private val playlistRepository: PlaylistRepository,
    private val favoriteRepository: FavoriteRepository
) : ViewModel(){



    val actionResult = MutableLiveData<ConsumableValue<Boolean>>()

    val addedPlaylist = MutableLiveData<ConsumableValue<Playlist>>()
    val favoriteState = MutableLiveData<ConsumableValue<Boolean>>()
    val favoriteSongs = MutableLiveData<ConsumableValue<List<Song>>>()
    val deletedSong = MutableLiveData<ConsumableValue<Song>>()

    var detailContent: DetailContent? = null




    /**
     * Every song not yet a favorite is added to the favorites; isCreatePlaylist matters only there.
     */
    fun addSongToPlaylist(playlist: Playlist, songs: List<Song>, isCreatePlaylist: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            if (playlist.id == Playlist.favorite.id) {
                // Each favoriteSong call launches its own coroutine, so for three unsaved songs
                // three toggles run in parallel and favoriteSongs and favoriteState are each
                // posted three times.
                songs.filterNot { it.isSaved() }.forEach(::favoriteSong)

                if (isCreatePlaylist) {
                    addedPlaylist.postValue(ConsumableValue(playlist))
                }
            } else {
                playlistRepository.addToPlaylist(songs, playlist.id)
                    .let {
                        if (it) {
                            addedPlaylist.postValue(ConsumableValue(playlist))
                        } else {
                            // A failed add still posts, using Playlist.empty(), so observers must
                            // tell success from failure by the playlist they receive.
                            addedPlaylist.postValue(ConsumableValue(Playlist.empty()))
                        }
                    }
            }
        }
    }

    fun addToHistory(song: Song) {
        // Song.emptySong is skipped before any coroutine starts, here and in favoriteSong.
        if (song == Song.emptySong) return
        viewModelScope.launch(Dispatchers.IO) {
            historyRepository.addToHistory(song)
        }
    }

    fun deletePlayList(playlistId: Long?, song: Song) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null playlistId does nothing, and deletedSong is posted only after the removal
            // call returns.
            playlistId?.let {
                playlistRepository.removeFromPlaylist(it, song)
                deletedSong.postValue(ConsumableValue(song))
            }

        }
    }

    fun favoriteSong(song: Song) {
        if (song == Song.emptySong) return

        viewModelScope.launch(Dispatchers.IO) {
            // isSaved holds the state from before the toggle, so for a saved song the favorite is
            // removed and favoriteState then posts false, the new state.
            val isSaved = song.isSaved()
            if (isSaved) {
                favoriteRepository.removeFavorite(song)
            } else {
                favoriteRepository.addFavorite(song)
            }

            // The whole favorite list is reloaded after every toggle and mapped with
            // SongMapper.toSong.
            val favorites = favoriteRepository.getFavorites()
                .map(SongMapper::toSong)
            favoriteSongs.postValue(ConsumableValue(favorites))
            favoriteState.postValue(ConsumableValue(!isSaved))
        }
    }
}
