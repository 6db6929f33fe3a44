/*
 * Room access to the history table: reads all rows newest first or one song's row, and inserts or
 * deletes rows in suspend calls.
 */
package com.elroren.musicplayer.core.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface HistoryDao {
    @Query("SELECT * FROM history ORDER BY timeMillis DESC")
    fun getHistory(): List<HistoryEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHistory(historyEntity: HistoryEntity)

    @Delete
    suspend fun deleteHistory(historyEntity: HistoryEntity)

    /**
     * Null when the song has no history row.
     */
    @Query("SELECT * FROM history WHERE id = :songId")
    fun getHistoryBySongId(songId: Long): HistoryEntity?
}
