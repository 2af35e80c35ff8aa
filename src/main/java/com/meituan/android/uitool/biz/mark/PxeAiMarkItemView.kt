/*
 * Draws one numbered marker: a label showing the model's index, plus a bracket of three lines
 * (top, vertical, bottom) that spans the model's elementTopDist in pixels and is colored by
 * whether the item is confirmed. bind must run before the view is drawn, because onDraw reads the
 * lateinit model without checking it. The bracket is centered vertically in a container at least
 * minContainerHeight tall. The label background is chosen from the confirm and lock states each
 * time setLocked is called.
 */
package com.meituan.android.uitool.biz.mark

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.meituan.android.paladin.Paladin
import com.meituan.android.uitool.utils.DisplayUtils
import com.sankuai.meituan.meituanwaimaibusiness.R

class PxeAiMarkItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private lateinit var textView: TextView
    lateinit var model: MarkItemModel

    private val strokePaint = Paint()

    init {
        initView()
    }

    private fun initPaint() {
        strokePaint.strokeWidth = strokeWidth
        strokePaint.style = Paint.Style.FILL
    }

    private fun initView() {
        LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.pxe_mark_item_view_v2), this)
        textView = findViewById(R.id.textView)!!
        // FrameLayout skips onDraw by default, so without this the bracket would never be drawn.
        setWillNotDraw(false)
        initPaint()
    }

    private var locked = false

    fun isLocked(): Boolean = locked

    fun setLocked(value: Boolean) {
        locked = value
        updateBackground()
    }

    private fun updateBackground() {
        // A lock set before bind leaves the background unchanged until setLocked is called again.
        if (!this::model.isInitialized) return
        val background = if (model.isConfirm) {
            if (locked) {
                ContextCompat.getDrawable(getContext(), Paladin.trace(R.drawable.pxe_mark_view_confirmed_locked_bg))
            } else {
                ContextCompat.getDrawable(getContext(), Paladin.trace(R.drawable.pxe_mark_view_confirmed))
            }
        } else {
            if (locked) {
                ContextCompat.getDrawable(getContext(), Paladin.trace(R.drawable.pxe_mark_view_un_confirm_locked_bg))
            } else {
                ContextCompat.getDrawable(getContext(), Paladin.trace(R.drawable.pxe_mark_view_un_confirm_bg))
            }
        }
        textView.background = background
    }

    /**
     * Takes the larger of elementTopDist and minContainerHeight, or minContainerHeight when no
     * model is bound.
     */
    private val markContainerHeight: Int
        get() = when {
            this::model.isInitialized && model.aiCheckResult.elementTopDist >= minContainerHeight ->
                model.aiCheckResult.elementTopDist
            else -> minContainerHeight
        }

    // Vertical offset that centers the marker inside the container
    private val offsetY: Int
        get() {
            return when {
                !this::model.isInitialized -> 0

                // This case applies once elementTopDist reaches minContainerHeight, so the bracket
                // fills the container. Example: with a 24 px minimum and a 10 px distance, the
                // offset is (24 - 10) / 2 = 7.
                markContainerHeight <= model.aiCheckResult.elementTopDist -> 0

                else -> ((markContainerHeight - model.aiCheckResult.elementTopDist) / 2f).toInt()
            }
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        Log.d(TAG, "onDraw: ")
        if (canvas == null) return

        val color = when {
            model.isConfirm -> R.color.pxe_C145CB
            else -> R.color.pxe_3744E4
        }

        val distance = model.aiCheckResult.elementTopDist

        val yOffset = offsetY

        //Draw top line and vertical line
        val topY = strokeWidth / 2f + yOffset
        strokePaint.color = ContextCompat.getColor(getContext(), color)
        canvas.drawLine(0f, topY, lineLength, topY, strokePaint)
        // The top line is shifted down by half a stroke so its stroke stays inside the view. The
        // vertical line sits at the middle of the lineLength-wide caps and ends where the bottom
        // line is drawn.
        canvas.drawLine((lineLength - strokeWidth) / 2f, topY, (lineLength - strokeWidth) / 2f, topY + distance - strokeWidth, strokePaint)

        //Draw bottom line
        val bottomY = topY + distance - strokeWidth
        canvas.drawLine(0f, bottomY, lineLength, bottomY, strokePaint)

    }

    @SuppressLint("SetTextI18n")
    fun bind(model: MarkItemModel) {
        this.model = model

        textView.text = "" + model.index.toString()
        // Enabled mirrors confirmation, and requestLayout lets the newly bound model be laid out
        // and redrawn.
        textView.isEnabled = model.isConfirm
        requestLayout()
    }

    companion object {
        private const val TAG = "PxeAiMarkItemView"
        /**
         * These dp sizes are converted to pixels once, when the companion object is first used.
         */
        private val strokeWidth = DisplayUtils.dpToPx(0.5f).toFloat()
        private val lineLength = DisplayUtils.dpToPx(6.0f).toFloat()
        private val minContainerHeight = DisplayUtils.dpToPx(24.0f)

    }
}
