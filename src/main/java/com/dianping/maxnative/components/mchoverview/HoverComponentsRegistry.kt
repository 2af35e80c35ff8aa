/*
 * Positions hover views on one page for a given scroll offset and tracks whether each is idle,
 * hovering, stopping or stopped. Registered views are kept as HoverStateInfo entries, and any
 * registration or global layout marks their offsets stale. The next checkHoverPoints re-sorts the
 * entries and re-measures their distances before walking them in order. That walk accumulates the
 * height already used at the top and at the bottom, writes each entry's position and state, and
 * notifies every listener for each entry. calcHoveringHeightBefore runs the same walk on clones,
 * so the real entries are left unchanged.
 */
package com.dianping.maxnative.components.mchoverview

import android.view.View
import android.view.ViewParent
import android.view.ViewTreeObserver
import com.dianping.maxnative.components.mcgroup.MCGroup
import com.dianping.maxnative.components.mchoverview.model.MCHoverType
import com.dianping.maxnative.components.mchoverview.model.MCStopHoverType
import com.dianping.maxnative.components.mcpage.MCPage
import com.dianping.maxnative.utils.IntersectionHelper

class HoverComponentsRegistry(val mcPage: MCPage) : ViewTreeObserver.OnGlobalLayoutListener, IHoverRegistry {
    private var globalLayoutRegistered: Boolean = false
    override val hoverComponents = ArrayList<HoverStateInfo>()
    private val listeners = ArrayList<OnHoverStateChangeListener>()
    private var needUpdateCheckpoints = true


    override fun register(hoverView: MCHoverView) {
        // Zero-height views are ignored; bindMCPage runs before the duplicate check, so a repeated
        // view is bound again but not added twice.
        if (hoverView.height <= 0) return
        hoverView.bindMCPage(mcPage)

        // Duplicates are matched by view id, so of two views sharing an id only the first is kept.
        if(hoverComponents.firstOrNull {
            it.hoverView.id == hoverView.id
        } != null) return

        hoverComponents.add(HoverStateInfo(hoverView))

        // The layout listener is attached once per registry, and invalidate makes the next check
        // re-sort and re-measure.
        registerGlobalLayoutListener()
        invalidate()
    }

    override fun unregister(hoverView: MCHoverView) {
        val info = hoverComponents.firstOrNull {
            it.hoverView.id == hoverView.id
        } ?: return

        hoverComponents.remove(info)

        // Removal does not invalidate, so the remaining entries keep their measured offsets until
        // the next layout.
        if (hoverComponents.isEmpty()) {
            unregisterGlobalLayoutListener()
        }
    }

    override fun addOnHoverStateChangeListener(listener: OnHoverStateChangeListener) {
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    override fun removeOnHoverStateChangeListener(listener: OnHoverStateChangeListener) {
        listeners.remove(listener)
    }

    override fun checkHoverPoints(scrollY: Int) {
        updateCheckpoints()
        // The callback fires for every entry on each call, whether or not its state changed.
        processHoveringInfoOnPosition(hoverComponents, scrollY.toFloat(), ::notifyHoverStateChange)
    }

    override fun invalidate() {
        needUpdateCheckpoints = true
    }

    override fun calcHoveringHeightBefore(position: Float): Float {
        // The entries are cloned so hoverPosition and hoverState on the real entries stay
        // unchanged; AlwaysBottom views are skipped. Checkpoints are not refreshed here, so the
        // offsets measured last are used.
        val copy = hoverComponents.map { it.clone() }
        return processHoveringInfoOnPosition(copy, position, filter = {
            it.hoverView.hoverType != MCHoverType.AlwaysBottom
        }).first
    }

    private val hoverInfoComparator = MCHoverViewComparator<HoverStateInfo>({
        it?.hoverView
    })

    /**
     * @return first is hoveringHeight
     * and second is alwaysBottomHeight
     */
    private fun processHoveringInfoOnPosition(
        infoList: List<HoverStateInfo>,
        position: Float,
        callback: ((HoverStateInfo) -> Unit)? = null,
        filter: ((HoverStateInfo) -> Boolean)? = null
    ): Pair<Float, Float> {
        var hoveringHeight = 0f
        var alwaysBottomHeight = 0f
        infoList.forEach { info ->
            if(filter != null && !filter(info)) return@forEach

            val hoverView = info.hoverView
            val hoverType = hoverView.hoverType

            var hoverState = HoverState.IDLE

            val hoverOffsetInPx = hoverView.hoverOffsetInPx
            val componentDistanceToTop = info.distanceToTop

            // hoverOffsetInPx acts as a floor: with 0 used and an offset of 20, the view sits at
            // 20 and the used height becomes 20 plus its height.
            if (hoverType != MCHoverType.AlwaysBottom && hoveringHeight < hoverOffsetInPx) {
                hoveringHeight = hoverOffsetInPx;
            } else if (hoverType == MCHoverType.AlwaysBottom && alwaysBottomHeight < hoverOffsetInPx) {
                alwaysBottomHeight = hoverOffsetInPx;
            }

            val onNormalHover = {
                info.hoverPosition = hoveringHeight;
                hoveringHeight += hoverView.height;

                hoverState = HoverState.HOVERING
            }

            if(hoverType == MCHoverType.AlwaysBottom) {
                info.hoverPosition = alwaysBottomHeight;
                alwaysBottomHeight += hoverView.height;
                hoverState = HoverState.HOVERING
            } else if (hoverType == MCHoverType.Always) {
                onNormalHover()
            } else if (componentDistanceToTop - position <= hoveringHeight) {
                if (hoverView.stopHoverType == MCStopHoverType.None) {
                    onNormalHover()
                } else {
                    val distanceToEnableHover = info.autoStopToTop;
                    val distanceToDisableHover = info.autoStopToTop + hoverView.height;
                    // autoStopToTop is the group bottom minus the view height, and until scrolling
                    // brings it within the used height the view hovers normally.
                    if (distanceToEnableHover - position >= hoveringHeight) {
                        onNormalHover()
                    } else {
                        // 因为 distanceToDisableHover 是固定值，所以需要再减去 hover 高度。否则会认为悬浮视图还需要再消耗一个高度的空间
                        val distanceToBottom = distanceToDisableHover - position
                        // Example: used 50, height 40, autoStopToTop 300, position 280 gives 20 <
                        // 50 and distanceToBottom 60 > 50, so padding 10, position 50 - 30 = 20
                        // and used height 60. The group bottom is pushing the view up.
                        if (distanceToBottom > hoveringHeight) {
                            val remainingPadding = distanceToBottom - hoveringHeight

                            info.hoverPosition = hoveringHeight - (hoverView.height - remainingPadding)
                            hoveringHeight += distanceToBottom - hoveringHeight

                            hoverState = HoverState.HOVER_STOPPING
                        } else {
                            // Past its group, the view sits one height above the used line and
                            // adds no height.
                            info.hoverPosition = hoveringHeight - hoverView.height
                            hoverState = HoverState.HOVER_STOPPED
                        }
                    }
                }
            }

            // Auto views not yet reached stay IDLE.
            info.hoverState = hoverState
            callback?.invoke(info)
        }

        return Pair(hoveringHeight, alwaysBottomHeight)
    }

    private fun updateCheckpoints() {
        if(!needUpdateCheckpoints) return
        needUpdateCheckpoints = false

        // Sorting first makes the accumulation in processHoveringInfoOnPosition follow the
        // comparator's order.
        hoverComponents.sortWith(hoverInfoComparator)

        hoverComponents.forEach { info ->
            val hoverView = info.hoverView as View
            val hostHoverView: MCHoverView = info.hoverView

            val type = info.hoverView.hoverType
            info.distanceToTop = IntersectionHelper.getDistanceToParentTop(hoverView, mcPage)

            if (type == MCHoverType.Auto) {
                var parent: ViewParent? = hoverView.parent
                while (parent != null) {
                    if (parent is MCGroup) {
                        break
                    }
                    parent = parent.parent
                }
                // An Auto view with no MCGroup ancestor is skipped and keeps its earlier
                // autoStopToTop.
                val group = parent as? MCGroup?: return@forEach

                if (hostHoverView.stopHoverType == MCStopHoverType.Group) {
                    info.autoStopToTop =
                        IntersectionHelper.getDistanceToParentTop(group, mcPage) + group.height - hostHoverView.height
                }
            }
        }
    }

    private fun registerGlobalLayoutListener() {
        // A dead observer cannot take listeners, and the flag stops double registration.
        if (!mcPage.viewTreeObserver.isAlive || globalLayoutRegistered) {
            return
        }

        mcPage.viewTreeObserver.addOnGlobalLayoutListener(this)
        globalLayoutRegistered = true
    }

    private fun unregisterGlobalLayoutListener() {
        if (!mcPage.viewTreeObserver.isAlive || !globalLayoutRegistered) {
            return
        }

        mcPage.viewTreeObserver.removeOnGlobalLayoutListener(this)
        globalLayoutRegistered = false
    }

    override fun onGlobalLayout() {
        // Layout only marks the offsets stale; they are re-measured lazily on the next
        // checkHoverPoints.
        invalidate()
    }

    private fun notifyHoverStateChange(it: HoverStateInfo) {
        listeners.forEach { listener ->
            listener.onHoverStateChanged(it)
        }
    }
}
