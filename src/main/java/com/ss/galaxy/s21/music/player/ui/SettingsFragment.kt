/*
 * Settings screen that links rows to app-wide actions (privacy policy, rating, feedback, sharing),
 * opens an equalizer screen, shows the version line and toggles dark mode. setUpViews registers
 * this fragment as the shared click listener and builds the equalizer once, bound to the player's
 * audio session id at that moment. onClick then dispatches on the view id. Dark mode is read from
 * and written to ThemePreferences. Back navigation, from the toolbar or from the equalizer's close
 * action, goes through the activity's onBackPressed.
 */
package com.ss.galaxy.s21.music.player.ui

import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import app.common.helper.AppActions
import com.bullhead.equalizer.EqualizerFragment
import com.ss.galaxy.s21.music.player.BuildConfig
import com.ss.galaxy.s21.music.player.R
import com.ss.galaxy.s21.music.player.databinding.FragmentSettingsBinding
import com.ss.galaxy.s21.music.player.ui.base.ViewBindingFragment
import com.ss.galaxy.s21.music.player.ui.main.MainActivity
import com.ss.galaxy.s21.music.player.utils.PlayerUtils
import com.elroren.musicplayer.core.service.MusicPlayerRemote

class SettingsFragment : ViewBindingFragment<FragmentSettingsBinding>(), View.OnClickListener {
    companion object Factory {
        fun newInstance() = SettingsFragment()
    }

    override fun getLayoutRes(): Int = R.layout.fragment_settings

    /**
     * Created in setUpViews and reused on every equalizer click, so it keeps the audio session id
     * that was read at setup time.
     */
    private var equalizerDialog: EqualizerFragment? = null

    override fun loadData() {
        // no-op
    }

    override fun setUpViews() {
        binding.toolbar.setNavigationOnClickListener { onBackClicked(it) }
        binding.layoutPrivacyPolicy.setOnClickListener(this)
        binding.layoutRateForUs.setOnClickListener(this)
        binding.layoutFeedback.setOnClickListener(this)
        binding.layoutShareToYourFriends.setOnClickListener(this)
        binding.llEqualizer.setOnClickListener(this)
        equalizerDialog = EqualizerFragment
            .newBuilder()
            .setAudioSessionId(MusicPlayerRemote.audioSessionId)
            .setShowBackButton(true)
            .setAccentColor(Color.GREEN)
            .build()
        equalizerDialog?.setOnCloseListener { onEqualizerClosed() }

        setUpVersionAndTheme()
    }

    private fun setUpVersionAndTheme() {
        val versionInfo = getString(
            R.string.text_version_info,
            getString(R.string.app_name),
            BuildConfig.VERSION_NAME,
            BuildConfig.VERSION_CODE,
        )
        binding.textVersionApp.text = versionInfo
        // When the fragment has no activity, the switch keeps its layout default and gets no
        // listener.
        activity?.let { context ->
            val theme = ThemePreferences(context).isDarkMode()
            // The stored value is set before the listener is attached, so restoring it does not
            // write a preference or change the night mode.
            binding.switchDarkMode.isChecked = theme
            binding.switchDarkMode.setOnCheckedChangeListener { _, isChecked ->
                onDarkModeToggled(context, isChecked)
            }
        }
    }

    private fun onDarkModeToggled(context: android.content.Context, isDark: Boolean) {
        // Persisting first lets setUpVersionAndTheme restore the choice the next time this screen
        // is set up.
        ThemePreferences(context).setDarkMode(isDark)
        // Apply the chosen night mode app-wide
        AppCompatDelegate.setDefaultNightMode(
            if (isDark) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imageBack -> {
                parentFragmentManager.popBackStack()
            }

            R.id.layout_privacy_policy -> {
                AppActions.openPrivacyPolicy(activity)
            }

            R.id.layout_rate_for_us -> {
                // requireActivity throws if the fragment is detached, and the cast expects the
                // host to be an AppCompatActivity.
                AppActions.showRateDialog(requireActivity() as AppCompatActivity, null)
            }

            R.id.layout_feedback -> {
                AppActions.sendFeedback(activity)
            }

            R.id.layout_share_to_your_friends -> {
                AppActions.shareApp(activity)
            }

            R.id.ll_equalizer -> {
                // The equalizer opens only when the host is MainActivity; with any other host the
                // click does nothing.
                equalizerDialog?.let {
                    (activity as? MainActivity)?.replaceWithAnimation(
                        it,
                        PlayerUtils.createHorizontalSlideOptions()
                    )
                }
            }
        }
    }

    private fun onEqualizerClosed() {
        requireActivity().onBackPressed()
    }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }
}
