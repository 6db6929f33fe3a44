/*
 * Shows a fixed album list in a RecyclerView: onCreateViewHolder inflates each row into an
 * AlbumViewHolder, and onBindViewHolder fills the row and sends taps to the callback with the
 * tapped album.
 */
package com.ss.galaxy.s21.music.player.ui.listfragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.galaxy.s21.music.player.databinding.ItemAlbumBinding
import com.elroren.musicplayer.core.data.model.Album

class AlbumAdapter(
    private val albums: List<Album>,
    private val clickListener: (album: Album) -> Unit
) : RecyclerView.Adapter<AlbumViewHolder>() {
    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
        holder.bind(albums[position])
        holder.itemView.setOnClickListener {
            // The position is read when the tap happens, so the callback gets the album the row
            // shows at that moment, not at binding time.
            clickListener(albums[holder.layoutPosition])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder {
        return AlbumViewHolder(
            ItemAlbumBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int = albums.size
}
