/*
 * Draws an upper-half circular seek bar: a background arc, a completed arc whose sweep is
 * progress/max of 180°, and a thumb drawable at the completed arc's end. Colors and thumb start
 * from resource defaults, are overridden by XML attributes in init, and can be changed later
 * through setters that each trigger a redraw. onMeasure makes the height half the width, so the
 * arc's center (width/2, width/2) lies on the bottom edge. Touches above that center turn their
 * angle into progress and notify the listener with fromUser true.
 */
package com.zenreria.zdzq.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.zenreria.zdzq.R.styleable
import com.xfvfl.sjqfmvxt.kowlpkjuykr.R

class HalfCircleSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint: Paint = Paint()
    private val arcBounds: RectF = RectF()
    /**
     * Assigning from code clamps and redraws but never notifies the listener, e.g. 150 with max
     * 100 becomes 100.
     */
    var progress = 0
        set(value) {
            field = value.coerceIn(0, max)
            invalidate()
        }
    var max = 100
        set(value) {
            field = value
            invalidate()
        }

    // 已完成部分的颜色
    var completedColor = ContextCompat.getColor(context, R.color.completedColor)
        set(value) {
            field = value
            invalidate()
        }
    // 未完成部分的颜色
    var uncompletedColor = ContextCompat.getColor(context, com.doris.media.picker.R.color.qmui_config_color_gray_3)
        set(value) {
            field = value
            invalidate()
        }
    // 拖动图标
    private var thumbDrawable: Drawable? = ContextCompat.getDrawable(context, R.mipmap.seekbar_thumb)

    /**
     * onTouchEvent calls this with fromUser true.
     */
    interface ProgressChangeListener {
        fun onProgressChanged(seekBar: HalfCircleSeekBar, progress: Int, fromUser: Boolean)
    }

    /**
     * Holds one listener; each registration replaces the previous one.
     */
    private var listener: ProgressChangeListener? = null

    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        // This width also insets the arc bounds and shrinks the thumb radius, so the stroke stays
        // inside the view.
        paint.strokeWidth = 20f // 进度条宽度

        // 属性索引：0 已完成颜色，1 拖动图标，2 未完成颜色
        val array: TypedArray = context.theme.obtainStyledAttributes(attrs, styleable.HalfCircleSeekBar, 0, 0)
        try {
            // Attributes missing from XML keep the defaults, and recycle in finally runs even if
            // reading throws.
            completedColor = array.getColor(styleable.HalfCircleSeekBar_completedColor, completedColor)
            uncompletedColor = array.getColor(styleable.HalfCircleSeekBar_uncompletedColor, uncompletedColor)
            // getDrawable gives null when the attribute is unset, so the default thumb is kept.
            thumbDrawable = array.getDrawable(styleable.HalfCircleSeekBar_thumbDrawable) ?: thumbDrawable
        } finally {
            array.recycle()
        }
    }

    fun setThumbDrawable(drawable: Drawable) {
        thumbDrawable = drawable
        invalidate()
    }

    fun setOnSeekBarChangeListener(listener: ProgressChangeListener) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = width.toFloat()
        // The arc box is width by width, so centerX also serves as the center's y.
        val centerX = width / 2
        val radius = width / 2 - paint.strokeWidth

        // 定义半圆的边界
        arcBounds.set(
                paint.strokeWidth,
                paint.strokeWidth,
                width - paint.strokeWidth,
                width - paint.strokeWidth
        )

        // 绘制未完成部分（底色）
        paint.color = uncompletedColor
        // Start 180° is the left point, and sweeping 180° clockwise on screen passes over the top
        // to the right point.
        canvas.drawArc(arcBounds, 180f, 180f, false, paint)

        // 绘制已完成部分（进度条）
        paint.color = completedColor
        // Example: progress 25, max 100 gives a 45° sweep.
        val sweepAngle = (progress * 180f / max)
        canvas.drawArc(arcBounds, 180f, sweepAngle, false, paint)

        // 绘制拖动图标
        thumbDrawable?.let {
            // Y grows downward, so cos/sin match the canvas angle; progress 50 of 100 gives 270°,
            // i.e. (centerX, centerX - radius), the top.
            val angle = Math.toRadians(sweepAngle + 180.0)
            val thumbX = (centerX + radius * Math.cos(angle)).toFloat()
            val thumbY = (centerX + radius * Math.sin(angle)).toFloat()
            // Centers the drawable on the arc point at its intrinsic size.
            it.setBounds(
                    (thumbX - it.intrinsicWidth / 2).toInt(),
                    (thumbY - it.intrinsicHeight / 2).toInt(),
                    (thumbX + it.intrinsicWidth / 2).toInt(),
                    (thumbY + it.intrinsicHeight / 2).toInt()
            )
            it.draw(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Discards the height from super.onMeasure so only the top half of the circle is shown.
        val height = width / 2 // 高度是宽度的一半
        setMeasuredDimension(width, height)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val x = event.x
                val y = event.y
                // The offset is measured from the arc center; a touch at top center gives
                // atan2(-r, 0) = -90°, which maps to 50 of 100.
                val angle = Math.toDegrees(Math.atan2((y - width / 2).toDouble(), (x - width / 2).toDouble()))
                // Points below the center give positive angles and are not consumed.
                if (angle >= -180 && angle <= 0) {
                    progress = (((angle + 180) / 180) * max).toInt().coerceIn(0, max)
                    // Fires on every down and move inside the range, even when progress is
                    // unchanged.
                    listener?.onProgressChanged(this, progress, true)
                    invalidate()
                    return true
                }
            }
        }
        // Other actions, such as ACTION_UP, get default View handling.
        return super.onTouchEvent(event)
    }
}
