/*
 * Handles the reply to the weight-requirement request made when some SKU lacks a weight. If the
 * server marks weight as mandatory (`data.must`), it shows a toast and emits false. Null data, a
 * false `must` and request failure all fall back to `EditFoodSellInfoPresenter.validateSkuList`,
 * which emits its own stock/price verdict to the same subscriber. The parent OnSubscribe supplies
 * the presenter and the SKU list.
 */
package com.sankuai.wme.wmproduct.food.edit.sell;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.wmproduct.food.edit.weight.WeightProData;

import rx.Subscriber;

public final class EditFoodSellInfoPresenter$1$1 extends ResponseCallback<BaseResponse<WeightProData>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Creating OnSubscribe; its `this$0` and `val$list` feed the fallback SKU check.
     */
    public final EditFoodSellInfoPresenter$1 parent;
    /**
     * Receives a single Boolean followed by `onCompleted` on every unpatched path, whichever
     * branch runs.
     */
    public final Subscriber val$subscriber;

    public EditFoodSellInfoPresenter$1$1(EditFoodSellInfoPresenter$1 onSubscribe, Subscriber subscriber) {
        this.parent = onSubscribe;
        this.val$subscriber = subscriber;
    }

    @Override
    public final void onSuccess(@NonNull BaseResponse<WeightProData> baseResponse) {
        if (!PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "fdd2a526e25df26bbd750661300472c3", 4611686018427387904L)) {
            // Null data is handled exactly like `must == false`: the stock/price rule alone
            // decides the result.
            if (baseResponse.data == null) {
                EditFoodSellInfoPresenter.validateSkuList(this.parent.this$0, this.parent.val$list, this.val$subscriber);
            } else if (baseResponse.data.must) {
                // Mandatory weight with at least one SKU missing it ends the validation as false
                // without looking at stock or price.
                ToastUtils2.showToast(R.string.no_weight_tip);
                this.val$subscriber.onNext(Boolean.valueOf(false));
                this.val$subscriber.onCompleted();
            } else {
                EditFoodSellInfoPresenter.validateSkuList(this.parent.this$0, this.parent.val$list, this.val$subscriber);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "fdd2a526e25df26bbd750661300472c3");
        }
    }

    @Override
    public final void onFailure(@NonNull ResponseError<BaseResponse<WeightProData>> responseError) {
        if (!PatchProxy.isSupport(new Object[]{responseError}, this, changeQuickRedirect, false, "02000d6cdbcfc73882bd6add2372932d", 4611686018427387904L)) {
            // A failed request does not error the stream; it falls back to the SKU check, so the
            // subscriber still gets a true/false result.
            EditFoodSellInfoPresenter.validateSkuList(this.parent.this$0, this.parent.val$list, this.val$subscriber);
        } else {
            PatchProxy.accessDispatch(new Object[]{responseError}, this, changeQuickRedirect, false, "02000d6cdbcfc73882bd6add2372932d");
        }
    }
}
