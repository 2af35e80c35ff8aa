/*
 * Requests balance order records for a time window. fetchBillCheck puts beginTime and endTime into
 * a form map as decimal strings. It then sends the GetBillCheckService Observable through
 * WMNetwork.sendRequest, which reports to the given callback tagged with the caller name. The
 * response body is read as a JSONArray inside BaseResponse. As in the other APIs here, PatchProxy
 * may take over the call first.
 */
package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;

import java.util.HashMap;

import org.json.JSONArray;

import rx.Observable;

public final class AccountApi {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3118167583157899079L);
    }


    public static void fetchBillCheck(String callerName, ResponseCallback<BaseResponse<JSONArray>> responseCallback, long beginTime, long endTime) {
        Object[] objArr = {callerName, responseCallback, new Long(beginTime), new Long(endTime)};
        ChangeQuickRedirect changeQuickRedirect = AccountApi.changeQuickRedirect;
        // A redirected call returns here, before any request is built.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "437cce447b4abffa08274d21556196c1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "437cce447b4abffa08274d21556196c1");
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        // Both bounds go out as decimal text, so a beginTime of 1000 is sent as "1000"; the two
        // are not compared with each other here.
        hashMap.put("beginTime", String.valueOf(beginTime));
        hashMap.put("endTime", String.valueOf(endTime));
        WMNetwork.sendRequest(WMNetwork.getService(GetBillCheckService.class).request(hashMap), responseCallback, callerName);
    }

    public interface GetBillCheckService {
        @POST("api/balance/orderRecord")
        @FormUrlEncoded
        Observable<BaseResponse<JSONArray>> request(@FieldMap HashMap<String, String> hashMap);
    }
}
