/*
 * Initializes NovaCodeLog with the application context and an anonymous IExtraLogInfo. That
 * callback object supplies a fixed app id, the union id and a JSON object holding poiId and
 * appVersion. Each callback reads AppInfo or UserInfoManager when it is invoked rather than
 * caching values at launch. Errors while building the JSON object are logged and reported through
 * MonitorFactory instead of being thrown, so the logger always receives an object.
 */
package com.sankuai.meituan.shell.speed;

import com.dianping.codelog.IExtraLogInfo;
import com.dianping.codelog.NovaCodeLog;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.speed.launchstarter.LaunchTask;
import com.sankuai.meituan.waimaib.account.user.UserInfoManager;
import com.sankuai.wme.common.AppContextProvider;
import com.sankuai.wme.common.bean.AppInfo;
import com.sankuai.wme.monitor.MonitorFactory;
import com.sankuai.wme.utils.LogUtils2;

import org.json.JSONObject;

public class NovaCodeInitTask extends LaunchTask {
    static {
        b.a("20916ddf14d08f5ac5a9eed6323d30bf");
    }

    public static ChangeQuickRedirect changeRedirect = null;
    /**
     * Serves both as the task name returned by getName and as the tag for errors raised in
     * getOptionalData.
     */
    private static final String logTag = "NovaCodeInitTask";

    public NovaCodeInitTask(String str, boolean z, int i) {
        super(str, z, i);
        Object[] objArr = {str, new Byte(z ? (byte) 1 : (byte) 0), new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        // The class has no field to set, so no statement follows the dispatch. The redirected path
        // and the normal path both end the constructor here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8af840258da3e6f68077c730266d88eb", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8af840258da3e6f68077c730266d88eb");
        }
    }

    @Override
    public final void run() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3191a9b1b599e9413c586ca3abe8f999", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3191a9b1b599e9413c586ca3abe8f999");
            return;
        }
        super.run();
        NovaCodeLog.init(AppContextProvider.getAppContext(), new IExtraLogInfo() {
            // Redirect slot for the anonymous callback class, separate from the outer class's
            // changeRedirect.
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public final String getAppId() {
                // Fixed value returned without a patch check, so no redirect can replace it.
                return "15";
            }

            @Override
            public final String getUnionId() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect = changeRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "720c26ccf06651697e396d18826174c8", 4611686018427387904L)) {
                    return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "720c26ccf06651697e396d18826174c8");
                }
                // Read from AppInfo on each call. PushSDKTask tests this same value for emptiness,
                // so callers may see an empty string.
                return AppInfo.getUnionId();
            }

            @Override
            public final JSONObject getOptionalData() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect = changeRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "292776d4c658a4f590c81562621fcfe4", 4611686018427387904L)) {
                    return (JSONObject) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "292776d4c658a4f590c81562621fcfe4");
                }
                // A new object on every call, filled with poiId first and appVersion second.
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("poiId", UserInfoManager.getPoiId());
                    jSONObject.put("appVersion", AppInfo.appVersion);
                } catch (Exception e) {
                    LogUtils2.logError(NovaCodeInitTask.logTag, e);
                    MonitorFactory.getInstance().reportException(e, NovaCodeInitTask.logTag);
                }
                return jSONObject;
            }
        });
    }

    @Override
    public final int getPriority() {
        return 2;
    }

    @Override
    public final boolean isMainProcessOnly() {
        // Returns false, whereas NetWorkTask, PassportTask, PushSDKTask and SPManagerTask return
        // true.
        return false;
    }

    @Override
    public final String getName() {
        return logTag;
    }
}
