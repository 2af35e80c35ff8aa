/*
 * Listens to a Mach container's lifecycle, and every override calls the base implementation first.
 * Most stages are only logged. A bundle-load failure sends an onStateHandler event with code 400
 * through the manager. Render success sends code 200 and reports a success event and a page view.
 * View attachment asks the React view to lay out again.
 */
package com.sankuai.waimai.react2x.mrn_mach.mach

import android.util.Log
import com.facebook.react.uimanager.ThemedReactContext
import com.sankuai.waimai.mach.container.ContainerLifecycleAdapter
import com.sankuai.waimai.react2x.mrn_mach.report.ReportUtils

/**
 * Mach 生命周期监听器
 */
public class MachLifecycleAdapter(private val machView: WMMRNMachView, private val manager: RTXMRNMachViewManager, private val themedReactContext: ThemedReactContext): ContainerLifecycleAdapter() {

    override fun onInputParamsError() {
        super.onInputParamsError()
        Log.e("RTXMRNMachViewManager", "onInputParamsError")
    }

    override fun onMachBundleWillLoad() {
        super.onMachBundleWillLoad()
        Log.e("RTXMRNMachViewManager", "onMachBundleWillLoad")
    }

    override fun onMachBundleLoadSuccess() {
        super.onMachBundleLoadSuccess()
        Log.e("RTXMRNMachViewManager", "onMachBundleLoadSuccess")
    }

    override fun onMachBundleLoadFailure() {
        super.onMachBundleLoadFailure()
        manager.sendStateHandler(machView, 400, "模板加载失败，请检查bundle id")
        Log.e("RTXMRNMachViewManager", "onMachBundleLoadFailure")
    }

    override fun onMachRenderFailure() {
        super.onMachRenderFailure()
        Log.e("RTXMRNMachViewManager", "onMachRenderFailure")
    }

    override fun onMachViewAttached() {
        super.onMachViewAttached()
        Log.e("RTXMRNMachViewManager", "onMachViewAttached")
        // Asks the view for a new layout now that Mach content is attached to it.
        machView.requestLayout()
    }

    override fun onMachRenderSuccess() {
        super.onMachRenderSuccess()
        manager.sendStateHandler(machView, 200, "加载成功")
        // reportData holds the template id from the renderData command and the version set by the
        // load callback.
        ReportUtils.reportEvent("R2XMRNMachRenderSuccess", machView.reportData, 1200)
        ReportUtils.reportPv(1200)
    }

}
