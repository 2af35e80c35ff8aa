/*
 * Turns a ScrollEvent, which holds the names of script callbacks, into a scroll-event dispatcher.
 * One method returns the dispatcher to the caller, and the other installs it straight onto a
 * BaseScrollableRowItem. Both first check whether any of the five callback names is non-empty, and
 * if none is they produce or keep no dispatcher. Otherwise they reuse or create a
 * DynamicComponentScrollEventDelegate, set its throttle and rebind its drag, momentum and offset
 * listeners. Each listener passes the ScrollEventBean to the named callback through hostChassis.
 * Implementers only have to supply hostChassis.
 */
package com.dianping.shield.dynamic.diff

import android.view.View
import com.dianping.shield.component.entity.ScrollEventBean
import com.dianping.shield.component.extensions.common.BaseScrollableRowItem
import com.dianping.shield.component.utils.ComponentScrollEventHelper
import com.dianping.shield.dynamic.items.rowitems.DynamicComponentScrollEventDelegate
import com.dianping.shield.dynamic.model.extra.ScrollEvent
import com.dianping.shield.dynamic.protocols.DynamicChassisInterface
import com.dianping.shield.dynamic.protocols.ICommonHost

interface ScrollEventDiff {

    /**
     * Every listener casts this to ICommonHost when an event fires, so if the chassis is not an
     * ICommonHost, the events are dropped without error.
     */
    val hostChassis: DynamicChassisInterface

    /**
     * Returns null when no callback is named. It also returns null when the previous provider is
     * not a DynamicComponentScrollEventDelegate; otherwise it returns the reconfigured delegate.
     */
    fun createScrollEventDispatcher(scrollEvent: ScrollEvent, lastUseScrollEventDispatcherProvider: ComponentScrollEventHelper.IEventDispatcherProvider?): ComponentScrollEventHelper.IEventDispatcherProvider? {
        // A single non-empty name among the five is enough; if all five are null or empty, no
        // dispatcher is built.
        val needSetScrollEvent = !scrollEvent.onScroll.isNullOrEmpty() ||
                !scrollEvent.onMomentumScrollBegin.isNullOrEmpty() ||
                !scrollEvent.onMomentumScrollEnd.isNullOrEmpty() ||
                !scrollEvent.onScrollBeginDrag.isNullOrEmpty() ||
                !scrollEvent.onScrollEndDrag.isNullOrEmpty()
        if (!needSetScrollEvent) {
            return null
        }
        // A previous provider is reconfigured in place rather than replaced. A provider of another
        // type fails the cast, and no fresh delegate is made in its place.
        val delegate = (lastUseScrollEventDispatcherProvider
                ?: DynamicComponentScrollEventDelegate()) as? DynamicComponentScrollEventDelegate
        if (delegate != null) {
            // A missing throttle is passed on as 0.
            delegate.scrollDispatchHelper.setThrottle(scrollEvent.scrollEventThrottle ?: 0)

            val needBindDragListener = !scrollEvent.onScrollBeginDrag.isNullOrEmpty() ||
                    !scrollEvent.onScrollEndDrag.isNullOrEmpty()
            // The drag listener is bound only when a begin-drag or end-drag name is present.
            // Otherwise it is cleared, so a reused delegate stops calling the callbacks from an
            // earlier ScrollEvent.
            if (needBindDragListener) {
                delegate.setOnDragStatusListener(object : ComponentScrollEventHelper.OnDragStateChangeListener {
                    override fun onBeginDrag(view: View?, scrollEventBean: ScrollEventBean) {
                        // The listener captures this ScrollEvent and reads the name when the event
                        // fires, so it calls the names given here and not those of a later
                        // ScrollEvent.
                        scrollEvent.onScrollBeginDrag?.let {
                            (hostChassis as? ICommonHost)?.callMethod(it, scrollEventBean)
                        }
                    }

                    override fun onEndDrag(view: View?, scrollEventBean: ScrollEventBean) {
                        scrollEvent.onScrollEndDrag?.let {
                            (hostChassis as? ICommonHost)?.callMethod(it, scrollEventBean)
                        }
                    }
                })
            } else {
                // Clearing matters only for a reused delegate; a new one has nothing to clear.
                delegate.setOnDragStatusListener(null)
            }

            val needBindMomentumListener = !scrollEvent.onMomentumScrollBegin.isNullOrEmpty() ||
                    !scrollEvent.onMomentumScrollEnd.isNullOrEmpty()
            // Same rule as for dragging: the listener is bound when either momentum name is
            // present and cleared otherwise.
            if (needBindMomentumListener) {
                delegate.setOnMomentumScrollListener(object : ComponentScrollEventHelper.OnMomentumScrollListener {
                    override fun onMomentumBegin(view: View?, scrollEventBean: ScrollEventBean) {
                        scrollEvent.onMomentumScrollBegin?.let {
                            (hostChassis as? ICommonHost)?.callMethod(it, scrollEventBean)
                        }
                    }

                    override fun onMomentumEnd(view: View?, scrollEventBean: ScrollEventBean) {
                        scrollEvent.onMomentumScrollEnd?.let {
                            (hostChassis as? ICommonHost)?.callMethod(it, scrollEventBean)
                        }
                    }
                })
            } else {
                delegate.setOnMomentumScrollListener(null)
            }
            // The offset listener is set on every pass, even when onScroll is null, in which case
            // offsetChanged does nothing. The shouldDispatchDirectly flag is not used.
            delegate.setContentOffsetListener(object : ComponentScrollEventHelper.OnContentOffsetChangeListener {
                override fun offsetChanged(view: View?, scrollEventBean: ScrollEventBean, shouldDispatchDirectly: Boolean) {
                    scrollEvent.onScroll?.let {
                        (hostChassis as? ICommonHost)?.callMethod(it, scrollEventBean)
                    }
                }
            })
            return delegate
        }
        // Reached only when the provider cast above fails.
        return null
    }

    /**
     * Does the same work as createScrollEventDispatcher, but writes the result into the row item's
     * scrollEventDispatcherProvider instead of returning it.
     */
    fun setScrollEventDispatcher(scrollEvent: ScrollEvent, baseScrollableRowItem: BaseScrollableRowItem) {
        val needSetScrollEvent = !scrollEvent.onScroll.isNullOrEmpty() ||
                !scrollEvent.onMomentumScrollBegin.isNullOrEmpty() ||
                !scrollEvent.onMomentumScrollEnd.isNullOrEmpty() ||
                !scrollEvent.onScrollBeginDrag.isNullOrEmpty() ||
                !scrollEvent.onScrollEndDrag.isNullOrEmpty()
        if (needSetScrollEvent) {
            // A delegate is created only when the row has no provider. An existing provider of
            // another type is kept, and the cast below then skips all configuration.
            if (baseScrollableRowItem.scrollEventDispatcherProvider == null) {
                baseScrollableRowItem.scrollEventDispatcherProvider = DynamicComponentScrollEventDelegate()
            }
            val delegate = baseScrollableRowItem.scrollEventDispatcherProvider as? DynamicComponentScrollEventDelegate
            if (delegate != null) {
                delegate.scrollDispatchHelper.setThrottle(scrollEvent.scrollEventThrottle ?: 0)

                val needBindDragListener = !scrollEvent.onScrollBeginDrag.isNullOrEmpty() ||
                        !scrollEvent.onScrollEndDrag.isNullOrEmpty()
                if (needBindDragListener) {
                    delegate.setOnDragStatusListener(object : ComponentScrollEventHelper.OnDragStateChangeListener {
                        override fun onBeginDrag(view: View?, scrollEventBean: ScrollEventBean) {
                            scrollEvent.onScrollBeginDrag?.let {
                                (hostChassis as? ICommonHost)?.callMethod(it, scrollEventBean)
                            }
                        }

                        override fun onEndDrag(view: View?, scrollEventBean: ScrollEventBean) {
                            scrollEvent.onScrollEndDrag?.let {
                                (hostChassis as? ICommonHost)?.callMethod(it, scrollEventBean)
                            }
                        }
                    })
                } else {
                    // Clears a drag listener left over from an earlier call on this row's
                    // delegate.
                    delegate.setOnDragStatusListener(null)
                }

                val needBindMomentumListener = !scrollEvent.onMomentumScrollBegin.isNullOrEmpty() ||
                        !scrollEvent.onMomentumScrollEnd.isNullOrEmpty()
                if (needBindMomentumListener) {
                    delegate.setOnMomentumScrollListener(object : ComponentScrollEventHelper.OnMomentumScrollListener {
                        override fun onMomentumBegin(view: View?, scrollEventBean: ScrollEventBean) {
                            scrollEvent.onMomentumScrollBegin?.let {
                                (hostChassis as? ICommonHost)?.callMethod(it, scrollEventBean)
                            }
                        }

                        override fun onMomentumEnd(view: View?, scrollEventBean: ScrollEventBean) {
                            scrollEvent.onMomentumScrollEnd?.let {
                                (hostChassis as? ICommonHost)?.callMethod(it, scrollEventBean)
                            }
                        }
                    })
                } else {
                    // Clears a momentum listener left over from an earlier call on this row's
                    // delegate.
                    delegate.setOnMomentumScrollListener(null)
                }
                // Always bound while any callback is named, so offset events reach onScroll
                // whenever it is set.
                delegate.setContentOffsetListener(object : ComponentScrollEventHelper.OnContentOffsetChangeListener {
                    override fun offsetChanged(view: View?, scrollEventBean: ScrollEventBean, shouldDispatchDirectly: Boolean) {
                        scrollEvent.onScroll?.let {
                            (hostChassis as? ICommonHost)?.callMethod(it, scrollEventBean)
                        }
                    }
                })
            }
        } else {
            // When no callback is named, the row's provider is removed entirely, whatever its
            // type.
            baseScrollableRowItem.scrollEventDispatcherProvider = null
        }
    }
}
