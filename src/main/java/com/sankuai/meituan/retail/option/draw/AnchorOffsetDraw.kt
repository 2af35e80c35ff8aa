/*
 * Reads the map's "offset" entry as a point and keeps it privately.
 */
package com.sankuai.meituan.retail.option.draw

class AnchorOffsetDraw(map: Map<*, *>): DrawOptionBase(map) {

    private val offset = getPoint("offset")
}
