/*
 * Lets Glide load the artwork embedded in an audio file. Factory creates the loader, and the
 * loader gives a fetcher for each AudioFileCover. The fetcher reads the picture bytes with
 * MediaMetadataRetriever and returns them as an in-memory stream.
 */
package com.ss.galaxy.s21.music.player.utils

import android.content.Context
import android.media.MediaMetadataRetriever
import com.bumptech.glide.Priority
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GenericLoaderFactory
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.stream.StreamModelLoader
import java.io.ByteArrayInputStream
import java.io.FileNotFoundException
import java.io.InputStream

/**
 * Reads the picture embedded in the file's tags. A file without one fails the load, so the
 * request shows its error artwork.
 */
class AudioFileCoverLoader : StreamModelLoader<AudioFileCover> {

    override fun getResourceFetcher(model: AudioFileCover, width: Int, height: Int): DataFetcher<InputStream> =
        object : DataFetcher<InputStream> {
            override fun loadData(priority: Priority): InputStream {
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(model.filePath)
                    val picture = retriever.embeddedPicture
                        ?: throw FileNotFoundException("no embedded picture in ${model.filePath}")
                    return ByteArrayInputStream(picture)
                } finally {
                    // Runs both after success and after the thrown error, so the retriever is
                    // always released.
                    retriever.release()
                }
            }

            // The stream is in memory, so there is nothing to close.
            override fun cleanup() {}

            // The file path identifies the fetched data, so covers of the same file share Glide's
            // cache entries.
            override fun getId(): String = model.filePath

            override fun cancel() {}
        }

    class Factory : ModelLoaderFactory<AudioFileCover, InputStream> {
        override fun build(context: Context, factories: GenericLoaderFactory): ModelLoader<AudioFileCover, InputStream> =
            AudioFileCoverLoader()

        override fun teardown() {}
    }
}
