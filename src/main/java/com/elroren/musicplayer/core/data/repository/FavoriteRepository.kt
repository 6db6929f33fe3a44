/*
 * Declares the favorites contract that FavoriteRepositoryImpl backs with the Room favorite DAO,
 * keeping songs as SongEntity rows.
 */
package com.elroren.musicplayer.core.data.repository

import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.data.model.SongEntity

/**
 * Adding and removing suspend, while getFavorites is a plain call that runs on the caller's thread.
 */
interface FavoriteRepository {
    suspend fun addFavorite(song: Song)
    suspend fun removeFavorite(song: Song)
    fun getFavorites(): List<SongEntity>
}
