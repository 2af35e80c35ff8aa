/*
 * Holds the process-wide Application and one ActivityVisibilityCallbacks instance, and registers
 * those callbacks with that Application. init must run first: it stores the Application and then
 * registers. Registration does nothing if app was never set.
 */
package com.meituan.android.uitool

import android.annotation.SuppressLint
import android.app.Application
import com.meituan.android.paladin.Paladin
import com.meituan.android.uitool.lifecycle.ActivityVisibilityCallbacks
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * The object keeps an Application, which is a Context, in a static field, so the lint warning is
 * suppressed.
 */
@SuppressLint("StaticFieldLeak")
object UiToolManager2 {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    /**
     * This is lateinit, so reading it before init throws.
     */
    @JvmStatic
    lateinit var app: Application

    @JvmField
    val lifecycleCallbacks = ActivityVisibilityCallbacks()

    init {
        Paladin.record(5299567283400867236L)
    }
    @JvmStatic
    fun init(instance: Application) {
        app = instance
        registerLifecycleCallbacks()
    }

    private fun registerLifecycleCallbacks() {
        // If a redirect is reported, the patched path runs instead, and the guard and registration
        // below are skipped.
        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, "f256061da4967855945111e73a5067a0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, "f256061da4967855945111e73a5067a0")
            return
        }
        // This guard avoids the exception an unset lateinit read would throw.
        if (!::app.isInitialized) return
        app.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    @JvmStatic
    private fun doNothing() {
    }
}
