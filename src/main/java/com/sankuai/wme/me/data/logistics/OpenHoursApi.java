/*
 * Wraps three POST endpoints for logistics shipping time, shipping time settings and
 * closed-protection data. Each static method builds the service through WMNetwork.getService,
 * picks one endpoint and passes the resulting Observable, with the caller's subscriber and tag, to
 * WMNetwork.request. Before that, each method checks the shared static changeQuickRedirect through
 * PatchProxy and, if it applies, hands the call off and returns without sending a request.
 * Response bodies are parsed into a JSONObject or into the two small field holders declared here.
 */
package com.sankuai.wme.me.data.logistics;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;

import org.json.JSONObject;

import rx.Observable;

public final class OpenHoursApi {

    public static final String LOGISTICS_SHIPPING_TIME_PATH = "api/poi/v5/getLogisticsShippingTime";

    public static final String SHIPPING_TIME_SETTINGS_PATH = "api/poi/shipping_time_settings";

    public static final String CLOSED_PROTECTION_PATH = "/api/business/closed/protection";

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7718099464963678638L);
    }


    /**
     * Declares one method per path constant, and none takes arguments, so these calls add no
     * request parameters of their own.
     */
    public interface GetLogisticsShippingTimeService {

        @POST(LOGISTICS_SHIPPING_TIME_PATH)
        Observable<BaseResponse<JSONObject>> request();

        @POST(SHIPPING_TIME_SETTINGS_PATH)
        Observable<BaseResponse<MaxSetResponse>> getCount();

        @POST(CLOSED_PROTECTION_PATH)
        Observable<BaseResponse<ProtectionResponse>> getProtection();

    }

    /**
     * Holds the maxInterval value from the shipping time settings response, matched to the JSON by
     * its serialized name.
     */
    @Keep
    public class MaxSetResponse {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("maxInterval")
        public int maxInterval;
    }

    /**
     * Both switches are plain ints copied from the server reply; nothing in this class gives
     * meaning to particular values.
     */
    @Keep
    public class ProtectionResponse {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("autoProtectSwitch")
        public int autoProtectSwitch;

        @SerializedName("showFlagAutoProtectSwitch")
        public int showFlagAutoProtectSwitch;
    }

    public static void getLogisticsShippingTime(String tag, ResponseSubscriber<BaseResponse<JSONObject>> callback) {

        ChangeQuickRedirect changeQuickRedirect = OpenHoursApi.changeQuickRedirect;
        // If PatchProxy reports a redirect for this method, accessDispatch runs it with the same
        // arguments and the request below is never made.
        if(PatchProxy.isSupport(new Object[]{ tag, callback }, null, changeQuickRedirect, true, "55ba98c1d52201227d0a75b61fa903e0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{ tag, callback }, null, changeQuickRedirect, true, "55ba98c1d52201227d0a75b61fa903e0");
            return;
        }
        // The callback receives the raw JSONObject body, and the tag is passed through to
        // WMNetwork.request unchanged.
        WMNetwork.request(WMNetwork.getService(GetLogisticsShippingTimeService.class).request(), callback, tag);
    }

    public static void getShippingTimeSettings(String tag, ResponseSubscriber<BaseResponse<MaxSetResponse>> callback) {

        ChangeQuickRedirect changeQuickRedirect = OpenHoursApi.changeQuickRedirect;
        if(PatchProxy.isSupport(new Object[]{ tag, callback }, null, changeQuickRedirect, true, "dc30d4b395ff37dfbfbe1012d07ef3fb",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{ tag, callback }, null, changeQuickRedirect, true, "dc30d4b395ff37dfbfbe1012d07ef3fb");
            return;
        }
        // Uses getCount, so the callback's body type must be MaxSetResponse.
        WMNetwork.request(WMNetwork.getService(GetLogisticsShippingTimeService.class).getCount(), callback, tag);
    }

    public static void getClosedProtection(String tag, ResponseSubscriber<BaseResponse<ProtectionResponse>> callback) {

        ChangeQuickRedirect changeQuickRedirect = OpenHoursApi.changeQuickRedirect;
        if(PatchProxy.isSupport(new Object[]{ tag, callback }, null, changeQuickRedirect, true, "9a6c2faf039fc946fcf618cc6b1095ef",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{ tag, callback }, null, changeQuickRedirect, true, "9a6c2faf039fc946fcf618cc6b1095ef");
            return;
        }
        // Follows the same pattern as the two methods above, using the protection endpoint and
        // ProtectionResponse.
        WMNetwork.request(WMNetwork.getService(GetLogisticsShippingTimeService.class).getProtection(), callback, tag);
    }
}
