package com.ss.galaxy.s21.music.player.utils

/**
 * Glide model for the picture embedded in an audio file.
 */
class AudioFileCover(val filePath: String)
