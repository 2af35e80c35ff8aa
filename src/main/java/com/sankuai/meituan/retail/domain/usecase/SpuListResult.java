/*
 * Response2 that carries a list of product SPUs back through a presenter callback. The constructor
 * stores the given list in spuList unless a registered patch handles construction instead.
 */
package com.sankuai.meituan.retail.domain.usecase;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;

import java.util.ArrayList;

public final class SpuListResult implements BasePresenter3.Response2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the caller's list itself, not a copy, so later changes to that list show here; null is
     * stored as given.
     */
    public ArrayList<WmProductSpuVo> spuList;

    static {
        Paladin.record(-2983658336683606233L);
    }

    public SpuListResult(ArrayList<WmProductSpuVo> arrayList) {
        Object[] objArr = {arrayList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4349a4b324c46eb668351b3d707b98a6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4349a4b324c46eb668351b3d707b98a6");
            // Returning here skips the assignment, so when a patch runs, only the patch determines
            // spuList.
            return;
        }
        this.spuList = arrayList;
    }
}
