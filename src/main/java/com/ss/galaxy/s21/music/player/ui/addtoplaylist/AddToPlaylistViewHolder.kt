/*
 * Binds one song to a checkbox row: it sets the binding's song, loads its thumbnail into the image
 * view, then flushes pending bindings so the row is current before it is shown.
 */
package com.ss.galaxy.s21.music.player.ui.addtoplaylist

import androidx.recyclerview.widget.RecyclerView
import com.ss.galaxy.s21.music.player.databinding.ItemSongAddToPlaylistBinding
import com.ss.galaxy.s21.music.player.utils.loadSongThumbnail
import com.elroren.musicplayer.core.data.model.Song

class AddToPlaylistViewHolder(val binding: ItemSongAddToPlaylistBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindSong(song: Song) {
        binding.setSong(song)

        binding.image.loadSongThumbnail(song)
        binding.executePendingBindings()
    }
}
