/*
 * Declares the HTTP endpoints used by the order test tools as form-encoded POST calls, each
 * returning an rx Observable of the parsed reply. Calls built from host plus a path constant are
 * absolute URLs. getCurrentOrder and the mock-data calls use relative paths, so they depend on the
 * base URL of whichever client creates this service. Every host-based call sends an env field, and
 * the four rider waybill calls share the same env, bmType and waybillId fields.
 */
package com.sankuai.wme.test;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.test.info.ServerConfigInfo;
import com.sankuai.wme.test.info.PoiKeyInfo;
import com.sankuai.wme.test.info.ListItemInfo;
import com.sankuai.wme.test.info.SkuInfo;
import com.sankuai.wme.test.info.UserAddressInfo;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public interface TestApiService {
    public static final String cUserAddrListPath = "/user/c/getCUserAddrListInfoByUserId";
    public static final String confirmOrderPath = "/wmHelp/c/order/confirm";
    public static final String createOrderPath = "/wmHelp/c/order/create";
    public static final String deliveryWaybillPath = "/wmHelp/r/deliveryWaybill";
    public static final String fetchWaybillPath = "/wmHelp/r/fetchWaybill";
    public static final String grabWaybillPath = "/wmHelp/r/grapwaybill";
    public static final String host = "http://api-helper.example";
    public static final String poiDataByMultiConditionPath = "/user/b/getPoiDataByMultiCondition";
    public static final String riderArrivePoiPath = "/wmHelp/r/riderArrivePoi";
    public static final String skuByEnvPoiPath = "/user/b/getSkuByEnvPoi";
    public static final String waybillIdForBPath = "/wmHelp/r/waybillIdForB";

    @FormUrlEncoded
    @POST(host + cUserAddrListPath)
    Observable<BaseResponse<ArrayList<UserAddressInfo>>> requestUserAddressArrayList(@Field("env") String str, @Field("help_c_user_id") int i);

    /**
     * The key is sent as poi_key here but as poiKey by createOrder; each form name is matched by
     * its own server, so renaming one does not rename the other.
     */
    @FormUrlEncoded
    @POST(host + skuByEnvPoiPath)
    Observable<BaseResponse<ArrayList<SkuInfo>>> requestSkuArrayList(@Field("env") String str, @Field("poi_key") String str2);

    @FormUrlEncoded
    @POST(host + poiDataByMultiConditionPath)
    Observable<BaseResponse<ArrayList<PoiKeyInfo>>> getPoiKeyInfoList(@Field("env") String str);

    @FormUrlEncoded
    @POST(host + createOrderPath)
    Observable<BaseResponse<String>> createOrder(@Field("env") String str, @Field("poiKey") String str2, @Field("skuKey") String str3, @Field("cuserKey") String str4, @Field("addrKey") String str5);

    /**
     * From here on the host calls parse into StringResponse instead of a typed BaseResponse.
     */
    @FormUrlEncoded
    @POST(host + confirmOrderPath)
    Observable<StringResponse> userConfirm(@Field("env") String str, @Field("viewId") String str2, @Field("cuserKey") String str3);

    @FormUrlEncoded
    @POST(host + waybillIdForBPath)
    Observable<StringResponse> getWaybillId(@Field("env") String str, @Field("orderViewId") String str2);

    @FormUrlEncoded
    @POST(host + riderArrivePoiPath)
    Observable<StringResponse> riderArrivePoi(@Field("env") String str, @Field("bmType") String str2, @Field("waybillId") String str3);

    @FormUrlEncoded
    @POST(host + grabWaybillPath)
    Observable<StringResponse> riderGrabWaybill(@Field("env") String str, @Field("bmType") String str2, @Field("waybillId") String str3);

    @FormUrlEncoded
    @POST(host + fetchWaybillPath)
    Observable<StringResponse> riderFetchWaybill(@Field("env") String str, @Field("bmType") String str2, @Field("waybillId") String str3);

    @FormUrlEncoded
    @POST(host + deliveryWaybillPath)
    Observable<StringResponse> riderDeliveryWaybill(@Field("env") String str, @Field("bmType") String str2, @Field("waybillId") String str3);

    /**
     * Without a leading slash this path resolves against the client's base URL including its path,
     * unlike the host-based calls.
     */
    @FormUrlEncoded
    @POST("api/order/detail")
    Observable<BaseResponse<Order>> getCurrentOrder(@Field("orderViewId") String str);

    /**
     * Same path and fields as queryTestConfigData; only the type the reply is parsed into differs,
     * so the reply for the given group and key must fit whichever method is called.
     */
    @FormUrlEncoded
    @POST(MockDataPaths.queryTestDataPath)
    Observable<BaseResponse<List<ListItemInfo>>> queryTestOrderData(@Field("group") String str, @Field("key") String str2);

    @FormUrlEncoded
    @POST(MockDataPaths.queryTestDataPath)
    Observable<BaseResponse<List<ServerConfigInfo>>> queryTestConfigData(@Field("group") String str, @Field("key") String str2);

    /**
     * data travels as a single form field, so the caller must already have serialized any
     * structure into this string.
     */
    @FormUrlEncoded
    @POST(MockDataPaths.saveTestDataPath)
    Observable<StringResponse> saveTestData(@Field("group") String str, @Field("key") String str2, @Field("data") String str3);

    @FormUrlEncoded
    @POST(MockDataPaths.deleteTestDataPath)
    Observable<StringResponse> deleteTestData(@Field("group") String str, @Field("key") String str2);

    /**
     * The leading slash makes each path resolve from the root of the base URL's host, dropping any
     * path the base URL carries, under standard Retrofit resolution.
     */
    public interface MockDataPaths {
        public static final String deleteTestDataPath = "/api/mock/deleteTestData";
        public static final String queryTestDataPath = "/api/mock/queryTestData";
        public static final String saveTestDataPath = "/api/mock/saveTestData";
    }
}
