/*
 * Wrapper view that lets its content measure without the parent's size limits.
 */
package com.dianping.shield.dynamic.items.paintingcallback

import android.content.Context

internal class DynamicOverScreenWrapperView(context: Context) : DynamicWrapperView(context) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //measure with unspecified mode in both dimensions, keeping the given sizes
        val parentH = MeasureSpec.getSize(heightMeasureSpec)
        // With UNSPECIFIED, the given size is only a hint, so content can grow past it, for
        // example a child taller than the screen.
        val h = MeasureSpec.makeMeasureSpec(parentH, MeasureSpec.UNSPECIFIED)
        super.onMeasure(MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.UNSPECIFIED), h)
    }
}
