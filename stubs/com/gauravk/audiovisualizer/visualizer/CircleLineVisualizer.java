/*
 * Stand-in for CircleLineVisualizer of the gauravk audio-visualizer library: lines standing out of
 * a circle, each as long as its sample.
 */
package com.gauravk.audiovisualizer.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.gauravk.audiovisualizer.base.BaseVisualizer;

public class CircleLineVisualizer extends BaseVisualizer {
    private static final int LINES = 90;

    public CircleLineVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawWave(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float circle = Math.min(cx, cy) / 2f;
        for (int i = 0; i < LINES; i++) {
            double angle = 2 * Math.PI * i / LINES;
            float length = circle * Math.abs(amplitude(i, LINES));
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            canvas.drawLine(cx + circle * cos, cy + circle * sin,
                    cx + (circle + length) * cos, cy + (circle + length) * sin, paint);
        }
    }
}
