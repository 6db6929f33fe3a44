/*
 * Stand-in for BarVisualizer of the gauravk audio-visualizer library: the waveform as vertical bars
 * rising from the bottom.
 */
package com.gauravk.audiovisualizer.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.gauravk.audiovisualizer.base.BaseVisualizer;

public class BarVisualizer extends BaseVisualizer {
    /**
     * The bar count is fixed in this stub, while the library takes it from avDensity.
     */
    private static final int BARS = 50;

    public BarVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawWave(Canvas canvas) {
        float barWidth = getWidth() / (float) BARS;
        for (int i = 0; i < BARS; i++) {
            float height = Math.abs(amplitude(i, BARS)) * getHeight();
            canvas.drawRect(i * barWidth + 1, getHeight() - height, (i + 1) * barWidth - 1, getHeight(), paint);
        }
    }
}
