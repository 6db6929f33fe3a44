/*
 * Fills one artist row from the binding and a thumbnail of the artist's first song, so an artist
 * with no songs throws; executePendingBindings applies the binding before the row is drawn.
 */
package com.ss.galaxy.s21.music.player.ui.listfragment

import androidx.recyclerview.widget.RecyclerView
import com.ss.galaxy.s21.music.player.databinding.ItemArtistBinding
import com.ss.galaxy.s21.music.player.utils.loadSongThumbnail
import com.elroren.musicplayer.core.data.model.Artist

class ArtistViewHolder(private val binding: ItemArtistBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(artist: Artist) {
        binding.setArtist(artist)
        binding.imageArtist.loadSongThumbnail(artist.songs.first())
        binding.executePendingBindings()
    }

}
