/*
 * Declares a parameterless POST to api/retail/sink/getConfigByWmPoiId whose reply is parsed as
 * ShopConfigResponse.
 */
package com.sankuai.meituan.retail.modules.food.api;

import com.sankuai.meituan.retail.model.ShopConfigResponse;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface ShopConfigService {
    @POST("api/retail/sink/getConfigByWmPoiId")
    Observable<ShopConfigResponse> getShopConfig();
}
