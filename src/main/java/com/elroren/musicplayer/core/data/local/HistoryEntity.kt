/*
 * @Embedded stores SongEntity's fields as history columns, so the key id is the song's own id;
 * toHistoryEntity pairs a Song, converted by SongMapper, with a time.
 */
package com.elroren.musicplayer.core.data.local

import androidx.room.Embedded
import androidx.room.Entity
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.data.model.SongEntity

/**
 * One row per song, keyed by the song id, so playing a song again replaces its row and timeMillis.
 */
@Entity(tableName = "history", primaryKeys = ["id"])
class HistoryEntity(
    @Embedded val song: SongEntity,
    val timeMillis: Long
)

fun toHistoryEntity(song: Song, timeMillis: Long): HistoryEntity {
    return HistoryEntity(SongMapper.toSongEntity(song), timeMillis)
}
