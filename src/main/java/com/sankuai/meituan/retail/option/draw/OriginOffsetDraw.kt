/*
 * Keeps one point, read through getPoint from the map's "offset" entry.
 */
package com.sankuai.meituan.retail.option.draw

class OriginOffsetDraw(map: Map<*, *>): DrawOptionBase(map) {

    private val offset = getPoint("offset")

}
