/*
 * Stand-in for WaveVisualizer of the gauravk audio-visualizer library: the waveform as a filled
 * wave over the bottom edge.
 */
package com.gauravk.audiovisualizer.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import com.gauravk.audiovisualizer.base.BaseVisualizer;

public class WaveVisualizer extends BaseVisualizer {
    private static final int POINTS = 64;
    private final Path path = new Path();

    public WaveVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawWave(Canvas canvas) {
        float middle = getHeight() / 2f;
        float step = getWidth() / (float) (POINTS - 1);
        path.reset();
        path.moveTo(0, getHeight());
        for (int i = 0; i < POINTS; i++) {
            path.lineTo(i * step, middle - amplitude(i, POINTS) * middle);
        }
        path.lineTo(getWidth(), getHeight());
        path.close();
        canvas.drawPath(path, paint);
    }
}
