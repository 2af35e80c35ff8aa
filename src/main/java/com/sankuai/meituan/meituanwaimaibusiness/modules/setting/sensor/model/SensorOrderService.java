/*
 * Declares form-encoded POST endpoints, each addressed by joining baseUrl with one path constant
 * and each returning an rx Observable of the parsed response. The calls fall into groups: creating
 * an order, reading and adding poi and SKU records, reading customer users and their address lists
 * (returned as SensorAddrData), and moving a waybill through its steps by waybill id. Every call
 * but deleteSkuInfo carries an env field, sent as a String in some methods and as an int in
 * others.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.setting.sensor.model;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import java.util.ArrayList;

import org.json.JSONObject;

import rx.Observable;

public interface SensorOrderService {

    String baseUrl = "http://order-helper.test.example";
    String keyListPath = "/wmHelp/key/list";
    String createOrderPath = "/wmHelp/c/order/create";
    String getPoiByEnvPoiKeyPath = "/user/b/getPoiByEnvPoikey";
    String addPoiDataPath = "/user/b/addPoiDataByMultiData";
    String getSkuByEnvPoiPath = "/user/b/getSkuByEnvPoi";
    String addPoiSkuPath = "/user/b/addPoiSku";
    String getCUserByEnvUserKeyPath = "/user/c/getCUserByEnvUserkey";
    String getCUserAddrListPath = "/user/c/getCUserAddrListInfoByUserId";
    String createAddrPath = "/user/c/createAddr";
    String deletePoiSkuPath = "/user/b/deletePoiSku";

    /**
     * Paths for the waybill steps; apart from the waybill id lookup, each of these calls takes
     * env, bmType and waybillId.
     */
    String waybillIdForBPath = "/wmHelp/r/waybillIdForB";
    String grabWaybillPath = "/wmHelp/r/grapwaybill";
    String riderArrivePoiPath = "/wmHelp/r/riderArrivePoi";
    String fetchWaybillPath = "/wmHelp/r/fetchWaybill";
    String deliveryWaybillPath = "/wmHelp/r/deliveryWaybill";
    @FormUrlEncoded
    @POST(baseUrl + createOrderPath)
    Observable<BaseResponse> createSensorOrder(@Field("env") String env, @Field("poiKey") String poiKey, @Field("skuKey") String skuKey,
                                               @Field("cuserKey") String cuserKey, @Field("addrKey") String addrKey, @Field("count") String count, @Field("payType") String payMethod);

    @FormUrlEncoded
    @POST(baseUrl + getPoiByEnvPoiKeyPath)
    Observable<BaseResponse<JSONObject>> quaryPoiInfo(@Field("env") String env, @Field("poiKey") String poiKey);

    /**
     * Keys here are snake_case (poi_key, city_id), unlike the camelCase keys of createSensorOrder;
     * longitude and latitude are long, so only whole numbers are sent, and env is an int sent as
     * its decimal text.
     */
    @FormUrlEncoded
    @POST(baseUrl + addPoiDataPath)
    Observable<BaseResponse<JSONObject>> addPoiInfo(@Field("env") int env, @Field("poi_key") String poiKey, @Field("poi_id") String poiID, @Field("name") String name, @Field("city_id") String cityID,
                                                    @Field("longitude") long longitude, @Field("latitude") long latitude, @Field("min_price") double minPrice,
                                                    @Field("box_price") double boxPrice, @Field("shipping_fee") double shippingFee, @Field("owner_user_key") String userKey, @Field("delivery_type") int deliveryType);

    /**
     * The SKU list comes back typed as SensorSkuData objects, unlike the poi calls, which return a
     * raw JSONObject.
     */
    @FormUrlEncoded
    @POST(baseUrl + getSkuByEnvPoiPath)
    Observable<BaseResponse<ArrayList<SensorSkuData>>> quarySkuInfo(@Field("env")String env, @Field("poi_key") String poiKey);

    @FormUrlEncoded
    @POST(baseUrl + addPoiSkuPath)
    Observable<StringResponse> addSkuInfo(@Field("env") String env, @Field("poiId") String poiId, @Field("skuId") String skuId,@Field("skuname") String skuName, @Field("skukey") String skuKey, @Field("price") double price);

    /**
     * The row to remove is identified by index alone; no env or poi key is sent.
     */
    @FormUrlEncoded
    @POST(baseUrl + deletePoiSkuPath)
    Observable<StringResponse> deleteSkuInfo(@Field("index") int index);

    @FormUrlEncoded
    @POST(baseUrl + getCUserByEnvUserKeyPath)
    Observable<StringResponse> quaryUserInfo(@Field("env") String env, @Field("userKey") String userKey);

    /**
     * help_c_user_id matches the field of the same name in each returned SensorAddrData.
     */
    @FormUrlEncoded
    @POST(baseUrl + getCUserAddrListPath)
    Observable<BaseResponse<ArrayList<SensorAddrData>>> quaryUserAddressInfo(@Field("env") String env, @Field("help_c_user_id") String help_user_id);

    @FormUrlEncoded
    @POST(baseUrl + createAddrPath)
    Observable<StringResponse> addUserAddressInfo(@Field("env") int env, @Field("username") String userName, @Field("phone") String phone, @Field("help_c_user_id") String cuser_id,
                                                  @Field("address") String address, @Field("latitude") String latitude, @Field("longitude") String longitude,
                                                  @Field("gender") String gender, @Field("addrId") String addrID, @Field("addrKey") String addrKey, @Field("house_number") String houseNumber);

    @FormUrlEncoded
    @POST(baseUrl + waybillIdForBPath)
    Observable<StringResponse> quaryWaybillld(@Field("env") String env, @Field("orderViewId") long orderViewId);

    @FormUrlEncoded
    @POST(baseUrl + grabWaybillPath)
    Observable<StringResponse> receiveOrder(@Field("env") String env, @Field("bmType") String bmType, @Field("waybillId") String waybillId);

    @FormUrlEncoded
    @POST(baseUrl + riderArrivePoiPath)
    Observable<StringResponse> arriveShop(@Field("env") String env, @Field("bmType") String bmType, @Field("waybillId") String waybillId);

    @FormUrlEncoded
    @POST(baseUrl + fetchWaybillPath)
    Observable<StringResponse> takeFood(@Field("env") String env, @Field("bmType") String bmType, @Field("waybillId") String waybillId);

    @FormUrlEncoded
    @POST(baseUrl + deliveryWaybillPath)
    Observable<StringResponse> deliveryFood(@Field("env") String env, @Field("bmType") String bmType, @Field("waybillId") String waybillId);

}
