/*
 * Turns the music service's broadcasts into calls on the matching callback of a
 * MusicServiceActivity, which then passes them to its listeners.
 */
package com.ss.galaxy.s21.music.player.ui.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.databinding.ViewDataBinding
import com.elroren.musicplayer.core.service.MusicService
import java.lang.ref.WeakReference

internal class PlayerStateReceiver<B : ViewDataBinding>(activity: MusicServiceActivity<B>) :
    BroadcastReceiver() {

    /**
     * A weak reference, so the registered receiver does not keep a finished activity in memory.
     */
    private val activityRef: WeakReference<MusicServiceActivity<B>> = WeakReference(activity)

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        val activity = activityRef.get()
        // A broadcast is dropped if the activity has been collected or the intent has no action.
        // Any action other than the six listed matches no branch and is ignored.
        activity?.let { f ->
            action?.let {
                when (action) {
                    MusicService.MEDIA_STORE_CHANGED -> f.onMediaStoreChanged()
                    MusicService.META_CHANGED -> f.onMetaChanged()
                    MusicService.PLAY_STATE_CHANGED -> f.onPlayStateChanged()
                    MusicService.QUEUE_CHANGED -> f.onQueueChanged()
                    MusicService.REPEAT_MODE_CHANGED -> f.onRepeatModeChanged()
                    MusicService.SHUFFLE_MODE_CHANGED -> f.onShuffleModeChanged()
                }
            }
        }
    }
}
