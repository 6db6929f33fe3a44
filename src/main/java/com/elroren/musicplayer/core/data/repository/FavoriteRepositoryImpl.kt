/*
 * Stores favorite songs through the favorite DAO of MusicDatabase, turning each Song into a
 * SongEntity with SongMapper before it is inserted or deleted.
 */
package com.elroren.musicplayer.core.data.repository

import com.elroren.musicplayer.core.data.local.MusicDatabase
import com.elroren.musicplayer.core.data.local.SongMapper
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.data.model.SongEntity

class FavoriteRepositoryImpl (private val musicDatabase: MusicDatabase) : FavoriteRepository {

    override fun getFavorites(): List<SongEntity> {
        return musicDatabase.favoriteDao().getFavorites()
    }

    override suspend fun addFavorite(song: Song) {
        musicDatabase.favoriteDao().insertFavorite(SongMapper.toSongEntity(song))
    }

    override suspend fun removeFavorite(song: Song) {
        musicDatabase.favoriteDao().deleteFavorite(SongMapper.toSongEntity(song))
    }

    /**
     * Looks up by song id alone. Returns null when the song is not a favorite.
     */
    fun getFavoriteEntry(song: Song): SongEntity? {
        // Not part of FavoriteRepository, so callers need the concrete type; like getFavorites it
        // does not suspend.
        return musicDatabase.favoriteDao().getFavoriteBySongId(song.id)
    }
}
