package com.meituan.android.uitool.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect

/**
 * 空实现
 */
open class ActivityLifecycleAdapter : Application.ActivityLifecycleCallbacks {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        init {
            Paladin.record(3588207192330047614L)
        }
    }

    /**
     * Every callback is empty, so a subclass overrides only the events it uses. The activity
     * is never null, as the platform declares; the created-state bundle may be.
     */
    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

}
