/*
 * Keeps the layout-side copy of a reuse wrapper's itemKey and uniqueKey and flags the shared
 * MCReuseManager for an update. The flag is set when itemKey actually changes and again each time
 * React Native collects extra updates for this node. MCReuseManager.performUpdate reads that flag
 * later to decide whether to move item views.
 */
package com.dianping.maxnative.components.mclist.reuse

import com.facebook.react.uimanager.LayoutShadowNode
import com.facebook.react.uimanager.UIViewOperationQueue
import com.facebook.react.uimanager.annotations.ReactProp
import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class MCReuseItemWrapperShadowView : LayoutShadowNode() {

    companion object {
        init {
            Paladin.record(1206827075970096943L)
        }

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    @JvmField
    var itemKey: String? = null
    @JvmField
    var uniqueKey: String? = null

    private fun getReuseManager() = if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, "befb0e699138521f8a4921c64ee95093", 4611686018427387904L)) {
        PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, "befb0e699138521f8a4921c64ee95093") as MCReuseManager?
    } else {
        // Null while uniqueKey is unset; otherwise getInstance creates the manager on first use,
        // so a shadow node can create it before any view registers.
        uniqueKey?.let { MCReuseManager.getInstance(it) }
    }

    @ReactProp(name = "itemKey")
    fun setItemKey(itemKey: String?) {
        if (PatchProxy.isSupport(arrayOf(itemKey), this, changeQuickRedirect, false, "295c8622424bd67d166c302e66544d27", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOf(itemKey), this, changeQuickRedirect, false, "295c8622424bd67d166c302e66544d27")
        } else {
            // Equal values, null to null included, return early so re-sending an unchanged prop
            // does not flag an update.
            if (this.itemKey == itemKey) {
                return
            }
            this.itemKey = itemKey
            getReuseManager()?.setNeedUpdate()
        }
    }

    @ReactProp(name = "uniqueKey")
    fun setUniqueKey(uniqueKey: String?) {
        this.uniqueKey = uniqueKey
    }

    override fun onCollectExtraUpdates(uiViewOperationQueue: UIViewOperationQueue?) {
        if (PatchProxy.isSupport(arrayOf(uiViewOperationQueue), this, changeQuickRedirect, false, "90f2ec7abfb7f06f6969f8a7426d0c86", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOf(uiViewOperationQueue), this, changeQuickRedirect, false, "90f2ec7abfb7f06f6969f8a7426d0c86")
        } else {
            // Flags the manager on every collection pass for this node, not only on key changes,
            // before the normal layout updates are queued.
            getReuseManager()?.setNeedUpdate()
            super.onCollectExtraUpdates(uiViewOperationQueue)
        }
    }
}
