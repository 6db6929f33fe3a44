/*
 * Room access to the favorites table: the two queries return directly, insert and delete suspend,
 * and inserting replaces a row with the same primary key.
 */
package com.elroren.musicplayer.core.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.elroren.musicplayer.core.data.model.SongEntity

@Dao
interface FavoriteDao {
    @Query("SELECT * FROM favorites")
    fun getFavorites(): List<SongEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFavorite(songEntity: SongEntity)

    @Delete
    suspend fun deleteFavorite(songEntity: SongEntity)

    /**
     * Null when no favorite has that id.
     */
    @Query("SELECT * FROM favorites WHERE id = :songId")
    fun getFavoriteBySongId(songId: Long): SongEntity?
}
