package com.sankuai.meituan.meituanwaimaibusiness.modules.setting.sensor.model;

import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import rx.Observable;

/**
 * Builds the simulated rider steps of AnalogRiderActivity from SensorOrderService: the waybill
 * lookup, then grab, arrive at shop, pick up and deliver.
 */
public final class SensorRequestProxy {

    private SensorRequestProxy() {
    }

    private static SensorOrderService service() {
        return WMNetwork.getService(SensorOrderService.class);
    }

    public static Observable<StringResponse> queryWaybillId(String env, long orderViewId) {
        return service().quaryWaybillld(env, orderViewId);
    }

    public static Observable<StringResponse> receiveOrder(String env, String bmType, String waybillId) {
        return service().receiveOrder(env, bmType, waybillId);
    }

    public static Observable<StringResponse> arriveShop(String env, String bmType, String waybillId) {
        return service().arriveShop(env, bmType, waybillId);
    }

    public static Observable<StringResponse> takeFood(String env, String bmType, String waybillId) {
        return service().takeFood(env, bmType, waybillId);
    }

    public static Observable<StringResponse> deliveryFood(String env, String bmType, String waybillId) {
        return service().deliveryFood(env, bmType, waybillId);
    }
}
