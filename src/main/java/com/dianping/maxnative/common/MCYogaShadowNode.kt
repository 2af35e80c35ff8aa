/*
 * Gives subclasses the Yoga node behind this shadow node through mYogaNode. The node is read once
 * via ReflectUtil.getYogaNode and then reused. Both the lazy initializer and the getter defer to
 * PatchProxy when it reports a replacement.
 */
package com.dianping.maxnative.common

import com.dianping.gcmrnmodule.wrapperviews.shadow.ReflectUtil
import com.facebook.react.uimanager.LayoutShadowNode
import com.facebook.yoga.YogaNode
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

open class MCYogaShadowNode : LayoutShadowNode() {

    /**
     * Kotlin's lazy runs this block once, on first read, and keeps its result, including a null
     * result.
     */
    private val mYogaNodeDelegate: YogaNode? by lazy {
        val args = arrayOf<Any?>()
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "bc1cdffa913d4ea843457a4cb7fb0355", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "bc1cdffa913d4ea843457a4cb7fb0355") as YogaNode?
        } else {
            ReflectUtil.getYogaNode(this)
        }
    }

    /**
     * After the first read, no new lookup is made unless the patched dispatch path is taken.
     */
    val mYogaNode: YogaNode?
        get() {
            val args = arrayOf<Any?>()
            return if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9d0db330fef5449d6392e1bf5382914a", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "9d0db330fef5449d6392e1bf5382914a") as YogaNode?
            } else {
                mYogaNodeDelegate
            }
        }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
