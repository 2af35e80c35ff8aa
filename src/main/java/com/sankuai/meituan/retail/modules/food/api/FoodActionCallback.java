/*
 * Handles the reply to a product action: code 0 shows a "product restored" toast (商品已恢复), and any
 * other code goes to FoodResponseCallback, which shows a dialog on 2 and a toast plus onConfirmed
 * on 3. Subclasses still have to supply onConfirmed.
 */
package com.sankuai.meituan.retail.modules.food.api;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.utils.ToastUtils2;

public abstract class FoodActionCallback<T extends BaseResponse> extends FoodResponseCallback<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FoodActionCallback(Activity activity) {
        super(activity);
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // super(activity) has already stored the activity before this patch check runs.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2d049b7f32018f54db741fd3f80de2bd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2d049b7f32018f54db741fd3f80de2bd");
        }
    }

    @Override // com.sankuai.meituan.retail.modules.food.api.FoodResponseCallback, com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
    public void onSuccess(T t) {
        Object[] objArr = {t};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b528314cd1b25da546dccdddacaf55ec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b528314cd1b25da546dccdddacaf55ec");
        } else if (t.code == 0) {
            ToastUtils2.showToast("商品已恢复");
        } else {
            super.onSuccess(t);
        }
    }
}
