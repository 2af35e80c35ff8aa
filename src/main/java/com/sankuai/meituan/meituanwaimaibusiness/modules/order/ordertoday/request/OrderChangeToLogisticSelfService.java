/*
 * Retrofit service declaring one form-encoded POST that sends the orderViewId field and emits the
 * parsed ChangeToLogisticSelfResponse through an RxJava Observable.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.request;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface OrderChangeToLogisticSelfService {
    @FormUrlEncoded
    @POST("api/logistics/orderchange/self")
    Observable<ChangeToLogisticSelfResponse> request(@Field("orderViewId") String orderViewId);
}
