/*
 * Factory that returns a new `RetailReturnFoodItemInfoVB` from each `create` call, for
 * registration through `ClassDelegateManager`. It keeps the `RetailReturnInfoVB` it is given,
 * which `create` does not read.
 */
package com.sankuai.meituan.retail.card2.refundreturn;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.ClassDelegateManager;

public final class RefundReturnItemFactory implements ClassDelegateManager.DelegateFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final RetailReturnInfoVB owner;

    public RefundReturnItemFactory(RetailReturnInfoVB retailReturnInfoVB) {
        this.owner = retailReturnInfoVB;
    }

    @Override
    public final BaseViewHolderAdapter create() {
        Object[] args = new Object[0];
        // Robust hotfix hook
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ddf3b007b4f933131638cb9b4f47e88f", 4611686018427387904L)) {
            // When dispatch is taken, its result is returned in place of a new binder.
            return (BaseViewHolderAdapter) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ddf3b007b4f933131638cb9b4f47e88f");
        }
        return new RetailReturnFoodItemInfoVB();
    }
}
