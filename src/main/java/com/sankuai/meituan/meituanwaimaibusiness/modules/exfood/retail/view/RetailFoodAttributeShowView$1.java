/*
 * Handles a tap on one attribute row's delete label. It removes the attribute at that row's index
 * from the owning view's list and then redraws every row from that list.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public final class RetailFoodAttributeShowView$1 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final RetailFoodAttributeShowView outer;
    public final int position;

    public RetailFoodAttributeShowView$1(RetailFoodAttributeShowView showView, int i) {
        this.outer = showView;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "2e6490e99289887ce2300d04b0e66d2e", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "2e6490e99289887ce2300d04b0e66d2e", new Class[]{View.class}, Void.TYPE);
            return;
        }
        RetailFoodAttributeShowView.writeAttrs(this.outer, this.outer.getAttrs());
        // The removal happens in place, so the list the caller gave to setData shrinks too. With
        // three attributes, tapping the second row removes index 1 and leaves two.
        RetailFoodAttributeShowView.readAttrs(this.outer).remove(this.position);
        // Redrawing rebuilds every listener, so rows after the removed one get their new, lower
        // positions instead of stale ones.
        this.outer.setData(RetailFoodAttributeShowView.readAttrs(this.outer));
    }
}
