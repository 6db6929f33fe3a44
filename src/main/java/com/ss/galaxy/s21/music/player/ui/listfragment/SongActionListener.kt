/*
 * Callbacks a song row raises for taps and its playlist menu actions.
 */
package com.ss.galaxy.s21.music.player.ui.listfragment

import com.elroren.musicplayer.core.data.model.Song

interface SongActionListener {
    fun onSongClick(song: Song)

    fun onAddToPlaylist(song: Song)

    fun onRemoveFromPlaylist(song: Song)
}
