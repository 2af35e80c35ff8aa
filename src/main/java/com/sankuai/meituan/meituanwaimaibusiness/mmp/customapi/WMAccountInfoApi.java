/*
 * Implements getAccountInfo. It gathers the logged-in store's identity from several singletons:
 * poi id, city id and web host from UserCenter2, the login token from EPassportPersistUtil, and
 * the current Poi from PoiManager. These are returned together as one WMAccountInfoResult. Only
 * the poi id decides the outcome: when it is null the call fails with code -1, while the other
 * values pass through as they are. The token travels in the bsid field, and isRetail is true only
 * when a Poi is loaded and reports retail. fetchAccountInfo repeats the same steps.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mmp.customapi;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.meituan.mmp.lib.api.ApiFunction;
import com.meituan.mmp.lib.api.Empty;
import com.meituan.mmp.main.ApiData;
import com.meituan.mmp.main.IApiCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.raptor.PerfReportBridgeUtil;

public class WMAccountInfoApi extends ApiFunction<Empty, WMAccountInfoApi.WMAccountInfoResult> {
    /**
     * Passed to PatchProxy in each method. When isSupport accepts, accessDispatch runs instead of
     * the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(242922494458437788L);
    }

    @Override
    public void onInvoke(String str, Empty empty, IApiCallback iApiCallback) {
        Object[] objArr = {str, empty, iApiCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f4fac51011d909a64aef70449d9397f3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f4fac51011d909a64aef70449d9397f3");
            return;
        }
        PerfReportBridgeUtil.reportApiCall(PerfReportBridgeUtil.ContainerType.MMP_TYPE, "getAccountInfo");
        String poiId = UserCenter2.getPoiId();
        // String.valueOf makes cityId a String, so it is never null in the result.
        String cityId = String.valueOf(UserCenter2.getCityId());
        String webHost = UserCenter2.getWebHost();
        // A null String token becomes the text "null" here rather than null, so bsid is never
        // null.
        String token = String.valueOf(EPassportPersistUtil.getToken());
        Poi poi = PoiManager.getInstance().getPoi();
        // Only poiId is tested. An empty webHost or a "null" token still yields success.
        if (poiId != null) {
            // A missing Poi counts as not retail. For example, poi == null gives isRetail false
            // without calling isRetail().
            returnSuccess(new WMAccountInfoResult(poiId, String.valueOf(cityId), webHost, token, poi != null && poi.isRetail()), iApiCallback);
        } else {
            returnFail(-1, "AccountInfoApi  failed", iApiCallback);
        }
    }

    /**
     * Performs the same reads, the same poiId check and the same reply as onInvoke.
     */
    private void fetchAccountInfo(String str, Empty empty, IApiCallback iApiCallback) {
        Object[] objArr = {str, empty, iApiCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f4fac51011d909a64aef70449d9397f3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f4fac51011d909a64aef70449d9397f3");
            return;
        }
        PerfReportBridgeUtil.reportApiCall(PerfReportBridgeUtil.ContainerType.MMP_TYPE, "getAccountInfo");
        String poiId = UserCenter2.getPoiId();
        String cityId = String.valueOf(UserCenter2.getCityId());
        String webHost = UserCenter2.getWebHost();
        String token = String.valueOf(EPassportPersistUtil.getToken());
        Poi poi = PoiManager.getInstance().getPoi();
        if (poiId != null) {
            returnSuccess(new WMAccountInfoResult(poiId, String.valueOf(cityId), webHost, token, poi != null && poi.isRetail()), iApiCallback);
        } else {
            returnFail(-1, "AccountInfoApi  failed", iApiCallback);
        }
    }

    /**
     * Reply of getAccountInfo. bsid carries the login token, and wmPoiId carries the store id.
     */
    protected static class WMAccountInfoResult implements ApiData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String bsid;
        public String cityId;
        public boolean isRetail;
        public String webHost;
        public String wmPoiId;

        /**
         * Arguments arrive in the order wmPoiId, cityId, webHost, bsid, isRetail. This differs
         * from the field declaration order, so callers must follow the parameter list.
         */
        public WMAccountInfoResult(String wmPoiId, String cityId, String webHost, String bsid, boolean isRetail) {
            // The boolean is boxed as a Byte, 1 or 0, so it fits the Object[] handed to
            // PatchProxy.
            Object[] objArr = {wmPoiId, cityId, webHost, bsid, Byte.valueOf(isRetail ? (byte) 1 : 0)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "433e7f30d7d2d526c5e8f0580bcba51d", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "433e7f30d7d2d526c5e8f0580bcba51d");
                return;
            }
            this.wmPoiId = wmPoiId;
            this.cityId = cityId;
            this.webHost = webHost;
            this.bsid = bsid;
            this.isRetail = isRetail;
        }
    }
}
