/*
 * Loads song artwork into an ImageView through Glide, with either a cover request or a thumbnail
 * request. A null song shows the default music background instead.
 */
package com.ss.galaxy.s21.music.player.utils

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ss.galaxy.s21.music.player.MainApplication
import com.ss.galaxy.s21.music.player.R
import com.elroren.musicplayer.core.data.model.Song

fun ImageView.loadSongCover(song: Song?) {
    if (song == null) {
        this.setImageResource(R.drawable.bg_default_music)
    } else {
        // The request is built from the Glide instance for MainApplication.getInstance(). It is
        // sized from the view's context and delivered through an ImageViewTarget.
        SongCoverRequest.from(Glide.with(MainApplication.getInstance()), song)
            .asBitmap()
            .sizedFor(this.context)
            .build()
            .into(ImageViewTarget(this))
    }
}

fun ImageView.loadSongThumbnail(song: Song?) {
    if (song == null) {
        this.setImageResource(R.drawable.bg_default_music)
    } else {
        SongThumbnailRequest.from(Glide.with(MainApplication.getInstance()), song)
            .asBitmap()
            .sizedFor(this.context)
            .build()
            .into(ImageViewTarget(this))
    }
}
