package com.ss.galaxy.s21.music.player.ui.listfragment

import androidx.recyclerview.widget.RecyclerView
import com.ss.galaxy.s21.music.player.databinding.ItemArtistBinding
import com.ss.galaxy.s21.music.player.utils.loadSongThumbnail
import com.ss.galaxy.s21.music.player.views.RoundedCornerImageView
import com.elroren.musicplayer.core.data.model.Artist

class ArtistViewHolder(private val binding: ItemArtistBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(artist: Artist) {
        binding.setArtist(artist)
        val image: RoundedCornerImageView = binding.imageArtist
        // Needs at least one song, because first() throws on an empty list.
        val firstSong = artist.songs.first()
        image.loadSongThumbnail(firstSong)
        // Applies the binding now so a recycled row doesn't show stale data.
        binding.executePendingBindings()
    }

}
