/*
 * Builds the genre list from MediaStore. One query reads the genres in their default order; then,
 * for each genre, a members query collects audio ids and ContextSource turns them into
 * title-sorted songs. Each genre therefore costs two more queries.
 */
package com.elroren.musicplayer.core.data.repository

import android.content.ContentResolver
import android.provider.MediaStore
import com.elroren.musicplayer.core.data.model.Genre
import com.elroren.musicplayer.core.data.model.Song

/**
 * Reads the genres of MediaStore.Audio.Genres by name, each with its member songs from
 * contextSource.
 */
class MediaRepositoryImpl(
    private val contentResolver: ContentResolver,
    private val contextSource: ContextSource
) : GenreRepository {

    /**
     * A genre without songs is left out, as the genre list shows each genre's first song.
     */
    override fun getGenres(): List<Genre> {
        val genres = mutableListOf<Genre>()
        contentResolver.query(
            MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Audio.Genres._ID, MediaStore.Audio.Genres.NAME),
            null,
            null,
            MediaStore.Audio.Genres.DEFAULT_SORT_ORDER
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Column 0 is the genre id and column 1 its name, in the projection's order.
                val songs = getGenreSongs(cursor.getLong(0))
                if (songs.isNotEmpty()) {
                    genres += Genre(cursor.getLong(0), cursor.getString(1), songs)
                }
            }
        }
        return genres
    }

    private fun getGenreSongs(genreId: Long): List<Song> {
        val audioIds = mutableListOf<String>()
        contentResolver.query(
            MediaStore.Audio.Genres.Members.getContentUri("external", genreId),
            arrayOf(MediaStore.Audio.Genres.Members.AUDIO_ID),
            null,
            null,
            null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                audioIds += cursor.getString(0)
            }
        }
        if (audioIds.isEmpty()) return emptyList()
        // One placeholder per id: three members give "_id IN (?, ?, ?)", bound to their ids.
        // ContextSource adds its music filter, so members that are not music drop out here.
        val selection = MediaStore.Audio.Media._ID + " IN (" + audioIds.joinToString { "?" } + ")"
        return contextSource.sortSongs(contextSource.getSongs(selection, audioIds.toTypedArray()))
    }
}
