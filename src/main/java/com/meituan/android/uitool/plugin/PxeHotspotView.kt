/*
 * A FrameLayout that hands its touch input and drawing to a pluggable Behavior. setBehavior
 * detaches the old behavior, attaches the new one and, for a BaseBehavior2, registers this view as
 * its listener. onTouchEvent routes down, move and up events to the behavior, and onDraw lets it
 * paint over the view. When the behavior calls requestRedraw, the view lays itself out and
 * redraws; detaching from the window detaches and drops the behavior.
 */
package com.meituan.android.uitool.plugin

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.meituan.android.uitool.base.behavior.Behavior
import com.meituan.android.uitool.base.behavior.BaseBehavior2
import com.meituan.msc.dev.aop.TouchMoveAspect

class PxeHotspotView @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BaseBehavior2.ActionListener {
    /**
     * 绘制行为的指令
     */
    var mBehavior: Behavior? = null
    set(behavior) {
        field = behavior
    }

    init {
        // ViewGroups skip onDraw by default; without this, behavior.draw would never run.
        setWillNotDraw(false)
    }

    fun setBehavior(behavior: Behavior?) {
        // A null argument is ignored, so the current behavior stays in place.
        if(behavior != null) {
            // Passing the same instance again skips detach but still calls attach.
            if(mBehavior !== behavior) mBehavior?.detach()
            mBehavior = behavior
            behavior?.attach()
            // A BaseBehavior2 reports its changes back through requestRedraw.
            if(mBehavior is BaseBehavior2) {
                (mBehavior as BaseBehavior2).actionListener = this
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        mBehavior?.detach()
        mBehavior = null

    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Runs for every event, before the check for a behavior.
        TouchMoveAspect.onTouchMove(this, event)
        val behavior = mBehavior
        if(behavior == null) {
            // With no behavior, normal FrameLayout touch handling applies.
            return super.onTouchEvent(event)
        }

        when(event.action) {
            MotionEvent.ACTION_DOWN -> {
                behavior.onTouchDown(event)
            }
            MotionEvent.ACTION_UP -> {
                behavior.onTouchUp(event)
                performClick()
            }
            MotionEvent.ACTION_MOVE -> behavior.onTouchMove(event)
            else -> {

            }
        }

        // Returning true claims the gesture from ACTION_DOWN, so later move and up events reach
        // this view.
        return true
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mBehavior?.draw(canvas)
    }

    /**
     * 清除界面
     */
    private fun reset() {
        removeAllViews()
        mBehavior?.detach()
        visibility = View.GONE
    }

    override fun requestRedraw() {
        requestLayout()
        invalidate()
    }
}
