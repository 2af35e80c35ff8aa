/*
 * A wrapper view built from a ReactContext that keeps all the behavior of
 * MRNModuleViewContainerWrapperView and adds only static companion setup.
 */
package com.dianping.gcmrnmodule.wrapperviews.containers.scrollcell

import com.dianping.gcmrnmodule.wrapperviews.containers.viewscontainer.MRNModuleViewContainerWrapperView
import com.facebook.react.bridge.ReactContext
import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect

class MRNModuleScrollCellAttachViewContainerWrapperView(reactContext: ReactContext) :
    MRNModuleViewContainerWrapperView(reactContext) {
  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    init {
      // Runs once, when the companion object is first initialized.
      Paladin.record(-7233618649683465869)
    }
  }
}
