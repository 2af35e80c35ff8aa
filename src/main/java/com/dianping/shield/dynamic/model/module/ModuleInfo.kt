/*
 * Module model that adds the ScrollEvent properties to BaseModuleInfo; each overridden field and
 * enableOnScreenNotice is nullable and null until set.
 */
package com.dianping.shield.dynamic.model.module

import com.dianping.shield.dynamic.model.extra.ScrollEvent
import com.meituan.android.paladin.Paladin

class ModuleInfo : BaseModuleInfo(), ScrollEvent {

    companion object {
        init {
            Paladin.record(8727771180245104037)
        }
    }

    override var identifier: String? = null

    /**
     * Nullable Int, so an unset throttle (null) is distinct from an explicit zero.
     */
    override var scrollEventThrottle: Int? = null
    override var onScroll: String? = null
    override var onScrollBeginDrag: String? = null
    override var onScrollEndDrag: String? = null
    override var onMomentumScrollBegin: String? = null
    override var onMomentumScrollEnd: String? = null

    var enableOnScreenNotice: Boolean? = null
}
