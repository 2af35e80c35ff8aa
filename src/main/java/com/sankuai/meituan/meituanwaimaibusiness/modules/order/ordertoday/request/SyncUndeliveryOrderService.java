/*
 * Retrofit service that posts form-encoded fields to a URL chosen by the caller and emits the
 * unparsed body as a StringResponse through an RxJava Observable.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.request;

import com.sankuai.meituan.mtnetwork.response.StringResponse;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Url;

import java.util.Map;

import rx.Observable;

public interface SyncUndeliveryOrderService {
    @FormUrlEncoded
    @POST
    Observable<StringResponse> syncOrder(@Url String url, @FieldMap Map<String, String> map);
}
