/*
 * Fills one genre row from the binding and the cover of the genre's first song, so a genre with no
 * songs throws; executePendingBindings applies the binding before the row is drawn.
 */
package com.ss.galaxy.s21.music.player.ui.listfragment

import androidx.recyclerview.widget.RecyclerView
import com.ss.galaxy.s21.music.player.databinding.ItemGenreBinding
import com.ss.galaxy.s21.music.player.utils.loadSongCover
import com.elroren.musicplayer.core.data.model.Genre

class GenreViewHolder(private val binding: ItemGenreBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(genre: Genre) {
        binding.setGenre(genre)
        binding.imageGenre.loadSongCover(genre.songs.first())
        binding.executePendingBindings()
    }

}
