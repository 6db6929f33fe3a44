/*
 * Declares the song-reading contract that ContextSource implements; MediaRepositoryImpl calls the
 * narrowed getSongs and then sortSongs to build a genre's songs.
 */
package com.elroren.musicplayer.core.data.repository

import com.elroren.musicplayer.core.data.model.Song

/**
 * Supplies the device's songs. getSongs() and getAllSongs() give every song, sorted by sortSongs;
 * getSongs(selection, selectionArgs) narrows the query and keeps the store's order.
 */
interface ContentSource {
    fun getSongs(): List<Song>
    fun getAllSongs(): List<Song>
    fun getSongs(selection: String?, selectionArgs: Array<String>?): List<Song>
    fun sortSongs(songs: List<Song>): List<Song>
}
