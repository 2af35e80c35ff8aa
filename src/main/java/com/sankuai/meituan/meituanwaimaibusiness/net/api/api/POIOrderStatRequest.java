package com.sankuai.meituan.meituanwaimaibusiness.net.api.api;

import com.sankuai.meituan.meituanwaimaibusiness.modules.account.model.PoiStat;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiPaths;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

/**
 * The store's order figures for one day; date is "yyyy-MM-dd" as PoiStatActivity formats it.
 */
public interface POIOrderStatRequest {
    @FormUrlEncoded
    @POST(ApiPaths.ORDER_STATISTICS)
    Observable<BaseResponse<PoiStat>> request(@Field("date") String date);
}
