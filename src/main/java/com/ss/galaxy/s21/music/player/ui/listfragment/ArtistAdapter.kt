/*
 * Shows a fixed artist list in a RecyclerView: onCreateViewHolder inflates each row into an
 * ArtistViewHolder, and onBindViewHolder fills the row and sends taps to the callback with the
 * tapped artist.
 */
package com.ss.galaxy.s21.music.player.ui.listfragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.galaxy.s21.music.player.databinding.ItemArtistBinding
import com.elroren.musicplayer.core.data.model.Artist

class ArtistAdapter(
    private val artists: List<Artist>,
    private val clickListener: (artist: Artist) -> Unit
) : RecyclerView.Adapter<ArtistViewHolder>() {
    override fun onBindViewHolder(holder: ArtistViewHolder, position: Int) {
        holder.bind(artists[position])
        holder.itemView.setOnClickListener {
            // The position is read when the tap happens, so the callback gets the artist the row
            // shows at that moment, not at binding time.
            clickListener(artists[holder.layoutPosition])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArtistViewHolder {
        return ArtistViewHolder(
            ItemArtistBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int = artists.size
}
