/*
 * Defers the weight-requirement request until subscription, for the case where `observeSpecValid`
 * found a SKU with no weight. Each subscribe sends `FoodRecycleApi.requestWeightProData` with the
 * presenter's request tag and the SPU name. The subscriber is handed to
 * `EditFoodSellInfoPresenter$1$1`, which emits the Boolean result. The presenter, SKU list and SPU
 * are captured at construction and never change.
 */
package com.sankuai.wme.wmproduct.food.edit.sell;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.wmproduct.net.api.FoodRecycleApi;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public final class EditFoodSellInfoPresenter$1 implements Observable.OnSubscribe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final EditFoodSellInfoPresenter this$0;
    /**
     * Non-empty SKU list checked by `observeSpecValid` before this object is built; the fallback
     * check reads `get(0)`, so an empty list would throw.
     */
    public final List val$list;
    /**
     * Only its `name` is used, as the request parameter.
     */
    public final WmProductSpuVo val$spuVo;

    public EditFoodSellInfoPresenter$1(EditFoodSellInfoPresenter presenter, List list, WmProductSpuVo wmProductSpuVo) {
        this.this$0 = presenter;
        this.val$list = list;
        this.val$spuVo = wmProductSpuVo;
    }

    @Override
    public final void call(Object obj) {
        // The raw `OnSubscribe` receives an untyped argument, so it is cast; every subscription
        // triggers a fresh network request.
        Subscriber subscriber = (Subscriber) obj;
        Object[] objArr = {subscriber};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "61a0108f0b4fffe797d38005feba5a9c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "61a0108f0b4fffe797d38005feba5a9c");
        } else {
            FoodRecycleApi.requestWeightProData(this.this$0.getRequestTag(), new EditFoodSellInfoPresenter$1$1(this, subscriber), this.val$spuVo.name);
        }
    }

    /**
     * Performs the same request as `call`, taking a typed subscriber instead of a raw Object.
     */
    private void requestWeightCheck(Subscriber<? super Boolean> subscriber) {
        Object[] objArr = {subscriber};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "61a0108f0b4fffe797d38005feba5a9c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "61a0108f0b4fffe797d38005feba5a9c");
            return;
        }
        FoodRecycleApi.requestWeightProData(this.this$0.getRequestTag(), new EditFoodSellInfoPresenter$1$1(this, subscriber), this.val$spuVo.name);
    }
}
