/*
 * Wraps each model in a SearchEntry whose positive type code (song 1, album 2, artist 3) becomes
 * its view type.
 */
package com.ss.galaxy.s21.music.player.ui.search

import com.elroren.musicplayer.core.data.model.Album
import com.elroren.musicplayer.core.data.model.Artist
import com.elroren.musicplayer.core.data.model.Song

fun Album.toItem(): SearchEntry = SearchEntry(2, this)
fun Song.toItem(): SearchEntry = SearchEntry(1, this)

fun Artist.toItem() = SearchEntry(3, this)
