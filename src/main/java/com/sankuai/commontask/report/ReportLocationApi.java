/*
 * Sends the device's coordinates and app version as a form POST to the location log endpoint.
 * reportLocation unpacks an MtLocation into uploadLocation with a null sequence tag.
 * uploadLocation scales both coordinates to integer micro-degrees, builds the form map, and sends
 * it through WMNetwork with a subscriber that only logs the outcome.
 */
package com.sankuai.commontask.report;

import android.support.annotation.NonNull;

import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;

import rx.Observable;

/**
 * 上报定位信息
 */
public final class ReportLocationApi {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7068911625985509699L);
    }

    public static void reportLocation(@NonNull MtLocation location) {
        if (PatchProxy.isSupport(new Object[]{location}, null, changeQuickRedirect, true, "68f3f4462080883a8b8236169645549f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{location}, null, changeQuickRedirect, true, "68f3f4462080883a8b8236169645549f");
            return;
        }
        // The longitude and latitude are read in that order from the location; the null seq means
        // the request carries no identity tag.
        uploadLocation(null, location.getLatitude(), location.getLongitude());
    }

    /**
     * The seq value is not sent as a field; it is passed to WMNetwork.sendRequest as the request
     * identity, and lat and lng are plain degrees.
     */
    public static void uploadLocation(String seq, double lat, double lng) {
        if (PatchProxy.isSupport(new Object[]{seq, new Double(lat), new Double(lng)}, null, changeQuickRedirect, true, "786d5d26f027d882c3faa7aea92c2a1f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{seq, new Double(lat), new Double(lng)}, null, changeQuickRedirect, true, "786d5d26f027d882c3faa7aea92c2a1f");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("appVersion", DeviceInfo2.appVersion);
        // coordinates are sent as integer micro-degrees
        map.put("longitude", String.valueOf((long) (lng * 1E6)));
        map.put("latitude", String.valueOf((long) (lat * 1E6)));
        // The subscriber keeps the base error handling and adds only a log line on success or
        // failure, so callers get no result back.
        ResponseSubscriber<BaseResponse> s = new ResponseSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                AppLogger.logInfo("report location success");
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse> errorResponse) {
                super.handleError(errorResponse);
                AppLogger.logInfo("report location fail");
            }
        };
        WMNetwork.sendRequest(WMNetwork.getService(ReportLocationService.class).request(map), s, seq);
    }

    /**
     * The service behind uploadLocation: a form-encoded POST to api/log/location whose fields all
     * come from the map.
     */
    public interface ReportLocationService {
        String LOCATION_PATH = "api/log/location";

        @FormUrlEncoded
        @POST(LOCATION_PATH)
        Observable<BaseResponse> request(@FieldMap HashMap<String, String> map);
    }
}
