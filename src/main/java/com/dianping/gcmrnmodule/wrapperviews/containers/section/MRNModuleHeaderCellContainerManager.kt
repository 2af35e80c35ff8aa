/*
 * A view manager for the header-cell container, built the same way as the footer manager. It
 * creates MRNModuleHeaderCellContainerWrapperView instances, gives each a
 * MRNModuleBaseWrapperShadowView, and soft-asserts that added children are
 * MRNModuleCellItemWrapperView. Each method copies the shared changeQuickRedirect into a local.
 * When PatchProxy.isSupport returns true, the method returns the PatchProxy.accessDispatch result
 * in place of its own body.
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

@ReactModule(name = MRNModuleHeaderCellContainerManager.REACT_CLASS)
class MRNModuleHeaderCellContainerManager :
    MRNModuleBaseViewGroupManager<MRNModuleHeaderCellContainerWrapperView>() {
  override fun createViewInstance(context: ThemedReactContext): MRNModuleHeaderCellContainerWrapperView {
    // Captured locally so that one value feeds both the check and the dispatch.
    val changeQuickRedirect = changeQuickRedirect
    // The ThemedReactContext is passed on as a ReactContext only when no dispatch happens. A
    // dispatched result must be a header wrapper view, or the cast throws.
    return if (PatchProxy.isSupport(arrayOf<Any>(context), this, changeQuickRedirect, false, "94f67dbf4a7c46155bd8d96856e6c5d3", 4611686018427387904L)) {
      PatchProxy.accessDispatch(
        arrayOf<Any>(context),
        this,
        changeQuickRedirect,
        false,
        "94f67dbf4a7c46155bd8d96856e6c5d3"
      ) as MRNModuleHeaderCellContainerWrapperView
    } else MRNModuleHeaderCellContainerWrapperView(context as ReactContext)
  }

  override fun createMRNModuleShadowNode(): LayoutShadowNode {
    val changeQuickRedirect = changeQuickRedirect
    return if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, "6b5a1272ddf93ab84c4ac999275937ab", 4611686018427387904L)) {
      PatchProxy.accessDispatch(
        arrayOfNulls<Any>(0),
        this,
        changeQuickRedirect,
        false,
        "6b5a1272ddf93ab84c4ac999275937ab"
      ) as LayoutShadowNode
    } else MRNModuleBaseWrapperShadowView()
  }

  /**
   * Returns REACT_CLASS unless the call is dispatched. React Native looks this manager up by that
   * string.
   */
  override fun getName(): String {
    val changeQuickRedirect = changeQuickRedirect
    return if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, "764d54e29feb92c68bb9573b455ee9b4", 4611686018427387904L)) {
      PatchProxy.accessDispatch(
        arrayOfNulls<Any>(0),
        this,
        changeQuickRedirect,
        false,
        "764d54e29feb92c68bb9573b455ee9b4"
      ) as String
    } else REACT_CLASS
  }

  override fun checkChildren(
    parent: MRNModuleHeaderCellContainerWrapperView,
    child: View?,
    index: Int,
  ) {
    val changeQuickRedirect = changeQuickRedirect
    if (PatchProxy.isSupport(arrayOf<Any?>(parent, child, index), this, changeQuickRedirect, false, "c371b0aaedf94f442f65982928703be2", 4611686018427387904L)) {
      PatchProxy.accessDispatch(
        arrayOf<Any?>(parent, child, index),
        this,
        changeQuickRedirect,
        false,
        "c371b0aaedf94f442f65982928703be2"
      )
      // Returning early after dispatch means the local type check never runs on that path.
      return
    }
    // This fails for null as well as for any view that is not a cell item. The assertion message
    // refers to the headerCell property of MRNModuleSection.
    SoftAssertions.assertCondition(child is MRNModuleCellItemWrapperView,
        "MRNModuleSection 的 headerCell 属性需要使用 MRNModule Cell 相关的标签")
  }

  companion object {
    const val REACT_CLASS = "MRNModuleHeaderCellContainerWrapper"
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    init {
      Paladin.record(-7076469106571284208)
    }
  }
}
