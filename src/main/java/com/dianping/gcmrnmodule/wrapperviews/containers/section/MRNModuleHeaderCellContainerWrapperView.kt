/*
 * Backs a React Native container view whose children are cell items, and maps each child wrapper
 * view to the CellInfo type that the generic base container is bound to. The override of
 * assertIsChildAndGetInfo accepts only MRNModuleCellItemWrapperView children and returns their
 * info. It gives null for any other wrapper view. The constructor and that method both check the
 * static changeQuickRedirect hook through PatchProxy before they run their own body.
 */
package com.dianping.gcmrnmodule.wrapperviews.containers.section

import android.annotation.SuppressLint

import com.dianping.gcmrnmodule.wrapperviews.MRNModuleBaseWrapperView
import com.dianping.gcmrnmodule.wrapperviews.containers.base.MRNModuleBaseItemContainerWrapperView
import com.dianping.gcmrnmodule.wrapperviews.items.cellitems.MRNModuleCellItemWrapperView
import com.dianping.shield.dynamic.model.cell.CellInfo
import com.facebook.react.bridge.ReactContext
import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@SuppressLint("ViewConstructor")
class MRNModuleHeaderCellContainerWrapperView(reactContext: ReactContext) :
        MRNModuleBaseItemContainerWrapperView<CellInfo>(reactContext) {
    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null

        init {
            Paladin.record(4572872707420972180L)
        }
    }

    init {
        // Robust hot-patch hook
        if (PatchProxy.isSupport(arrayOf(reactContext), this, changeQuickRedirect, false, "b79f00cbcad21a229abfdfdeca668bec", 6917529027641081856L)) {
            PatchProxy.accessDispatch(arrayOf(reactContext), this, changeQuickRedirect, false, "b79f00cbcad21a229abfdfdeca668bec")
        }
    }

    override fun assertIsChildAndGetInfo(childWrapperView: MRNModuleBaseWrapperView<*>): CellInfo? {
        // When PatchProxy reports a patch for this method, the dispatched result, cast to
        // CellInfo?, is returned and the type check below never runs.
        if (PatchProxy.isSupport(arrayOf(childWrapperView), this, changeQuickRedirect, false, "c8016cbe29912f7dca0ffb8c5732d1b0", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(arrayOf(childWrapperView), this, changeQuickRedirect, false, "c8016cbe29912f7dca0ffb8c5732d1b0") as CellInfo?
        }
        return if (childWrapperView is MRNModuleCellItemWrapperView) {
            childWrapperView.info
        } else {
            null
        }
    }
}
