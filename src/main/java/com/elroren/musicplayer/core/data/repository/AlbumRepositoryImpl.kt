/*
 * Builds albums by fetching songs from the ContentSource, sorting them there, and grouping them by
 * album id.
 */
package com.elroren.musicplayer.core.data.repository

import com.elroren.musicplayer.core.data.model.Album
import com.elroren.musicplayer.core.data.model.Song

class AlbumRepositoryImpl(private val songRepository: ContentSource)
    : AlbumRepository {

    override fun getAlbums(): List<Album> {
        val allSongs = songRepository.getSongs(null, null)
        val songs = songRepository.sortSongs(allSongs)
        return groupSongsByAlbum(songs)
    }

    fun groupSongsByAlbum(songs: List<Song>): List<Album> {
        // groupBy keeps keys in first-seen order and songs in input order, so the sort carries
        // into each Album.
        val groupedSongs = songs.groupBy { it.albumId }
        return groupedSongs.map { (albumId, songs) ->
            Album(albumId, songs)
        }
    }

}
