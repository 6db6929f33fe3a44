/*
 * Stand-in for AdManager of the ad library. There is no ad service here: no ad loads or shows, and
 * the code waiting on an ad goes on at once.
 */
package com.elroren.common.ads

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import com.adkit.core.AdCallback
import com.elroren.common.ads.model.NativeAdHolder

class AdManager private constructor() {

    /** Reports that no native ad is available. */
    fun loadNative(activity: Activity, placement: String, callback: AdCallback<NativeAdHolder>) {
        callback.onAdFailed(null)
    }

    /** Shows no interstitial and runs onDone, which the app runs after an interstitial closes. */
    fun showInterstitial(activity: Activity, showLoading: Boolean, placement: String, onDone: () -> Unit) {
        onDone()
    }

    /** Shows no banner: the container stays empty. */
    fun loadBanner(activity: Activity, container: FrameLayout, placement: String) {
    }

    companion object {
        private val instance = AdManager()

        fun getInstance(context: Context) = instance
    }
}
