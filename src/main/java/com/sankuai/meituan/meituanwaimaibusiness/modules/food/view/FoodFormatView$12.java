/*
 * Click listener that shows the high box fee dialog over the owner's activity, using the fee held
 * by the owner's box fee controller.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.wmproduct.boxfee.BoxFeeDialogs;

import pnf.this_.object.does.not.Exist;

public final class FoodFormatView$12 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final FoodFormatView owner;

    public FoodFormatView$12(FoodFormatView foodFormatView) {
        this.owner = foodFormatView;
    }

    @Override
    public final void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        // When a patch redirect exists for this method, the patch runs instead of the code below.
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "e41f5df1243b6e5ab2e17d62b83513ac", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "e41f5df1243b6e5ab2e17d62b83513ac", new Class[]{View.class}, Void.TYPE);
        } else if (this.owner.getBoxFeeController() != null) {
            // Nothing happens when the owner has no box fee controller, because the fee shown is
            // read from it.
            BoxFeeDialogs.showHighBoxFeeDialog(FoodFormatView.getActivity(this.owner), this.owner.getBoxFeeController().getBoxFee());
        }
    }
}
