/*
 * Answers the mini-program's login request without starting any login flow. It records the call as
 * "mtWMLogin", then succeeds with no payload when a user is logged in and a current POI exists,
 * and otherwise fails with -1 "WMLogin failed". Unlike the other bridge classes here, neither
 * method consults PatchProxy, and a failure sends no monitor event.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mmp.customapi;

import com.meituan.android.paladin.Paladin;
import com.meituan.mmp.lib.api.ApiFunction;
import com.meituan.mmp.lib.api.Empty;
import com.meituan.mmp.main.IApiCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.raptor.PerfReportBridgeUtil;

public class WMLoginApi extends ApiFunction {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-145901015163868246L);
    }

    @Override
    public void onInvoke(String s, Object o, IApiCallback iApiCallback) {
        Empty empty = (Empty) o;
        PerfReportBridgeUtil.reportBridgeCall(PerfReportBridgeUtil.ContainerType.MMP_TYPE, "mtWMLogin");
        // The same login-plus-POI condition as the session check. The POI is looked up only when
        // isLogin is true.
        if (UserCenter2.isLogin() && PoiManager.getInstance().getPoi() != null) {
            returnSuccess(null, iApiCallback);
        } else {
            returnFail(-1, "WMLogin failed", iApiCallback);
        }
    }

    private void login(String apiName, Empty params, final IApiCallback callback) {

        PerfReportBridgeUtil.reportBridgeCall(PerfReportBridgeUtil.ContainerType.MMP_TYPE, "mtWMLogin");
        if (UserCenter2.isLogin() && PoiManager.getInstance().getPoi() != null) {
            returnSuccess(null, callback);
        } else {
            returnFail(-1, "WMLogin failed", callback);
        }
    }
}
