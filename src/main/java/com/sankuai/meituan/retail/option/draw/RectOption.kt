package com.sankuai.meituan.retail.option.draw

import android.graphics.Rect

/**
 * rect结构标签配置
 */
class RectOption(map: Map<*, *>) : BaseDraw(map), PaintSource {

    /**
     * 位置坐标
     */
    val rect: Rect = getRect("rect")
}
