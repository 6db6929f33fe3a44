/*
 * Runs the full-screen player: it shows the current song and drives playback, repeat, shuffle,
 * favorites, an equalizer and a switchable audio visualizer through the static MusicPlayerRemote.
 * setUpViews binds the current song and wires every control. After that, the MusicServiceActivity
 * listener callbacks (onMetaChanged, onPlayStateChanged, onMediaStoreChanged) rebind the views,
 * and a ProgressViewUpdateHelper feeds updateProgress on a timer. Two activity-scoped view models
 * share state with other screens: MainPlayerViewModel holds the visualizer on/off flag and cycle
 * index and emits song lists to queue, and MainViewModel emits favorite changes. setUpViews must
 * run before onStart, because the lateinit progress helper it creates is used there.
 */
package com.ss.galaxy.s21.music.player.ui.mainplayer

import android.Manifest
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.bullhead.equalizer.EqualizerFragment
import com.ss.galaxy.s21.music.player.ConsumableValue
import com.ss.galaxy.s21.music.player.R
import com.ss.galaxy.s21.music.player.databinding.FragmentMainPlayerBinding
import com.ss.galaxy.s21.music.player.ui.base.MusicServiceActivity
import com.ss.galaxy.s21.music.player.ui.base.MusicServiceFragment
import com.ss.galaxy.s21.music.player.ui.base.ViewBindingActivity
import com.ss.galaxy.s21.music.player.ui.main.MainActivity
import com.ss.galaxy.s21.music.player.ui.main.MainViewModel
import com.ss.galaxy.s21.music.player.ui.playinglist.PLayingListFragment
import com.ss.galaxy.s21.music.player.utils.PlayerUtils
import com.ss.galaxy.s21.music.player.utils.loadSongCover
import com.elroren.common.ads.AdManager
import com.elroren.musicplayer.core.data.model.Song
import com.elroren.musicplayer.core.service.MusicPlayerRemote
import com.elroren.musicplayer.core.service.ProgressViewUpdateHelper
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

/**
 * Implements ProgressListener so that the helper created in setUpViews can push position ticks
 * into updateProgress.
 */
class MainPlayerFragment : MusicServiceFragment<FragmentMainPlayerBinding>(), ProgressViewUpdateHelper.ProgressListener {

    /**
     * sharedViewModel scopes the instance to the host activity, so other fragments of that
     * activity see the same visualizer state and song emissions.
     */
    private val playerViewModel by sharedViewModel<MainPlayerViewModel>()
    private val mainViewModel by sharedViewModel<MainViewModel>()
    /**
     * Stays null until onViewCreated builds it, and openEqualizer returns early while it is null.
     */
    private var equalizer: EqualizerFragment? = null
    /**
     * Assigned only in setUpViews. onStart and onStop throw if they run before it is set.
     */
    private lateinit var progressViewUpdateHelper: ProgressViewUpdateHelper

    override fun getLayoutRes(): Int {
        return R.layout.fragment_main_player
    }

    /**
     * Registers for the player callbacks below. onPause removes the registration again.
     */
    override fun loadData() {
        (activity as? MusicServiceActivity<*>)?.addListener(this)
    }

    override fun onServiceDisconnected() {

    }

    override fun onServiceConnected() {

    }

    override fun onQueueChanged() {

    }

    override fun onRepeatModeChanged() {

    }

    override fun onShuffleModeChanged() {

    }

    override fun setUpViews() {
        // The helper calls back into updateProgress only between the start() in onStart and the
        // stop() in onStop.
        progressViewUpdateHelper = ProgressViewUpdateHelper(this, 500, 0)
        // Initial state comes straight from MusicPlayerRemote, because no listener callback has
        // fired yet.
        bindSong(MusicPlayerRemote.currentSong)
        updateRepeatIcon()
        updateShuffleIcon()
        updateControls()

        binding.imagePlaylist.setOnClickListener(::openPlayingList)
        binding.textTitleSong.isSelected = true
        binding.imageBack.setOnClickListener(::onBackClicked)
        binding.imageNext.setOnClickListener(::skipToNext)
        binding.imagePrevious.setOnClickListener (::skipToPrevious)
        binding.imagePlayPause.setOnClickListener(::togglePlayPause)

        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Setting progress in code (updateProgress, onMetaChanged) also fires this
                // callback. Without this guard every progress tick would seek the player again.
                if (!fromUser) {
                    return
                }
                // Seeks, resumes the playback paused in onStartTrackingTouch, then refreshes the
                // time label at once instead of waiting for the next helper tick.
                MusicPlayerRemote.seekTo(progress)
                MusicPlayerRemote.resumePlaying()
                updateProgress(MusicPlayerRemote.songProgressMillis, MusicPlayerRemote.duration)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Playback pauses while the thumb is dragged. The first user-driven progress
                // change above resumes it with resumePlaying().
                MusicPlayerRemote.pauseSong()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })
        binding.imagePlayMode.setOnClickListener(::cycleRepeatMode)
        binding.imageVisualizer.setOnClickListener(::toggleVisualizerEnabled)
        binding.viewVisualizer.setOnClickListener(::toggleVisualizer)
        binding.imageShuffle.setOnClickListener(::toggleShuffle)
        binding.imgEqualizer.setOnClickListener(::openEqualizer)
        // An exception while observing is printed and swallowed, so the banner ad below still
        // loads.
        try {
            // Each emitted list is queued and started by playSongList. togglePlayPause triggers
            // such an emission when the queue is empty.
            playerViewModel.getSongs().observe(viewLifecycleOwner) {
                playSongList(it)
            }
            mainViewModel.favoriteState.observe(viewLifecycleOwner){
                updateFavoriteIcon(it)
            }
        }catch (e : Exception){
            e.printStackTrace()

        }
        loadBannerAd()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The equalizer captures the audioSessionId current at view creation, together with a back
        // button and a green accent.
        equalizer = EqualizerFragment.newBuilder().setAudioSessionId(MusicPlayerRemote.audioSessionId)
            .setShowBackButton(true).setAccentColor(Color.GREEN).build()
        // Closing the equalizer pops it through the activity's back handling.
        equalizer?.setOnCloseListener(::goBack)
    }

    private fun loadBannerAd() {
        AdManager.getInstance(requireContext()).loadBanner(requireActivity(), binding.flBanner, "banner_player")
    }

    private fun goBack() {
        requireActivity().onBackPressed()
    }

    private fun updateFavoriteIcon(event: ConsumableValue<Boolean>){
        // A null from take() means nothing to apply, so the icon keeps its current state.
        val isFavorite = event.take() ?: return
        binding.imageFavorite.setImageResource(if (isFavorite)R.drawable.ic_favorite else R.drawable.ic_not_favorite)
    }

    /**
     * Rebinds every song-dependent view. The favorite and add-to-playlist click listeners are
     * replaced on each call, so they always act on the song passed last.
     */
    private fun bindSong(song: Song) {
        binding.textTitleSong.text = song.title
        binding.textArtist.text =
            if (TextUtils.isEmpty(song.artistName)) getString(R.string.unknown)
            else song.artistName
        // Also refreshes the play/pause icon and replays the artwork animation, so every metadata
        // change re-runs that animation.
        onPlayStateChanged()
        // The seek bar works in milliseconds. A 215000 ms song gives max 215000, and a progress
        // tick of 60000 puts the thumb at about 28 percent.
        binding.seekbar.max = song.duration.toInt()
        // Only the empty song resets the elapsed label to zero. For real songs the label is left
        // to updateProgress.
        if (song == Song.emptySong) {
            binding.textCurrentTime.text = PlayerUtils.formatDuration(0)
        }
        binding.textDuration.text = PlayerUtils.formatDuration(song.duration)
        binding.imageFavorite.setImageResource(if (song.isSaved()) R.drawable.ic_favorite else R.drawable.ic_not_favorite)
        binding.imageFavorite.setOnClickListener {
            toggleFavorite(song,it)
        }
        binding.imageAddToPlaylist.setOnClickListener {
            openSongMenu(song,it)
        }
        binding.image.loadSongCover(song)
    }
    private fun toggleFavorite(song: Song, view: View){
        // Only the view model is told. The icon changes later, when favoriteState emits and
        // updateFavoriteIcon runs.
        mainViewModel.favoriteSong(song)
    }

    private fun openSongMenu(song: Song, view: View){
        (activity as? MainActivity)?.showAddSongToPlaylist(song)
    }

    private fun openPlayingList(view: View) {
        (activity as? ViewBindingActivity<*>)?.addFragment(R.id.layoutRoot, PLayingListFragment.newInstance())
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun skipToNext(view: View) {
        MusicPlayerRemote.playNextSong()
    }

    private fun skipToPrevious(view: View) {
        MusicPlayerRemote.playPreviousSong()
    }

    private fun togglePlayPause(view: View) {
        // With nothing queued, pressing play asks the view model for songs. The observer in
        // setUpViews then opens them as a new queue.
        if (MusicPlayerRemote.getPlayingQueue().isEmpty()){
            playerViewModel.loadSongs()
            return
        }
        if (MusicPlayerRemote.isPlaying) {
            MusicPlayerRemote.pauseSong()
        } else {
            MusicPlayerRemote.resumePlaying()
        }
    }

    private fun cycleRepeatMode(view: View) {
        // Repeat modes run 0, 1, 2. Only mode 2 toggles shuffle before advancing. Values outside
        // 0..2 leave the mode unchanged, but the icon is still updated.
        when (MusicPlayerRemote.repeatMode) {
            0 -> {
                MusicPlayerRemote.nextRepeatMode()
            }
            1 -> {
                MusicPlayerRemote.nextRepeatMode()
            }
            2 -> {
                MusicPlayerRemote.toggleShuffleMode()
                MusicPlayerRemote.nextRepeatMode()
            }
        }
        // The icon is refreshed even when the mode was outside 0..2 and did not change.
        updateRepeatIcon()
    }

    private fun toggleVisualizerEnabled(view: View) {
        // Flips the stored flag, then updateControls either shows the visualizer (which may ask
        // for the record permission first) or hides it.
        playerViewModel.setEnabled(!playerViewModel.isEnabled())
        updateControls()
    }

    private fun toggleVisualizer(view: View) {

        // Advances the stored visualizer index, and showVisualizer then switches which visualizer
        // view is visible.
        playerViewModel.nextCycle()
        showVisualizer()
    }

    private fun toggleShuffle(view: View) {
        MusicPlayerRemote.toggleShuffleMode()
        updateShuffleIcon()
    }

    private fun openEqualizer(view: View) {
        // No equalizer was built, so there is nothing to open.
        val fragment = equalizer?:return
        (requireActivity() as MainActivity).replaceWithAnimation(
            fragment = fragment,
            options = PlayerUtils.createVerticalSlideOptions()
        )
    }

    private fun playSongList(event: ConsumableValue<List<Song>>) {
        val songs = event.take() ?: return
        // Replaces the queue with the emitted list, starting at index 0.
        MusicPlayerRemote.openQueue(songs,0,true)
    }

    /**
     * Explains the record-audio request before the system prompt. The dialog cannot be cancelled
     * by tapping outside, so the user must pick OK (which runs callback) or Cancel (which only
     * dismisses and leaves the visualizer off).
     */
    private fun showPermissionDialog(callback : () -> Unit) {
        AlertDialog.Builder(activity)
            .setCancelable(false)
            .setTitle(R.string.title_record_permission_request)
            .setMessage(R.string.message_record_permission_request)
            .setPositiveButton(R.string.ok) { _, _ ->
                callback.invoke()
            }.setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }.create().apply {
                // Button colors are set in the show listener because AlertDialog's buttons can
                // only be fetched once the dialog is showing.
                setOnShowListener {
                    getButton(AlertDialog.BUTTON_POSITIVE)
                        .setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_off))
                    getButton(AlertDialog.BUTTON_NEGATIVE)
                        .setTextColor(ContextCompat.getColor(requireActivity(), R.color.text_color))

                }
            }.show()
    }

    /**
     * Applies the enabled flag. When off, it hides every visualizer, restores the artwork and
     * greys the toggle icon.
     */
    private fun updateControls() {
        if (playerViewModel.isEnabled()) {
            showVisualizer()
        } else {
            hideVisualizers()
            binding.image.visibility = VISIBLE
            binding.imageVisualizer.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.color_off),
                PorterDuff.Mode.SRC_IN
            )
        }
        // Ends by resyncing the play/pause icon and artwork scale with the current play state.
        onPlayStateChanged()
    }

    private fun updateRepeatIcon() {
        // Returns without touching the views when the fragment has no context.
        val context = context ?: return
        // Mode 0 gives a grey repeat icon, 1 a white repeat icon, and 2 a white repeat-one icon.
        // Any other value leaves the icon as it was.
        when (MusicPlayerRemote.repeatMode) {
            0 -> {
                binding.imagePlayMode.setImageResource(R.drawable.ic_repeat)
                binding.imagePlayMode.setColorFilter(
                    ContextCompat.getColor(context, R.color.color_off),
                    PorterDuff.Mode.SRC_IN,
                )
            }
            1 -> {
                binding.imagePlayMode.setImageResource(R.drawable.ic_repeat)
                binding.imagePlayMode.setColorFilter(
                    ContextCompat.getColor(context, R.color.white),
                    PorterDuff.Mode.SRC_IN,
                )
            }
            2 -> {
                binding.imagePlayMode.setImageResource(R.drawable.ic_repeat_one)
                binding.imagePlayMode.setColorFilter(
                    ContextCompat.getColor(context, R.color.white),
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
    }

    private fun updateShuffleIcon() {
        // Shuffle mode 1 (on) gets white and every other value gets the color_off tint.
        if (MusicPlayerRemote.shuffleMode != 1) {
            binding.imageShuffle.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.color_off),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            binding.imageShuffle.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.white),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    private fun animateArtworkIn() {
        // One animation object is shared by title and artist, moving both 150 px down over 200 ms.
        // fillAfter keeps them there while the artwork scales to 1.5x over the same 200 ms.
        TranslateAnimation(0f, 0f, 0f, 150f).apply {
            fillAfter = true
            duration = 200
            interpolator = LinearInterpolator()
            isFillEnabled = true
            binding.image.animate().scaleX(1.5f).scaleY(1.5f).setDuration(200).start()
            binding.textTitleSong.startAnimation(this)
            binding.textArtist.startAnimation(this)
        }
    }

    private fun animateArtworkOut() {
        // The reverse of animateArtworkIn: the text moves from 150 px back to 0 and the artwork
        // scales back to 1x.
        TranslateAnimation(0f, 0f, 150f, 0f).apply {
            fillAfter = true
            duration = 200
            interpolator = LinearInterpolator()
            isFillEnabled = true
            binding.image.animate().scaleX(1f).scaleY(1f).setDuration(200).start()
            binding.textTitleSong.startAnimation(this)
            binding.textArtist.startAnimation(this)
        }
    }

    // Shows the visualizer style chosen by the view model's cycle index (0..4)
    private fun showVisualizer() {
        // Without RECORD_AUDIO the visualizers are not touched. The dialog's OK button starts the
        // EasyPermissions request with request code 273.
        if (!EasyPermissions.hasPermissions(requireContext(), Manifest.permission.RECORD_AUDIO)) {
            showPermissionDialog {
                EasyPermissions.requestPermissions(
                    PermissionRequest.Builder(
                        this,
                        273,
                        Manifest.permission.RECORD_AUDIO,
                    ).setRationale(R.string.message_go_to_setting_permission)
                        .setPositiveButtonText(R.string.ok)
                        .setNegativeButtonText(R.string.cancel)
                        .build()
                )
            }
            return
        }

        // Returns when the fragment is detached, so the views below are not touched.
        if (isDetached) {
            return
        }

        // INVISIBLE keeps the artwork's layout space while the visualizer area takes over, and the
        // toggle icon is tinted green to mark it as on.
        binding.image.visibility = INVISIBLE
        binding.imageVisualizer.setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.gnt_ad_green),
            PorterDuff.Mode.SRC_IN
        )
        binding.viewVisualizer.visibility = VISIBLE
        // Each branch shows exactly one of the five visualizers, hides the rest and releases
        // the four others. A cycle outside 0..4 leaves them all as they were.
        if (playerViewModel.cycle == 0) {
            binding.hifiVisualizer.release()
            binding.barVisualizer.release()
            binding.blastVisualizer.release()
            binding.circleLineVisualizer.release()
            binding.waveVisualizer.visibility = VISIBLE
            binding.hifiVisualizer.visibility = GONE
            binding.barVisualizer.visibility = GONE
            binding.blastVisualizer.visibility = GONE
            binding.circleLineVisualizer.visibility = GONE
            // A session id of -1 is skipped, so the chosen visualizer is shown but not attached to
            // any audio session.
            MusicPlayerRemote.audioSessionId.takeIf { it != -1}?.apply {
                binding.waveVisualizer.setAudioSessionId(this)
            }
        } else if (playerViewModel.cycle == 1) {
            binding.waveVisualizer.release()
            binding.barVisualizer.release()
            binding.blastVisualizer.release()
            binding.circleLineVisualizer.release()
            binding.waveVisualizer.visibility = GONE
            binding.hifiVisualizer.visibility = VISIBLE
            binding.barVisualizer.visibility = GONE
            binding.blastVisualizer.visibility = GONE
            binding.circleLineVisualizer.visibility = GONE
            MusicPlayerRemote.audioSessionId.takeIf { it != -1}?.apply {
                binding.hifiVisualizer.setAudioSessionId(this)
            }
        } else if (playerViewModel.cycle == 2) {
            binding.hifiVisualizer.release()
            binding.waveVisualizer.release()
            binding.blastVisualizer.release()
            binding.circleLineVisualizer.release()
            binding.waveVisualizer.visibility = GONE
            binding.hifiVisualizer.visibility = GONE
            binding.barVisualizer.visibility = VISIBLE
            binding.blastVisualizer.visibility = GONE
            binding.circleLineVisualizer.visibility = GONE
            MusicPlayerRemote.audioSessionId.takeIf { it != -1}?.apply {
                binding.barVisualizer.setAudioSessionId(this)
            }
        } else if (playerViewModel.cycle == 3) {
            binding.hifiVisualizer.release()
            binding.waveVisualizer.release()
            binding.barVisualizer.release()
            binding.circleLineVisualizer.release()
            binding.waveVisualizer.visibility = GONE
            binding.hifiVisualizer.visibility = GONE
            binding.barVisualizer.visibility = GONE
            binding.blastVisualizer.visibility = VISIBLE
            binding.circleLineVisualizer.visibility = GONE
            MusicPlayerRemote.audioSessionId.takeIf { it != -1}?.apply {
                binding.blastVisualizer.setAudioSessionId(this)
            }
        } else if (playerViewModel.cycle == 4) {
            binding.hifiVisualizer.release()
            binding.waveVisualizer.release()
            binding.barVisualizer.release()
            binding.blastVisualizer.release()
            binding.waveVisualizer.visibility = GONE
            binding.hifiVisualizer.visibility = GONE
            binding.barVisualizer.visibility = GONE
            binding.blastVisualizer.visibility = GONE
            binding.circleLineVisualizer.visibility = VISIBLE
            MusicPlayerRemote.audioSessionId.takeIf { it != -1}?.apply {
                binding.circleLineVisualizer.setAudioSessionId(this)
            }
        }
    }

    /**
     * Only changes visibility. Releasing the visualizers happens in showVisualizer and onPause.
     */
    private fun hideVisualizers() {
        binding.viewVisualizer.visibility = GONE
        binding.waveVisualizer.visibility = GONE
        binding.hifiVisualizer.visibility = GONE
        binding.barVisualizer.visibility = GONE
        binding.blastVisualizer.visibility = GONE
        binding.circleLineVisualizer.visibility = GONE
    }

    /**
     * total is not used, because the seek bar's max is already set in bindSong. Setting progress
     * here reaches onProgressChanged with fromUser false, which the listener ignores.
     */
    override fun updateProgress(progress: Int, total: Int) {
        binding.seekbar.progress = progress
        binding.textCurrentTime.text = PlayerUtils.formatDuration(progress.toLong())
    }

    override fun onMetaChanged() {
        // Progress is reset to zero before rebinding, so the thumb does not keep the old song's
        // position until the next tick.
        val currentSong = MusicPlayerRemote.currentSong
        binding.seekbar.progress = 0
        bindSong(currentSong)
    }

    /**
     * Unregisters from player callbacks and releases all five visualizers, whichever one was
     * showing.
     */
    override fun onPause() {
        super.onPause()
        (activity as? MusicServiceActivity<*>)?.removeListener(this)

        binding.barVisualizer.release()
        binding.hifiVisualizer.release()
        binding.waveVisualizer.release()
        binding.blastVisualizer.release()
        binding.circleLineVisualizer.release()
    }

    override fun onStart() {
        super.onStart()
        // Position ticks run only while the fragment is started.
        progressViewUpdateHelper.start()
    }

    override fun onStop() {
        super.onStop()
        progressViewUpdateHelper.stop()
    }

    /**
     * Playing shows the pause icon with artwork enlarged and text lowered. Paused shows the play
     * icon and reverses both.
     */
    override fun onPlayStateChanged() {
        if (MusicPlayerRemote.isPlaying) {
            binding.imagePlayPause.setImageResource(R.drawable.ic_baseline_pause_24)
            animateArtworkIn()
        } else {
            binding.imagePlayPause.setImageResource(R.drawable.ic_baseline_play_arrow_24)
            animateArtworkOut()
        }
    }

    /**
     * Rebinds the current song in case its stored details changed. Unlike onMetaChanged, it keeps
     * the seek bar position.
     */
    override fun onMediaStoreChanged() {
        val currentSong = MusicPlayerRemote.currentSong
        bindSong(currentSong)
    }

    companion object {

        fun newInstance(): MainPlayerFragment {
            return MainPlayerFragment()
        }
    }
}
