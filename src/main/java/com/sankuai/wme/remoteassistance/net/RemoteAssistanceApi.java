/*
 * Declares a Retrofit service with one GET request that returns a RoomInfo. @Keep stops code
 * shrinking from removing or renaming the interface, which Retrofit reads by reflection.
 */
package com.sankuai.wme.remoteassistance.net;

import android.support.annotation.Keep;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.wme.remoteassistance.bean.RoomInfo;

@Keep
public interface RemoteAssistanceApi {

    /**
     * The path is resolved against the Retrofit base URL, and the five arguments are sent as the
     * query parameters named in their annotations.
     */
    @GET("/gw/api/growth/remoteHelp/api/base/info/getRoomInfo")
    Call<RoomInfo> getRoomInfo2(@Query("sceneCode") int sceneCode,
                                @Query("wmPoiId") String wmPoiId,
                                @Query("taskId") String taskId,
                                @Query("bdUid") String bdUid,
                                @Query("deviceId") String deviceId);

}
