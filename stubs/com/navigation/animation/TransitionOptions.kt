/*
 * Stand-in for TransitionOptions of the navigation/animation helper library: the four fragment
 * transition animations (enter, exit, pop enter, pop exit), and their builder: builder() starts it,
 * setAnimations(enter, exit, popEnter, popExit) sets the animations, build() builds.
 */
package com.navigation.animation

class TransitionOptions(val enterAnim: Int, val exitAnim: Int, val popEnterAnim: Int, val popExitAnim: Int) {
    class Builder internal constructor(
        private val enterAnim: Int,
        private val exitAnim: Int,
        private val popEnterAnim: Int,
        private val popExitAnim: Int
    ) {
        fun setAnimations(enterAnim: Int, exitAnim: Int, popEnterAnim: Int, popExitAnim: Int) =
            Builder(enterAnim, exitAnim, popEnterAnim, popExitAnim)

        fun build() = TransitionOptions(enterAnim, exitAnim, popEnterAnim, popExitAnim)
    }

    companion object {
        /** A builder with no animations set. */
        fun builder() = Builder(0, 0, 0, 0)
    }
}
