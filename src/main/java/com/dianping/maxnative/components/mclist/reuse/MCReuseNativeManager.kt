/*
 * Registers the "MCReuseNative" component with React Native. Each instance gets an
 * MCReuseNativeView for display and an MCReuseNativeShadowView for layout. The uniqueKey prop is
 * copied onto the view here, and the shadow node receives the same prop through its own setter.
 * When React drops an instance, the base cleanup runs first and then the view's onDrop releases
 * its reuse manager.
 */
package com.dianping.maxnative.components.mclist.reuse

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import com.meituan.android.paladin.Paladin

class MCReuseNativeManager : ViewGroupManager<MCReuseNativeView>() {

    companion object {
        init {
            Paladin.record(-2184973089831884578)
        }
    }

    override fun createViewInstance(reactContext: ThemedReactContext): MCReuseNativeView {
        return MCReuseNativeView(reactContext)
    }

    override fun createShadowNodeInstance(context: ReactApplicationContext): MCReuseNativeShadowView {
        return MCReuseNativeShadowView()
    }

    override fun getShadowNodeClass(): Class<MCReuseNativeShadowView> {
        return MCReuseNativeShadowView::class.java
    }

    @ReactProp(name = "uniqueKey")
    fun setUniqueKey(view: MCReuseNativeView, uniqueKey: String?) {
        view.uniqueKey = uniqueKey
    }

    override fun onDropViewInstance(view: MCReuseNativeView) {
        super.onDropViewInstance(view)
        view.onDrop()
    }

    override fun getName(): String {
        // JS code refers to this native component by this name.
        return "MCReuseNative"
    }
}
