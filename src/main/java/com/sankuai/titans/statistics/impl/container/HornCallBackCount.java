/*
 * Creates count records for Horn callbacks, with one public factory for each kind: webview,
 * offline and offline report. Each factory passes the caller's version string and its own fixed
 * code (32041, 32040 or 32042) to getHornCallBackCount. That builder makes the instance with type
 * HornCallbackCount and the current time. Every method, including the shared builder, opens with a
 * PatchProxy guard that can replace its body.
 */
package com.sankuai.titans.statistics.impl.container;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.titans.statistics.impl.base.BaseInfo;

public class HornCallBackCount extends BaseInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Version string supplied by the caller, serialized by Gson under the key version. A null
     * argument is stored unchanged.
     */
    @Expose
    @SerializedName("version")
    public String version;

    static {
        Paladin.record(-4922449670509461115L);
    }

    public static HornCallBackCount hornWebViewCount(String version) {
        Object[] objArr = {version};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a redirect is installed and PatchProxy.isSupport accepts this call, the dispatched
        // result is returned and the delegation below never runs. The same guard opens every
        // method in this class.
        if (PatchProxy.isSupport(objArr, null, redirect, true, "47c2a3791c040d12880f72e2d06c46cf", 4611686018427387904L)) {
            return (HornCallBackCount) PatchProxy.accessDispatch(objArr, null, redirect, true, "47c2a3791c040d12880f72e2d06c46cf");
        }
        return getHornCallBackCount(version, "32041");
    }

    public static HornCallBackCount hornOfflineReportCount(String version) {
        Object[] objArr = {version};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "e7c2873fbdbd446977033577d5e3caae", 4611686018427387904L)) {
            return (HornCallBackCount) PatchProxy.accessDispatch(objArr, null, redirect, true, "e7c2873fbdbd446977033577d5e3caae");
        }
        return getHornCallBackCount(version, "32042");
    }

    public static HornCallBackCount hornOfflineCount(String version) {
        Object[] objArr = {version};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "6b45665e9ba11bf6c64569bfc2eec81a", 4611686018427387904L)) {
            return (HornCallBackCount) PatchProxy.accessDispatch(objArr, null, redirect, true, "6b45665e9ba11bf6c64569bfc2eec81a");
        }
        return getHornCallBackCount(version, "32040");
    }

    /**
     * Shared builder and the only place where the type and the timestamp are set, so the three
     * kinds differ only in code. For example, hornOfflineCount("x") yields code 32040, type
     * HornCallbackCount and version x.
     */
    private static HornCallBackCount getHornCallBackCount(String version, String code) {
        Object[] objArr = {version, code};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "20cef7b601751183eceb1d61bb6c012d", 4611686018427387904L)) {
            return (HornCallBackCount) PatchProxy.accessDispatch(objArr, null, redirect, true, "20cef7b601751183eceb1d61bb6c012d");
        }
        HornCallBackCount hornCallBackCount = new HornCallBackCount();
        hornCallBackCount.code = code;
        hornCallBackCount.type = "HornCallbackCount";
        hornCallBackCount.recordTime = System.currentTimeMillis();
        hornCallBackCount.version = version;
        return hornCallBackCount;
    }
}
