package com.ss.galaxy.s21.music.player.utils

import android.widget.ImageView
import com.bumptech.glide.request.target.BitmapImageViewTarget

/**
 * Shows a song's loaded picture in the view.
 */
class ImageViewTarget(view: ImageView) : BitmapImageViewTarget(view)
