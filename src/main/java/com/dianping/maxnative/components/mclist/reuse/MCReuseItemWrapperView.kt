/*
 * Provides a native container that temporarily hosts an item view owned by an item container,
 * acting as its own IItemViewHolder. When itemKey changes, the setter reports the old and new keys
 * to the MCReuseManager selected by uniqueKey, which moves the item view into this wrapper and
 * registers it. During MCReuseManager.performUpdate the manager reads this wrapper's itemKey,
 * width and height, then moves the item view back out. The item view is always the first child,
 * read with getChildAt(0).
 */
package com.dianping.maxnative.components.mclist.reuse

import android.view.View
import android.view.ViewGroup
import com.dianping.maxnative.components.mclist.base.IItemViewHolder
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.views.view.ReactViewGroup
import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class MCReuseItemWrapperView(context: ThemedReactContext) : ReactViewGroup(context),
    ViewGroup.OnHierarchyChangeListener, IItemViewHolder<MCReuseItemWrapperView>{
    companion object {
        init {
            Paladin.record(7571192435410204075L)
        }
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    /**
     * Set to this instance in init and returned by getHolder, which is the object MCReuseManager
     * reads itemKey and size from.
     */
    private lateinit var holder: MCReuseItemWrapperView

    var itemKey: String? = null
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, "a3ca037fed25b8fef8b966d60fc7b07e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, "a3ca037fed25b8fef8b966d60fc7b07e")
            } else {
                // Skipping equal values avoids unregistering and re-registering the wrapper when
                // React Native resends the same prop.
                if (field == value) {
                    return
                }
                val old = field
                field = value
                // The old key lets the manager unregister this wrapper and find the item container
                // that currently holds the item view.
                getReuseManager()?.onReuseItemKeyChange(this, old, value)
            }
        }

    /**
     * Plain field that only selects the manager via getInstance, so it has to be set before
     * itemKey for the itemKey setter to reach a manager.
     */
    var uniqueKey: String? = null

    private fun getReuseManager() = if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, "40e8a50ad724aeef297f3fb0f7de45c9", 4611686018427387904L)) {
        PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, "40e8a50ad724aeef297f3fb0f7de45c9") as MCReuseManager?
    }else uniqueKey?.let { MCReuseManager.getInstance(it) }

    init {
        if (PatchProxy.isSupport(arrayOf(context), this, changeQuickRedirect, false, "4fccc2e854e8f6ae6acdba5764e264d5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(arrayOf(context), this, changeQuickRedirect, false, "4fccc2e854e8f6ae6acdba5764e264d5")
        }else {
            holder = this
        }
    }

    override fun getHolder() = holder

    override fun addItemView(view: View) {
        if (PatchProxy.isSupport(arrayOf(view), this, changeQuickRedirect, false, "dd10cae62ce56f7237dbc67ba59779a5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOf(view), this, changeQuickRedirect, false, "dd10cae62ce56f7237dbc67ba59779a5")
        } else {
            // Appends after any existing children, while getItemView reads index 0, so only the
            // first child is treated as the item view.
            addView(view)
        }
    }

    override fun getItemView() = if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, "140b85c03cbf9e8a0050693ea3a582ae", 4611686018427387904L)) {
        PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, "140b85c03cbf9e8a0050693ea3a582ae") as View?
    } else {
        // Null when the wrapper has no children.
        getChildAt(0)
    }

    override fun removeItemView() = if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, "fa3798bfaed8d9f6ec07b18f0cf6dfef", 4611686018427387904L)) {
        PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, "fa3798bfaed8d9f6ec07b18f0cf6dfef") as View?
    } else {
        // Returns the removed view, or null if there was none, so replaceHolder can hand it to
        // another holder or stop.
        val itemView = getItemView()
        if (itemView != null) {
            removeView(itemView)
        }
        itemView
    }

    override fun onChildViewAdded(parent: View?, child: View?) {

    }

    override fun onChildViewRemoved(parent: View?, child: View?) {

    }

    override fun onDetachedFromWindow() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, "b49eec68e44d7aae5dc077e3429dde89", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, "b49eec68e44d7aae5dc077e3429dde89")
        } else {
            super.onDetachedFromWindow()
        }
    }
}
