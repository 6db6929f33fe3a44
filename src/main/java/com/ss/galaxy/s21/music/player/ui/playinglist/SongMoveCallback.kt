/*
 * Lets the user drag queue rows in any direction to reorder them: each move step rotates the
 * adapter's list, notifies the adapter and shifts the player's current position so it keeps
 * pointing at the same song. Swiping is not handled.
 */
package com.ss.galaxy.s21.music.player.ui.playinglist

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.elroren.musicplayer.core.service.MusicPlayerRemote
import java.util.Collections

class SongMoveCallback(private val adapter: PlayingListAdapter) : ItemTouchHelper.Callback() {
    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Only drag flags are set, in all four directions, so rows cannot be swiped away.
        return makeFlag(
            ItemTouchHelper.ACTION_STATE_DRAG,
            ItemTouchHelper.DOWN or ItemTouchHelper.UP or ItemTouchHelper.START or ItemTouchHelper.END
        )
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val from = viewHolder.layoutPosition
        val to = target.layoutPosition
        // The backing list is changed before notifying, so the adapter reads the new order. The row
        // moves to the target and the rows between shift by one, as notifyItemMoved tells.
        Collections.rotate(adapter.getSongs().subList(minOf(from, to), maxOf(from, to) + 1), if (from < to) -1 else 1)
        adapter.notifyItemMoved(from, to)
        // Example: playing index 2, drag row 1 to row 3; the song at 2 slides up to 1, so the
        // second branch lowers the index to 1. Dragging row 4 to row 2 instead pushes it down to 3
        // through the third branch, and a move that does not span it leaves it alone.
        if (from == PLayingListFragment.getPlayingIndex()) { // playing
            MusicPlayerRemote.setPosition(to)
            PLayingListFragment.setPlayingIndex(to)
        } else if (from + 1 <= PLayingListFragment.getPlayingIndex() && PLayingListFragment.getPlayingIndex() <= to) { // prev
            MusicPlayerRemote.setPosition(MusicPlayerRemote.getPosition() - 1)
            PLayingListFragment.setPlayingIndex(PLayingListFragment.getPlayingIndex() - 1)
        } else if (to <= PLayingListFragment.getPlayingIndex() && PLayingListFragment.getPlayingIndex() < from) { // next
            MusicPlayerRemote.setPosition(MusicPlayerRemote.getPosition() + 1)
            PLayingListFragment.setPlayingIndex(PLayingListFragment.getPlayingIndex() + 1)
        }
        // Returning true tells ItemTouchHelper the move was applied.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
