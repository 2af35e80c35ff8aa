package com.sankuai.wme.printer.api;

import android.content.Context;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.order.GetPrivateInformation;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.NetworkTagUtils;

import java.util.HashMap;

import rx.Observable;

/**
 * Fetches an order's private recipient details (address, phone, privacy numbers) for printing.
 */
public final class OrderPrivateInfoApi {

    public interface PrivateInformationService {
        @FormUrlEncoded
        @POST("api/order/v5/privacy/get")
        Observable<BaseResponse<GetPrivateInformation>> request(@FieldMap HashMap<String, String> params);
    }

    /**
     * The request is keyed by the order's view id and tagged with the context, so it is cancelled
     * with that screen's requests.
     */
    public void requestPrivateInformation(Context context, Order order,
                                          ResponseCallback<BaseResponse<GetPrivateInformation>> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderViewId", String.valueOf(order.view_id));
        WMNetwork.sendRequest(WMNetwork.getService(PrivateInformationService.class).request(params),
                callback, NetworkTagUtils.getTag(context));
    }
}
