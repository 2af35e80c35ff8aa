/*
 * A completion presenter with page code 8 and product type 9. Each data change sets skipDecoration
 * before handing off to CompletePresenter, so category group headers are never installed.
 */
package com.sankuai.meituan.retail.presenter;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.RetailCompleteProductValueData;

public final class RubikCompletePresenter extends CompletePresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5029703514116428166L);
    }

    @Override
    public final int getView() {
        return 8;
    }

    @Override
    public final void onDataChanged() {
        // When PatchProxy takes the call, neither the flag update nor super.onDataChanged runs
        // here.
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "779b6044764b9457365cdf41258a6919", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "779b6044764b9457365cdf41258a6919");
            return;
        }
        // The flag is set first so the inherited onDataChanged skips building the header
        // decoration.
        skipDecoration = true;
        super.onDataChanged();

    }

    @Override
    public final int getProductType(RetailCompleteProductValueData data) {
        return 9;
    }
}
