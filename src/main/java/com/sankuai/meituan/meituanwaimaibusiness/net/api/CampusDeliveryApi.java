/*
 * Declares two form-encoded POST calls for union delivery of an order, both keyed by the order
 * view id as text. fetchCampusInfo returns a CampusDeliveryModel wrapped in BaseResponse.
 * commitCampusDeliveryConfig submits a chosen logisticsId and yields a StringResponse.
 */
package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import com.sankuai.meituan.meituanwaimaibusiness.modules.order.model.CampusDeliveryModel;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import rx.Observable;

public interface CampusDeliveryApi {
    @FormUrlEncoded
    @POST("api/unionDelivery/prePushLogistics")
    Observable<BaseResponse<CampusDeliveryModel>> fetchCampusInfo(@Field("orderViewId") String orderViewId);

    /**
     * logisticsId is sent as an int form field alongside the same orderViewId.
     */
    @FormUrlEncoded
    @POST("api/unionDelivery/pushOrderLogistics")
    Observable<StringResponse> commitCampusDeliveryConfig(@Field("orderViewId") String orderViewId, @Field("logisticsId") int logisticsId);
}
