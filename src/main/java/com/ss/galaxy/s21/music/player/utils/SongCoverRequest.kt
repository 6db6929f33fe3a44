/*
 * Builds Glide bitmap requests for song artwork on top of AudioFileCoverLoader. SongCoverRequest
 * holds the song and a size in dp, and its inner BitmapBuilder turns these into a pixel size and a
 * configured request.
 */
package com.ss.galaxy.s21.music.player.utils

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.BitmapRequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.Target
import com.elroren.musicplayer.core.data.model.Song
import com.ss.galaxy.s21.music.player.R

/**
 * Glide request for a song's picture: the one embedded in its file, or bg_default_music when there
 * is none. from() then asBitmap() asks for a bitmap, sizedFor() sizes it for the context, and build()
 * gives the Glide request. A size of 0 dp keeps the picture's own size.
 */
class SongCoverRequest internal constructor(
    private val requestManager: RequestManager,
    private val song: Song,
    private val sizeDp: Int
) {
    companion object {
        fun from(requestManager: RequestManager, song: Song) = SongCoverRequest(requestManager, song, 0)
    }

    fun asBitmap() = BitmapBuilder()

    inner class BitmapBuilder {
        // Stays SIZE_ORIGINAL unless sizedFor is called with a positive sizeDp.
        private var sizePx = Target.SIZE_ORIGINAL

        fun sizedFor(context: Context): BitmapBuilder {
            // Example: 56 dp at density 2.75 gives 154 px; toInt drops any fraction.
            if (sizeDp > 0) sizePx = (sizeDp * context.resources.displayMetrics.density).toInt()
            return this
        }

        // Asks for the file's embedded picture through AudioFileCoverLoader, using the same value
        // for width and height, so a sized cover is square.
        fun build(): BitmapRequestBuilder<AudioFileCover, Bitmap> =
            requestManager.load(AudioFileCover(song.data))
                .asBitmap()
                .placeholder(R.drawable.bg_default_music)
                .error(R.drawable.bg_default_music)
                .override(sizePx, sizePx)
    }
}

/**
 * The same request, sized for list rows.
 */
object SongThumbnailRequest {
    /**
     * Only a request built after sizedFor gets the 56 dp size; otherwise the picture keeps its own
     * size.
     */
    fun from(requestManager: RequestManager, song: Song) = SongCoverRequest(requestManager, song, 56)
}
