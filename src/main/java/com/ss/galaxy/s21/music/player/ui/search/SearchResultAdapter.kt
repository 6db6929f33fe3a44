/*
 * Renders a flat list of SearchEntry rows where negative types are section titles and positive
 * types are songs, albums or artists. The entry's type is the view type, which selects the holder
 * in onCreateViewHolder. onBindViewHolder looks at neighbouring entries to choose each row's
 * background and divider. The whole list is replaced through updateItems.
 */
package com.ss.galaxy.s21.music.player.ui.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ss.galaxy.s21.music.player.R
import com.ss.galaxy.s21.music.player.databinding.ItemSearchBinding
import com.ss.galaxy.s21.music.player.databinding.ItemTitleSearchBinding
import com.elroren.musicplayer.core.data.model.Song

class SearchResultAdapter(
    private var items: List<SearchEntry>,
    private val itemClickListener: (SearchEntry) -> Unit,
    private val addToPlaylistListener: ((Song) -> Unit)?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun getItems(): List<SearchEntry> = items

    /**
     * Keeps the given list without copying it and redraws every row, since no per-item change is
     * computed.
     */
    fun updateItems(filter: List<SearchEntry>) {
        this.items = filter
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TitleViewHolder) {
            holder.bindTitle(items[position].type)
        }
        if (holder is SearchItemViewHolder) {
            holder.bind(items[position].payload)
            // The last entry of a section gets the rounded bottom background and no divider
            if (holder.layoutPosition != itemCount - 1 && items[holder.layoutPosition + 1].type >= 0) {
                if (holder.layoutPosition > 0 && items[holder.layoutPosition - 1].type < 0) {
                    holder.itemView.setBackgroundResource(R.drawable.background_base_list)
                } else {
                    holder.itemView.setBackgroundColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.color_base_list
                        )
                    )
                }
                holder.binding.viewLine.visibility = View.VISIBLE
            } else {
                holder.itemView.setBackgroundResource(R.drawable.drawable_bottom_corner)
                holder.binding.viewLine.visibility = View.GONE
            }
            // Type and entry are read at click time through layoutPosition, so after updateItems a
            // tap reaches the entry shown there now.
            holder.itemView.setOnClickListener {
                if (getItemViewType(holder.layoutPosition) > 0) {
                    itemClickListener.invoke(items[holder.layoutPosition])
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Negative view types are section titles
        if (viewType < 0) {
            return TitleViewHolder(
                ItemTitleSearchBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }
        return SearchItemViewHolder(
            ItemSearchBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ), addToPlaylistListener
        )
    }
}
