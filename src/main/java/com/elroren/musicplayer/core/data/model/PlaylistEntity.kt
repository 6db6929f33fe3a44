package com.elroren.musicplayer.core.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A user playlist row. id is left to Room (auto-generated) when not given.
 */
@Entity(tableName = "playlists")
class PlaylistEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String
)
