/*
 * Shows the UiToolManager pxe menu while any activity is started and hides it once none is, by
 * counting start and stop callbacks. It holds only the counter, never an activity reference.
 */
package com.meituan.android.uitool.lifecycle

import android.app.Activity

import com.meituan.android.paladin.Paladin
import com.meituan.android.uitool.UiToolManager
import com.meituan.robust.ChangeQuickRedirect

/**
 * description:  用于监听Activity 的可见性，不维护Activity引用
 */
class ActivityVisibilityCallbacks : ActivityLifecycleAdapter() {

    companion object {
        const val TAG = "PxeActivityLifecycleCal"
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        init {
            Paladin.record(-6569648071751483110L)
        }
    }

    /**
     * 启动Activity 数量计数器，当新启动一个Activity时，加1
     * 当Activity Stop 时，减一
     * 当计数器为0时，说明处于后台，计数器为1时，说明由后台切换到前台
     */

    var startedCount: Int = 0

    final override fun onActivityStarted(activity: Activity) {
        super.onActivityStarted(activity)
        // Post-increment tests the old value: only the start taking the count from 0 to 1, as on
        // returning from background, makes the menu visible.
        if (startedCount++ == 0) {
            UiToolManager.pxeMenu.setVisible(true)
        }
    }

    final override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
    }

    final override fun onActivityStopped(activity: Activity) {
        super.onActivityStopped(activity)
        // Post-decrement tests the old value: with two started, the first stop leaves 1 and the
        // second, going 1 to 0, hides the menu.
        if (startedCount-- == 1) {
            UiToolManager.pxeMenu.setVisible(false)
        }
    }

    final override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
    }
}
