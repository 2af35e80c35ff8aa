/*
 * Native container view that links its item wrapper children to the reuse manager for its
 * uniqueKey. It listens to its own hierarchy. Each MCReuseItemWrapperView added with an itemKey is
 * registered under that key, and each such child that is removed is unregistered. Setting a new
 * uniqueKey releases the old manager before fetching the one for the new key, and onDrop releases
 * it at the end.
 */
package com.dianping.maxnative.components.mclist.reuse

import android.view.View
import android.view.ViewGroup
import com.facebook.react.bridge.ReactContext
import com.facebook.react.views.view.ReactViewGroup
import com.meituan.android.paladin.Paladin

class MCReuseNativeView(context: ReactContext) : ReactViewGroup(context), ViewGroup.OnHierarchyChangeListener {

    companion object {
        init {
            Paladin.record(-3352314196634829730)
        }
    }

    var uniqueKey: String? = null
        set(value) {
            // An unchanged value does nothing, so a repeated prop update does not release and
            // re-fetch the manager.
            if (field != value) {
                reuseManager?.release()
                reuseManager = null
                field = value
                // A null key leaves reuseManager null, so child adds and removes are ignored until
                // a key is set.
                field?.let {
                    reuseManager = MCReuseManager.getInstance(it)
                }
            }
        }

    var reuseManager: MCReuseManager? = null

    init {
        setOnHierarchyChangeListener(this)
    }

    override fun onChildViewAdded(parent: View?, child: View?) {
        if (child !is MCReuseItemWrapperView) {
            return
        }
        // A wrapper whose itemKey is still null when it is added is never registered.
        val itemKey: String = child.itemKey ?: return
        reuseManager?.registerReuseContainer(itemKey, child)
    }

    override fun onChildViewRemoved(parent: View?, child: View?) {
        if (child !is MCReuseItemWrapperView) {
            return
        }
        // Removal only checks that itemKey is non-null; the manager is given the view itself, not
        // the key.
        if (child.itemKey == null) {
            return
        }
        reuseManager?.unregisterReuseContainer(child)
    }

    fun onDrop() {
        reuseManager?.release()
        reuseManager = null
    }
}
