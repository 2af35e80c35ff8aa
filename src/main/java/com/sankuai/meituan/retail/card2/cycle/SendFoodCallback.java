/*
 * Receives the outcome of the send request started by CycleLogisticsCard.sendFood. handleResult
 * asks the card to refresh its data and then calls dispatchAction. handleComplete calls
 * dispatchAction and shows the toast from the string resource retail_order_toast_send_food_failed.
 */
package com.sankuai.meituan.retail.card2.cycle;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.wme.utils.ToastUtils2;

final class SendFoodCallback extends LifecycleCallback<EmptyResponse2> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CycleLogisticsCard card;
    final Context context;

    public SendFoodCallback(CycleLogisticsCard cycleLogisticsCard, LifecycleOwner fVar, Context context) {
        super(fVar);
        this.card = cycleLogisticsCard;
        this.context = context;
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback
    public final void handleComplete() {
        this.card.dispatchAction();
        // The toast uses the context stored at construction, the same FragmentActivity that
        // sendFood passed in.
        ToastUtils2.showToastById(this.context, R.string.retail_order_toast_send_food_failed);
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback
    public final void handleResult(@NonNull EmptyResponse2 emptyResponse2) {
        // The data refresh is requested before dispatchAction, the reverse of the order in
        // handleComplete.
        this.card.notifyDataChanged();
        this.card.dispatchAction();
    }
}
