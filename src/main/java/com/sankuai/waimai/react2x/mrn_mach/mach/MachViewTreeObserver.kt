/*
 * Once Mach has built its view tree, sends the width and height of the view's first child to JS as
 * onMachSizeChanged. Nothing is sent while the view has no child.
 */
package com.sankuai.waimai.react2x.mrn_mach.mach

import android.util.Log
import com.dianping.util.ViewUtils
import com.facebook.react.bridge.Arguments
import com.facebook.react.uimanager.ThemedReactContext
import com.sankuai.waimai.mach.component.interf.ViewTreeListener

/**
 * 视图树监听, 用于监听Mach的宽、高。
 */
public class MachViewTreeObserver(private val machContainer: MachContainer, private val machView: WMMRNMachView, private val manager: RTXMRNMachViewManager, private val themedReactContext: ThemedReactContext) :
        ViewTreeListener {

    override fun onViewTreeCreated() {
        if (machView.childCount > 0) {
            val layoutParams = machView.getChildAt(0).layoutParams
            val event = Arguments.createMap()
            // The size comes from the child's layout params, not its measured size, and is
            // converted from px to dp with the container's context.
            event.putInt("height", ViewUtils.px2dip(machContainer.machContainer.context, layoutParams.height))
            event.putInt("width", ViewUtils.px2dip(machContainer.machContainer.context, layoutParams.width))
            Log.e("RTXMRNMachViewManager", "onViewTreeCreated, height=" + layoutParams.height + ", width=" + layoutParams.width)
            machView.sendEvent("onMachSizeChanged", event)
        }
    }
}
