package com.ss.galaxy.s21.music.player.ui.search

/**
 * One search row: type selects its layout, and payload holds the item it shows.
 */
class SearchEntry(
    val type: Int,
    val payload: Any
)
