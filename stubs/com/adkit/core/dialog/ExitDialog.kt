/*
 * Stand-in for ExitDialog of the adkit ad library: asks whether to leave the app (without the
 * native ad, as none loads here). Yes runs onExit; No closes the dialog.
 */
package com.adkit.core.dialog

import android.app.Activity
import android.app.AlertDialog
import com.elroren.common.ads.model.NativeAdHolder

object ExitDialog {
    @JvmStatic
    fun show(activity: Activity, nativeAd: NativeAdHolder?, onExit: () -> Unit) {
        AlertDialog.Builder(activity)
            .setMessage("Do you want to exit?")
            .setPositiveButton("Yes") { _, _ -> onExit() }
            .setNegativeButton("No") { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
