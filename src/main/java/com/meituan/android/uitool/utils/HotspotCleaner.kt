/*
 * Clears the hotspot overlay in every tracked PxeMarkActivity. For each one it removes the view's
 * children, detaches its behavior and hides it, but it leaves the behavior reference set.
 */
package com.meituan.android.uitool.utils

import android.view.View
import com.meituan.android.uitool.UiToolManager
import com.meituan.android.uitool.biz.mark.PxeMarkActivity
import com.meituan.android.uitool.biz.mark.PxeMarkFragment

object HotspotCleaner {

    /**
     * 注意，只清除界面上的热点
     */
    @JvmStatic
    fun clearHotspots() {
        val activityList = UiToolManager.getActivityList()
        // A null activity list leaves nothing to clear.
        activityList?.forEach { activity ->
            if(activity is PxeMarkActivity) {
                (activity.fragment as PxeMarkFragment).hotspotView?.let { hotspot ->
                    hotspot.removeAllViews()
                    hotspot.mBehavior?.detach()
                    hotspot.visibility = View.GONE
                }
            }
        }
    }

}
