/*
 * Hooks appearance events for rows built from a CommonContainerRowItem by registering a
 * move-status listener on the row's ShieldRow. On appear, the listener starts the item's attach
 * status manager, notifies the container view and reports a detached-to-partly-attached exposure
 * for the background and mask view items. On disappear it does the mirror image in reverse order:
 * the container view is told first, the manager is stopped, then the two items get a
 * partly-attached-to-detached exposure. Rows of any other item type are left untouched.
 */
package com.dianping.shield.component.extensions.common

import com.dianping.shield.entity.ScrollDirection
import com.dianping.shield.node.adapter.AttachStatusManager
import com.dianping.shield.node.cellnode.AppearanceDispatchData
import com.dianping.shield.node.cellnode.AppearanceEvent
import com.dianping.shield.node.cellnode.AttachStatus
import com.dianping.shield.node.cellnode.MoveStatusEventListener
import com.dianping.shield.node.cellnode.ShieldRow
import com.dianping.shield.node.processor.impl.row.RowNodeProcessor
import com.dianping.shield.node.useritem.RowItem
import com.meituan.android.paladin.Paladin

class ContainerRowAppearanceProcessor : RowNodeProcessor() {
    companion object {
        init {
            Paladin.record(5007033680361322520L)
        }
    }

    /**
     * Returns false on every path, whether or not a listener was attached.
     */
    override fun handleRowItem(rowItem: RowItem, shieldRow: ShieldRow): Boolean {
        if (rowItem is CommonContainerRowItem) {
            // The list is created only when absent, so listeners already registered on the row are
            // kept and this one is appended after them.
            if (shieldRow.moveStatusEventListenerList == null)
                shieldRow.moveStatusEventListenerList = ArrayList()

            // Every call for a CommonContainerRowItem appends a new listener; the listener keeps a
            // reference to this rowItem.
            shieldRow.moveStatusEventListenerList?.add(object : MoveStatusEventListener<ShieldRow> {
                override fun onAppeared(appearEvent: AppearanceEvent?, dispatchData: AppearanceDispatchData<ShieldRow>?) {
                    when (appearEvent) {
                        // Only APPEAR is handled here; any other event, including null, falls to
                        // the empty branch.
                        AppearanceEvent.APPEAR -> {
                            (rowItem as CommonContainerRowItem).run {
                                // The attach status manager is started before the container view
                                // hears of the appearance.
                                attachStatusManager?.setAction(AttachStatusManager.Action.ACT_START)

                                // A null dispatchData or scroll direction is passed on as STATIC.
                                containerView?.onAppear(dispatchData?.scrollDirection ?: ScrollDirection.STATIC, dispatchData)
                                // Builds dispatch data with index 0 and the item itself, reusing
                                // the row's scroll direction and extra info, so the item sees a
                                // DETACHED to PARTLY_ATTACHED change.
                                backgroundViewItem?.onViewItemExpose(AppearanceDispatchData(0, backgroundViewItem,
                                        AttachStatus.DETACHED, AttachStatus.PARTLY_ATTACHED,
                                        scrollDirection = dispatchData?.scrollDirection ?: ScrollDirection.STATIC,
                                        viewExtraInfo = dispatchData?.viewExtraInfo), dispatchData?.element)
                                maskViewItem?.onViewItemExpose(AppearanceDispatchData(0, maskViewItem,
                                        AttachStatus.DETACHED, AttachStatus.PARTLY_ATTACHED,
                                        scrollDirection = dispatchData?.scrollDirection ?: ScrollDirection.STATIC,
                                        viewExtraInfo = dispatchData?.viewExtraInfo), dispatchData?.element)
                            }
                        }
                        else -> {
                            // don't care
                        }
                    }
                }

                override fun onDisappeared(appearEvent: AppearanceEvent?, dispatchData: AppearanceDispatchData<ShieldRow>?) {
                    when (appearEvent) {
                        AppearanceEvent.DISAPPEAR -> {
                            (rowItem as CommonContainerRowItem).run {
                                // Reverse of the appear order: the container view is told first,
                                // and only then is the manager stopped.
                                containerView?.onDisappear(dispatchData?.scrollDirection
                                        ?: ScrollDirection.STATIC, dispatchData)
                                attachStatusManager?.setAction(AttachStatusManager.Action.ACT_STOP)
                                // Same dispatch data as on appear, but with the states swapped to
                                // PARTLY_ATTACHED to DETACHED.
                                backgroundViewItem?.onViewItemExpose(AppearanceDispatchData(0, backgroundViewItem,
                                        AttachStatus.PARTLY_ATTACHED, AttachStatus.DETACHED,
                                        scrollDirection = dispatchData?.scrollDirection ?: ScrollDirection.STATIC,
                                        viewExtraInfo = dispatchData?.viewExtraInfo), dispatchData?.element)
                                maskViewItem?.onViewItemExpose(AppearanceDispatchData(0, maskViewItem,
                                        AttachStatus.PARTLY_ATTACHED, AttachStatus.DETACHED,
                                        scrollDirection = dispatchData?.scrollDirection ?: ScrollDirection.STATIC,
                                        viewExtraInfo = dispatchData?.viewExtraInfo), dispatchData?.element)
                            }
                        }
                        else -> {
                            // don't care
                        }
                    }
                }

                // A reset leaves the container, manager and view items as they are.
                override fun reset(data: ShieldRow?) {
                    // don't care
                }
            })
        }

        return false
    }
}
