/*
 * Turns MediaStore audio rows into Song objects. The two-argument getSongs runs one query, always
 * limited to music, and maps each cursor row by column position, while getSongs() and
 * getAllSongs() run it without a filter and sort the result by title. The projection's column
 * order and the cursor indices in the mapping must stay in step.
 */
package com.elroren.musicplayer.core.data.repository

import android.content.ContentResolver
import android.os.Build
import android.provider.MediaStore
import com.elroren.musicplayer.core.data.model.Song

/**
 * Reads the music files of MediaStore.Audio.Media into Songs.
 */
class ContextSource(private val contentResolver: ContentResolver) : ContentSource {

    override fun getSongs(): List<Song> {
        // Null selection and arguments leave only the music filter, so every music file is read
        // before sorting.
        return sortSongs(getSongs(null, null))
    }

    override fun getAllSongs(): List<Song> {
        return getSongs()
    }

    /**
     * Only music files are read; a given selection narrows that further.
     */
    override fun getSongs(selection: String?, selectionArgs: Array<String>?): List<Song> {
        val musicOnly = MediaStore.Audio.Media.IS_MUSIC + " != 0"
        val songs = mutableListOf<Song>()
        // The caller's selection is wrapped in parentheses so an OR inside it cannot escape the
        // music filter: "a OR b" becomes "is_music != 0 AND (a OR b)". A null sort order keeps the
        // store's own order, and a null cursor gives an empty list.
        contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            PROJECTION,
            if (selection == null) musicOnly else "$musicOnly AND ($selection)",
            selectionArgs,
            null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // TRACK holds the disc number in its thousands: 2005 is track 5 of disc 2.
                val track = cursor.getInt(2)
                // Arguments follow the projection's indices, except that genre (11, read only when
                // that column is present) is passed before composer (10).
                songs += Song(
                    cursor.getLong(0),
                    cursor.getString(1),
                    track % 1000,
                    track / 1000,
                    cursor.getLong(3),
                    cursor.getString(4),
                    cursor.getLong(5),
                    cursor.getLong(6),
                    cursor.getString(7),
                    cursor.getLong(8),
                    cursor.getString(9),
                    if (cursor.columnCount > 11) cursor.getString(11) else null,
                    cursor.getString(10)
                )
            }
        }
        return songs
    }

    /**
     * By title, ignoring case.
     */
    override fun sortSongs(songs: List<Song>): List<Song> {
        // sortedWith is stable, so songs whose titles differ only in case keep their store order
        // relative to each other.
        return songs.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.title })
    }

    companion object {
        // The genre column exists from Android 11 on; before that a song's genre stays null.
        private val PROJECTION = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.TRACK,
            MediaStore.Audio.Media.DATE_ADDED,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.ARTIST_ID,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.COMPOSER
        ) + if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) arrayOf(MediaStore.Audio.Media.GENRE) else emptyArray()
    }
}
