/*
 * Stand-in for the bullhead equalizer's EqualizerFragment: one SeekBar per band of an
 * android.media.audiofx.Equalizer on the given audio session, and an optional back button that runs
 * the close callback. Its view is built in code.
 */
package com.bullhead.equalizer

import android.content.res.ColorStateList
import android.graphics.Color
import android.media.audiofx.Equalizer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * Only the band sliders are built here. The library's fragment also offers a preset picker and
 * bass boost and virtualizer controls, and this stub has none of these.
 */
class EqualizerFragment : Fragment() {
    private var onClose: () -> Unit = {}
    private var equalizer: Equalizer? = null

    /** Sets what the back button runs. */
    fun setOnCloseListener(callback: () -> Unit) {
        onClose = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val accent = ColorStateList.valueOf(args.getInt(ARG_ACCENT_COLOR))
        val eq = Equalizer(0, args.getInt(ARG_AUDIO_SESSION_ID))
        eq.setEnabled(true)
        equalizer = eq
        val layout = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.BLACK)
            isClickable = true
        }
        if (args.getBoolean(ARG_SHOW_BACK_BUTTON)) {
            layout.addView(Button(requireContext()).apply {
                text = "Back"
                setOnClickListener { onClose() }
            })
        }
        val (minLevel, maxLevel) = eq.bandLevelRange
        val levels = eq.properties.bandLevels
        for (band in 0 until eq.numberOfBands) {
            layout.addView(TextView(requireContext()).apply {
                text = "${eq.getCenterFreq(band.toShort()) / 1000} Hz"
                setTextColor(Color.WHITE)
            })
            layout.addView(SeekBar(requireContext()).apply {
                progressTintList = accent
                thumbTintList = accent
                max = maxLevel - minLevel
                progress = levels[band] - minLevel
                setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                        eq.setBandLevel(band.toShort(), (progress + minLevel).toShort())
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {}

                    override fun onStopTrackingTouch(seekBar: SeekBar) {}
                })
            })
        }
        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        equalizer?.release()
        equalizer = null
    }

    class Builder {
        private var audioSessionId = 0
        private var showBackButton = false
        private var accentColor = Color.WHITE

        fun setAudioSessionId(audioSessionId: Int) = apply { this.audioSessionId = audioSessionId }

        fun setShowBackButton(showBackButton: Boolean) = apply { this.showBackButton = showBackButton }

        fun setAccentColor(accentColor: Int) = apply { this.accentColor = accentColor }

        fun build() = EqualizerFragment().apply {
            arguments = bundleOf(
                ARG_AUDIO_SESSION_ID to audioSessionId,
                ARG_SHOW_BACK_BUTTON to showBackButton,
                ARG_ACCENT_COLOR to accentColor
            )
        }
    }

    companion object {
        private const val ARG_AUDIO_SESSION_ID = "audio_session_id"
        private const val ARG_SHOW_BACK_BUTTON = "show_back_button"
        private const val ARG_ACCENT_COLOR = "accent_color"

        /** Starts a builder. */
        fun newBuilder() = Builder()
    }
}
