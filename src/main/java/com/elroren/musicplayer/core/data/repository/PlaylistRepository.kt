/*
 * Declares playlist operations: creating takes a name and returns a Long, adding songs reports a
 * Boolean, and playlists are addressed by their Long id.
 */
package com.elroren.musicplayer.core.data.repository

import com.elroren.musicplayer.core.data.model.Playlist
import com.elroren.musicplayer.core.data.model.Song

/**
 * Changes and playlist lists suspend, while getPlaylistSongs is a plain call that runs on the
 * caller's thread.
 */
interface PlaylistRepository {
    suspend fun addToPlaylist(songs: List<Song>, playListId: Long): Boolean
    suspend fun createPlaylist(name: String): Long
    suspend fun removeFromPlaylist(playListId: Long, song: Song)
    suspend fun getAllPlaylist(): List<Playlist>
    fun getPlaylistSongs(playlistId: Long): List<Song>
}
