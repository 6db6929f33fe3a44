/*
 * Binds one playlist row and wires its settings icon to a popup menu of playback actions. Picking
 * an action hands the playlist's songs to MusicPlayerRemote, either enqueued or opened as a new
 * queue starting at index 0.
 */
package com.ss.galaxy.s21.music.player.ui.playlist

import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.ss.galaxy.s21.music.player.R
import com.ss.galaxy.s21.music.player.databinding.ItemPlaylistBinding
import com.elroren.musicplayer.core.data.model.Playlist
import com.elroren.musicplayer.core.service.MusicPlayerRemote

class PlaylistViewHolder(private val binding: ItemPlaylistBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private fun showPopupMenu(playlist: Playlist, view: View) {
        // The menu is anchored to this row's settings image rather than to the clicked view passed
        // in.
        val menu = PopupMenu(itemView.context, this.binding.imageSetting)
        menu.menuInflater.inflate(R.menu.playlist_menu, menu.menu)
        menu.setOnMenuItemClickListener { item ->
            onMenuItemClick(playlist, item)
        }
        menu.show()
    }

    private fun onMenuItemClick(playlist: Playlist, item: MenuItem): Boolean {
        // Known items return true to mark the click handled; any other id returns false so the
        // click stays unhandled.
        when (item.itemId) {
            R.id.item_add_to_playing -> {
                MusicPlayerRemote.enqueue(playlist.songs)
            }
            R.id.item_play -> {
                MusicPlayerRemote.openQueue(
                    playlist.songs,
                    0,
                    true
                )
            }
            else -> return false
        }
        return true
    }

    fun bind(playlist: Playlist) {
        binding.setPlaylist(playlist)
        // The listener is set again on every bind, so a recycled holder acts on the playlist it
        // now shows.
        binding.imageSetting.setOnClickListener {view-> showPopupMenu(playlist, view) }
        binding.executePendingBindings()
    }
}
