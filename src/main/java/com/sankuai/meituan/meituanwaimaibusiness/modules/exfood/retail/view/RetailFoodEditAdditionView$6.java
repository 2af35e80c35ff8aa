/*
 * Focus listener for the minimum-order-count field, installed anew by each bindProduct. Losing
 * focus clears any error shown on the field and passes the field with the limit 10 to
 * FoodUtil.isEditTextLegal. Gaining focus defers a move of the cursor to the end of the text.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodUtil;

import pnf.this_.object.does.not.Exist;

public final class RetailFoodEditAdditionView$6 implements View.OnFocusChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Reads mEdFoodMiniCount through the view when each event arrives, so the listener always acts
     * on whatever widget the view holds at that moment.
     */
    public final RetailFoodEditAdditionView additionView;

    public RetailFoodEditAdditionView$6(RetailFoodEditAdditionView retailFoodEditAdditionView) {
        this.additionView = retailFoodEditAdditionView;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "1a49b7515c385e7b579447e317f35001", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "1a49b7515c385e7b579447e317f35001", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
        } else if (!z) {
            this.additionView.mEdFoodMiniCount.setError(null);
            FoodUtil.isEditTextLegal(this.additionView.mEdFoodMiniCount, 10);
        } else {
            RetailFoodEditAdditionView.selectTextEnd(this.additionView, this.additionView.mEdFoodMiniCount);
        }
    }
}
