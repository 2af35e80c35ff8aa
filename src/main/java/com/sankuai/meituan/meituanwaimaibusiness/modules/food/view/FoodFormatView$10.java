/*
 * Click listener that opens the package rule dialog for its owning FoodFormatView through the
 * owner's static showPackageRuleDialog helper.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public final class FoodFormatView$10 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final FoodFormatView owner;

    public FoodFormatView$10(FoodFormatView foodFormatView) {
        this.owner = foodFormatView;
    }

    @Override
    public final void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        // When a patch redirect is registered for this method, the call is dispatched to the patch
        // and the dialog is not opened here.
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "1ae1ceccf90c438395b066096759868c", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "1ae1ceccf90c438395b066096759868c", new Class[]{View.class}, Void.TYPE);
        } else {
            FoodFormatView.showPackageRuleDialog(this.owner);
        }
    }
}
