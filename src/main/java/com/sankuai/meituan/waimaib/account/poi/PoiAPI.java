/*
 * Declares the HTTP endpoints for a store's account data. Each method returns an RxJava Observable
 * of a BaseResponse that wraps the bean for that call. Paths are string constants so the
 * annotations can reference them. The base-info, mine, operation and QR-code reads take no
 * parameters, while the aggregation and settings calls send form-encoded fields.
 */
package com.sankuai.meituan.waimaib.account.poi;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.meituan.waimaib.account.poi.bean.CallCenterInfo;
import com.sankuai.meituan.waimaib.account.poi.bean.MineVo;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiAggregationInfo;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiOperationVo;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiQrCode;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.HashMap;

import rx.Observable;

public interface PoiAPI {

    /**
     * Fully qualified names of response bean classes, kept as plain strings.
     */
    String poiOperationVoClassName = "com.sankuai.meituan.waimaib.account.poi.bean.PoiOperationVo";

    String mineVoClassName = "com.sankuai.meituan.waimaib.account.poi.bean.MineVo";

    String poiSettingsVoClassName = "com.sankuai.meituan.waimaib.account.poi.bean.PoiSettingsVo";

    String poiQrCodeClassName = "com.sankuai.meituan.waimaib.account.poi.bean.PoiQrCode";

    String poiBasePath = "/api/poi/poi_base";
    /**
     * Unlike poiBasePath, this path sits under /gw, and requestPoi reads it with GET into a Poi
     * rather than POSTing for a PoiInfo.
     */
    String poiBaseInfoPath = "/gw/api/poi/poiBaseInfo";

    String poiOperationPath = "/api/poi/poi_operation";

    String minePath = "/api/poi/mine";

    String poiAggregationPath = "/api/poi/poi_aggregation";

    String qrCodesPath = "/api/poi/qr_codes";

    String callCenterSettingsPath = "/api/poi/settings/call_center";

    String commonSettingsPath = "/api/poi/settings/common";

    /**
     * Posted with no body; everything the server needs must come from the client's shared request
     * setup.
     */
    @POST(poiBasePath)
    Observable<BaseResponse<PoiInfo>> requestPoiBase();

    @GET(poiBaseInfoPath)
    Observable<BaseResponse<Poi>> requestPoi();

    @POST(minePath)
    Observable<BaseResponse<MineVo>> requestMine();

    @POST(poiOperationPath)
    Observable<BaseResponse<PoiOperationVo>> requestOperation();

    /**
     * Every entry of data becomes a form field, while regionId and regionVersion go into the query
     * string instead of the body.
     */
    @FormUrlEncoded
    @POST(poiAggregationPath)
    Observable<BaseResponse<PoiAggregationInfo>> requestPoiAggregation(
            @FieldMap HashMap<String, String> data,
            @Query("region_id") String regionId,
            @Query("region_version") long regionVersion
    );

    @POST(qrCodesPath)
    Observable<BaseResponse<PoiQrCode>> requestQRInfo();

    /**
     * Sends a single form field named callCenter; the response carries the resulting
     * CallCenterInfo.
     */
    @FormUrlEncoded
    @POST(callCenterSettingsPath)
    Observable<BaseResponse<CallCenterInfo>> updateCallCenter(@Field("callCenter") String callCenter);

    @FormUrlEncoded
    @POST(commonSettingsPath)
    Observable<BaseResponse<PoiInfo>> updateCommon(@FieldMap HashMap<String, String> data);

    /**
     * Posts to the same path as updateCommon, but the map accepts values of any type instead of
     * only strings.
     */
    @FormUrlEncoded
    @POST(commonSettingsPath)
    Observable<BaseResponse<PoiInfo>> updatePoiInfoWithObjectParams(@FieldMap HashMap<String, Object> data);

}
