package com.sankuai.wme.polling;

import android.content.Context;

import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter.OrderUtil;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.GetNewOrderUtil;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.constant.PreferenceKeys;
import com.sankuai.wme.order.sync.NewOrderMessage;
import com.sankuai.wme.orderapi.bean.ServerOrderInfo;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * One pull of new orders asked for by a page: the same new-order request the polling sends
 * (OrderUtil.OrderApiService.getNewOrder), whose orders are parsed into the order table as one
 * new-order message of the given type before the response reaches the page on the main thread.
 */
public final class PollingHelper {
    public static final String TAG = "PollingHelper";

    private PollingHelper() {
    }

    public static Observable<BaseResponse<ServerOrderInfo>> pollOrders(String tag, final Context context, long poiId, int type) {
        final Set<Long> viewIds = new HashSet<>();
        final List<NewOrderMessage> messages = new ArrayList<>();
        messages.add(new NewOrderMessage(poiId, null, type));
        Map<String, String> params = new HashMap<>();
        params.put("dateAndSeq", SpManager.getInstance().getString(PreferenceKeys.orderSyncDayseq, ""));
        params.put("orderViewId", "");
        AppLogger.logInfo(TAG, tag + " pollOrders type:" + type);
        return WMNetwork.getService(OrderUtil.OrderApiService.class).getNewOrder(params)
                .doOnNext(new Action1<BaseResponse<ServerOrderInfo>>() {
                    @Override
                    public void call(BaseResponse<ServerOrderInfo> response) {
                        if (response != null && response.data != null) {
                            GetNewOrderUtil.parseNewOrder(viewIds, messages, null, context.getApplicationContext(), response.data);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
