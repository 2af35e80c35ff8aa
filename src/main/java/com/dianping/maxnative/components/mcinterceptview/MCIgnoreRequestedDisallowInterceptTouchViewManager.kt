/*
 * Registers the touch-forwarding view with React Native, creating one
 * MCIgnoreRequestedDisallowInterceptTouchView per instance and copying the JS interceptEnabled
 * prop onto it.
 */
package com.dianping.maxnative.components.mcinterceptview

import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.views.view.ReactViewGroup
import com.facebook.react.views.view.ReactViewManager

@ReactModule(name = "MCGapView")
class MCIgnoreRequestedDisallowInterceptTouchViewManager : ReactViewManager() {

    override fun getName() = REACT_CLASS

    override fun createViewInstance(context: ThemedReactContext): ReactViewGroup {
        return MCIgnoreRequestedDisallowInterceptTouchView(context)
    }

    /**
     * When JS omits or removes the prop, true is applied. Non-down events then reach JS again
     * while a child disallows interception.
     */
    @ReactProp(name = "interceptEnabled", defaultBoolean = true)
    fun setInterceptEnabled(view: MCIgnoreRequestedDisallowInterceptTouchView, value: Boolean) {
        view.interceptEnabled = value
    }
    companion object {
        const val REACT_CLASS = "MCIgnoreRequestedDisallowInterceptTouchView"
    }
}
