/*
 * A completion presenter that only swaps in page code 7 and product type 8; it leaves
 * skipDecoration alone, so group headers are still built on data changes.
 */
package com.sankuai.meituan.retail.presenter;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.domain.bean.RetailCompleteProductValueData;

public final class SimpleCompletePresenter extends CompletePresenter {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8598939485792711084L);
    }

    @Override
    public final int getView() {
        return 7;
    }

    @Override
    public final int getProductType(RetailCompleteProductValueData data) {
        return 8;
    }
}
