/*
 * Shows a mutable song list whose SongViewHolders share one listener and the inPlaylist flag,
 * which selects the playlist menu action; removeSong drops a song from the backing list and
 * notifies only that row's removal.
 */
package com.ss.galaxy.s21.music.player.ui.listfragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.galaxy.s21.music.player.databinding.ItemSongBinding
import com.elroren.musicplayer.core.data.model.Song

class SongAdapter(
    private val songs: MutableList<Song>,
    private val listener: SongActionListener,
    private val inPlaylist: Boolean
) : RecyclerView.Adapter<SongViewHolder>() {
    override fun onBindViewHolder(holder: SongViewHolder, position: Int) {
        holder.bind(songs[position])
        holder.itemView.setOnClickListener {
            listener.onSongClick(songs[holder.layoutPosition])
            // Every row is rebound after a tap, so each one re-checks its playing indicator
            // against the player's current song.
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: SongViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SongViewHolder {
        return SongViewHolder(
            ItemSongBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), listener, inPlaylist
        )
    }

    override fun getItemCount(): Int = songs.size

    fun removeSong(song: Song) {
        // The song must be in the list, because indexOf returns -1 otherwise and removeAt(-1)
        // throws.
        val index = songs.indexOf(song)
        songs.removeAt(index)
        notifyItemRemoved(index)
    }
}
