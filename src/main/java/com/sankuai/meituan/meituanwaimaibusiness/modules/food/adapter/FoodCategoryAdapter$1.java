/*
 * Click handler for one category row: it keeps the adapter and that row's tag, and on a click
 * passes the tag to the adapter's tag listener if one is set, without changing the selection
 * itself.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductTagVo;

import pnf.this_.object.does.not.Exist;

public final class FoodCategoryAdapter$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FoodCategoryAdapter adapter;
    public final WmProductTagVo tag;

    public FoodCategoryAdapter$1(FoodCategoryAdapter adapter, WmProductTagVo wmProductTagVo) {
        this.adapter = adapter;
        this.tag = wmProductTagVo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        // If PatchProxy reports a replacement for this method, the click is forwarded to it and
        // the tag listener is not called.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a4d1d9a6a0ce3bea25a28d4938ee09e4", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a4d1d9a6a0ce3bea25a28d4938ee09e4", new Class[]{View.class}, Void.TYPE);
        } else if (this.adapter.tagListener != null) {
            this.adapter.tagListener.onTagSelected(this.tag);
        }
    }
}
