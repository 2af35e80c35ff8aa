/*
 * Answers the container's store-detail request. onInvoke logs a Babel event tagged with the
 * current page URL, fails with code -1 when appID is empty, and otherwise passes a callback to
 * BundleInfoManager.queryInnerFlag. That callback chooses the payload: an app with the flag gets
 * the full account detail from getAccountDetail, and any other app gets only the store id and name
 * from getPoiSummary. Both builders read the signed-in user's data from UserCenter2 when the
 * callback runs, not when the request arrived.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mmp.customapi;

import android.text.TextUtils;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.meituan.mmp.lib.api.ApiFunction;
import com.meituan.mmp.main.IApiCallback;
import com.meituan.mmp.main.annotation.Required;
import com.meituan.mmp.main.d;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.mmp.data.BundleFlagCallback;
import com.sankuai.meituan.meituanwaimaibusiness.mmp.data.BundleInfoManager;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.PageUrlUtil;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.raptor.PerfReportBridgeUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GetPoiDetailApi extends ApiFunction<GetPoiDetailApi.WMGetPoiDetailParams, JSONObject> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6023192758406743668L);
    }

    @Override
    public void onInvoke(String func, WMGetPoiDetailParams params, IApiCallback callback) {
        Object[] objArr = {func, params, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy reports a replacement for this method, the call is handed to it and
        // nothing below runs.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e2c8f76c87bfaad1ae0856a70899bca8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e2c8f76c87bfaad1ae0856a70899bca8");
            return;
        }
        PerfReportBridgeUtil.a(PerfReportBridgeUtil.ContainerType.MMP_TYPE, "getPoiDetail");
        Map<String, Object> optionalMap = new HashMap<>();
        // Attaches the hosting activity's page URL as an optional field of the log event.
        optionalMap.put("pageUrl", PageUrlUtil.getPageUrl(getActivity()));
        // Logged with value 1 before the appID check, so calls that then fail are counted too.
        Babel.log(new Log.Builder("")
                .tag("getPoiDetail.mmp")
                .value(1L)
                .optional(optionalMap)
                .generalChannelStatus(true)
                .build());
        // TextUtils.isEmpty treats both null and "" as missing; either one fails with -1 and the
        // flag lookup never runs.
        if (TextUtils.isEmpty(params.appID)) {
            returnFail(-1, "appID is null", callback);
        } else {
            BundleInfoManager.queryInnerFlag(AppEnv.getAppContext(), params.appID, new BundleFlagCallback() {
                @Override
                public final void onResult(boolean result) {
                    // The boolean is passed to the patch dispatcher boxed as a Byte, 1 for true
                    // and 0 for false.
                    Object[] objArr = {new Byte(result ? (byte) 1 : (byte) 0)};
                    ChangeQuickRedirect changeQuickRedirect = GetPoiDetailApi.changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "973e5f0b783c8b3032c9925c16d41ef4", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "973e5f0b783c8b3032c9925c16d41ef4");
                        return;
                    }
                    // Example: true returns token, acctId, poiCount, bsid, wmPoiId, poiName,
                    // poiLogoUrl and primaryTagId; false returns only wmPoiId and poiName.
                    if (result) {
                        returnSuccess(getAccountDetail(), callback);
                    } else {
                        returnSuccess(getPoiSummary(), callback);
                    }
                }
            });
        }
    }

    /**
     * Builds the full account payload; poiCount and primaryTagId are converted to strings, and the
     * other fields go in as their getters return them.
     */
    public static JSONObject getAccountDetail() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = GetPoiDetailApi.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "7c08df9e1c24e5527e208325bb2f3132", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "7c08df9e1c24e5527e208325bb2f3132");
        } else {
            JSONObject jsonObject = new JSONObject();
            // If a put fails, the stack trace is printed and the remaining puts are skipped, so
            // the caller gets only the fields added before the failure.
            try {
                jsonObject.put("token", UserCenter2.getAccessToken());//用来返回给App的的唯一标识
                jsonObject.put("acctId", UserCenter2.getAcctId());//一个账户对应的唯一值
                jsonObject.put("poiCount", String.valueOf(PoiManager.getInstance().getPoiCount()));// 当前账号所管理的门店数量
                jsonObject.put("bsid", EPassportPersistUtil.getToken());// 唯一标识
                jsonObject.put("wmPoiId", UserCenter2.getPoiId());// 当前门店 Id
                jsonObject.put("poiName", UserCenter2.getPoiName());// 当前门店 名
                jsonObject.put("poiLogoUrl", UserCenter2.getPoiLogo()); // 当前门店logo地址
                jsonObject.put("primaryTagId", String.valueOf(UserCenter2.getPrimaryTagId())); // 商家一级品类ID
            } catch (Exception e) {
                e.printStackTrace();
            }
            return jsonObject;
        }
    }

    /**
     * Builds the reduced payload for apps without the inner flag, with only the store id and name.
     */
    public static JSONObject getPoiSummary() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = GetPoiDetailApi.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "0e75204a45133be1f54f13f232646f64", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "0e75204a45133be1f54f13f232646f64");
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("wmPoiId", UserCenter2.getPoiId());
                jsonObject.put("poiName", UserCenter2.getPoiName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return jsonObject;
        }
    }

    protected static class WMGetPoiDetailParams implements d {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Required
        public String appID;

        public WMGetPoiDetailParams() {}
    }
}
