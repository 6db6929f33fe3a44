/*
 * Room access to playlists and their songs: playlists are created, then found by name or all at
 * once, and songs are added in batches, removed singly and read back in stored order.
 */
package com.elroren.musicplayer.core.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.elroren.musicplayer.core.data.model.PlaylistEntity
import core.data.mapper.song.PlaylistSongEntity

@Dao
interface PlaylistDao {
    /**
     * A song already in the playlist is replaced, so it is stored once and moves to the end.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSongs(songs: List<PlaylistSongEntity>)

    /**
     * Returns every playlist with that name, or an empty list when there is none.
     */
    @Query("SELECT * FROM playlists WHERE name = :name")
    suspend fun getPlaylistsByName(name: String): List<PlaylistEntity>

    /**
     * Returns the row id Room reports for the new playlist.
     */
    @Insert
    suspend fun insertPlaylist(playlist: PlaylistEntity): Long

    @Query("DELETE FROM playlist_songs WHERE playlistId = :playlistId AND id = :songId")
    suspend fun removeSong(playlistId: Long, songId: Long)

    @Query("SELECT * FROM playlists")
    suspend fun getAllPlaylists(): List<PlaylistEntity>

    /**
     * rowid grows with each insert, so songs come back in the order they were stored.
     */
    @Query("SELECT * FROM playlist_songs WHERE playlistId = :playlistId ORDER BY rowid")
    fun getSongsByPlaylistId(playlistId: Long): List<PlaylistSongEntity>
}
