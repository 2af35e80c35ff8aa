/*
 * Finds the ReactScene that hosts a given React root view. If the context's base context is an
 * MRNBaseActivity, that activity is the scene. Otherwise the shared React page stack is searched
 * for an MRNBaseFragment in the same activity that holds the same root view.
 */
package com.dianping.gcmrnmodule.utils

import com.facebook.react.ReactRootView
import com.facebook.react.bridge.ReactContext
import com.facebook.react.log.ReactPageManager
import com.meituan.android.mrn.container.MRNBaseActivity
import com.meituan.android.mrn.container.MRNBaseFragment
import com.meituan.android.mrn.container.ReactScene
import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object ReactSceneHelper {
    fun getReactScene(reactContext: ReactContext, view: ReactRootView?): ReactScene? {
        // If PatchProxy.isSupport accepts this call, PatchProxy.accessDispatch runs in its place
        // and its result is returned, so the lookup below is skipped.
        if (PatchProxy.isSupport(arrayOf(reactContext, view), this, changeQuickRedirect, false, "b7d65701778d5b9f690989d0928b6564", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(arrayOf(reactContext, view), this, changeQuickRedirect, false, "b7d65701778d5b9f690989d0928b6564") as ReactScene?
        }
        val activity = reactContext.baseContext
        if (activity is MRNBaseActivity) {
            return activity as ReactScene
        }
        val pageMgr = ReactPageManager.sharedInstance()
        val stack = pageMgr.reactPageStack
        for (page in stack) {
            val fragment = page.page
            // The activity is compared by identity, but the root view uses equals, so a null view
            // matches a fragment whose root view is also null.
            if (fragment is MRNBaseFragment && fragment.activity === activity && fragment.getReactRootView() == view) {
                return fragment as ReactScene
            }
        }
        // Reached when the stack is empty or no fragment matches both the activity and the view.
        return null
    }

    init {
        Paladin.record("c9e8927e78305877409cbf9bb18d42d9")
    }

    /**
     * Read by the PatchProxy.isSupport check in getReactScene; it starts as null.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
