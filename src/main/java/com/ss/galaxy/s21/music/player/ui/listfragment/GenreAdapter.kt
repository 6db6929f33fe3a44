/*
 * Shows a fixed genre list in a RecyclerView: onCreateViewHolder inflates each row into a
 * GenreViewHolder, and onBindViewHolder fills the row and sends taps to the callback with the
 * tapped genre.
 */
package com.ss.galaxy.s21.music.player.ui.listfragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.galaxy.s21.music.player.databinding.ItemGenreBinding
import com.elroren.musicplayer.core.data.model.Genre

class GenreAdapter(
    private val genres: List<Genre>,
    private val clickListener: (genre: Genre) -> Unit
) : RecyclerView.Adapter<GenreViewHolder>() {
    override fun onBindViewHolder(holder: GenreViewHolder, position: Int) {
        holder.bind(genres[position])
        holder.itemView.setOnClickListener {
            // The position is read when the tap happens, so the callback gets the genre the row
            // shows at that moment, not at binding time.
            clickListener(genres[holder.layoutPosition])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenreViewHolder {
        return GenreViewHolder(
            ItemGenreBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int = genres.size

}
