package com.elroren.musicplayer.core.data.model

/**
 * A media store genre with its member songs. MediaRepositoryImpl builds only genres with at least
 * one song.
 */
data class Genre(
    private val id: Long,
    val name: String,
    val songs: List<Song>
)
