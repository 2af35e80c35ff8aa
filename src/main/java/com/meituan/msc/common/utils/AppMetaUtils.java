/*
 * Looks up version and publish id for a fixed set of app ids, and maps an app's meta info to a
 * source-type label. findAppInfo tries three sources in order: the running engine's update info,
 * an intercepted version check, and a blocking check-update request. The first non-null result
 * wins. Each source is converted by buildAppInfo into the private AppInfo2 holder. Every static
 * method of the outer class except toAppInfo first offers its call to PatchProxy and returns the
 * dispatched result when a redirect supports it, so each body runs only when no patch takes the
 * call.
 */
package com.meituan.msc.common.utils;

import android.support.annotation.Nullable;

import com.meituan.android.mercury.msc.adaptor.bean.MSCAppMetaInfo;
import com.meituan.android.mercury.msc.adaptor.bean.MSCMetaInfo;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.process.ipc.IpcResultFuture;
import com.meituan.msc.dev.aop.AppMetaInfoAop;
import com.meituan.msc.modules.apploader.events.AppLoadException;
import com.meituan.msc.modules.engine.ActiveRuntimeHolder;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.update.bean.AppPackageInfo;
import com.meituan.msc.modules.update.bean.CheckUpdateParams;
import com.meituan.msc.modules.update.metainfo.MetaInfoCallback;
import com.meituan.msc.modules.update.metainfo.PackageMetaInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.manipulator.runtime.AopResult;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class AppMetaUtils {

    /**
     * Shared redirect passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // Only these app ids have their version info looked up here.
    public static final Set<String> SPECIAL_APP_IDS;

    static {
        Paladin.record(-3331837678867951030L);
        // Filled once in the static initializer; isSpecialApp matches ids exactly, through
        // HashSet.contains.
        SPECIAL_APP_IDS = new HashSet<>();
        SPECIAL_APP_IDS.add("bike_mmp");
        SPECIAL_APP_IDS.add("bfceace2a83e4328");
        SPECIAL_APP_IDS.add("qa_mscdemo_2");
    }

    /**
     * Has no patch check and just delegates, so a null packageInfo gives null.
     */
    public static AppInfo2 toAppInfo(AppPackageInfo packageInfo) {
        return buildAppInfo(packageInfo);
    }

    /**
     * Returns null both for ids outside SPECIAL_APP_IDS and when every source fails. Callers
     * should expect it to wait, because it can reach the blocking fetch in fetchAppInfoSync.
     */
    public static String getVersion(String appId) {
        Object[] args = {appId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "6d6829805a83a57d2771faffae36de02",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true,
                    "6d6829805a83a57d2771faffae36de02");
        }
        AppInfo2 appInfo = findAppInfo(appId);
        return appInfo != null ? AppInfo2.versionOf(appInfo) : null;
    }

    private static String getPublishId(String appId) {
        Object[] args = {appId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "26fd326b604673c51d0f118bb93cf2e6",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true,
                    "26fd326b604673c51d0f118bb93cf2e6");
        }
        // Uses the same lookup chain as getVersion and differs only in which field it reads.
        AppInfo2 appInfo = findAppInfo(appId);
        return appInfo != null ? AppInfo2.publishIdOf(appInfo) : null;
    }

    private static AppInfo2 findAppInfo(String appId) {
        Object[] args = {appId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "7bec98d0996ad7403b4926e8e62d5edc",
                4611686018427387904L)) {
            return (AppInfo2) PatchProxy.accessDispatch(args, null, redirect, true,
                    "7bec98d0996ad7403b4926e8e62d5edc");
        }
        // Ids outside the special set return null before any source is queried, so no engine
        // lookup or network request happens for them.
        if (!isSpecialApp(appId)) {
            return null;
        }
        // Sources are tried from cheapest to costliest. For example, an app with a running engine
        // but null updateInfo moves on to findAppInfoFromUpdate, and only if that also gives null
        // does fetchAppInfoSync run.
        AppInfo2 result = findAppInfoFromEngine(appId);
        if (result == null) {
            result = findAppInfoFromUpdate(appId);
        }
        if (result == null) {
            result = fetchAppInfoSync(appId);
        }
        return result;
    }

    private static AppInfo2 findAppInfoFromEngine(String appId) {
        Object[] args = {appId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "a4c426bbd9fb18c1915a1330e599ecc6",
                4611686018427387904L)) {
            return (AppInfo2) PatchProxy.accessDispatch(args, null, redirect, true,
                    "a4c426bbd9fb18c1915a1330e599ecc6");
        }
        EngineContext engineContext = ActiveRuntimeHolder.getEngineContext(appId);
        // No running engine or no update info falls through to the next source. A null packageInfo
        // also falls through, because buildAppInfo returns null for it.
        if (engineContext == null || engineContext.updateInfo == null) {
            return null;
        }
        return buildAppInfo(engineContext.updateInfo.appPackageInfo);
    }

    private static AppInfo2 findAppInfoFromUpdate(String appId) {
        Object[] args = {appId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "a52d81f86f6a35c86a51e5329f19acef",
                4611686018427387904L)) {
            return (AppInfo2) PatchProxy.accessDispatch(args, null, redirect, true,
                    "a52d81f86f6a35c86a51e5329f19acef");
        }
        // A null here means the version check was not intercepted.
        AppPackageInfo packageInfo = loadUpdateBean(appId);
        if (packageInfo != null) {
            return buildAppInfo(packageInfo);
        }
        return null;
    }

    private static boolean isSpecialApp(String appId) {
        Object[] args = {appId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "4cc42f479a5881e6ff92e3bffd5b97bb",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true,
                    "4cc42f479a5881e6ff92e3bffd5b97bb");
        }
        return SPECIAL_APP_IDS.contains(appId);
    }

    @Nullable
    private static AppInfo2 fetchAppInfoSync(String appId) {
        Object[] args = {appId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "56d3e6b04e9ec5c34912ceb74c86164e",
                4611686018427387904L)) {
            return (AppInfo2) PatchProxy.accessDispatch(args, null, redirect, true,
                    "56d3e6b04e9ec5c34912ceb74c86164e");
        }
        CheckUpdateParams checkUpdateParams = new CheckUpdateParams(appId, 2);
        // The future bridges the asynchronous callback to this thread: onResult stores the
        // converted value and onError stores the exception.
        final IpcResultFuture<AppInfo2> future = new IpcResultFuture<>();
        PackageMetaInfo.getInstance().checkUpdate(checkUpdateParams, new MetaInfoCallback<AppPackageInfo>() {
            @Override
            public void onResult(AppPackageInfo appPackageInfo) {
                // toAppInfo turns a null appPackageInfo into null, so a successful callback can
                // still leave the future holding null.
                AppInfo2 appInfo = toAppInfo(appPackageInfo);
                future.set(appInfo);
            }

            @Override
            public void onError(String s, AppLoadException e) {
                future.setException(e);
            }
        });
        try {
            // Waits until one of the callbacks has run. Any exception, including the one set by
            // onError, is logged by its message, and the method then returns null.
            return future.get();
        } catch (Exception e) {
            ReporterLogger.logError(e.getMessage());
        }
        return null;
    }

    private static AppInfo2 buildAppInfo(AppPackageInfo packageInfo) {
        Object[] args = {packageInfo};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "e80a41bb75b5ea655c2e340a6ce42781",
                4611686018427387904L)) {
            return (AppInfo2) PatchProxy.accessDispatch(args, null, redirect, true,
                    "e80a41bb75b5ea655c2e340a6ce42781");
        }
        // Chains the three static setters on a fresh AppInfo2. packageInfo.metaInfo is read three
        // times with no check, so it must be non-null whenever packageInfo is.
        if (packageInfo != null) {
            return AppInfo2.withPublishId(
                    AppInfo2.withVersion(
                            AppInfo2.withAppId(new AppInfo2(), packageInfo.metaInfo.getAppId()),
                            packageInfo.metaInfo.getVersion()
                    ),
                    packageInfo.metaInfo.getPublishId()
            );
        } else {
            return null;
        }

    }

    // Returns 1 if the package is present, 0 if not, -1 when the app has no running engine.
    private static int hasSubPackage(String appId, String packageName) {
        Object[] args = {appId, packageName};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "02765d12e4bcc4103cef881de55fc0f2",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, null, redirect, true,
                    "02765d12e4bcc4103cef881de55fc0f2");
        }
        // Once an engine exists, its package loader is asked without a null check.
        EngineContext engineContext = ActiveRuntimeHolder.getEngineContext(appId);
        if (engineContext != null) {
            // Only the exact event string "loaded" counts as present; any other last event,
            // including null, gives 0.
            return "loaded".equals(engineContext.getPackageLoader().getLastEvent(appId, packageName)) ? 1 : 0;
        }
        return -1;
    }

    @Nullable
    private static Map<String, String> buildAppVersionMap(MSCMetaInfo state) {
        Object[] args = {state};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "12b8d28b3be2b1d8f2ecff9098acd714",
                4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(args, null, redirect, true,
                    "12b8d28b3be2b1d8f2ecff9098acd714");
        }
        // A null state or a null app list gives null rather than an empty map.
        if (state == null || state.getMscApps() == null) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        for (MSCAppMetaInfo m : state.getMscApps()) {
            if (m == null) {
                continue;
            }
            // Entries are keyed by app id, so a later entry with the same id replaces the earlier
            // one's source type. Null entries were skipped just above.
            map.put(m.getAppId(), getSourceType(m));
        }
        return map;
    }

    public static String getSourceType(MSCAppMetaInfo mscAppMetaInfo) {
        Object[] args = {mscAppMetaInfo};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "d689c18c07d1433c57aea68a975107c9",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true,
                    "d689c18c07d1433c57aea68a975107c9");
        }
        if (mscAppMetaInfo == null) {
            return null;
        }
        // The preset flag is checked first, so a preset app reports "inner" whatever its from
        // value is. Otherwise from 1 gives "local", 2 gives "s3Degrade", and any other value, for
        // example 0, gives "network".
        if (mscAppMetaInfo.getIsPreset()) {
            return "inner";
        }
        if (mscAppMetaInfo.getFrom() == 1) {
            return "local";
        }
        if (mscAppMetaInfo.getFrom() == 2) {
            return "s3Degrade";
        }
        return "network";
    }

    private static AppPackageInfo loadUpdateBean(String appId) {
        Object[] args = {appId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "ee1bb378ecc341a11ecbd9e3193bfbc4",
                4611686018427387904L)) {
            return (AppPackageInfo) PatchProxy.accessDispatch(args, null, redirect, true,
                    "ee1bb378ecc341a11ecbd9e3193bfbc4");
        }
        // result is read without a null check, so getBasePkgVersionCheckState must always return
        // an AopResult.
        AopResult<AppPackageInfo> result = AppMetaInfoAop.getBasePkgVersionCheckState(appId);
        // An intercepted check gives the locked version's package info; otherwise there is none,
        // so findAppInfo moves on to the network fetch.
        return result.intercepted ? result.value : null;
    }

    /**
     * Mutable holder of an app id, version and publish id. Each static with* helper sets one field
     * and returns the same instance, which lets buildAppInfo nest the calls.
     */
    private static final class AppInfo2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String appId;
        public String version;
        public String publishId;

        /**
         * Static accessors that getVersion and getPublishId use to read the fields.
         */
        private static String versionOf(AppInfo2 appInfo) {
            return appInfo.version;
        }

        private static String publishIdOf(AppInfo2 appInfo) {
            return appInfo.publishId;
        }

        public AppInfo2() {
        }

        private AppInfo2 setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        private AppInfo2 setVersion(String version) {
            this.version = version;
            return this;
        }

        private AppInfo2 setPublishId(String publishId) {
            this.publishId = publishId;
            return this;
        }

        public static AppInfo2 withAppId(AppInfo2 appInfo2, String appId) {
            appInfo2.appId = appId;
            return appInfo2;
        }

        public static AppInfo2 withVersion(AppInfo2 appInfo2, String version) {
            appInfo2.version = version;
            return appInfo2;
        }

        public static AppInfo2 withPublishId(AppInfo2 appInfo2, String publishId) {
            appInfo2.publishId = publishId;
            return appInfo2;
        }
    }
}
