/*
 * A React Native view manager that creates footer-cell container wrapper views, gives each one a
 * base wrapper shadow node for layout, and checks that every child added to a container is a cell
 * item wrapper view. Each override follows the same pattern. It reads the companion's
 * changeQuickRedirect and asks PatchProxy.isSupport whether to dispatch. If so, it returns what
 * PatchProxy.accessDispatch yields instead of running its own body. REACT_CLASS links the
 * @ReactModule annotation and getName.
 */
package com.dianping.gcmrnmodule.wrapperviews.containers.section

import android.view.View
import com.dianping.gcmrnmodule.wrapperviews.base.MRNModuleBaseViewGroupManager
import com.dianping.gcmrnmodule.wrapperviews.items.cellitems.MRNModuleCellItemWrapperView
import com.dianping.gcmrnmodule.wrapperviews.shadow.MRNModuleBaseWrapperShadowView
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.SoftAssertions
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.LayoutShadowNode
import com.facebook.react.uimanager.ThemedReactContext
import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@ReactModule(name = MRNModuleFooterCellContainerManager.REACT_CLASS)
class MRNModuleFooterCellContainerManager :
    MRNModuleBaseViewGroupManager<MRNModuleFooterCellContainerWrapperView>() {
  override fun createViewInstance(context: ThemedReactContext): MRNModuleFooterCellContainerWrapperView {
    // The shared field is copied into a local once, so the isSupport check and the dispatch use
    // the same value even if the field is reassigned in between.
    val changeQuickRedirect = changeQuickRedirect
    // When this is true, the dispatched result is cast to the wrapper view type, and any other
    // result throws ClassCastException. When it is false, a new view is built from the themed
    // context.
    return if (PatchProxy.isSupport(arrayOf<Any>(context), this, changeQuickRedirect, false, "a18ec411ad57242e634b0a712c01a69b", 4611686018427387904L)) {
      PatchProxy.accessDispatch(
        arrayOf<Any>(context),
        this,
        changeQuickRedirect,
        false,
        "a18ec411ad57242e634b0a712c01a69b"
      ) as MRNModuleFooterCellContainerWrapperView
    } else MRNModuleFooterCellContainerWrapperView(context as ReactContext)
  }

  /**
   * Without dispatch, this returns a fresh MRNModuleBaseWrapperShadowView as the container's
   * layout node.
   */
  override fun createMRNModuleShadowNode(): LayoutShadowNode {
    val changeQuickRedirect = changeQuickRedirect
    return if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, "73d845e59742036bca76dc6220ae217e", 4611686018427387904L)) {
      PatchProxy.accessDispatch(
        arrayOfNulls<Any>(0),
        this,
        changeQuickRedirect,
        false,
        "73d845e59742036bca76dc6220ae217e"
      ) as LayoutShadowNode
    } else MRNModuleBaseWrapperShadowView()
  }

  override fun getName(): String {
    val changeQuickRedirect = changeQuickRedirect
    return if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, "a49d6a25eac83b50c3fe311bce132ccf", 4611686018427387904L)) {
      PatchProxy.accessDispatch(
        arrayOfNulls<Any>(0),
        this,
        changeQuickRedirect,
        false,
        "a49d6a25eac83b50c3fe311bce132ccf"
      ) as String
    } else REACT_CLASS
  }

  override fun checkChildren(
    parent: MRNModuleFooterCellContainerWrapperView,
    child: View?,
    index: Int,
  ) {
    val changeQuickRedirect = changeQuickRedirect
    if (PatchProxy.isSupport(arrayOf<Any?>(parent, child, index), this, changeQuickRedirect, false, "0333909a513fca822b10af58662de34b", 4611686018427387904L)) {
      PatchProxy.accessDispatch(
        arrayOf<Any?>(parent, child, index),
        this,
        changeQuickRedirect,
        false,
        "0333909a513fca822b10af58662de34b"
      )
      // Returning here skips the soft assertion, so a dispatched call replaces the whole child
      // check.
      return
    }
    // A null child also fails, because the is check is false for null. The message says the
    // footerCell of MRNModuleSection must use MRNModule Cell tags.
    SoftAssertions.assertCondition(child is MRNModuleCellItemWrapperView,
        "MRNModuleSection 的 footerCell 属性需要使用 MRNModule Cell 相关的标签")
  }

  companion object {
    /**
     * getName returns this value, and React Native resolves the native view manager by that
     * string.
     */
    const val REACT_CLASS = "MRNModuleFooterCellContainerWrapper"
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    init {
      Paladin.record(-6443170279609072248)
    }
  }
}
