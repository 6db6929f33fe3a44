/*
 * Defines one call that returns the genres as a list.
 */
package com.elroren.musicplayer.core.data.repository

import com.elroren.musicplayer.core.data.model.Genre

interface GenreRepository {
    fun getGenres(): List<Genre>
}
