package com.sankuai.meituan.abtestv2;

import com.sankuai.meituan.abtestv2.mode.ABTestResponseBody;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;

/**
 * The strategy requests of AbTestStrategyFetcher: all strategies, strategies by the client's
 * strategy, and the Arena endpoint. The paths follow the method names (the original paths are not
 * in the sources).
 */
public interface ABTestService {

    @GET("getAllStrategys")
    Call<ABTestResponseBody> getAllStrategys(@Query("platform") String platform, @Query("identity") String identity,
                                             @Query("cityId") String cityId, @Query("tag") String tag);

    @GET("getStrategiesByClient")
    Call<ABTestResponseBody> getStrategiesByClient(@Query("platform") String platform, @Query("identity") String identity,
                                                   @Query("strategy") String strategy, @Query("cityId") String cityId,
                                                   @Query("tag") String tag, @Query("localHit") String localHit);

    @GET("getStrategiesFromArena")
    Call<ABTestResponseBody> getStrategiesFromArena(@Query("platform") String platform, @Query("identity") String identity,
                                                    @Query("strategy") String strategy, @Query("cityId") String cityId,
                                                    @Query("tag") String tag, @Query("all") boolean all);
}
