package com.sankuai.meituan.retail.option.draw

import android.graphics.Point

class CurveDraw(map: Map<*, *>): DrawOptionBase(map) {

    /**
     * Must be an Int in the map; a missing or non-Int value throws during construction.
     */
    private val kind = map["kind"] as Int
    private val target = getPoint("target")
    private val control1: Point = getPoint("c1")
    // The second control point is only read for kind 3
    private val control2: Point? = if (kind == 3) {
        getPoint("c2")
    } else {
        null
    }

}
