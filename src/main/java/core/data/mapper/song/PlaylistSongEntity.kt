/*
 * Converts between the app's Song model and the Room row that places a song in a playlist. The
 * song's columns are embedded in that row, and SongMapper converts them in both directions.
 */
package core.data.mapper.song

import androidx.room.Embedded
import androidx.room.Entity
import com.elroren.musicplayer.core.data.local.SongMapper
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.data.model.SongEntity

/**
 * A song stored in a user playlist, keyed by the playlist id and the song id.
 */
@Entity(tableName = "playlist_songs", primaryKeys = ["playlistId", "id"])
class PlaylistSongEntity(
    val playlistId: Long,
    @Embedded val song: SongEntity
)

/**
 * The row is tied to one playlist, and toSong below drops the playlist id again.
 */
fun toSongEntity(song: Song, playListId: Long): PlaylistSongEntity {
    return PlaylistSongEntity(playListId, SongMapper.toSongEntity(song))
}

fun toSong(playlistSongEntity: PlaylistSongEntity): Song {
    return SongMapper.toSong(playlistSongEntity.song)
}
