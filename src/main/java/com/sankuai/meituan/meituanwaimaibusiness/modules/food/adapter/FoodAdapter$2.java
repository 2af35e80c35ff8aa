/*
 * Click handler for one product row that asks the server to toggle the product's sale status and
 * hands the reply to a FoodAdapter$2$1 listener. It captures the adapter and the row's spuVo,
 * which the reply listener later reads and updates.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuVo;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.FoodApi;
import com.sankuai.wme.utils.ObjectIdentity;

import pnf.this_.object.does.not.Exist;

public final class FoodAdapter$2 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final FoodAdapter adapter;

    public FoodAdapter$2(FoodAdapter foodAdapter, WmProductSpuVo wmProductSpuVo) {
        this.adapter = foodAdapter;
        this.spuVo = wmProductSpuVo;
    }

    public final WmProductSpuVo spuVo;

    @Override
    public final void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        int i = 0;
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "2ca8d7ea87296a86f1f08d2e2beea137", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "2ca8d7ea87296a86f1f08d2e2beea137", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The request takes a bracketed id list, so a product with id 42 gives "[42]".
        String spuIds = "[" + this.spuVo.id + "]";
        int sellStatus = this.spuVo.sellStatus;
        String saleAction = this.spuVo.sellStatus == 0 ? "noSale" : "onSale";
        if (this.adapter.foodActionListener != null) {
            // The action listener gets 1 when sellStatus is 0, and 0 for any other value.
            this.adapter.foodActionListener.onFoodActionCalled(this.spuVo.sellStatus != 0 ? 0 : 1, this.spuVo);
        }
        // Target status sent to the server: sellStatus 1 sends 0, while 0 or any other value sends
        // 1.
        if (this.spuVo.sellStatus != 1) {
            i = 1;
        }
        // Without an activity no request is sent, although foodActionListener has already been
        // told.
        if (this.adapter.activity != null) {
            FoodApi.updateSaleStatus(ObjectIdentity.getTag(this.adapter.activity), this.adapter.activity, spuIds, i, new FoodAdapter$2$1(this, this.adapter.activity, saleAction, spuIds));
        }
    }
}
