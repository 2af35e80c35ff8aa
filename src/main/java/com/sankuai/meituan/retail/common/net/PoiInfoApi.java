/*
 * Fetches store information for a caller-supplied subscriber through one shared PoiInfoApi
 * instance. getInstance hands out the object held by the nested holder class. requestPoiInfo
 * builds the RetailPoiService call through WMNetwork, and WMNetwork delivers the
 * BaseResponse<RetailPoiInfo> to the subscriber. Both public methods first let a Robust patch
 * installed in changeQuickRedirect run in place of their body.
 */
package com.sankuai.meituan.retail.common.net;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.common.poi.RetailPoiService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;

public final class PoiInfoApi {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4369501540377007309L);
    }

    /**
     * Private so that the holder's INSTANCE is the only object ever made.
     */
    private PoiInfoApi() {
    }

    public static PoiInfoApi getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "9d351dd1a396da0ed2c7e015cef6219b", 4611686018427387904L)) {
            return (PoiInfoApi) PatchProxy.accessDispatch(objArr, null, redirect, true, "9d351dd1a396da0ed2c7e015cef6219b");
        }
        return SingletonHolder.getInstance();
    }

    public void requestPoiInfo(String str, ResponseSubscriber<BaseResponse<RetailPoiInfo>> subscriber) {
        Object[] objArr = {str, subscriber};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a patched version is present it takes the call, and the normal request is skipped.
        if (PatchProxy.isSupport(objArr, this, redirect, false, "efd22fb08b5c7b7fbf86744179f79291", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "efd22fb08b5c7b7fbf86744179f79291");
            return;
        }
        // The service proxy is looked up again on every call, and str goes unchanged to
        // WMNetwork.request as its third argument.
        WMNetwork.request(WMNetwork.getService(RetailPoiService.class).getPoiInfo(), subscriber, str);
    }

    private static final class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Created when SingletonHolder is first initialized, which happens on the first
         * getInstance call. JVM class initialization runs only once, so every caller gets this
         * same object.
         */
        public static final PoiInfoApi INSTANCE = new PoiInfoApi();

        public SingletonHolder() {
        }

        public static PoiInfoApi getInstance() {
            return INSTANCE;
        }
    }
}
