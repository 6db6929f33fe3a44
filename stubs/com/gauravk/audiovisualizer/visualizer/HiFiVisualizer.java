/*
 * Stand-in for HiFiVisualizer of the gauravk audio-visualizer library: the waveform as lines
 * mirrored above and below the middle, like a level meter.
 */
package com.gauravk.audiovisualizer.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.gauravk.audiovisualizer.base.BaseVisualizer;

public class HiFiVisualizer extends BaseVisualizer {
    private static final int LINES = 80;

    public HiFiVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawWave(Canvas canvas) {
        float middle = getHeight() / 2f;
        float step = getWidth() / (float) LINES;
        for (int i = 0; i < LINES; i++) {
            float half = Math.abs(amplitude(i, LINES)) * middle;
            float x = (i + 0.5f) * step;
            canvas.drawLine(x, middle - half, x, middle + half, paint);
        }
    }
}
