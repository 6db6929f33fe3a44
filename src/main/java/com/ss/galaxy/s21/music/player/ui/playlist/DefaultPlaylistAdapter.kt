/*
 * Shows a fixed list of playlists in a RecyclerView, one data-bound row per playlist, and passes
 * the tapped row's playlist to the caller's click callback. Rows are DefaultPlaylistViewHolder
 * instances, filled by position.
 */
package com.ss.galaxy.s21.music.player.ui.playlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.galaxy.s21.music.player.databinding.ItemDefaultPlaylistBinding
import com.elroren.musicplayer.core.data.model.Playlist

class DefaultPlaylistAdapter(private val playlists: List<Playlist>, private val clickListener: (Playlist) -> Unit) :
    RecyclerView.Adapter<DefaultPlaylistViewHolder>() {

    private fun onItemClick(holder: DefaultPlaylistViewHolder, view: View) {
        // The position is read from the holder when the click happens, not captured at bind time,
        // so a recycled row reports the playlist it currently shows.
        clickListener.invoke(playlists[holder.layoutPosition])
    }

    override fun onBindViewHolder(holder: DefaultPlaylistViewHolder, position: Int) {
        holder.bind(playlists[position])
        holder.itemView.setOnClickListener { view-> onItemClick(holder, view) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DefaultPlaylistViewHolder(
        ItemDefaultPlaylistBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    )

    override fun getItemCount() = playlists.size
}
