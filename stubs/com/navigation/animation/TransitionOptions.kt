/*
 * Stand-in for TransitionOptions of the navigation/animation helper library: the four fragment
 * transition animations (enter, exit, pop enter, pop exit). Built by c.e.a.a.
 */
package com.navigation.animation

class TransitionOptions(val enterAnim: Int, val exitAnim: Int, val popEnterAnim: Int, val popExitAnim: Int)
