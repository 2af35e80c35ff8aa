/*
 * Declares form-encoded POST calls for syncing common orders to two relative paths. Each path has
 * a pair of methods. One pair member emits only the parsed BaseResponse body, and the other emits
 * the full Response wrapper so callers can also inspect the HTTP-level response. Every entry of
 * the argument map is sent as one form field.
 */
package com.sankuai.wme.order.common.sync;

import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.orderapi.bean.common.CommonSyncOrderInfo;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public interface SyncCommonOrderService {
    String newOrdersPath = "gw/api/order/v5/new/interval/increment/common";

    String supplementOrdersPath = "gw/api/order/v5/supplement/increment/orders/common";

    @FormUrlEncoded
    @POST(newOrdersPath)
    Observable<BaseResponse<CommonSyncResponse>> getNewOrders(@FieldMap Map<String, String> args);

    @FormUrlEncoded
    @POST(newOrdersPath)
    Observable<Response<BaseResponse<CommonSyncResponse>>> getNewOrdersResponse(@FieldMap Map<String, String> args);

    /**
     * The supplement calls take a HashMap, while the new-order calls accept any Map.
     */
    @FormUrlEncoded
    @POST(supplementOrdersPath)
    Observable<BaseResponse<CommonSyncOrderInfo>> getIncrementOrders(@FieldMap HashMap<String, String> args);

    @FormUrlEncoded
    @POST(supplementOrdersPath)
    Observable<Response<BaseResponse<CommonSyncOrderInfo>>> getIncrementOrdersResponse(@FieldMap HashMap<String, String> args);
}
