/*
 * Registers the native view that JS names "MCExposeNative". Each instance is an MCExposeView, laid
 * out by an MCExposeViewShadowNode. The manager maps the JS names of the appear and disappear
 * events to the onAppear and onDisappear props, so events sent through ExposeEvent reach those
 * handlers. It calls onDrop on each MCExposeView when React Native drops it.
 */
package com.dianping.maxnative.components.mxecposeview

import com.dianping.maxnative.components.mxecposeview.event.ExposeEventType
import com.facebook.react.common.MapBuilder
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.LayoutShadowNode
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.views.view.ReactViewGroup
import com.facebook.react.views.view.ReactViewManager
import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect

@ReactModule(name = MCExposeViewManager.REACT_CLASS)
class MCExposeViewManager : ReactViewManager() {

    companion object {
        const val REACT_CLASS = "MCExposeNative"

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        init {
            Paladin.record(-2763127399582553871)
        }
    }

    override fun getName(): String {
        return REACT_CLASS
    }

    override fun createViewInstance(context: ThemedReactContext): ReactViewGroup {
        return MCExposeView(context)
    }

    /**
     * Kept in step with getShadowNodeClass below, so both report MCExposeViewShadowNode.
     */
    override fun createShadowNodeInstance(): LayoutShadowNode {
        return MCExposeViewShadowNode()
    }

    override fun getShadowNodeClass(): Class<out LayoutShadowNode> {
        return MCExposeViewShadowNode::class.java
    }

    /**
     * Keys are the names ExposeEvent.getEventName produces, and registrationName is the JS prop
     * that receives each direct event.
     */
    override fun getExportedCustomDirectEventTypeConstants(): MutableMap<String, Any>  {
        return MapBuilder.builder<String, Any>()
            .put(
                ExposeEventType.getJSEventName(ExposeEventType.ON_APPEAR),
                MapBuilder.of(
                    "registrationName", "onAppear"
                )
            )
            .put(
                ExposeEventType.getJSEventName(ExposeEventType.ON_DISAPPEAR),
                MapBuilder.of(
                    "registrationName", "onDisappear"
                )
            )
            .build()
    }

    override fun onDropViewInstance(view: ReactViewGroup) {
        super.onDropViewInstance(view)
        // The super call runs first, and only MCExposeView instances get onDrop.
        if (view is MCExposeView) {
            (view as MCExposeView).onDrop()
        }
    }
}
