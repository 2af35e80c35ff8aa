/*
 * Layout-side node of the reuse container; it keeps the uniqueKey prop and looks up the shared
 * MCReuseManager for that key. Adding an MCReuseItemWrapperShadowView child, or finishing a prop
 * update, calls setNeedUpdate on that manager. When extra updates are collected, it passes a
 * UIBlock whose execute calls performUpdate. With no uniqueKey set, the lookup yields null and
 * every one of these steps does nothing.
 */
package com.dianping.maxnative.components.mclist.reuse

import com.facebook.react.uimanager.LayoutShadowNode
import com.facebook.react.uimanager.NativeViewHierarchyManager
import com.facebook.react.uimanager.ReactShadowNodeImpl
import com.facebook.react.uimanager.UIBlock
import com.facebook.react.uimanager.UIViewOperationQueue
import com.facebook.react.uimanager.annotations.ReactProp
import com.meituan.android.paladin.Paladin

class MCReuseNativeShadowView : LayoutShadowNode() {

    companion object {
        init {
            Paladin.record(295230821598415054)
        }
    }

    private var uniqueKey: String? = null

    @ReactProp(name = "uniqueKey")
    fun setUniqueKey(uniqueKey: String?) {
        this.uniqueKey = uniqueKey
    }

    override fun addChildAt(child: ReactShadowNodeImpl?, i: Int) {
        if (child is MCReuseItemWrapperShadowView) {
            // Only wrapper children mark the manager; any other child type goes straight to the
            // base insert.
            getReuseManager()?.setNeedUpdate()
        }
        super.addChildAt(child, i)
    }

    override fun onAfterUpdateTransaction() {
        // Props from this transaction, including a new uniqueKey, are already applied here, so the
        // manager for the current key is marked.
        getReuseManager()?.setNeedUpdate()
        super.onAfterUpdateTransaction()
    }

    override fun onCollectExtraUpdates(uiViewOperationQueue: UIViewOperationQueue) {
        super.onCollectExtraUpdates(uiViewOperationQueue)
        // The base updates are collected first, so the reuse block comes after them in the queue.
        notifyUIUpdate(uiViewOperationQueue)
    }

    private fun getReuseManager(): MCReuseManager? {
        // Looked up on every call rather than cached, so a changed uniqueKey takes effect at once.
        return uniqueKey?.let { MCReuseManager.getInstance(it) }
    }

    private fun notifyUIUpdate(uiViewOperationQueue: UIViewOperationQueue) {
        // Runs the pending reuse update on the UI side
        uiViewOperationQueue.a(object : UIBlock {
            override fun execute(manager: NativeViewHierarchyManager?) {
                // The key is read when the block runs, not when it was queued.
                getReuseManager()?.performUpdate()
            }
        })
    }

}
