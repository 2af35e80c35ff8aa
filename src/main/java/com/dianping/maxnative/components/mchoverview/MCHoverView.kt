/*
 * A React Native view that carries hover settings (offset, hover type, stop-hover type) and tracks
 * its own hover state, registering itself with the hover manager of its MCPage. The page bound
 * through bindMCPage is preferred, with findPage() as the fallback. When a HoverStateInfo moves
 * the state out of or back into IDLE, the view emits an intersection-change event carrying the
 * inner scroll view's scrollY. onMount registers through findPage(), while onDrop unregisters only
 * from the bound page and then clears it.
 */
package com.dianping.maxnative.components.mchoverview

import android.view.View
import com.dianping.maxnative.common.basic.MCBasicStyleView
import com.dianping.maxnative.components.mchoverview.event.IntersectionEventType
import com.dianping.maxnative.components.mchoverview.event.MCHoverViewHelper
import com.dianping.maxnative.components.mchoverview.model.MCHoverType
import com.dianping.maxnative.components.mchoverview.model.MCStopHoverType
import com.dianping.maxnative.components.mcpage.MCPage
import com.dianping.maxnative.utils.ext.findPage
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.NativeViewHierarchyManager
import com.facebook.react.uimanager.u
import com.meituan.android.paladin.Paladin

class MCHoverView(context: ReactContext) : MCBasicStyleView(context),
    NativeViewHierarchyManager.a {

    companion object {
        init {
            Paladin.record(-4738859872697153447)
        }
    }

    val reactContext: ReactContext
    var mMCPage: MCPage? = null
    var isPropsUpdate = false
    private var mStopHoverType: MCStopHoverType = MCStopHoverType.None
    private var mHoverType: MCHoverType = MCHoverType.Auto

    private var mHoverState: HoverState = HoverState.IDLE
    private var mHoverOffset = 0.0
    private var mHoverChildTag = -1

    init {
        reactContext = context
    }

    override fun addView(child: View, index: Int) {
        super.addView(child, index)
        // Each added child overwrites the tag, so it holds the id of the child added last, or -1
        // before any child is added.
        mHoverChildTag = child.id
    }

    var hoverOffset: Double
        get() { return mHoverOffset }
        set(hoverOffset){

            mHoverOffset = hoverOffset

        }

    val hoverOffsetInPx: Float
        get() = kotlin.math.floor(u.b(hoverOffset).toDouble()).toFloat()

    val hoverType: MCHoverType
        get() = mHoverType

    val stopHoverType: MCStopHoverType
        get() = mStopHoverType

    val hoverState: HoverState
        get() = mHoverState

    /**
     * Re-registration happens only when the parsed type differs. Unregistering before the field
     * changes and registering after it lets the manager see the view leave with its old type and
     * rejoin with its new one, then the page is asked to invalidate.
     */
    fun setHoverType(hoverType: String) {
        var type = MCHoverType.parse(hoverType)
        if (mHoverType != type) {
            isPropsUpdate = true
            (mMCPage ?: findPage())?.hoverManager?.unregister(this)
            mHoverType = type
            (mMCPage ?: findPage())?.hoverManager?.register(this)
            (mMCPage ?: findPage())?.triggerHoverManagerInvalidate()
        }

    }

    fun setStopHoverType(stopHoverType: String) {
        var type = MCStopHoverType.parse(stopHoverType)
        if (mStopHoverType != type) {
            isPropsUpdate = true
            mStopHoverType = type
        }
    }

    /**
     * onHoverBegin fires only for IDLE to HOVERING, and onHoverEnd fires for any non-IDLE state
     * going to IDLE. For example, IDLE, HOVERING, IDLE emits INCREASE then DECREASE, while IDLE to
     * IDLE emits nothing.
     */
    fun onHoverStateChange(hoverInfo: HoverStateInfo) {
        val state = hoverInfo.hoverState
        when (state) {
            HoverState.IDLE -> {
                if (mHoverState != HoverState.IDLE) {
                    onHoverEnd()
                }
            }
            HoverState.HOVERING -> {
                if (mHoverState == HoverState.IDLE) {
                    onHoverBegin()
                }
            }
            else -> {}
        }
        // Stored after the checks so that they compare against the previous state.
        mHoverState = state
    }

    private fun onHoverBegin() {
        val pagerView = mMCPage ?: findPage()
        // With no page or no inner scroll view, no event is sent, but the state still updates.
        pagerView?.innerScrollView?.let {
            MCHoverViewHelper.emitIntersectionChangeEvent(
                this,
                IntersectionEventType.INTERSECTION_CHANGE,
                IntersectionEventType.Trend.INCREASE,
                 it.scrollY
            )
        }
    }

    private fun onHoverEnd() {
        val pagerView = mMCPage ?: findPage()
        pagerView?.innerScrollView?.let {
            MCHoverViewHelper.emitIntersectionChangeEvent(
                this,
                IntersectionEventType.INTERSECTION_CHANGE,
                IntersectionEventType.Trend.DECREASE,
                it.scrollY)
        }
    }


    public override fun onMount() {

        findPage()?.hoverManager?.register(this)

    }


    /**
     * If bindMCPage was never called, mMCPage is null and no unregister call happens here.
     */
    fun onDrop() {

        mMCPage?.hoverManager?.unregister(this)

        mMCPage = null
    }

    fun bindMCPage(mcPage: MCPage) {

        mMCPage = mcPage

    }

}
