/*
 * Keeps playlists and their songs in the MusicDatabase playlist DAO, converting songs to and from
 * SongEntity rows with the song mapper.
 */
package com.elroren.musicplayer.core.data.repository

import android.content.ContentResolver
import android.content.Context
import com.elroren.musicplayer.core.data.local.MusicDatabase
import com.elroren.musicplayer.core.data.model.Playlist
import com.elroren.musicplayer.core.data.model.PlaylistEntity
import com.elroren.musicplayer.core.data.model.Song
import core.data.mapper.song.toSong
import core.data.mapper.song.toSongEntity

class PlaylistRepositoryImpl (
    private val context: Context,
    private val contentResolver: ContentResolver,
    private val musicDatabase: MusicDatabase
) : PlaylistRepository {

    override suspend fun addToPlaylist(songs: List<Song>, playListId: Long): Boolean {
        // Each song is converted with the target playlist id before the batch insert.
        musicDatabase.playlistDao().insertSongs(songs.map { song -> toSongEntity(song, playListId) })
        return true
    }

    override suspend fun createPlaylist(name: String): Long {
        // Returns -1 for an empty name or when a playlist with that name already exists, and
        // otherwise the new row id from insertPlaylist; for example, creating "Road" twice gives a
        // row id, then -1.
        if (!name.isNullOrEmpty()) {
            val existingPlaylist = musicDatabase.playlistDao().getPlaylistsByName(name).firstOrNull()
            if(existingPlaylist == null) {
                val playlist = PlaylistEntity(name = name)
                return musicDatabase.playlistDao().insertPlaylist(playlist)
            }
        }
        return -1;
    }

    override suspend fun removeFromPlaylist(playListId: Long, song: Song) {
        musicDatabase.playlistDao().removeSong(playListId, song.id)
    }

    override suspend fun getAllPlaylist(): List<Playlist> {
        val playlists = musicDatabase.playlistDao().getAllPlaylists();
        // Only the id and name of each stored playlist are carried into Playlist.
        return playlists.map { playlistEntity -> Playlist(playlistEntity.id, playlistEntity.name) }
    }

    override fun getPlaylistSongs(playlistId: Long): List<Song> {
        return musicDatabase.playlistDao().getSongsByPlaylistId(playlistId)
            .map { songEntity -> toSong(songEntity) }
    }
}
