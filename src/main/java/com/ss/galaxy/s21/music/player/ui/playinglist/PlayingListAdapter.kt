/*
 * Binds the queue's songs to rows and passes the tap and add-to-playlist callbacks down to them;
 * the list is exposed so SongMoveCallback can reorder it in place.
 */
package com.ss.galaxy.s21.music.player.ui.playinglist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.galaxy.s21.music.player.databinding.ItemPlayingSongBinding
import com.elroren.musicplayer.core.data.model.Song

class PlayingListAdapter(
    private val songs: List<Song>,
    private val onSongClickListener: (Int) -> Unit,
    private val onAddToPlaylistListener: ((Song) -> Unit)?
) : RecyclerView.Adapter<PlayingSongViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PlayingSongViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemPlayingSongBinding.inflate(inflater, parent, false)
        return PlayingSongViewHolder(binding, onAddToPlaylistListener)
    }

    override fun onBindViewHolder(viewHolder: PlayingSongViewHolder, position: Int) {
        viewHolder.bind(songs[position])
        viewHolder.itemView.setOnClickListener {
            // layoutPosition is read at tap time, so a row moved by dragging reports where it sits
            // now, not where it was bound; the full refresh then redraws every row so each playing
            // marker is checked again.
            onSongClickListener.invoke(viewHolder.layoutPosition)
            notifyDataSetChanged()
        }
        // A tap on the swipe icon is forwarded as a long click on the whole row.
        viewHolder.getBinding().imageSwipe.setOnClickListener { viewHolder.itemView.performLongClick() }
    }

    override fun getItemCount(): Int {
        return songs.size
    }

    fun getSongs(): List<Song> {
        return songs
    }
}
