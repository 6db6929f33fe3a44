/*
 * Fills one album row: the binding takes the album for its layout, and the cover comes from the
 * album's first song, so an album with no songs throws.
 */
package com.ss.galaxy.s21.music.player.ui.listfragment

import androidx.recyclerview.widget.RecyclerView
import com.ss.galaxy.s21.music.player.databinding.ItemAlbumBinding
import com.ss.galaxy.s21.music.player.utils.loadSongCover
import com.elroren.musicplayer.core.data.model.Album

class AlbumViewHolder(private val binding: ItemAlbumBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(album: Album) {
        binding.setAlbum(album)
        binding.imageAlbum.loadSongCover(album.songs.first())
    }
}
