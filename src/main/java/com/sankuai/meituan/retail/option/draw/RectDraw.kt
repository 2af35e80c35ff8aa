/*
 * Holds a Rect read from the map's "rect" entry and supplies a freshly built paint on each
 * getPaint call.
 */
package com.sankuai.meituan.retail.option.draw

import android.graphics.Paint
import android.graphics.Rect
import com.sankuai.meituan.retail.option.draw.PaintSource.Helper.createPaint

class RectDraw(map: Map<*, *>): BaseDraw(map), PaintSource {

    override fun getPaint(): Paint {
        return createPaint()
    }

    private val rect: Rect = getRect("rect")
}
