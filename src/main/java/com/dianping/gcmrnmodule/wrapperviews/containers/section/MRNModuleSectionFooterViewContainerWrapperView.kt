/*
 * Defines the view class that MRNModuleSectionFooterViewContainerManager creates. It adds nothing
 * to MRNModuleViewContainerWrapperView beyond a companion with the static changeQuickRedirect hook
 * and a static Paladin record call.
 */
package com.dianping.gcmrnmodule.wrapperviews.containers.section

import com.dianping.gcmrnmodule.wrapperviews.containers.viewscontainer.MRNModuleViewContainerWrapperView
import com.facebook.react.bridge.ReactContext
import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect

class MRNModuleSectionFooterViewContainerWrapperView(reactContext: ReactContext) :
    MRNModuleViewContainerWrapperView(reactContext) {
    companion object{
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null

        init {
            Paladin.record(-2236768429550551810L)
        }
    }
}
