/*
 * Subscribes a fragment to its host's service events only while it is resumed. It joins the host's
 * listener list in onResume and leaves it in onPause, and does nothing if the host is not a
 * MusicServiceActivity.
 */
package com.ss.galaxy.s21.music.player.ui.base

import androidx.databinding.ViewDataBinding
import com.elroren.musicplayer.core.service.MusicServiceListener

abstract class MusicServiceFragment<B : ViewDataBinding> : ViewBindingFragment<B>(),
    MusicServiceListener {
    override fun onResume() {
        super.onResume()
        val activity = activity as? MusicServiceActivity<*>
        activity?.addListener(this)
    }

    override fun onPause() {
        super.onPause()
        (activity as? MusicServiceActivity<*>)?.removeListener(this)
    }
}
