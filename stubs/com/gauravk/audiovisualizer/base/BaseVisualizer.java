/*
 * Stand-in for the base view of the gauravk audio-visualizer library: captures the waveform of an
 * audio session through android.media.audiofx.Visualizer and redraws on each capture; each
 * subclass draws it its own way.
 */
package com.gauravk.audiovisualizer.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.audiofx.Visualizer;
import android.util.AttributeSet;
import android.view.View;

public abstract class BaseVisualizer extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The last captured waveform, 8-bit unsigned samples; null until the first capture. */
    protected byte[] bytes;
    private Visualizer visualizer;

    public BaseVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Colour and stroke width are fixed here and the attrs are only passed on, while the
        // library reads them from XML attributes such as avColor and avWidth.
        paint.setColor(Color.GREEN);
        paint.setStrokeWidth(4f);
    }

    /** Starts capturing the given session, in place of any session captured before. */
    public void setAudioSessionId(int audioSessionId) {
        release();
        visualizer = new Visualizer(audioSessionId);
        visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
            @Override
            public void onWaveFormDataCapture(Visualizer v, byte[] waveform, int samplingRate) {
                bytes = waveform;
                invalidate();
            }

            @Override
            public void onFftDataCapture(Visualizer v, byte[] fft, int samplingRate) {
            }
        }, Visualizer.getMaxCaptureRate() / 2, true, false);
        visualizer.setEnabled(true);
    }

    /** Releases the capture. */
    public void release() {
        if (visualizer != null) {
            visualizer.release();
            visualizer = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bytes != null && bytes.length > 0) {
            drawWave(canvas);
        }
    }

    /** Draws the last capture, which holds at least one sample. */
    protected abstract void drawWave(Canvas canvas);

    /** Point `point` of `count` spread evenly over the last capture, from -1 to 1. */
    protected float amplitude(int point, int count) {
        return ((bytes[point * bytes.length / count] & 0xFF) - 128) / 128f;
    }
}
