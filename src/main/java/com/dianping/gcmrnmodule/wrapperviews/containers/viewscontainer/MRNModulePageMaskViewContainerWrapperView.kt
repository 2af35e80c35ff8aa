/*
 * Declares the page-mask container view created by the manager above; it inherits all behaviour
 * and adds only the static redirect field and a Paladin.record call when the class loads.
 */
package com.dianping.gcmrnmodule.wrapperviews.containers.viewscontainer

import com.facebook.react.bridge.ReactContext
import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect

class MRNModulePageMaskViewContainerWrapperView(reactContext: ReactContext) : MRNModuleViewContainerWrapperView(reactContext) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        init {
            Paladin.record(-5426881234218431329L)
        }
    }
}
