/*
 * Defines one call that returns the albums as a list.
 */
package com.elroren.musicplayer.core.data.repository

import com.elroren.musicplayer.core.data.model.Album

interface AlbumRepository {
    fun getAlbums(): List<Album>
}
