/*
 * Answers a mini-program bridge call that asks whether the session is usable. The call is recorded
 * under "mtWMCheckSession". It then succeeds with no payload only when a user is logged in and
 * PoiManager has a current POI. Otherwise it fails with code -1 and also sends an error event
 * through BridgeSniffer. The private checkSession method repeats the same steps with typed
 * parameters.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mmp.customapi;

import com.meituan.android.paladin.Paladin;
import com.meituan.mmp.lib.api.ApiFunction;
import com.meituan.mmp.lib.api.Empty;
import com.meituan.mmp.main.IApiCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.monitor.bridgemonitor.BridgeSniffer;
import com.sankuai.wme.raptor.PerfReportBridgeUtil;

public class WMCheckSessionApi extends ApiFunction {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6356474070136553066L);
    }

    @Override
    public void onInvoke(String s, Object o, IApiCallback iApiCallback) {
        // When a redirect is registered in changeQuickRedirect, PatchProxy handles the call and
        // the body below is skipped; otherwise execution falls through. The cast to Empty already
        // throws ClassCastException for any other argument type.
        if (PatchProxy.isSupport(new Object[]{s, (Empty) o, iApiCallback}, this, changeQuickRedirect, false, "35c2e813cabd425e8dd3d68d44da5c55", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{s, (Empty) o, iApiCallback}, this, changeQuickRedirect, false, "35c2e813cabd425e8dd3d68d44da5c55");
            return;
        }
        PerfReportBridgeUtil.reportBridgeCall(PerfReportBridgeUtil.ContainerType.MMP_TYPE, "mtWMCheckSession");
        // Both checks must pass, so a logged-in user with no current POI still fails. Because &&
        // short-circuits, the POI lookup runs only after isLogin returns true.
        if (UserCenter2.isLogin() && PoiManager.getInstance().getPoi() != null) {
            returnSuccess(null, iApiCallback);
        } else {
            returnFail(-1, "WMCheckSession  failed", iApiCallback);
            // The monitor event is sent only on the failure branch, after the caller has already
            // received its -1 reply.
            BridgeSniffer.smellMmp("wmb_init",
                    "error_out_bridge",
                    "error: WMCheckSession  failed !");
        }
    }

    // 校验session是否有效
    private void checkSession(String apiName, Empty params, final IApiCallback callback) {
        if (PatchProxy.isSupport(new Object[]{apiName, params, callback}, this, changeQuickRedirect, false, "35c2e813cabd425e8dd3d68d44da5c55", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{apiName, params, callback}, this, changeQuickRedirect, false, "35c2e813cabd425e8dd3d68d44da5c55");
            return;
        }
        PerfReportBridgeUtil.reportBridgeCall(PerfReportBridgeUtil.ContainerType.MMP_TYPE, "mtWMCheckSession");
        if (UserCenter2.isLogin() && PoiManager.getInstance().getPoi() != null) {
            returnSuccess(null, callback);
        } else {
            returnFail(-1, "WMCheckSession  failed", callback);
            BridgeSniffer.smellMmp("wmb_init",
                    "error_out_bridge",
                    "error: WMCheckSession  failed !");
        }
    }
}
