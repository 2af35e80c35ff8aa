/*
 * A completion presenter that reports page code 9 and product type 10, and never installs category
 * group headers.
 */
package com.sankuai.meituan.retail.presenter;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.domain.bean.RetailCompleteProductValueData;

public final class CreateCompletePresenter extends CompletePresenter {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1409342268852690029L);

    }

    @Override
    public final int getView() {
        return 9;
    }

    @Override
    public final void onDataChanged() {
        // The flag is set before super so the inherited onDataChanged skips setupRecyclerAdapter;
        // it stays true afterward.
        skipDecoration = true;
        super.onDataChanged();

    }

    @Override
    public final int getProductType(RetailCompleteProductValueData data) {
        return 10;
    }
}
