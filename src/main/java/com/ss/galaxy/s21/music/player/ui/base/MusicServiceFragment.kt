package com.ss.galaxy.s21.music.player.ui.base

import androidx.databinding.ViewDataBinding
import com.elroren.musicplayer.core.service.MusicServiceListener

abstract class MusicServiceFragment<B : ViewDataBinding> : ViewBindingFragment<B>(),
    MusicServiceListener {
    /**
     * Registers only when hosted by a MusicServiceActivity. Otherwise this fragment gets no
     * service callbacks.
     */
    override fun c1() {
        super.c1()
        val activity = o() as? MusicServiceActivity<*>
        activity?.addListener(this)
    }
}
