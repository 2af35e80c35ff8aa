/*
 * Forwards an overlay touch event to the next-to-last activity in UiToolManager's list, only when
 * that activity is a PxeMarkActivity.
 */
package com.meituan.android.uitool.utils

import android.view.MotionEvent
import com.meituan.android.uitool.UiToolManager
import com.meituan.android.uitool.biz.mark.PxeMarkActivity

object TouchEventDispatcher{
    /**
     * 分发遮罩层的事件给画板
     */
    @JvmStatic
    fun dispatchTouchToMarkActivity(ev: MotionEvent) {
        val activityList = UiToolManager.getActivityList()
        if (activityList.size <= 1) {
            return
        }
        val penActivity = activityList[activityList.size - 2]
        if (penActivity is PxeMarkActivity) {
            penActivity.dispatchTouchEvent(ev)
        }
    }
}
