/*
 * An image view that clips its drawing to a rounded rectangle whose radius comes from the
 * roundedCornerRadius attribute.
 */
package com.ss.galaxy.s21.music.player.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.ss.galaxy.s21.music.player.R

class RoundedCornerImageView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {

    private var cornerRadius = 0f

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundedCornerImageView, 0, 0)
        // Read as a float with default 0, which leaves the corners square. The typed array is
        // recycled once read.
        cornerRadius = typedArray.getFloat(R.styleable.RoundedCornerImageView_roundedCornerRadius, 0f)
        typedArray.recycle()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        val path = Path()
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        // Clipping before super.onDraw makes the image draw inside the rounded rect. The rect is
        // rebuilt on each draw from the current width and height.
        canvas.clipPath(path)

        super.onDraw(canvas)
    }
}
