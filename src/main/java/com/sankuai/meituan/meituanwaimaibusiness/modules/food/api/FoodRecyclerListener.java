/*
 * Listener for food requests that reports code 0 with a fixed toast and hands every other code to
 * FoodBaseListener, where codes 2 and 3 get their dialog or reload handling.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.api;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonResponse;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.utils.ToastUtil2;

public abstract class FoodRecyclerListener<T> extends FoodBaseListener<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FoodRecyclerListener(Activity context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "13e85a7b45b65e47878842ae288b38af", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "13e85a7b45b65e47878842ae288b38af", new Class[]{Activity.class}, Void.TYPE);
        }
    }

    @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.food.api.FoodBaseListener, com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.BaseListener
    public void onSuccess(JsonResponse<T> jsonResponse) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{jsonResponse}, this, changeQuickRedirect, false, "5728e440bf29c0755e2181dae9fb22de", 4611686018427387904L, new Class[]{JsonResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jsonResponse}, this, changeQuickRedirect, false, "5728e440bf29c0755e2181dae9fb22de", new Class[]{JsonResponse.class}, Void.TYPE);
        } else if (jsonResponse.code == 0) {
            ToastUtil2.showToast(this.activity, "商品已恢复", false);
        } else {
            super.onSuccess(jsonResponse);
        }
    }
}
