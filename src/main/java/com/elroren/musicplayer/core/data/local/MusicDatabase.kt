/*
 * Room generates the subclass that creates the tables of the listed entities and implements the
 * three DAO getters; the schema is version 1 and isn't exported to a file.
 */
package com.elroren.musicplayer.core.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.elroren.musicplayer.core.data.model.PlaylistEntity
import com.elroren.musicplayer.core.data.model.SongEntity
import core.data.mapper.song.PlaylistSongEntity

/**
 * Local store of the history, the favorites (SongEntity rows) and the user playlists with their
 * songs.
 */
@Database(
    entities = [HistoryEntity::class, SongEntity::class, PlaylistEntity::class, PlaylistSongEntity::class],
    version = 1,
    exportSchema = false
)
abstract class MusicDatabase : RoomDatabase() {
    abstract fun historyDao(): HistoryDao
    abstract fun favoriteDao(): FavoriteDao
    abstract fun playlistDao(): PlaylistDao
}
