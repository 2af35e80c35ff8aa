/*
 * Coordinates moving item views between item containers and reuse wrappers that share a uniqueKey.
 * One manager exists per uniqueKey in a static map. Item containers are looked up by itemKey, and
 * reuse wrappers are tracked in a weak set. An itemKey change on a wrapper moves the item view
 * into that wrapper. Once setNeedUpdate has been called, performUpdate resizes each hosted view to
 * its wrapper's size and moves it back to the item container with the matching key. release
 * removes the manager from the static map.
 */
package com.dianping.maxnative.components.mclist.reuse

import android.util.Log
import android.view.ViewGroup
import com.dianping.maxnative.components.mclist.base.IItemViewHolder
import com.dianping.maxnative.components.mclist.item.MCItemWrapperView
import com.dianping.maxnative.utils.WeakValueHashMap
import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.util.LinkedHashMap
import java.util.WeakHashMap

class MCReuseManager(private val uniqueKey: String) {

    companion object {
        init {
            Paladin.record(-4330268215335048382L)
        }

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        const val TAG = "MCReuseManager"

        /**
         * Holds each manager strongly by uniqueKey until release removes it, so an unreleased
         * manager stays reachable for the life of the process.
         */
        @JvmField
        val instanceMap: MutableMap<String, MCReuseManager> = LinkedHashMap()

        // 仅用作 reuseContainers 的占位值
        @JvmField
        val ANY_VALUE = Any()

        /**
         * Returns the stored manager or creates and stores one, so every wrapper and shadow node
         * with the same uniqueKey shares one instance.
         */
        fun getInstance(key: String): MCReuseManager {
            if (PatchProxy.isSupport(arrayOf(key), this, changeQuickRedirect, false, "1bddf5a148098c9e0f90c42529798361", 4611686018427387904L)) {
                return PatchProxy.accessDispatch(arrayOf(key), this, changeQuickRedirect, false, "1bddf5a148098c9e0f90c42529798361") as MCReuseManager
            } else {
                return instanceMap[key] ?: let {
                    val instance = MCReuseManager(key)
                    instanceMap[key] = instance
                    instance
                }
            }
        }
    }

    /**
     * Set by setNeedUpdate and read by performUpdate, which returns immediately while it is false.
     */
    private var needUpdate = false
    /**
     * Maps itemKey to item container with weakly held values, so a collected container no longer
     * resolves.
     */
    val itemContainers = WeakValueHashMap<String, IItemViewHolder<MCItemWrapperView>>()
    /**
     * Weak keys with a placeholder value act as a set of registered wrappers; a collected wrapper
     * leaves the set without being unregistered.
     */
    private val reuseContainers = WeakHashMap<IItemViewHolder<MCReuseItemWrapperView>, Any?>()

    fun registerItemContainer(itemKey: String, view: MCItemWrapperView) {
        if (PatchProxy.isSupport(arrayOf(itemKey, view), this, changeQuickRedirect, false, "e64df3ff2c70d89f47f215f5520eb2c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOf(itemKey, view), this, changeQuickRedirect, false, "e64df3ff2c70d89f47f215f5520eb2c5")
        } else {
            // A second registration under the same itemKey replaces the first container.
            itemContainers[itemKey] = view
        }
    }

    fun registerReuseContainer(itemKey: String, reuseItemWrapper: MCReuseItemWrapperView) {
        if (PatchProxy.isSupport(arrayOf(itemKey, reuseItemWrapper), this, changeQuickRedirect, false, "2f6a19fcac96680d583742822309780d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOf(itemKey, reuseItemWrapper), this, changeQuickRedirect, false, "2f6a19fcac96680d583742822309780d")
        } else {
            // Registering the same wrapper again keeps a single entry; itemKey is only logged.
            reuseContainers[reuseItemWrapper] = ANY_VALUE
            Log.i(TAG, "register reuse container: $itemKey")
        }
    }

    fun unregisterReuseContainer(reuseContainer: MCReuseItemWrapperView) {
        if (PatchProxy.isSupport(arrayOf(reuseContainer), this, changeQuickRedirect, false, "7dc2034dda86ec6b50ef67e731bfd710", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOf(reuseContainer), this, changeQuickRedirect, false, "7dc2034dda86ec6b50ef67e731bfd710")
        } else {
            // Logs, then still calls remove, which changes nothing for a wrapper that was never
            // registered.
            if (!reuseContainers.containsKey(reuseContainer)) {
                Log.e(TAG, "unregister before register")
            }
            reuseContainers.remove(reuseContainer)
        }
    }

    fun setNeedUpdate() {
        needUpdate = true
    }

    fun onReuseItemKeyChange(reuseItemContainer: MCReuseItemWrapperView, oldKey: String?, newKey: String?) {
        if (PatchProxy.isSupport(arrayOf(reuseItemContainer, oldKey, newKey), this, changeQuickRedirect, false, "234680c9f741a39e2396961b454da27d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOf(reuseItemContainer, oldKey, newKey), this, changeQuickRedirect, false, "234680c9f741a39e2396961b454da27d")
        } else {
            Log.i(TAG, "on reuse item key change: from $oldKey to $newKey, container: $reuseItemContainer")
            if (oldKey != null && reuseContainers.containsKey(reuseItemContainer)) {
                unregisterReuseContainer(reuseItemContainer)
            }
            if (newKey != null) {
                // Moves the item view from the container registered under the old key into this
                // wrapper; a missing or empty container means nothing is added, but the wrapper is
                // still registered.
                replaceHolder(itemContainers[oldKey], reuseItemContainer)
                registerReuseContainer(newKey, reuseItemContainer)
            }
        }
    }

    fun performUpdate() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, "d63dc33117cd02ff00f2e1de799ee8c9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, "d63dc33117cd02ff00f2e1de799ee8c9")
        } else {
            Log.i(TAG, "perform update: $needUpdate, ${reuseContainers.size}")
            if (!needUpdate) {
                return
            }
            // Iterates over a copy, so changes to the weak map during the loop do not disturb
            // iteration.
            reuseContainers.toMap().forEach { (container, _) ->
                val key = container.holder.itemKey
                if (key != null) {
                    val itemContainer = itemContainers[key]
                    if (itemContainer == null) {
                        Log.e(TAG, "itemContainer of $key not found!!")
                        return@forEach
                    }
                    // With no hosted view, the wrapper is skipped, and a warning is logged only if
                    // the item container is empty too.
                    val itemView = container.itemView
                    if (itemView == null) {
                        if (itemContainer.itemView == null) {
                            Log.w(TAG, "itemView of $key not found!!")
                        }
                    }
                    else {
                        // For example, if the wrapper is 360 by 120 and the item view is 100 high,
                        // this logs, sets LayoutParams(360, 120) and moves the view back to its
                        // item container.
                        if (itemView.height != container.holder.height) Log.i(TAG, "$key itemView height ${itemView.height}, reuse container height ${container.holder.height}")
                        itemView.layoutParams =
                            ViewGroup.LayoutParams(container.holder.width, container.holder.height)
                        replaceHolder(container, itemContainer)
                    }
                }
            }
        }
    }

    /**
     * After this, getInstance with the same uniqueKey builds a fresh manager with no
     * registrations.
     */
    fun release() {
        reuseContainers.clear()
        itemContainers.checkClean()
        instanceMap.remove(uniqueKey)
    }

    private fun replaceHolder(oldHolder: IItemViewHolder<out ViewGroup>?, newHolder: IItemViewHolder<out ViewGroup>?) {
        if (PatchProxy.isSupport(arrayOf(oldHolder, newHolder), this, changeQuickRedirect, false, "2048a0131b4c6c0d5a2ee45722f6461b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOf(oldHolder, newHolder), this, changeQuickRedirect, false, "2048a0131b4c6c0d5a2ee45722f6461b")
        } else {
            // The elvis return exits when the old holder is null or empty, so newHolder never
            // receives a null view.
            val itemView = oldHolder?.removeItemView()
            newHolder?.addItemView(itemView ?: return)
        }
    }
}
