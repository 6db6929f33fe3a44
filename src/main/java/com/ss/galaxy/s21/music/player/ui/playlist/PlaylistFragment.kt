/*
 * Shows the user's playlists and the default playlists from view models shared with the activity,
 * and lets the user create a playlist through a dialog. Observers on PlaylistViewModel build the
 * list adapters. Observers on MainViewModel refresh single rows when favorites, added playlists or
 * deleted songs change. A tap stores a DetailContent in MainViewModel before MainActivity is asked
 * to show it. loadData fetches data and runs again whenever actionResult emits true.
 */
package com.ss.galaxy.s21.music.player.ui.playlist

import android.app.AlertDialog
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.ss.galaxy.s21.music.player.R
import com.ss.galaxy.s21.music.player.databinding.FragmentPlaylistBinding
import com.ss.galaxy.s21.music.player.ui.base.ViewBindingFragment
import com.ss.galaxy.s21.music.player.ui.detail.DetailContent
import com.ss.galaxy.s21.music.player.ui.main.MainActivity
import com.ss.galaxy.s21.music.player.ui.main.MainViewModel
import com.elroren.musicplayer.core.data.model.Playlist
import com.elroren.musicplayer.core.data.model.Song
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import pub.devrel.easypermissions.EasyPermissions

class PlaylistFragment: ViewBindingFragment<FragmentPlaylistBinding>() {

    companion object {
        fun newInstance() = PlaylistFragment()
    }

    /**
     * Koin's sharedViewModel gives the activity-scoped instances, so these are the same objects
     * MainActivity and other fragments use.
     */
    private val playlistViewModel: PlaylistViewModel by sharedViewModel()

    private val mainViewModel: MainViewModel by sharedViewModel()

    /**
     * Kept so the addedPlaylist observer can update rows in place. It stays null until the first
     * playlists emission, so updates before that are dropped by the safe call.
     */
    private var adapter: PlaylistAdapter? = null

    /**
     * -1 means no user playlist has been tapped yet. Taps on default playlists never change it.
     */
    private var selectedPosition = -1

    override fun setUpViews() {
        playlistViewModel.playlists.observe(viewLifecycleOwner) {
            // Each emission builds a new adapter over a mutable copy, so addPlaylist and
            // updatePlaylist change that copy, not the emitted list. selectedPosition is the index
            // in the emitted list, which matches the adapter's starting order.
            adapter = PlaylistAdapter(it.peek().toMutableList()) { p ->
                selectedPosition = it.peek().indexOf(p)
                openDetail(p.id, p.name, p.songs, true)
            }
            binding.recyclerPlaylist.adapter = adapter
        }

        playlistViewModel.defaultPlaylists.observe(viewLifecycleOwner) {
                // The adapter is rebuilt only when take returns non-null.
                event -> event.take()?.let { playlists ->
            binding.recyclerDefaultPlaylist.adapter = DefaultPlaylistAdapter(playlists.toMutableList()) {
                openDetail(it.id, it.name, it.songs, false)
            }
        }
        }

        mainViewModel.addedPlaylist.observe(viewLifecycleOwner) { c ->
            val playlist = c.peek()
            // Favorites are excluded here. That playlist is refreshed through favoriteSongs at row
            // 1 of the default list instead.
            if (playlist != Playlist.favorite) {
                adapter?.updatePlaylist(playlist)
            }
        }

        playlistViewModel.createdPlaylist.observe(viewLifecycleOwner) { c ->
            c.take()?.let {
                // The type check guards the cast below. If no PlaylistAdapter is attached yet, the
                // created playlist has already been taken and is dropped.
                if (binding.recyclerPlaylist.adapter is PlaylistAdapter) {
                    // A failed create (Playlist.empty()) means the name is blank or already exists.
                    if (it != Playlist.empty()) {
                        (binding.recyclerPlaylist.adapter as PlaylistAdapter).addPlaylist(it)
                        (activity as? MainActivity)?.showAddToPlaylist(it)
                    } else {
                        Toast.makeText(
                            activity,
                            R.string.message_playlist_existed,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }

        mainViewModel.actionResult.observe(viewLifecycleOwner) { c ->
            if (c.peek()) {
                loadData()
            }
        }

        binding.textAction.setOnClickListener {
            showCreatePlaylistDialog()
        }

        mainViewModel.favoriteSongs.observe(viewLifecycleOwner) {
            // Only row 1 of the default list is redrawn, whatever the favorite change was.
            binding.recyclerDefaultPlaylist.adapter?.notifyItemChanged(1)
        }

        mainViewModel.deletedSong.observe(viewLifecycleOwner) {
            // Redraws the last tapped user playlist. For example, a tap on the third row sets 2,
            // so a later song deletion redraws row 2.
            if (selectedPosition >= 0) {
                binding.recyclerPlaylist.adapter?.notifyItemChanged(selectedPosition)
            }
        }
    }

    private fun openDetail(id: Long, name: String, songs: List<Song>, showInMain: Boolean) {
        // The content must be set first, because showDetail runs next and opens the detail view.
        mainViewModel.detailContent = DetailContent(id, name, songs)
        (activity as? MainActivity)?.showDetail(showInMain)
    }

    private fun showCreatePlaylistDialog() {
        val input = EditText(activity)
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT)
        // The same padding is applied on all four sides through setView below.
        val padding = resources.getDimensionPixelSize(R.dimen._16sdp)

        input.layoutParams = lp
        val alertDialog = AlertDialog.Builder(activity)
            .setCancelable(false)
            .setTitle(R.string.message_input_title)
            .setPositiveButton(R.string.text_create_playlist) { _, _ ->
                playlistViewModel.createPlaylist(input.text.toString().trim())
            }.setNegativeButton(R.string.text_cancel) { dialog, _ ->
                dialog.dismiss()
            }.create()

        // Buttons are styled on show because getButton() has no button before the dialog is shown.
        // The name starts blank, so the create button starts disabled.
        alertDialog.setOnShowListener {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = false
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_color))
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(requireActivity(), R.color.text_color))
        }
        alertDialog.setView(input, padding, padding, padding, padding)

        // Disables the create button while the entered name is blank
        input.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // A null Editable leaves the button in its current state.
                if (s != null) {
                    if (s.trim().isEmpty()) {
                        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = false
                        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                            .setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_color))
                    } else {
                        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = true
                        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                            .setTextColor(ContextCompat.getColor(requireActivity(), R.color.text_color))
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        alertDialog.show()
    }

    override fun getLayoutRes(): Int = R.layout.fragment_playlist

    /**
     * Default playlists always load. User playlists load only when every storage permission is
     * granted; without them the user list gets no new data from this call.
     */
    override fun loadData() {
        playlistViewModel.loadDefaultPlaylist()
        if (EasyPermissions.hasPermissions(requireActivity(), *MainActivity.storagePermissions)) {
            playlistViewModel.loadPlaylist()
        }
    }
}
