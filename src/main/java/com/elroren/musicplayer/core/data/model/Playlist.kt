/*
 * Identifies a playlist by id and name and loads its songs through Koin-resolved repositories each
 * time songs is read. It crosses Parcels by writing the id and then the name, which
 * PlaylistCreator reads back in the same order.
 */
package com.elroren.musicplayer.core.data.model

import android.os.Parcel
import android.os.Parcelable
import com.elroren.musicplayer.core.data.local.SongMapper
import com.elroren.musicplayer.core.data.repository.FavoriteRepository
import com.elroren.musicplayer.core.data.repository.HistoryRepository
import com.elroren.musicplayer.core.data.repository.PlaylistRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Playlist with value equality over id and name. It is Parcelable so it can be passed between
 * components, and a KoinComponent so songs can resolve the repositories through get().
 */
data class Playlist(
    val id: Long,
    val name: String
) : Parcelable, KoinComponent {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Playlist> = PlaylistCreator()

        /**
         * The built-in favorite playlist, id -123.
         */
        val favorite = Playlist(-123L, "Favorite")

        /**
         * Marks a failed create or add. Its id belongs to no stored playlist.
         */
        fun empty() = Playlist(-1L, "")
    }

    /**
     * Read from storage on every access, on the caller's thread: id -100 gives the history (most
     * recent first), -123 the favorites, any other id the songs stored in that playlist.
     */
    val songs: List<Song>
        get() = when (id) {
            -100L -> get<HistoryRepository>().getHistory().map { SongMapper.toSong(it.song) }
            // favorite.id is -123, so this branch serves the built-in favorites; every other id,
            // the -1 of empty() included, goes to the playlist repository.
            favorite.id -> get<FavoriteRepository>().getFavorites().map(SongMapper::toSong)
            else -> get<PlaylistRepository>().getPlaylistSongs(id)
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in PlaylistCreator.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
    }

    internal class PlaylistCreator : Parcelable.Creator<Playlist> {
        override fun createFromParcel(`in`: Parcel): Playlist {
            // readString() may return null, so !! throws when the parcel holds no name;
            // writeToParcel always writes a non-null name.
            return Playlist(`in`.readLong(), `in`.readString()!!)
        }

        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<Playlist?> {
            return arrayOfNulls(size)
        }
    }
}
