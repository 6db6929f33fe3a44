/*
 * Converts between the Song model and the stored SongEntity by copying fields one by one.
 */
package com.elroren.musicplayer.core.data.local

import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.data.model.SongEntity

object SongMapper {
    /**
     * Arguments are positional, so their order must follow Song's constructor; the entity's size
     * and dateModified are not carried over.
     */
    fun toSong(songEntity: SongEntity): Song {
        return Song(
            songEntity.id,
            songEntity.title,
            songEntity.trackNumber,
            songEntity.discNumber,
            songEntity.dateAdded,
            songEntity.data,
            songEntity.duration,
            songEntity.albumId,
            songEntity.albumName,
            songEntity.artistId,
            songEntity.artistName,
            songEntity.genre,
            songEntity.composer
        )
    }

    /**
     * Song carries no size or dateModified, so both are stored as 0.
     */
    fun toSongEntity(song: Song): SongEntity {
        // Positions follow SongEntity's constructor, with the two zeros in the second and ninth
        // places.
        return SongEntity(
            song.id,
            0,
            song.duration,
            song.title,
            song.trackNumber,
            song.discNumber,
            song.dateAdded,
            song.data,
            0,
            song.albumId,
            song.albumName,
            song.artistId,
            song.artistName,
            song.genre,
            song.composer
        )
    }
}
