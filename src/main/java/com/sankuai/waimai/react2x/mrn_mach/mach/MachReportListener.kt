/*
 * Turns Mach report actions into JS events. Type lx becomes onLxReport with params under "lx", and
 * type sh becomes onShReport with params under "sh". Every event also gets the unique id and the
 * event type.
 */
package com.sankuai.waimai.react2x.mrn_mach.mach

import android.view.View
import com.facebook.react.bridge.Arguments
import com.facebook.react.uimanager.ThemedReactContext
import com.sankuai.waimai.mach.ActionDispatcher
import com.sankuai.waimai.mach.node.RenderNode

/**
 * Mach上报的监听器
 */
public class MachReportListener (private val machView: WMMRNMachView, private val manager: RTXMRNMachViewManager, private val themedReactContext: ThemedReactContext) : ActionDispatcher {

    override fun dispatchEvent(uniqueId: String?, reportType: String?, eventType: Int, params: Map<String?, Any?>?, node: RenderNode<View>?) {
        val event = Arguments.createMap()
        val eventName: String
        if ("lx" == reportType) {
            eventName = "onLxReport"
            event.putMap("lx", Arguments.makeNativeMap(params))
        } else if ("sh" == reportType) {
            eventName = "onShReport"
            event.putMap("sh", Arguments.makeNativeMap(params))
        } else {
            // Any other type, including null, is still sent as onLxReport but carries no params
            // map.
            eventName = "onLxReport"
        }
        event.putString("uniqueID", uniqueId)
        event.putInt("eventType", eventType)
        machView.sendEvent(eventName, event)
    }
}
