/*
 * Serves as a Room entity for the favorites table, keyed on id, and as a Parcelable. writeToParcel
 * and SongEntityCreator read and write fields by position, in constructor order: id, size,
 * duration, then title through composer.
 */
package com.elroren.musicplayer.core.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity

/**
 * Carries size and dateModified on top of the fields Song has. id defaults to 0 when not given.
 * Stored as a favorite row keyed by the song id, and embedded in the history and playlist rows.
 */
@Entity(tableName = "favorites", primaryKeys = ["id"])
class SongEntity(
    val id: Long = 0,
    val size: Long,
    val duration: Long,
    val title: String,
    val trackNumber: Int,
    val discNumber: Int,
    val dateAdded: Long,
    val data: String,
    val dateModified: Long,
    val albumId: Long,
    val albumName: String,
    val artistId: Long,
    val artistName: String,
    val genre: String?,
    val composer: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        // This order differs from Song's Parcel layout, where duration comes after data, so a
        // Parcel written by one class cannot be read by the other's creator.
        dest.writeLong(size)
        dest.writeLong(duration)
        dest.writeString(title)
        dest.writeInt(trackNumber)
        dest.writeInt(discNumber)
        dest.writeLong(dateAdded)
        dest.writeString(data)
        dest.writeLong(dateModified)
        dest.writeLong(albumId)
        dest.writeString(albumName)
        dest.writeLong(artistId)
        dest.writeString(artistName)
        dest.writeString(genre)
        dest.writeString(composer)
    }

    internal class SongEntityCreator : Parcelable.Creator<SongEntity> {
        override fun createFromParcel(`in`: Parcel): SongEntity {
            return SongEntity(
                `in`.readLong(),
                `in`.readLong(),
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

        override fun newArray(size: Int): Array<SongEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcel looks up the
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SongEntity> =
            SongEntityCreator()
    }
}
