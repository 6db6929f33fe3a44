/*
 * Fills a search result row from a Song, Album or Artist payload. Only song rows get the overflow
 * button. Tapping it opens the song menu, and the chosen action goes to MusicPlayerRemote or, for
 * add-to-playlist, to the optional listener.
 */
package com.ss.galaxy.s21.music.player.ui.search

import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.ss.galaxy.s21.music.player.R
import com.ss.galaxy.s21.music.player.databinding.ItemSearchBinding
import com.ss.galaxy.s21.music.player.utils.loadSongCover
import com.ss.galaxy.s21.music.player.utils.loadSongThumbnail
import com.elroren.musicplayer.core.data.model.Album
import com.elroren.musicplayer.core.data.model.Artist
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.service.MusicPlayerRemote

/**
 * Binds one Song, Album or Artist row. addToPlaylistListener receives the song picked for
 * add-to-playlist.
 */
class SearchItemViewHolder(
    val binding: ItemSearchBinding,
    private val addToPlaylistListener : ((Song) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Anchors on the overflow image rather than the passed view, and hides the
     * remove-from-playlist entry of the shared song menu.
     */
    private fun showPopupMenu(data: Any, view: View) {
        val popupMenu = PopupMenu(itemView.context, binding.imageSetting)
        popupMenu.menuInflater.inflate(R.menu.song_menu, popupMenu.menu)
        popupMenu.menu.findItem(R.id.item_delete_from_playlist).isVisible = false
        popupMenu.setOnMenuItemClickListener {item -> onMenuItemSelected(data, item) }
        popupMenu.show()
    }

    /**
     * Only song rows open this menu, so data is cast to Song. Returns true for the three handled
     * items, even when no listener is set, and false for any other item.
     */
    private fun onMenuItemSelected(data: Any, item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.item_play_next -> MusicPlayerRemote.playNext(data as Song)
            R.id.item_add_to_playing -> MusicPlayerRemote.enqueue(data as Song)
            R.id.item_add_to_playlist -> addToPlaylistListener?.invoke(data as Song)
            else -> return false
        }
        return true
    }

    fun bind(data: Any) {
        if (data is Song) {
            binding.textTitle.text = data.title
            binding.textDes.text = data.artistName
            // Shows the playing marker only when this song equals the one MusicPlayerRemote
            // reports as current.
            binding.imagePlaying.visibility = if (data == MusicPlayerRemote.currentSong) View.VISIBLE else View.GONE
            binding.imageSetting.setOnClickListener { view ->
                showPopupMenu(data, view)
            }
            binding.image.loadSongThumbnail(song = data)
            binding.imageSetting.visibility = View.VISIBLE
            return
        } else {
            // Holders are reused, so a row that last showed a song must drop its playing marker.
            binding.imagePlaying.visibility = View.GONE
        }

        if (data is Album) {
            binding.textTitle.text = data.title
            binding.textDes.text = itemView.resources.getString(R.string.number_song, data.songCount)
            binding.image.loadSongCover(data.songs.firstOrNull())
            binding.imageSetting.visibility = View.GONE
            return
        }

        if (data is Artist) {
            binding.textTitle.text = data.name
            binding.textDes.text = itemView.resources.getString(R.string.number_song, data.songCount)
            binding.image.loadSongThumbnail(data.songs.firstOrNull())
            binding.imageSetting.visibility = View.GONE
        }
        // Song rows return earlier, so only album, artist and other payloads reach this call.
        binding.executePendingBindings()
    }
}
