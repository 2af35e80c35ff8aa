package com.sankuai.meituan.retail.card.prepare;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.card.base.BaseCardPresenter;
import com.sankuai.meituan.retail.card.base.OrderBroadcastSender;
import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.HashMap;

import org.json.JSONObject;

import rx.Observable;

/**
 * Sends the order to delivery from the prepare card (the card v1 form of card2's DistributePresenter)
 * and reports its progress to the card's presenter through onDeliveryStatus: 1 running, 2 done and
 * refreshed, 3 failed.
 */
public final class SendLogisticsUseCase extends UseCaseWithResponse {

    public Order order;
    public Context context;
    @Nullable
    public BaseCardPresenter cardDataSource;

    public SendLogisticsUseCase(Context context, @NonNull Order order) {
        super(ObjectIdentity.identityOf(context));
        this.context = context;
        this.order = order;
    }

    public void setCardDataSource(@Nullable BaseCardPresenter cardDataSource) {
        this.cardDataSource = cardDataSource;
    }

    @Nullable
    @Override
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request) {
        notifyDelivery(1);
        HashMap<String, String> params = new HashMap<>();
        params.put("orderViewId", String.valueOf(this.order.view_id));
        return WMNetwork.getService(RetailCardService.class).distribute(params);
    }

    @Nullable
    @Override
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse response) {
        Order.updateOrderStatus((JSONObject) response.data, order, context);
        OrderBroadcastSender.broadcastOrderChanged(order, "local_preorder_status_change");
        notifyDelivery(2);
        return null;
    }

    @Override
    public final void onBefore(@NonNull ResponseWrapper wrapper) {
        super.onBefore(wrapper);
        ToastUtils2.showToast(wrapper.response != null ? wrapper.response.msg : "网络请求失败");
        notifyDelivery(3);
    }

    @Override
    public final boolean isSuccess(@NonNull BaseResponse response) {
        if (response.data == null) {
            return false;
        }
        return super.isSuccess(response);
    }

    private void notifyDelivery(int status) {
        if (cardDataSource != null) {
            cardDataSource.onDeliveryStatus(status);
        }
    }
}
