/*
 * Holds a title, a song list and an id for a detail screen; the short constructor sets the id to
 * 0L.
 */
package com.ss.galaxy.s21.music.player.ui.detail

import com.elroren.musicplayer.core.data.model.Song

class DetailContent(
    val id: Long?,
    val title: String,
    var songs: List<Song>
) {
    constructor(title: String, songs: List<Song>)
            : this(0L, title, songs)
}
