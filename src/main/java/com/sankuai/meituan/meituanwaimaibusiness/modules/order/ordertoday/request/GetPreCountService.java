/*
 * Retrofit service that posts form-encoded fields to a URL chosen by the caller and emits the
 * parsed count response through an RxJava Observable.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.request;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Url;

import java.util.Map;

import rx.Observable;

public interface GetPreCountService {
    @FormUrlEncoded
    @POST
    Observable<OrderUndeliveryCountResponse> getPreCount(@Url String url, @FieldMap Map<String, String> map);
}
