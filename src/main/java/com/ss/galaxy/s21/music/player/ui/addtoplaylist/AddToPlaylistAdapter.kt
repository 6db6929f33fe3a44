/*
 * Shows songs as checkable rows for choosing what to add to a playlist. Each row's checked state
 * lives in the caller's SparseBooleanArray, keyed by position, and each user toggle updates that
 * array and then runs the callback.
 */
package com.ss.galaxy.s21.music.player.ui.addtoplaylist

import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.galaxy.s21.music.player.databinding.ItemSongAddToPlaylistBinding
import com.elroren.musicplayer.core.data.model.Song

class AddToPlaylistAdapter(
    private val songs: List<Song>,
    private val sparseBooleanArray: SparseBooleanArray,
    private val callback: () -> Unit
) : RecyclerView.Adapter<AddToPlaylistViewHolder>() {

    override fun onBindViewHolder(holder: AddToPlaylistViewHolder, position: Int) {
        holder.bindSong(songs[position])
        // Positions that were never put into the array read as false, so those rows start
        // unchecked.
        holder.binding.checkbox.isChecked = sparseBooleanArray[position]
        holder.binding.checkbox.setOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed) {
                sparseBooleanArray.put(holder.layoutPosition, isChecked)
                callback()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AddToPlaylistViewHolder {
        val binding = ItemSongAddToPlaylistBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return AddToPlaylistViewHolder(binding)
    }

    override fun getItemCount() = songs.size
}
