/*
 * Declares one GET that asks whether the store with the given wmPoiId is on a blacklist; the
 * answer comes back as a Boolean inside a BaseResponse.
 */
package com.sankuai.meituan.waimaib.account.poi;

import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

/**
 * 查询门店是否在黑名单
 */
public interface WmPoiBlackListQueryService {

    /**
     * Given as a full URL with scheme and host rather than a bare path.
     */
    String blackListQueryUrl = "https://pharmacy.example/api/health/center/poi/blacklist/query";

    @GET(blackListQueryUrl)
    Observable<BaseResponse<Boolean>> requestBlackList(@Query("wmPoiId") String wmPoiId);
}
