/*
 * Shows a growable list of playlists in a RecyclerView and forwards the tapped row's playlist to
 * the caller's callback. The list passed in is changed in place by addPlaylist, and rows are
 * refreshed with notify calls rather than a full reload.
 */
package com.ss.galaxy.s21.music.player.ui.playlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.galaxy.s21.music.player.databinding.ItemPlaylistBinding
import com.elroren.musicplayer.core.data.model.Playlist

class PlaylistAdapter(
    private val playlists: MutableList<Playlist>,
    private val clickListener: (Playlist) -> Unit
) :
    RecyclerView.Adapter<PlaylistViewHolder>() {

    private fun onItemClick(holder: PlaylistViewHolder, view: View) {
        clickListener.invoke(playlists[holder.layoutPosition])
    }

    fun addPlaylist(playlist: Playlist) {
        playlists.add(playlist)
        // The new item is appended, so its index is size - 1; for example, adding to three items
        // notifies position 3.
        notifyItemInserted(playlists.size - 1)
    }

    fun updatePlaylist(playlist: Playlist) {
        // The list is not changed here, only a redraw is requested, so the playlist's data must
        // already be updated; its row is found by indexOf, which uses Playlist equality.
        notifyItemChanged(playlists.indexOf(playlist))
    }

    override fun onBindViewHolder(holder: PlaylistViewHolder, position: Int) {
        holder.bind(playlists[position])
        holder.itemView.setOnClickListener { view -> onItemClick(holder, view) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PlaylistViewHolder(
        ItemPlaylistBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    )

    override fun getItemCount() = playlists.size
}
