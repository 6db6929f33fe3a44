/*
 * Holds a duration formatter and two prebuilt transition option sets, one with horizontal slide
 * animations and one with vertical ones.
 */
package com.ss.galaxy.s21.music.player.utils

import com.navigation.animation.TransitionOptions
import com.ss.galaxy.s21.music.player.R

object PlayerUtils {

    /**
     *
     * @param durationMillis duration in milliseconds
     * @return Formatted duration
     */
    @JvmStatic
    fun formatDuration(durationMillis: Long): String {
        // Splits the milliseconds into whole hours, minutes and seconds, dropping leftover
        // milliseconds. For example, 3,725,000 gives 1 hour with 125,000 left, then 2 minutes and
        // 5 seconds, so "1:02:05", while 125,000 alone gives "2:05".
        val hours = (durationMillis / 3600000L).toInt()
        val remainder = durationMillis - hours * 3600000L
        val minutes = (remainder / 60000L).toInt()
        val seconds = ((remainder - minutes * 60000L) / 1000).toInt()
        return if (hours > 0) {
            String.format("%01d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format("%d:%02d", minutes, seconds)
        }
    }

    // Transition options with slide animations
    fun createHorizontalSlideOptions() = TransitionOptions.builder().setAnimations(
        R.anim.slide_left_to_right,
        R.anim.slide_left_to_right,
        R.anim.slide_right_to_left,
        R.anim.slide_right_to_left
    ).build()

    /**
     * Same shape as the horizontal set, using slide-up and slide-down animations.
     */
    fun createVerticalSlideOptions() = TransitionOptions.builder().setAnimations(
        R.anim.slide_in_up,
        R.anim.slide_in_up,
        R.anim.slide_out_down,
        R.anim.slide_out_down
    ).build()
}
