/*
 * Exposes MCHoverView to React Native under the name MCNativeHoverView. It builds views and
 * MCHoverViewShadowNode instances and routes the JS props intersectionOffset, hoverType and
 * autoStopHover to the view's setters. It calls onDrop when a view is dropped and declares the
 * intersection-change direct event that MCHoverView emits, with onIntersectionChange as its
 * registration name.
 */
package com.dianping.maxnative.components.mchoverview

import com.dianping.maxnative.common.basic.MCBasicStyleViewManager
import com.dianping.maxnative.components.mchoverview.event.IntersectionEventType
import com.facebook.react.bridge.ReactContext
import com.facebook.react.common.d
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.LayoutShadowNode
import com.facebook.react.uimanager.an
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.views.view.ReactViewGroup
import com.meituan.android.paladin.Paladin

@ReactModule(name = MCHoverViewManager.REACT_CLASS)
class MCHoverViewManager : MCBasicStyleViewManager() {

    companion object {
        const val REACT_CLASS = "MCNativeHoverView"
        init {
            Paladin.record(-4653637686455121392)
        }
    }

    override fun getName(): String {
        return REACT_CLASS
    }

    override fun createViewInstance(reactContext: an): MCHoverView {
        // The cast throws ClassCastException if the context passed in is not a ReactContext.
        return MCHoverView(reactContext as ReactContext)
    }

    override fun createShadowNodeInstance(): LayoutShadowNode {
        return MCHoverViewShadowNode()
    }

    /**
     * Must match the class that createShadowNodeInstance returns.
     */
    override fun getShadowNodeClass(): Class<out LayoutShadowNode> {
        return MCHoverViewShadowNode::class.java
    }

    @ReactProp(name = "intersectionOffset")
    fun setHoverOffset(hoverView: MCHoverView, hoverOffset: Double) {
        hoverView.hoverOffset = hoverOffset
    }

    @ReactProp(name = "hoverType")
    fun setHoverType(hoverView: MCHoverView, hoverType: String) {
        hoverView.setHoverType(hoverType)
    }

    @ReactProp(name = "autoStopHover")
    fun setStopHoverType(hoverView: MCHoverView, stopHoverType: String) {
        hoverView.setStopHoverType(stopHoverType)
    }

    override fun onDropViewInstance(view: ReactViewGroup) {
        super.onDropViewInstance(view)
        (view as? MCHoverView)?.let {
            it.onDrop()
        }
    }

    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any> {
        // The JS name of INTERSECTION_CHANGE is paired with onIntersectionChange, the handler prop
        // that receives the begin and end events from MCHoverView.
        return d.c().a(
            IntersectionEventType.getJSEventName(
                IntersectionEventType.INTERSECTION_CHANGE),
            d.a("registrationName", "onIntersectionChange")
        ).a()
    }

}
