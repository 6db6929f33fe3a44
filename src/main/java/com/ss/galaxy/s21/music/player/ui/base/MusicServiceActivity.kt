/*
 * Binds to the music service when created, unbinds when destroyed, and passes the service's events
 * on to a list of listeners. Once the connection arrives, it registers a PlayerStateReceiver for
 * six service broadcasts. That receiver calls this activity's own callbacks, and each callback
 * loops over the listeners in the order they were added. A disconnect or destroy unregisters the
 * receiver, and the isReceiverRegistered flag makes sure registration and unregistration each
 * happen only once per connection.
 */
package com.ss.galaxy.s21.music.player.ui.base

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import androidx.databinding.ViewDataBinding
import com.ss.galaxy.s21.music.player.ui.main.MainActivity
import com.elroren.musicplayer.core.service.MusicPlayerRemote
import com.elroren.musicplayer.core.service.MusicService
import com.elroren.musicplayer.core.service.MusicServiceListener

abstract class MusicServiceActivity<B : ViewDataBinding> : ViewBindingActivity<B>(), MusicServiceListener {
    private var receiver: PlayerStateReceiver<B>? = null
    /**
     * Android throws if an unregistered receiver is unregistered, so both onDestroy and
     * onServiceDisconnected check this flag first.
     */
    private var isReceiverRegistered = false
    /**
     * Fragments add and remove themselves here, and callbacks go out in the order of addition.
     */
    private val listeners = ArrayList<MusicServiceListener>()
    private var serviceBinding: ServiceConnection? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // super.onCreate has already set the layout and run setUpViews and loadData, so binding to
        // the service starts after the views exist. The returned connection is kept so onDestroy
        // can unbind it, and unbinding is skipped if it is null.
        serviceBinding = MusicPlayerRemote.bindToService(this, object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
                this@MusicServiceActivity.onServiceConnected()
                MusicPlayerRemote.let {
                    // The intent targets MainActivity with NEW_TASK and CLEAR_TOP. NEW_TASK lets
                    // it start from a non-activity context such as the remote's. CLEAR_TOP brings
                    // back an existing MainActivity instead of stacking a new one.
                    val intent = Intent(it.getContext(), MainActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    it.setLaunchIntent(intent)
                }
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                this@MusicServiceActivity.onServiceDisconnected()
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        serviceBinding?.let(MusicPlayerRemote::unbindFromService)
        if (isReceiverRegistered) {
            // This covers the case where the activity is destroyed while still connected, so no
            // disconnect callback removed the receiver.
            unregisterReceiver(receiver)
            isReceiverRegistered = false
        }
    }

    /**
     * Null is ignored, and so is a listener already added, so none gets a callback twice.
     */
    fun addListener(listener: MusicServiceListener?) {
        listener?.takeIf { it !in listeners }?.let {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: MusicServiceListener?) {
        listener?.let {
            listeners.remove(it)
        }
    }

    override fun onPlayStateChanged() {
        for (listener in listeners) {
            listener.onPlayStateChanged()
        }
    }

    override fun onMetaChanged() {
        for (listener in listeners) {
            listener.onMetaChanged()
        }
    }

    override fun onShuffleModeChanged() {
        for (listener in listeners) {
            listener.onShuffleModeChanged()
        }
    }

    override fun onRepeatModeChanged() {
        for (listener in listeners) {
            listener.onRepeatModeChanged()
        }
    }

    override fun onServiceConnected() {
        if (!isReceiverRegistered) {
            // A fresh receiver is made on each registration. It holds this activity only weakly.
            receiver = PlayerStateReceiver(this)
            val filter =
                IntentFilter().apply {
                    addAction(MusicService.PLAY_STATE_CHANGED)
                    addAction(MusicService.SHUFFLE_MODE_CHANGED)
                    addAction(MusicService.REPEAT_MODE_CHANGED)
                    addAction(MusicService.META_CHANGED)
                    addAction(MusicService.QUEUE_CHANGED)
                    addAction(MusicService.MEDIA_STORE_CHANGED)
                }
            registerReceiver(receiver, filter)
            isReceiverRegistered = true
        }
        // Listeners are told about the connection even when the receiver was already registered.
        for (listener in listeners) {
            listener.onServiceConnected()
        }
    }

    override fun onServiceDisconnected() {
        if (isReceiverRegistered) {
            // After a disconnect no broadcasts are handled until the next connection registers a
            // new receiver.
            unregisterReceiver(receiver)
            isReceiverRegistered = false
        }
        for (listener in listeners) {
            listener.onServiceDisconnected()
        }
    }

    override fun onQueueChanged() {
        for (listener in listeners) {
            listener.onQueueChanged()
        }
    }

    override fun onMediaStoreChanged() {
        for (listener in listeners) {
            listener.onMediaStoreChanged()
        }
    }
}
