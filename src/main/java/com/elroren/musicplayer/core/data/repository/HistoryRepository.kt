/*
 * Contract for adding, removing and listing play history entries, with writes as suspend calls.
 */
package com.elroren.musicplayer.core.data.repository

import com.elroren.musicplayer.core.data.local.HistoryEntity
import com.elroren.musicplayer.core.data.model.Song

interface HistoryRepository {
    suspend fun addToHistory(song: Song)
    suspend fun removeFromHistory(song: Song)
    fun getHistory(): List<HistoryEntity>
}
