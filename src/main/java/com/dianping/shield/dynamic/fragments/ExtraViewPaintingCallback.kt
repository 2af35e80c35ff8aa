/*
 * Runs when painting of a module item finishes. It marks the item, and then the fragment's page
 * item if one exists, as computed. It then records the painting-end step and sends the page speed
 * event.
 */
package com.dianping.shield.dynamic.fragments

import com.dianping.shield.dynamic.items.vc.DynamicModulesVCItem
import com.dianping.shield.dynamic.model.vc.ModulesVCInfo
import com.dianping.shield.dynamic.template.PaintingItemCallback
import com.dianping.shield.monitor.ShieldMonitorUtil
import com.dianping.shield.monitor.ShieldSpeedMonitorUtil
import com.dianping.shield.monitor.ShieldSpeedStep

class ExtraViewPaintingCallback(val item: DynamicModulesVCItem, val info: ModulesVCInfo,
                                val list: ArrayList<*>,
                                val fragment: DynamicModulesFragment) : PaintingItemCallback {
    override fun onPaintingFinish(errorSet: Set<String>) {
        item.onComputingComplete()
        fragment.pageItem?.also {
            fragment.onComputingComplete(it)
        }
        // Both calls build the page key the same way, so the end step is added to the very event
        // that is sent next.
        ShieldSpeedMonitorUtil.addEvent(ShieldMonitorUtil.getPageKey(
                fragment.aliasName, 3), ShieldSpeedStep.MF_STEP_PAINTING_END.step)
        ShieldSpeedMonitorUtil.sendEvent(ShieldMonitorUtil.getPageKey(
                fragment.aliasName, 3))
    }
}
