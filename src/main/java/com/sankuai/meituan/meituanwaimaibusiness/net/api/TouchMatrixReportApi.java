/*
 * Reports a marketing reach trigger. triggerReach posts an action rule id and an extra parameter
 * string as form fields to a full URL made from the H5 host plus ApiPaths.REACH_STRATEGY_TRIGGER.
 * Because the interface method takes @Url, the request goes to that URL as given instead of a path
 * under the service's base.
 */
package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Url;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.host.H5HostHelper;

import org.json.JSONObject;

import rx.Observable;

public final class TouchMatrixReportApi {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3948875904197165133L);
    }

    public static void triggerReach(String tag, @NonNull ResponseSubscriber<BaseResponse<JSONObject>> subscriber, int ruleId, String bizParam) {
        Object[] objArr = {tag, subscriber, Integer.valueOf(ruleId), bizParam};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9d68fa770d18fb911dcbcadefc776833", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9d68fa770d18fb911dcbcadefc776833");
            return;
        }
        // Plain concatenation: a host string H gives H + "/ad/marketing/reach/strategy/trigger".
        // The path's leading slash is the only separator added, so a host ending in "/" yields a
        // double slash.
        String url = H5HostHelper.getH5Host() + ApiPaths.REACH_STRATEGY_TRIGGER;
        WMNetwork.request(WMNetwork.getService(TouchMatrixReportService.class).request(url, ruleId, bizParam), subscriber, tag);
    }

    /**
     * ruleId is sent as the field actionRuleId in decimal, so 7 becomes "7", and bizParam is sent
     * as extraParam.
     */
    public interface TouchMatrixReportService {
        @FormUrlEncoded
        @POST
        Observable<BaseResponse<JSONObject>> request(@Url String url, @Field("actionRuleId") int ruleId, @Field("extraParam") String bizParam);
    }
}
