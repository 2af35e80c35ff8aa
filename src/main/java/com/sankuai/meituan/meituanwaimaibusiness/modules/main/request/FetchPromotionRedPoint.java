/*
 * Declares one parameterless POST whose reply is parsed into PromotionRedPointData, which carries
 * the red-point show value.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main.request;

import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface FetchPromotionRedPoint {
    @POST("/gw/api/biznotice/showRedPot")
    Observable<PromotionRedPointData> fetchPromotionRedPointData();
}
