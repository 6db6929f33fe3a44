package com.ss.galaxy.s21.music.player.ui.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.databinding.ViewDataBinding
import java.lang.ref.WeakReference

/**
 * Holds the activity weakly, so a registered receiver does not keep it alive. Once it is
 * collected, broadcasts are dropped.
 */
internal class PlayerStateReceiver<B : ViewDataBinding>(fragment: MusicServiceActivity<B>) :
    BroadcastReceiver() {

    private val fragmentRef: WeakReference<MusicServiceActivity<B>> = WeakReference(fragment)

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        val fragment = fragmentRef.get()
        fragment?.let { f ->
            action?.let {
                // A null action or any action not listed here is ignored.
                when (action) {
                    "com.elroren.music.mediastorechanged" -> f.onMediaStoreChanged()
                    "com.elroren.music.metachanged" -> f.onMetaChanged()
                    "com.elroren.music.playstatechanged" -> f.onPlayStateChanged()
                    "com.elroren.music.queuechanged" -> f.onQueueChanged()
                    "com.elroren.music.repeatmodechanged" -> f.onRepeatModeChanged()
                    "com.elroren.music.shufflemodechanged" -> f.onShuffleModeChanged()
                }
            }
        }
    }
}
