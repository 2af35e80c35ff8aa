/*
 * Holds a scroll target: x, y, whether to animate, and an autoInset flag. The setters are private,
 * so all values are fixed at construction.
 */
package com.dianping.maxnative.components.mcpage.model

import com.meituan.android.paladin.Paladin

class ScrollToPositionData(destX: Int, destY: Int, animated: Boolean, autoInset: Boolean) {
    var destX: Int = 0
        private set
    var destY: Int = 0
        private set
    var animated: Boolean = false
        private set
    var autoInset: Boolean = false
        private set

    init {
        this.destX = destX
        this.destY = destY
        this.animated = animated
        this.autoInset = autoInset
    }

    companion object {
        init {
            Paladin.record(1264583576227208403)
        }
    }
}
