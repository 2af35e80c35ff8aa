/*
 * Shared map of request parameters describing the device, the app build, the channel, the uuid and
 * the signed-in account. getInstance creates it once, fills it through build while holding the
 * lock, and only then publishes it to the volatile field, so readers never see a half-filled map.
 * All values are copied at build time, so later changes in AppInfo or UserCenter, such as a new
 * token, appear only if build is called again. build uses put, so a repeated call overwrites the
 * same keys rather than adding entries.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.user;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.bean.AppInfo;

import java.util.HashMap;

import pnf.this_.object.does.not.Exist;

public class CommonParams extends HashMap {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String APP_NAME = "appName";
    private static final String APP_CODE = "appCode";
    private static final String APP_VERSION = "utm_term";
    private static final String DEVICE_VERSION = "dVersion";
    private static final String DEVICE_TYPE = "dType";
    private static final String DEVICE_ID = "utm_content";
    private static final String CLIENT_TYPE = "utm_medium";
    private static final String CAMPAIGN = "utm_campaign";
    private static final String sClientType = "android";
    private static final String APP_CHANNEL = "utm_source";
    private static final String APP_TYPE = "appType";
    private static final String UUID = "uuid";
    private static final String LOG_TYPE = "logType";
    private static final String WM_APP_VERSION = "wm_appversion";
    private static final String sLogType = "C";
    /**
     * Set to "4" in the static block unless a patch takes over that block, in which case it stays
     * null and build stores null under "appType".
     */
    private static String sAppType;
    private static volatile CommonParams mCommonParams;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "cad351c962b941ac8d3e71f4ed4080a3",
                new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "cad351c962b941ac8d3e71f4ed4080a3", new Class[0], void.class);
        } else {
            sAppType = "4";
        }
    }

    /**
     * Leaves the map empty; entries appear only when build runs.
     */
    public CommonParams() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "a55501ebf6bd30aab6f29e01c020c6f9", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a55501ebf6bd30aab6f29e01c020c6f9", new Class[0], void.class);
        }
    }

    public static CommonParams getInstance() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e1ce1f61da042edae3035b176f397096", new Class[0], CommonParams.class)) {
            return (CommonParams) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e1ce1f61da042edae3035b176f397096", new Class[0], CommonParams.class);
        }
        if (mCommonParams == null) {
            // The lock is UserParams.class, not CommonParams.class, so creation is serialized with
            // any other code that synchronizes on UserParams.
            synchronized (UserParams.class) {
                if (mCommonParams == null) {
                    CommonParams instance = new CommonParams();
                    // Filling the map before assigning mCommonParams is what keeps other threads
                    // from ever seeing an empty map.
                    instance.build();
                    mCommonParams = instance;
                }
            }
        }
        return mCommonParams;
    }

    public void build() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0cb69066a2c99eb0b9880aed6bb5f303", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0cb69066a2c99eb0b9880aed6bb5f303", new Class[0], void.class);
            return;
        }
        // Keys are written as literals; they match the constants above, so renaming a constant
        // does not change the key that is sent.
        this.put("utm_content", AppInfo.deviceId);
        this.put("dType", AppInfo.deviceType);
        this.put("dVersion", AppInfo.deviceVersion);
        this.put("appType", sAppType);
        // appCode is turned into a String here, unlike the other AppInfo values, which are stored
        // as they are.
        this.put("appCode", String.valueOf(AppInfo.appCode));
        this.put("utm_term", AppInfo.appVersion);
        this.put("utm_source", AppInfo.channel);
        this.put("appName", AppInfo.appName);
        this.put("utm_medium", "android");
        // utm_campaign and network are always sent as empty strings.
        this.put("utm_campaign", "");
        this.put("uuid", AppInfo.getUuid());
        this.put("logType", sLogType);
        this.put("wm_appversion", AppInfo.appVersion);
        // wm_dtype and wm_dversion repeat the dType and dVersion values under a second pair of
        // names.
        this.put("wm_dtype", AppInfo.deviceType);
        this.put("wm_dversion", AppInfo.deviceVersion);
        this.put("network", "");
        // Account values are copied when build runs; if no user is signed in then, whatever
        // UserCenter returns at that moment is what stays in the map.
        this.put("token", UserCenter.getToken());
        this.put("acctId", UserCenter.getAcctId());
        this.put("wmPoiId", UserCenter.getDefaultPoiId());
    }
}
