/*
 * Fills one song row and wires its overflow menu. bind marks the row when its song equals
 * MusicPlayerRemote.currentSong. It also gives imageSetting a click handler that builds a new
 * PopupMenu for this song on each open. Queue actions go straight to MusicPlayerRemote, and
 * playlist actions go to the SongActionListener passed in by the adapter.
 */
package com.ss.galaxy.s21.music.player.ui.listfragment

import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.ss.galaxy.s21.music.player.R
import com.ss.galaxy.s21.music.player.databinding.ItemSongBinding
import com.ss.galaxy.s21.music.player.utils.loadSongThumbnail
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.service.MusicPlayerRemote

class SongViewHolder(
    private val binding: ItemSongBinding,
    private val listener: SongActionListener,
    private val inPlaylist: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(song: Song) {
        binding.setSong(song)
        // == uses equals, so a different Song instance equal to the current song still shows the
        // indicator; the adapter's full rebind after a tap refreshes it.
        binding.imagePlaying.visibility =
            if (song == MusicPlayerRemote.currentSong) View.VISIBLE else View.GONE

        binding.imageSetting.setOnClickListener {
            val menu = PopupMenu(itemView.context, binding.imageSetting)
            menu.menuInflater.inflate(R.menu.song_menu, menu.menu)
            // Only one of the playlist actions applies, depending on where the list is shown
            if (inPlaylist) {
                menu.menu.findItem(R.id.item_add_to_playlist).isVisible = false
            } else {
                menu.menu.findItem(R.id.item_delete_from_playlist).isVisible = false
            }
            // Each known item returns true to mark the click handled; any other id returns false.
            menu.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.item_add_to_playing -> {
                        MusicPlayerRemote.enqueue(song)
                        true
                    }
                    R.id.item_play_next -> {
                        MusicPlayerRemote.playNext(song)
                        true
                    }
                    R.id.item_add_to_playlist -> {
                        listener.onAddToPlaylist(song)
                        true
                    }
                    R.id.item_delete_from_playlist -> {
                        listener.onRemoveFromPlaylist(song)
                        true
                    }
                    else -> false
                }
            }
            menu.show()
        }

        binding.image.loadSongThumbnail(song)
        // Applies the binding now, so a recycled row never draws with the previous song's data.
        binding.executePendingBindings()
    }

}
