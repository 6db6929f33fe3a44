/*
 * Stand-in for the obfuscated builder c.e.a.a of com.navigation.animation.TransitionOptions:
 * a.a() starts it, c(enter, exit, popEnter, popExit) sets the animations, a() builds.
 */
package c.e.a

import com.navigation.animation.TransitionOptions

class a private constructor(
    private val enterAnim: Int,
    private val exitAnim: Int,
    private val popEnterAnim: Int,
    private val popExitAnim: Int
) {
    fun c(enterAnim: Int, exitAnim: Int, popEnterAnim: Int, popExitAnim: Int) =
        a(enterAnim, exitAnim, popEnterAnim, popExitAnim)

    fun a() = TransitionOptions(enterAnim, exitAnim, popEnterAnim, popExitAnim)

    companion object {
        /** A builder with no animations set. */
        fun a() = a(0, 0, 0, 0)
    }
}
