package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday;

import com.sankuai.meituan.meituanwaimaibusiness.modules.order.model.OrderCompensateBean;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;

import rx.Observable;

/**
 * Requests the compensation order lists: type 0 is the list of orders that can still be compensated,
 * type 1 the compensation log. The counts live in {@link CompensateCountUtil}.
 */
public final class OrderCompensateUtil {

    // Loads one page of the compensation orders of the given type.
    public static void requestCompensateOrders(int type, int page, int pageSize, String tag, ResponseSubscriber<BaseResponse<OrderCompensateBean>> callback) {
        WMNetwork.request(WMNetwork.getService(OrderCompensateService.class).requestCompensateOrders(type, page, pageSize), callback, tag);
    }

    public interface OrderCompensateService {
        // The sources hold no path for this request: its path and field names follow the method's and its parameters' names.
        @FormUrlEncoded
        @POST("requestCompensateOrders")
        Observable<BaseResponse<OrderCompensateBean>> requestCompensateOrders(@Field("type") int type, @Field("page") int page, @Field("pageSize") int pageSize);
    }
}
