/*
 * Subclasses MRNModuleViewContainerWrapperView without adding behavior. Its companion only holds
 * the static changeQuickRedirect hook and makes a Paladin record call when the class is
 * initialized.
 */
package com.dianping.gcmrnmodule.wrapperviews.containers.tab

import com.dianping.gcmrnmodule.wrapperviews.containers.viewscontainer.MRNModuleViewContainerWrapperView
import com.facebook.react.bridge.ReactContext
import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect

class MRNModuleTabSlideBarContainerWrapperView(reactContext: ReactContext) :
        MRNModuleViewContainerWrapperView(reactContext) {
    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null

        init {
            Paladin.record(-5406608052318125868)
        }
    }
}
