/*
 * Sends a JSON location request through the StarShip client, retrying when the call throws, and
 * reports how long the exchange took. fetchLocationData serialises the JSON to bytes once. On each
 * attempt it builds fresh headers with getRequestHeaders, passing the attempt index so the agent
 * header can differ per attempt, along with the shared parameters from getCommonParams. The retry
 * limit is read from location preferences and defaults to 3. After the loop, the elapsed time is
 * pushed to ProviderNotifier listeners under "type_network_time".
 */
package com.meituan.android.common.locate.remote;

import android.content.SharedPreferences;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.meituan.android.common.locate.locator.LocateContextHolder;
import com.meituan.android.common.locate.provider.AppConfig2;
import com.meituan.android.common.locate.provider.ProviderNotifier;
import com.meituan.android.common.locate.provider.RegionProvider;
import com.meituan.android.common.locate.repo.request.RequestAgentProvider;
import com.meituan.android.common.locate.reporter.LocatePreferences;
import com.meituan.android.common.locate.util.LocationUtils;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapfoundation.starship.Request2;
import com.sankuai.meituan.mapfoundation.starship.StarShipCarrier;
import com.sankuai.meituan.mapfoundation.starship.StarShipClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GearsDataFetcher {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8461410396710309897L);
    }

    @WorkerThread
    public static StarShipClient.StarShipResponse<String> fetchLocationData(JSONObject jSONObject, String str) throws Exception {
        Object[] objArr = {jSONObject, str};
        ChangeQuickRedirect changeQuickRedirect = GearsDataFetcher.changeQuickRedirect;
        // Same patch hook as the other methods: a registered replacement handles the call and its
        // response is returned directly.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "523dd9ab5f952741a58a3f245d37b207", 4611686018427387904L)) {
            return (StarShipClient.StarShipResponse) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "523dd9ab5f952741a58a3f245d37b207");
        }
        // The preferences may be null, and then the default of three retries is kept.
        SharedPreferences preferences = LocatePreferences.getInstance();
        StarShipClient client = StarShipCarrier.getClient();
        String jSONObject2 = jSONObject.toString();
        LogUtils.log("GearsDataFetcher foundation V3 holder string: " + jSONObject2);
        // The body bytes are computed once and reused unchanged by every attempt.
        byte[] bytes = LocationUtils.toBytes(jSONObject2);
        // The start time is taken before the loop, so the reported cost includes failed attempts
        // as well.
        long currentTimeMillis = System.currentTimeMillis();
        StarShipClient.StarShipResponse<String> starShipResponse = null;
        int maxRetry = 3;
        if (preferences != null) {
            maxRetry = preferences.getInt("data_req_retry_time", 3);
        }
        // one initial attempt plus up to maxRetry retries; the last failure is rethrown
        for (int i = 0; i <= maxRetry; i++) {
            LogUtils.log("GearsDataFetcher retryNum:" + i + " maxRetry:" + maxRetry);
            try {
                starShipResponse = client.request(LocateContextHolder.getContext(), getRequestHeaders(i, str), getCommonParams(), Request2.Body.create("application/plain", bytes), null);
                // The loop stops at the first attempt that does not throw, and that response is
                // returned whatever its status.
                break;
            } catch (Exception e) {
                LogUtils.log("GearsDataFetcher requestLocWithFoundationReq exception:" + e.toString());
                // On the last attempt the exception propagates, so no cost is logged and no
                // listener is notified.
                if (i >= maxRetry) {
                    throw e;
                }
            }
        }
        // Example: a start of 1000 ms and an end of 1450 ms give a reported cost of 450 ms.
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        LogUtils.log("GearsDataFetcher requestLocWithFoundationReq cost:" + currentTimeMillis2);
        ProviderNotifier.getInstance().notifyListeners("type_network_time", currentTimeMillis2);
        return starShipResponse;
    }

    /**
     * Collects the parameters sent with every attempt. User id and uuid are included only when
     * non-empty. Region, city id and the default geo URL, stored under the key "appId", are always
     * put, even if null.
     */
    public static Map<String, Object> getCommonParams() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = GearsDataFetcher.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "00bb544896a5c58444002bd0acf245ce", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "00bb544896a5c58444002bd0acf245ce");
        }
        HashMap hashMap = new HashMap();
        String userId = AppConfig2.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            hashMap.put("userid", userId);
        }
        String uuid = AppConfig2.getUuid();
        if (!TextUtils.isEmpty(uuid)) {
            hashMap.put("uuid", uuid);
        }
        hashMap.put("region", RegionProvider.getInstance().getRegion());
        hashMap.put("cityId", RegionProvider.getInstance().getCityId());
        hashMap.put("appId", RegionProvider.getInstance().getDefaultGeoUrl());
        return hashMap;
    }

    /**
     * Builds the headers for one attempt. i is the attempt index, passed to
     * RequestAgentProvider.getAgent so each retry can carry its own agent value. str becomes
     * X-Request-ID, so all attempts of one fetch share the same id.
     */
    public static Map<String, Object> getRequestHeaders(int i, String str) {
        Object[] objArr = {Integer.valueOf(i), str};
        ChangeQuickRedirect changeQuickRedirect = GearsDataFetcher.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "9dcf588970f97c5ded4bea9717fdd14e", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "9dcf588970f97c5ded4bea9717fdd14e");
        }
        HashMap hashMap = new HashMap();
        hashMap.put("X-Request-Encrypt", "1");
        hashMap.put("Content-Encoding", "gzip");
        hashMap.put("X-Request-Source", AppConfig2.getSource());
        hashMap.put("X-Request-Medium", AppConfig2.getMedium());
        hashMap.put("X-Request-Pivot", AppConfig2.getPivot());
        hashMap.put("X-Request-ID", str);
        // getAgent's result is turned into a string here, so the header holds its text form.
        hashMap.put("X-Request-Agent", RequestAgentProvider.getAgent(i).toString());
        hashMap.put("Content-Type", "application/json");
        hashMap.put("X-Request-Type", "0");
        hashMap.put("X-Request-Platform", "1");
        // The type, platform and version headers are fixed constants, identical for every request.
        hashMap.put("X-Request-Version", "87");
        return hashMap;
    }
}
