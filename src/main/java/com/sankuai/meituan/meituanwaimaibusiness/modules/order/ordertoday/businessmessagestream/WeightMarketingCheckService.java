/*
 * Declares a POST with no body or parameters to the weight marketing check path, emitted as an rx
 * Observable of WeightMarketingCheckResponse.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.businessmessagestream;

import com.sankuai.meituan.retrofit2.http.POST;

/**
 * 权重营销校验接口
 */
public interface WeightMarketingCheckService {

    @POST("api/poi/v5/weight/marketing/check")
    rx.Observable<WeightMarketingCheckResponse> getWeightMarketingCheck();

}
