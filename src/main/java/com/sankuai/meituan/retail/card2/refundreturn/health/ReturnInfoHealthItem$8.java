/*
 * Delegate factory that hands a ClassDelegateManager a new RetailReturnFoodItemInfoVB adapter on
 * each create call.
 */
package com.sankuai.meituan.retail.card2.refundreturn.health;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.card2.refundreturn.RetailReturnFoodItemInfoVB;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.ClassDelegateManager;

public final class ReturnInfoHealthItem$8 implements ClassDelegateManager.DelegateFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ReturnInfoHealthItem this$0;

    public ReturnInfoHealthItem$8(ReturnInfoHealthItem returnInfoHealthItem) {
        this.this$0 = returnInfoHealthItem;
    }

    @Override // com.sankuai.meituan.retail.common.widget.recyclerview.ClassDelegateManager.DelegateFactory
    public final BaseViewHolderAdapter create() {
        // Builds a fresh instance on every call and never reads this$0, so callers do not share
        // one adapter.
        return new RetailReturnFoodItemInfoVB();
    }
}
