/*
 * Supplies the logged-in account's token to the mini-program through the user-info bridge call.
 * After recording the call as "mtGetWMUserInfo", it checks the same condition as the session
 * check: a logged-in user plus a current POI. On success it wraps the token from
 * EPassportPersistUtil in a GetMTUserInfoResult whose userInfo has only token set. On failure it
 * answers -1 and sends an error event to BridgeSniffer. The private getUserInfo method repeats
 * these steps with typed parameters.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mmp.customapi;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.meituan.mmp.lib.api.ApiFunction;
import com.meituan.mmp.lib.api.Empty;
import com.meituan.mmp.lib.api.user.AbsUserModule;
import com.meituan.mmp.main.IApiCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.monitor.bridgemonitor.BridgeSniffer;
import com.sankuai.wme.raptor.PerfReportBridgeUtil;

public class WMGetUserInfoApi extends ApiFunction {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1666060983303430045L);
    }

    @Override
    public void onInvoke(String s, Object o, IApiCallback iApiCallback) {
        // With a redirect registered in changeQuickRedirect, PatchProxy takes over the call and
        // nothing below runs. A non-Empty argument fails at the cast first.
        if (PatchProxy.isSupport(new Object[]{s, (Empty) o, iApiCallback}, this, changeQuickRedirect, false, "01c826298be3bc91e1330d6b35ad586e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{s, (Empty) o, iApiCallback}, this, changeQuickRedirect, false, "01c826298be3bc91e1330d6b35ad586e");
            return;
        }
        PerfReportBridgeUtil.reportBridgeCall(PerfReportBridgeUtil.ContainerType.MMP_TYPE, "mtGetWMUserInfo");
        if (UserCenter2.isLogin() && PoiManager.getInstance().getPoi() != null) {
            // The token is read only after both checks pass and is passed through unchecked, so a
            // null or empty token still produces a success reply.
            String poiToken = EPassportPersistUtil.getToken();
            AbsUserModule.GetMTUserInfoResult result = new AbsUserModule.GetMTUserInfoResult();
            // Only token is assigned; every other MTUserInfo field keeps its default value.
            AbsUserModule.GetMTUserInfoResult.MTUserInfo userInfo = new AbsUserModule.GetMTUserInfoResult.MTUserInfo();
            userInfo.token = poiToken;
            result.userInfo = userInfo;
            returnSuccess(result, iApiCallback);
        } else {
            // The concatenation yields "getUserInfo  failed" with two spaces. The monitor text is
            // built the same way and ends with " failed !".
            returnFail(-1, "getUserInfo " + " failed", iApiCallback);
            BridgeSniffer.smellMmp("wmb_init",
                    "error_out_bridge",
                    "error: getUserInfo " + " failed !");
        }
    }

    // 已登录且有门店时返回EPassport的token
    private void getUserInfo(String apiName, Empty params, final IApiCallback callback) {
        if (PatchProxy.isSupport(new Object[]{apiName, params, callback}, this, changeQuickRedirect, false, "01c826298be3bc91e1330d6b35ad586e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{apiName, params, callback}, this, changeQuickRedirect, false, "01c826298be3bc91e1330d6b35ad586e");
            return;
        }
        PerfReportBridgeUtil.reportBridgeCall(PerfReportBridgeUtil.ContainerType.MMP_TYPE, "mtGetWMUserInfo");
        if (UserCenter2.isLogin() && PoiManager.getInstance().getPoi() != null) {
            String poiToken = EPassportPersistUtil.getToken();
            AbsUserModule.GetMTUserInfoResult result = new AbsUserModule.GetMTUserInfoResult();
            AbsUserModule.GetMTUserInfoResult.MTUserInfo userInfo = new AbsUserModule.GetMTUserInfoResult.MTUserInfo();
            userInfo.token = poiToken;
            result.userInfo = userInfo;
            returnSuccess(result, callback);
        } else {
            returnFail(-1, "getUserInfo " + " failed", callback);
            BridgeSniffer.smellMmp("wmb_init",
                    "error_out_bridge",
                    "error: getUserInfo " + " failed !");
        }
    }
}
