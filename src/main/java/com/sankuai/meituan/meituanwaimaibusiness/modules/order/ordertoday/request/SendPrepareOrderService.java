/*
 * Retrofit service declaring one form-encoded POST that sends orderViewId and orderIdAsci as form
 * fields and emits the parsed SendPrepareOrderResponse through an Observable.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.request;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface SendPrepareOrderService {

    @FormUrlEncoded
    @POST("api/order/v5/fooddone")
    Observable<SendPrepareOrderResponse> request(@Field("orderViewId") String orderViewId, @Field("orderIdAsci") String orderIdAsci);
}
