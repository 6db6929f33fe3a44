/*
 * Shows a section header in search results, choosing the label from the type code: -1 gives the
 * songs label, -2 the albums label, and any other value the artists label.
 */
package com.ss.galaxy.s21.music.player.ui.search

import androidx.recyclerview.widget.RecyclerView
import com.ss.galaxy.s21.music.player.R
import com.ss.galaxy.s21.music.player.databinding.ItemTitleSearchBinding

class TitleViewHolder(
    private val binding: ItemTitleSearchBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bindTitle(type : Int) {
        binding.textTitle.text = when(type) {
            -1 -> itemView.resources.getString(R.string.songs)
            -2 -> itemView.resources.getString(R.string.albums)
            else -> itemView.resources.getString(R.string.title_artists)
        }
    }
}
