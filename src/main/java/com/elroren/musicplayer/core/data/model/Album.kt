/*
 * Derives title from the first song's albumName and songCount from the list size on every access;
 * with an empty list, title throws.
 */
package com.elroren.musicplayer.core.data.model

/**
 * Songs grouped under one albumId. AlbumRepositoryImpl builds only albums with at least one song.
 */
data class Album(
    private val id: Long,
    val songs: List<Song>
) {
    val title: String
        get() = songs.first().albumName

    val songCount: Int
        get() = songs.size
}
