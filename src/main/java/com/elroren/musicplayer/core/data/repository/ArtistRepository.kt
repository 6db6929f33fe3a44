/*
 * Defines one call that returns the artists as a list.
 */
package com.elroren.musicplayer.core.data.repository

import com.elroren.musicplayer.core.data.model.Artist

interface ArtistRepository {
    fun getArtists(): List<Artist>
}
