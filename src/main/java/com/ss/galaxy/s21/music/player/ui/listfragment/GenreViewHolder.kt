package com.ss.galaxy.s21.music.player.ui.listfragment

import androidx.recyclerview.widget.RecyclerView
import com.ss.galaxy.s21.music.player.databinding.ItemGenreBinding
import com.ss.galaxy.s21.music.player.utils.loadSongCover
import com.ss.galaxy.s21.music.player.views.RoundedCornerImageView
import com.elroren.musicplayer.core.data.model.Genre

class GenreViewHolder(private val binding: ItemGenreBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(genre: Genre) {
        binding.setGenre(genre)
        val image: RoundedCornerImageView = binding.imageGenre
        // Needs at least one song, because first() throws on an empty list.
        val firstSong = genre.songs.first()
        image.loadSongCover(firstSong)
        // Applies the binding now so a recycled row doesn't show stale data.
        binding.executePendingBindings()
    }

}
