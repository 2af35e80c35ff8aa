/*
 * A FrameLayout that sizes itself from the measured sizes its children already hold, but never
 * measures or positions them. onMeasure follows the FrameLayout pattern, yet the
 * measureChildWithMargins it calls is an empty override and onLayout is empty. Each child's
 * measured size and bounds must therefore come from something other than this container.
 */
package com.dianping.maxnative.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout

open class MCReactNodeContainer : FrameLayout {

    constructor(context: Context) : super(context)

    // Children are not measured by the container itself
    public override fun measureChildWithMargins(child: View?, parentWidthMeasureSpec: Int, widthUsed: Int, parentHeightMeasureSpec: Int, heightUsed: Int) {
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count: Int = childCount
        var maxWidth = 0
        var maxHeight = 0
        var childState = 0
        for (i in 0 until count) {
            val child: View = getChildAt(i)
            // When measureAllChildren is set, GONE children also count toward the size.
            if (measureAllChildren || child.visibility != GONE) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
                // The cast needs FrameLayout.LayoutParams on every counted child; any other type
                // throws ClassCastException.
                val lp: LayoutParams = child.layoutParams as LayoutParams
                // Example: a child whose existing measured width is 100, with margins 10 and 5,
                // contributes 115.
                maxWidth = Math.max(maxWidth,
                        child.measuredWidth + lp.leftMargin + lp.rightMargin)
                maxHeight = Math.max(maxHeight,
                        child.measuredHeight + lp.topMargin + lp.bottomMargin)
                childState = combineMeasuredStates(childState, child.measuredState)
            }
        }

        // Check against our minimum height and width
        maxHeight = Math.max(maxHeight, suggestedMinimumHeight)
        maxWidth = Math.max(maxWidth, suggestedMinimumWidth)

        // Check against our foreground's minimum height and width
        val drawable: Drawable? = foreground
        if (drawable != null) {
            maxHeight = Math.max(maxHeight, drawable.minimumHeight)
            maxWidth = Math.max(maxWidth, drawable.minimumWidth)
        }
        // resolveSizeAndState fits the result to the spec. EXACTLY 200 yields 200, while AT_MOST
        // 100 against 115 yields 100 plus the too-small state bit. The height state is shifted
        // into the height bit position.
        setMeasuredDimension(resolveSizeAndState(maxWidth, widthMeasureSpec, childState),
                resolveSizeAndState(maxHeight, heightMeasureSpec,
                        childState shl MEASURED_HEIGHT_STATE_SHIFT))
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    }

}
