/*
 * Handles the result of an asynchronous bundle load. On success it stores the bundle on the view
 * and renders the captured params into the container; on failure it only logs.
 */
package com.sankuai.waimai.react2x.mrn_mach.mach

import android.util.Log
import com.sankuai.waimai.mach.container.BundleCallback
import com.sankuai.waimai.mach.manager.cache.CacheItem
import com.sankuai.waimai.mach.manager.load.LoadException

public class MachBundleLoadCallback(private val machView: WMMRNMachView, private val templateId: String, private val container: MachContainer, private val params: Map<String, *>): BundleCallback {

    override fun onBundleLoaded(bundle: CacheItem) {
        machView.machBundle = bundle
        // Storing the id lets a later renderData call with the same id skip reloading.
        machView.templateId = templateId
        machView.reportData.templateVersion = bundle.version
        container.render(bundle, params, RTXMRNMachViewManager.FAKE_WIDTH, 0)
    }

    override fun onBundleLoadError(exception: LoadException) {
        Log.e("RTXMRNMachViewManager", "asyncLoadBundle error", exception)
    }

}
