/*
 * Click handler created for each bound category row. It captures the adapter and that row's
 * TagValue, and on click passes the value to the adapter's categoryListener.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.product.model.TagValue;

import pnf.this_.object.does.not.Exist;

public final class FoodSecondCategoryAdapter$1 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final TagValue value;
    public final FoodSecondCategoryAdapter adapter;

    public FoodSecondCategoryAdapter$1(FoodSecondCategoryAdapter adapter, TagValue value) {
        this.adapter = adapter;
        this.value = value;
    }

    @Override
    public final void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        // When Robust's PatchProxy reports a patch for this method, the patch runs instead and the
        // listener is not called.
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "0648e9bbbd79c823f84c0d61b61a6116", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "0648e9bbbd79c823f84c0d61b61a6116", new Class[]{View.class}, Void.TYPE);
        } else if (adapter.categoryListener != null) {
            adapter.categoryListener.onCategorySelected(value);
        }
    }
}
