/*
 * Maps history calls onto the history DAO of MusicDatabase, converting each Song with
 * toHistoryEntity.
 */
package com.elroren.musicplayer.core.data.repository

import com.elroren.musicplayer.core.data.local.HistoryEntity
import com.elroren.musicplayer.core.data.local.MusicDatabase
import com.elroren.musicplayer.core.data.local.toHistoryEntity
import com.elroren.musicplayer.core.data.model.Song

class HistoryRepositoryImpl (private val musicDatabase: MusicDatabase) : HistoryRepository {

    override fun getHistory(): List<HistoryEntity> {
        return musicDatabase.historyDao().getHistory()
    }

    override suspend fun addToHistory(song: Song) {
        // The entry is stamped with the current time in milliseconds when it is converted.
        musicDatabase.historyDao().insertHistory(toHistoryEntity(song, System.currentTimeMillis()))
    }

    override suspend fun removeFromHistory(song: Song) {
        musicDatabase.historyDao().deleteHistory(toHistoryEntity(song, System.currentTimeMillis()))
    }

    fun getHistoryEntry(song: Song): HistoryEntity? {
        // Looks up by song id only and returns null when no row matches.
        return musicDatabase.historyDao().getHistoryBySongId(song.id);
    }
}
