/*
 * Keeps the value and a consumed flag that only take() sets; the flag is never reset, so each new
 * event needs a new wrapper.
 */
package com.ss.galaxy.s21.music.player

/**
 * A one-shot event for LiveData: peek() reads the value as often as needed, take() hands it out
 * once and gives null after that.
 */
class ConsumableValue<T>(private val value: T) {
    private var consumed = false

    fun peek(): T = value

    fun take(): T? {
        if (consumed) return null
        consumed = true
        return value
    }
}
