/*
 * Splash screen that waits for AppActions.initialize to call back, then opens MainActivity after a
 * short pause.
 */
package com.ss.galaxy.s21.music.player.ui

import app.common.helper.AppActions
import com.ss.galaxy.s21.music.player.R
import com.ss.galaxy.s21.music.player.databinding.ActivitySplashBinding
import com.ss.galaxy.s21.music.player.ui.base.MusicServiceActivity
import com.ss.galaxy.s21.music.player.ui.main.MainActivity

class SplashActivity : MusicServiceActivity<ActivitySplashBinding>() {
    override fun getLayoutRes(): Int = R.layout.activity_splash

    override fun loadData() {
    }

    override fun setUpViews() {
        // Navigate to MainActivity once the callback fires
        AppActions.initialize(this) {
            postDelayedNavigate()
        }
    }

    private fun postDelayedNavigate() {
        // Waits 300 ms on a Handler, which runs the navigation on the looper of the thread that
        // created it.
        android.os.Handler().postDelayed({
            navigateToMain()
        }, 300)
    }

    private fun navigateToMain() {
        startActivity(android.content.Intent(this, MainActivity::class.java))
        // Finishing removes the splash from the back stack, so pressing back in MainActivity does
        // not return here.
        finish()
    }
}
