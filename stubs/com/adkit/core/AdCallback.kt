/*
 * Stand-in for AdCallback of the adkit ad library: what an ad request reports back to.
 */
package com.adkit.core

abstract class AdCallback<T> {
    open fun onAdFailed(e: Exception?) {}

    open fun onAdLoaded(ad: T) {}
}
