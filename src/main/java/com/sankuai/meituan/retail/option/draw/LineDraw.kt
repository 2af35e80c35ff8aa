/*
 * Holds "start" and "end" points from the map; its paint comes from createPaint.
 */
package com.sankuai.meituan.retail.option.draw

import android.graphics.Paint
import android.graphics.Point
import com.sankuai.meituan.retail.option.draw.PaintSource.Helper.createPaint

class LineDraw(map: Map<*, *>): BaseDraw(map), PaintSource {

    /**
     * A new Paint is built on each call.
     */
    override fun getPaint(): Paint {
        return createPaint()
    }

    private val start: Point = getPoint("start")
    private val end: Point = getPoint("end")
}
