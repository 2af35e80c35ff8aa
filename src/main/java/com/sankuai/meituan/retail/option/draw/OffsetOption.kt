/*
 * Reads drawing offsets from the backing map by casting its "offset" entry to a list and turning
 * each element into a Point.
 */
package com.sankuai.meituan.retail.option.draw

import android.graphics.Point

internal class OffsetOption(map: Map<*, *>) : BaseDraw(map), PaintSource {

    /**
     * 位置偏移集合
     */
    private val offset: List<Point>
        get() {
            val array = map["offset"] as List<*>
            val result = ArrayList<Point>()
            array.forEach {
                // Non-map elements are skipped, and the getter rebuilds the list on every access.
                if (it is Map<*, *>) {
                    result.add(it.point)
                }
            }
            return result
        }
}
