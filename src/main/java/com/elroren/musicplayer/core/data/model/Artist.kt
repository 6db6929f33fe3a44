/*
 * Wraps an id and a list of songs as one artist, taking the display name from the first song;
 * equality and hashing cover the id and the whole song list.
 */
package com.elroren.musicplayer.core.data.model

import android.text.TextUtils

class Artist(
    private val id: Long,
    val songs: List<Song>
) {
    companion object {
        private val EMPTY_ARTIST = Artist(
            -1,
            emptyList<Song>()
        )
    }

    /**
     * With no songs this falls back to Song.emptySong, so an empty artist's name reads "Unknown"
     * rather than "Various Artists".
     */
    private val firstSong: Song
        get() = if (songs.isNotEmpty()) songs[0] else Song.emptySong

    val name: String
        get() = if (TextUtils.isEmpty(firstSong.artistName)) "Various Artists" else firstSong.artistName

    val songCount: Int
        get() = songs.size

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Artist) return false

        if (id != other.id) return false
        return songs == other.songs
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + songs.hashCode()
        return result
    }

    override fun toString(): String {
        return "Artist(id=$id, songs=$songs)"
    }

}
