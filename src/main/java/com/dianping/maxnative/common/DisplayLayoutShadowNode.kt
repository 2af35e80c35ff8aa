/*
 * Hides or shows a node by switching its Yoga display between NONE and FLEX. The change is applied
 * to layout through setDisplay and is also kept in a field. Each time React collects extra updates
 * for the node, the kept value is passed with the node's tag to the operation queue. Every method
 * first asks PatchProxy whether a replacement exists; if one does, it dispatches there and skips
 * its own body.
 */
package com.dianping.maxnative.common

import com.facebook.react.uimanager.LayoutShadowNode
import com.facebook.react.uimanager.UIViewOperationQueue
import com.facebook.yoga.YogaDisplay
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

// 支持修改 display 属性的 ShadowNode 类
open class DisplayLayoutShadowNode : LayoutShadowNode() {

    /**
     * Stays null until updateDisplay first runs; while it is null, onCollectExtraUpdates adds
     * nothing to the queue.
     */
    private final var mDisplay: YogaDisplay? = null

    fun hideSelf() {
        val args = arrayOf<Any?>()
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b7c36070b56deccb93355756b8d08a25", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b7c36070b56deccb93355756b8d08a25")
            return
        }
        updateDisplay(YogaDisplay.NONE)
    }

    fun displaySelf() {
        val args = arrayOf<Any?>()
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7f68bd92fe6106c8cc196c14335ba898", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "7f68bd92fe6106c8cc196c14335ba898")
            return
        }
        updateDisplay(YogaDisplay.FLEX)
    }

    fun updateDisplay(display: YogaDisplay) {
        val args = arrayOf<Any?>(display)
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f58a8ecaf0982034a73e7dc20f5453b3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "f58a8ecaf0982034a73e7dc20f5453b3")
            return
        }
        // Assigned before the call below because setDisplay reads the value back from this field,
        // and later update collections resend it.
        mDisplay = display
        setDisplay(mDisplay)
    }

    override fun onCollectExtraUpdates(uiViewOperationQueue: UIViewOperationQueue?) {
        super.onCollectExtraUpdates(uiViewOperationQueue)
        // Runs after the base updates; if the queue is null, nothing is sent.
        if (mDisplay != null) {
            uiViewOperationQueue?.a(reactTag, mDisplay)
        }
    }

    companion object {
        /**
         * Shared by all instances and read by each PatchProxy.isSupport check in this class.
         */
        @JvmField
        var changeQuickRedirect : ChangeQuickRedirect? = null
    }
}
