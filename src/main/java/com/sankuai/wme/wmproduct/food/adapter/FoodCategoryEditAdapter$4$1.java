/*
 * Callback for the button of the notice dialog that the count label opens; apart from the Robust
 * patch check it does no work of its own.
 */
package com.sankuai.wme.wmproduct.food.adapter;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FoodCategoryEditAdapter$4$1 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Links this callback to the count-label listener that created it; onClick never reads it.
     */
    public final FoodCategoryEditAdapter$4 clickListener;

    public FoodCategoryEditAdapter$4$1(FoodCategoryEditAdapter$4 clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog,
                        int which) {
        if (PatchProxy.isSupport(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "0d3be11bc10996ac964aa24eb284c0f3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "0d3be11bc10996ac964aa24eb284c0f3");
            return;
        }
    }

}
