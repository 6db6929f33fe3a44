/*
 * Holds one data-bound playlist row; bind sets the playlist and runs pending bindings at once, so
 * the row shows the new data before it is drawn.
 */
package com.ss.galaxy.s21.music.player.ui.playlist

import androidx.recyclerview.widget.RecyclerView
import com.ss.galaxy.s21.music.player.databinding.ItemDefaultPlaylistBinding
import com.elroren.musicplayer.core.data.model.Playlist

class DefaultPlaylistViewHolder(private val binding: ItemDefaultPlaylistBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind(playlist: Playlist) {
        binding.setPlaylist(playlist)
        binding.executePendingBindings()
    }
}
