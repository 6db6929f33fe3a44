/*
 * Registers AudioFileCoverLoader.Factory with Glide so AudioFileCover models load as InputStream
 * data. applyOptions is left empty, so the builder keeps its defaults, and @Keep keeps the class
 * from being stripped by shrinking.
 */
package com.ss.galaxy.s21.music.player.utils

import android.content.Context
import androidx.annotation.Keep
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.module.GlideModule
import java.io.InputStream

@Keep
class SamsungMusicGlideModule : GlideModule {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
    }

    override fun registerComponents(context: Context, glide: Glide) {
        glide.register(
            AudioFileCover::class.java,
            InputStream::class.java,
            AudioFileCoverLoader.Factory()
        )
    }

}
