/*
 * Holds one track's metadata, carries it across Parcel boundaries and checks whether it is a
 * favorite. writeToParcel and SongCreator must keep the same field order and types, since a Parcel
 * is read back by position. Equality compares all thirteen fields, and hashCode mixes the same
 * fields, so equal songs hash alike. isSaved reaches the database through Koin's get, so a
 * MusicDatabase must be registered before it runs.
 */
package com.elroren.musicplayer.core.data.model

import android.os.Parcel
import android.os.Parcelable
import com.elroren.musicplayer.core.data.local.MusicDatabase
import com.elroren.musicplayer.core.data.repository.FavoriteRepositoryImpl
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

open class Song (
    open val id: Long,
    open val title: String,
    open val trackNumber: Int,
    open val discNumber: Int,
    open val dateAdded: Long,
    open val data: String,
    open val duration: Long,
    open val albumId: Long,
    open val albumName: String,
    open val artistId: Long,
    open val artistName: String,
    open val genre: String?,
    open val composer: String?
) : Parcelable, KoinComponent {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Song> = SongCreator()

        /**
         * Placeholder with id -1 for places that need a song when none exists; Artist relies on
         * its artistName of "Unknown" when it has no songs.
         */
        val emptySong = Song(-1, "Music", -1, -1, 0, "", -1, -1, "", -1, "Unknown", "", "")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares the exact runtime class, so an instance of a subclass never equals a plain
        // Song, even when every field matches.
        if (other == null || other.javaClass != Song::class.java) return false
        val song: Song = other as Song
        if (id != song.id) return false
        if (title != song.title) return false
        if (trackNumber != song.trackNumber) return false
        if (discNumber != song.discNumber) return false
        if (dateAdded != song.dateAdded) return false
        if (data != song.data) return false
        if (duration != song.duration) return false
        if (albumId != song.albumId) return false
        if (albumName != song.albumName) return false
        if (artistId != song.artistId) return false
        if (artistName != song.artistName) return false
        if (genre != song.genre) return false
        if (composer != song.composer) return false
        return true
    }

    override fun hashCode(): Int {
        // Starts from the id hash and folds in each field with a factor of 31; for id 5 the start
        // is 5, and the next step is 155 plus the title hash. A null genre or composer contributes
        // 0.
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + trackNumber
        result = 31 * result + discNumber
        result = 31 * result + dateAdded.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + albumId.hashCode()
        result = 31 * result + albumName.hashCode()
        result = 31 * result + artistId.hashCode()
        result = 31 * result + artistName.hashCode()
        result = 31 * result + (genre?.hashCode() ?: 0)
        result = 31 * result + (composer?.hashCode() ?: 0)
        return result
    }

    // True when the favorites table holds an entry for this song.
    fun isSaved(): Boolean {
        // A new repository is built on every call. The lookup matches by song id only, so any
        // favorite row with this id counts.
        val repository = FavoriteRepositoryImpl(get<MusicDatabase>())
        return repository.getFavoriteEntry(this) != null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order here is the read order in SongCreator, so moving or adding a field needs
        // the same change in both places.
        out.writeLong(id)
        out.writeString(title)
        out.writeInt(trackNumber)
        out.writeInt(discNumber)
        out.writeLong(dateAdded)
        out.writeString(data)
        out.writeLong(duration)
        out.writeLong(albumId)
        out.writeString(albumName)
        out.writeLong(artistId)
        out.writeString(artistName)
        out.writeString(genre)
        out.writeString(composer)
    }

    internal class SongCreator : Parcelable.Creator<Song> {
        override fun createFromParcel(`in`: Parcel): Song {
            return Song(
                `in`.readLong(),
                `in`.readString()!!,
                `in`.readInt(),
                `in`.readInt(),
                `in`.readLong(),
                `in`.readString()!!,
                `in`.readLong(),
                `in`.readLong(),
                `in`.readString()!!,
                `in`.readLong(),
                `in`.readString()!!,
                `in`.readString(),
                `in`.readString()
            )
        }

        override fun newArray(size: Int): Array<Song?> {
            return arrayOfNulls(size)
        }
    }
}
