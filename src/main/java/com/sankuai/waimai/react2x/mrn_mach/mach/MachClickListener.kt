/*
 * Forwards taps and long presses inside a Mach card to JavaScript as onClickView and
 * onLongPressView events, each carrying the URI. It then answers the interceptor with the view's
 * interceptClick or interceptLongClick flag, which is set through React props.
 */
package com.sankuai.waimai.react2x.mrn_mach.mach

import android.view.View
import com.facebook.react.bridge.Arguments
import com.facebook.react.uimanager.ThemedReactContext
import com.sankuai.waimai.mach.NodeEventFilter
import com.sankuai.waimai.mach.node.RenderNode

/**
 * 卡片内事件监听器
 */
public class MachClickListener(private val machView: WMMRNMachView, private val manager: RTXMRNMachViewManager, private val themedReactContext: ThemedReactContext) : NodeEventFilter {

    override fun interceptEvent(clickUri: String, view: View, node: RenderNode<*>?): Boolean {
        //单击事件
        val event = Arguments.createMap()
        event.putString("value", clickUri)
        machView.sendEvent("onClickView", event)
        // The JS event is sent whether or not the click is intercepted.
        return machView.interceptClick
    }

    override fun interceptAction(longClickUri: String, view: View, node: RenderNode<*>?): Boolean {
        //长按
        val event = Arguments.createMap()
        event.putString("value", longClickUri)
        machView.sendEvent("onLongPressView", event)
        return machView.interceptLongClick
    }
}
