package com.sankuai.meituan.meituanwaimaibusiness.modules.setting.sensor.model;

import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import java.util.ArrayList;

import org.json.JSONObject;

import rx.Observable;

/**
 * Builds the test-order helper requests of the sensor screens from SensorOrderService. The
 * arguments go to the service call of the same purpose unchanged.
 */
public final class SensorOrderRequest {

    private SensorOrderRequest() {
    }

    private static SensorOrderService service() {
        return WMNetwork.getService(SensorOrderService.class);
    }

    public static Observable<BaseResponse> create(String env, String poiKey, String skuKey, String cuserKey, String addrKey, String count, String payMethod) {
        return service().createSensorOrder(env, poiKey, skuKey, cuserKey, addrKey, count, payMethod);
    }

    public static Observable<BaseResponse> buildCreateOrder(String env, String poiKey, String skuKey, String cuserKey, String addrKey, String count, String payMethod) {
        return create(env, poiKey, skuKey, cuserKey, addrKey, count, payMethod);
    }

    public static Observable<BaseResponse<JSONObject>> quaryPoiInfo(String env, String poiKey) {
        return service().quaryPoiInfo(env, poiKey);
    }

    public static Observable<BaseResponse<JSONObject>> addPoiInfo(int env, String poiKey, String poiID, String name, String cityID, long longitude, long latitude,
                                                                 double minPrice, double boxPrice, double shippingFee, String userKey, int deliveryType) {
        return service().addPoiInfo(env, poiKey, poiID, name, cityID, longitude, latitude, minPrice, boxPrice, shippingFee, userKey, deliveryType);
    }

    public static Observable<BaseResponse<ArrayList<SensorSkuData>>> quarySkuInfo(String env, String poiKey) {
        return service().quarySkuInfo(env, poiKey);
    }

    public static Observable<StringResponse> addSkuInfo(String env, String poiId, String skuId, String skuName, String skuKey, double price) {
        return service().addSkuInfo(env, poiId, skuId, skuName, skuKey, price);
    }

    public static Observable<StringResponse> deleteSkuInfo(int index) {
        return service().deleteSkuInfo(index);
    }

    public static Observable<BaseResponse<ArrayList<SensorAddrData>>> quaryUserAddressInfo(String env, String helpUserId) {
        return service().quaryUserAddressInfo(env, helpUserId);
    }

    public static Observable<StringResponse> addUserAddressInfo(int env, String userName, String phone, String cuserId, String address, String latitude, String longitude,
                                                               String gender, String addrId, String addrKey, String houseNumber) {
        return service().addUserAddressInfo(env, userName, phone, cuserId, address, latitude, longitude, gender, addrId, addrKey, houseNumber);
    }
}
