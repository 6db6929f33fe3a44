/*
 * Builds artists by fetching songs from the ContentSource, sorting them there, and grouping them
 * by artist id.
 */
package com.elroren.musicplayer.core.data.repository

import com.elroren.musicplayer.core.data.model.Artist
import com.elroren.musicplayer.core.data.model.Song

class ArtistRepositoryImpl(
    private val songRepository: ContentSource,
    private val albumRepositoryImpl: AlbumRepositoryImpl
) : ArtistRepository {

    override fun getArtists(): List<Artist> {
        val allSongs = songRepository.getSongs(null, null)
        val sortedSongs = songRepository.sortSongs(allSongs)
        return groupSongsByArtist(sortedSongs)
    }

    fun groupSongsByArtist(songs: List<Song>) : List<Artist> {
        // Songs sharing an artistId form one Artist in first-seen order, so each artist's name
        // comes from its first song after sorting.
        return songs.groupBy { it.artistId }.map { (artistId, songs) ->
            Artist(artistId, songs)
        }
    }
}
