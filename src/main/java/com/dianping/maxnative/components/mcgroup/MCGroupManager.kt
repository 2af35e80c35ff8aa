/*
 * Registers "MCNativeGroup" as a React view manager that creates MCGroup views and lays them out
 * with MCGroupShadowNode. During layout the shadow node decides whether the group is empty and
 * enqueues a ContentChange as extra data. updateExtraData receives it on the UI side, hides or
 * shows the view, and emits a content-change event. The exported direct event constant maps that
 * event's JS name to the onContentChange prop, so JS handlers receive it.
 */
package com.dianping.maxnative.components.mcgroup

import android.view.View
import com.dianping.maxnative.components.mcgroup.event.MCGroupEventType
import com.dianping.maxnative.components.mcgroup.event.MCGroupHelper
import com.facebook.react.bridge.ReactContext
import com.facebook.react.common.MapBuilder
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.LayoutShadowNode
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.views.view.ReactViewGroup
import com.facebook.react.views.view.ReactViewManager
import com.meituan.android.paladin.Paladin

@ReactModule(name = "MCNativeGroup")
internal class MCGroupManager : ReactViewManager() {
    companion object {
        init {
            Paladin.record(1063636156756311204)
        }

        const val REACT_CLASS = "MCNativeGroup"
    }

    override fun getName(): String {
        return REACT_CLASS
    }

    override fun createViewInstance(context: ThemedReactContext): ReactViewGroup {
        return MCGroup(context as ReactContext)
    }

    override fun createShadowNodeInstance(): LayoutShadowNode {
        return MCGroupShadowNode()
    }

    override
    fun getShadowNodeClass(): Class<out LayoutShadowNode> {
        return MCGroupShadowNode::class.java
    }

    override fun updateExtraData(root: ReactViewGroup, extraData: Any?) {
        super.updateExtraData(root, extraData)
        // Only a ContentChange on an MCGroup is handled here. For example, isEmpty true sets GONE
        // and reports empty through MCGroupHelper, while false sets VISIBLE.
        if (root is MCGroup && extraData is MCGroupEventType.ContentChange) {
            val view = root
            val contentChange = extraData
            view.visibility = if (contentChange.isEmpty) View.GONE else View.VISIBLE
            MCGroupHelper.emitContentChangeEvent(view, contentChange.isEmpty)
        }
    }

    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any> {
        return MapBuilder.builder<String, Any>()
                .put(MCGroupEventType.getJSEventName(MCGroupEventType.CONTENT_CHANGE),
                        MapBuilder.of("registrationName", "onContentChange")).build()
    }

}
