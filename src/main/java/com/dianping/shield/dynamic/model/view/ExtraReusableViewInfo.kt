/*
 * Extends the extra view model with reuse properties: an identifier, an estimated height, two
 * display callback strings and skeleton data, all null by default.
 */
package com.dianping.shield.dynamic.model.view

import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect

class ExtraReusableViewInfo : ExtraViewInfo(), ReusableViewInfoProps {

    override var reuseIdentifier: String? = null

    override var estimatedHeight: Int? = null

    override var didEndDisplayingCallback: String? = null

    override var willDisplayCallback: String? = null

    /**
     * Typed Any, so a value of any type can be stored here.
     */
    override var skeletonData: Any? = null

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        init {
            Paladin.record(-3629255658809449889L)
        }
    }
}
