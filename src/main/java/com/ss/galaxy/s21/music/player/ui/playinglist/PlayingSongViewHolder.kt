/*
 * Fills one queue row from a Song: data binding shows the song, a marker appears when this row's
 * position equals the player's current position, and a settings icon opens a popup whose
 * add-to-playlist item calls the listener passed in.
 */
package com.ss.galaxy.s21.music.player.ui.playinglist

import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.ss.galaxy.s21.music.player.R
import com.ss.galaxy.s21.music.player.databinding.ItemPlayingSongBinding
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.service.MusicPlayerRemote

class PlayingSongViewHolder(
    private val binding: ItemPlayingSongBinding,
    private val onAddToPlaylistListener: ((Song) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(song: Song) {
        binding.setSong(song)
        if (layoutPosition == MusicPlayerRemote.getPosition()) {
            binding.imagePlaying.visibility = View.VISIBLE
        } else {
            binding.imagePlaying.visibility = View.GONE
        }
        binding.imageSetting.setOnClickListener { view: View? ->
            val popup = PopupMenu(itemView.context, binding.imageSetting)
            popup.menuInflater.inflate(R.menu.playing_song_menu, popup.menu)
            // Returns true only for add-to-playlist, marking it handled; any other item is left
            // unhandled.
            popup.setOnMenuItemClickListener { item: MenuItem ->
                if (item.itemId == R.id.item_add_to_playlist) {
                    onAddToPlaylistListener?.invoke(song)
                    true
                } else false
            }
            popup.show()
        }
        // Applies the new song to the views now rather than on the next frame, so a recycled row
        // does not briefly show its previous song.
        binding.executePendingBindings()
    }

    fun getBinding(): ItemPlayingSongBinding {
        return binding
    }
}
