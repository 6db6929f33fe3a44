/*
 * Stand-in for AppActions of the app-common helper library: start-up hook, and the settings
 * screen's privacy policy, rating, feedback and sharing, each through a plain Android intent.
 */
package app.common.helper

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity

object AppActions {
    /** Nothing to set up here, so onReady runs at once. */
    fun initialize(activity: Activity, onReady: () -> Unit) {
        onReady()
    }

    /** Opens the app's privacy (data safety) page on Google Play. */
    fun openPrivacyPolicy(activity: Activity?) {
        activity?.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/datasafety?id=${activity.packageName}"))
        )
    }

    /** Asks for a rating; Rate opens the app's store page. The listener hears the dialog close. */
    fun showRateDialog(activity: AppCompatActivity, listener: DialogInterface.OnDismissListener?) {
        AlertDialog.Builder(activity)
            .setMessage("Enjoying the app? Rate it on the store.")
            .setPositiveButton("Rate") { _, _ ->
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}")))
            }
            .setNegativeButton("Later", null)
            .setOnDismissListener(listener)
            .show()
    }

    /** Opens an e-mail to write feedback about the app. */
    fun sendFeedback(activity: Activity?) {
        activity?.startActivity(
            Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, "Feedback: ${activity.applicationInfo.loadLabel(activity.packageManager)}")
        )
    }

    /** Shares the app's store link as text. */
    fun shareApp(activity: Activity?) {
        activity?.startActivity(
            Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=${activity.packageName}")
        )
    }
}
