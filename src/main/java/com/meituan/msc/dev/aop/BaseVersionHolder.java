/*
 * Debug-mode replacements for base-package version handling. A locked version kept in shared
 * preferences, or a version passed in by the caller, decides which check state, callback list,
 * bundle name and loader are used. In the production environment the code falls back to the
 * tracker's own statics and the regular mscsdk_base bundle. The version-resolving methods check
 * the launch-supplied version first, then the locked version, and otherwise return nothing.
 * resolveConfigUrl separately builds a config URL for the preview environment.
 */
package com.meituan.msc.dev.aop;

import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.mercury.msc.adaptor.callback.ResourceCallback;
import com.meituan.android.mercury.msc.adaptor.core.BundleLoader;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.automator.interceptor.BaseInterceptor;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.modules.container.ContainerInfo;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.preload.PackageDebugHelper;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.update.UpdateSettings;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 管理 base 包版本相关的逻辑。
 */
public final class BaseVersionHolder {

    /**
     * 存放 msc 锁定的版本号的 SharedPreferences key。
     */
    public static final String MSC_VERSION_LOCKED_KEY = "msc_version_locked";

    public static final String TAG = "PackageDebugAop";

    /**
     * 锁定的 msc 版本号。
     */
    public static String mscVersionLocked;

    static {
        Paladin.record(2609922767919083711L);
    }

    private static SharedPreferences getPreferences() {
        return BaseInterceptor.getSharedPreferences();
    }

    static {
        // Runs once when the class loads, and an empty string means no lock. A later preference
        // write is seen here only if it goes through setMscVersionLocked, which also updates this
        // field.
        mscVersionLocked = BaseInterceptor.getSharedPreferences().getString(MSC_VERSION_LOCKED_KEY, "");
    }

    /**
     * 调试模式下使用的 base 包版本号状态，初始值为 0。
     */
    public static final AtomicInteger versionCheckState = new AtomicInteger(0);

    /**
     * 调试模式下使用的拉取回调列表。
     */
    public static final CopyOnWriteArrayList<ResourceCallback> fetchCallbacks = new CopyOnWriteArrayList<>();

    /**
     * Returns this class's own state holder whenever a version is given or a version is locked, so
     * debug checks don't mix with the tracker's static basePkgVersionCheckState. The tracker's
     * state is returned only when both are empty.
     */
    public static AtomicInteger aopGetBasePkgVersionCheckState(com.meituan.msc.modules.update.pkg.PackageEventTracker tracker, String version) {
        ReporterLogger.d(TAG, "aopGetBasePkgVersionCheckState:", version, "mscVersionLocked:", mscVersionLocked);
        if (!TextUtils.isEmpty(version)) {
            return versionCheckState;
        }
        if (!TextUtils.isEmpty(mscVersionLocked)) {
            return versionCheckState;
        }
        return com.meituan.msc.modules.update.pkg.PackageEventTracker.basePkgVersionCheckState;
    }

    /**
     * Production always gets the tracker's shared list, even when a version is passed. Outside
     * production, a non-empty version gets this class's separate list, and an empty one falls back
     * to the tracker's.
     */
    public static CopyOnWriteArrayList<ResourceCallback> aopGetFetchCallbacks(com.meituan.msc.modules.update.pkg.PackageEventTracker tracker, String version) {
        if (MSCEnvHelper.getEnvInfo().isProdEnv()) {
            return com.meituan.msc.modules.update.pkg.PackageEventTracker.fetchCallbacks;
        }
        if (!TextUtils.isEmpty(version)) {
            // 调试模式，管理自己的 fetchCallbacks，不和线上代码使用的一个。
            return fetchCallbacks;
        }
        return com.meituan.msc.modules.update.pkg.PackageEventTracker.fetchCallbacks;
    }

    /**
     * The callback is looked up from the tracker singleton by basePkgVersion before any branching.
     * Production, or a debug run with an empty version, fetches the regular mscsdk_base bundle for
     * mscVersionOfLaunch. A debug run with a version such as "1.2.3" instead fetches exactly that
     * version of mscsdk_base_test through fetchBundleOfVersion.
     */
    public static void aopDoFetchBasePackage(com.meituan.msc.modules.update.pkg.PackageEventTracker tracker, String basePkgVersion, String mscVersionOfLaunch) {
        ResourceCallback resourceCallback = com.meituan.msc.modules.update.pkg.PackageEventTracker.getInstance().getFetchCallback(basePkgVersion);
        if (MSCEnvHelper.getEnvInfo().isProdEnv()) {
            ReporterLogger.d("bundle", "doFetchBasePackage");
            BundleLoader.fetchBundle("mscsdk_base", mscVersionOfLaunch, true, false, resourceCallback);
        } else {
            if (TextUtils.isEmpty(basePkgVersion)) {
                BundleLoader.fetchBundle("mscsdk_base", mscVersionOfLaunch, true, false, resourceCallback);
                ReporterLogger.d(TAG, "doFetchBasePackage");
            } else {
                BundleLoader.fetchBundleOfVersion("mscsdk_base_test", basePkgVersion, false, mscVersionOfLaunch, true, resourceCallback);
                ReporterLogger.d(TAG, "doFetchBasePackage locked version:", basePkgVersion);
            }
        }
    }

    /**
     * Both the bundle name and the loader depend on lockedVersion. Production, or an empty
     * lockedVersion, loads mscsdk_base through loadCacheFirst. Outside production, a non-empty
     * lockedVersion fetches that exact version of mscsdk_base_test through fetchBundleOfVersion
     * instead.
     */
    public static void aopLoadLatestBasePkgCacheFirst(com.meituan.msc.modules.update.pkg.PackageEventTracker tracker, String cacheVersion, String mscVersionOfLaunch, ResourceCallback resourceCallback) {
        final String lockedVersion = PackageDebugHelper.INSTANCE.getBasePkgVersionOfDebug(cacheVersion);
        final String fetchCacheName = (MSCEnvHelper.getEnvInfo().isProdEnv() || TextUtils.isEmpty(lockedVersion)) ? "mscsdk_base"
                : "mscsdk_base_test";
        ReporterLogger.d(TAG, "loadLatestBasePkgCacheFirst:", fetchCacheName, TextUtils.isEmpty(lockedVersion) ? "" : (":" + lockedVersion));
        if (MSCEnvHelper.getEnvInfo().isProdEnv()) {
            BundleLoader.loadCacheFirst(fetchCacheName, mscVersionOfLaunch, true, resourceCallback);
        } else {
            if (TextUtils.isEmpty(lockedVersion)) {
                BundleLoader.loadCacheFirst(fetchCacheName, mscVersionOfLaunch, true,
                        resourceCallback);
            } else {
                BundleLoader.fetchBundleOfVersion(fetchCacheName, lockedVersion, false, mscVersionOfLaunch,
                        true,
                        resourceCallback);
            }
        }
    }

    /**
     * A non-empty mscVersionOfLaunch wins, then a non-empty locked version. The result is null,
     * not an empty string, when neither applies; for example, launch "" with lock "2.0" returns
     * "2.0".
     */
    public static String getBasePkgVersionOfDebug(PackageDebugHelper helper, String mscVersionOfLaunch) {
        if (!TextUtils.isEmpty(mscVersionOfLaunch)) {
            ReporterLogger.d(TAG, "aopGetBasePkgVersionOfDebug mscVersionOfLaunch:", mscVersionOfLaunch);
            return mscVersionOfLaunch;
        }
        if (!TextUtils.isEmpty(mscVersionLocked)) {
            ReporterLogger.d(TAG, "aopGetBasePkgVersionOfDebug mscVersionLocked:", mscVersionLocked);
            return mscVersionLocked;
        }
        return null;
    }

    public static boolean isRuntimeValidOfDebug(PackageDebugHelper helper, ContainerInfo containerInfo, EngineContext runtime) {
        // Without a runtime there is nothing to compare, so it is reported as invalid.
        if (runtime == null) {
            ReporterLogger.d(TAG, "aopIsBasePackageVersionMatch runtime is null");
            return false;
        }
        final String launchInfoVersion = containerInfo.mscVersion;
        final String runtimeBasePkgVersion = runtime.metaInfo.getLoadedBasePkgVersion();
        // The version the runtime actually loaded takes precedence over the base version declared
        // in its metaInfo.
        final String basePkgVersion = !TextUtils.isEmpty(runtimeBasePkgVersion) ? runtimeBasePkgVersion : runtime.metaInfo.basePkgVersion;
        ReporterLogger.d(TAG, "aopIsRuntimeValidOfDebug ", "mscVersion:", launchInfoVersion,
                ",basePkgVersion:", basePkgVersion,
                ",basePkgName:", runtime.metaInfo.getBasePkgName(), ",mscVersionLocked:", mscVersionLocked);
        // A version requested at launch must match exactly; failing that, a locked version must
        // match. With neither requirement, any runtime is accepted. For example, loaded "1.0",
        // empty launch version and lock "1.1" give false.
        if (!TextUtils.isEmpty(launchInfoVersion)) {
            return TextUtils.equals(basePkgVersion, launchInfoVersion);
        }
        if (!TextUtils.isEmpty(mscVersionLocked)) {
            return TextUtils.equals(basePkgVersion, mscVersionLocked);
        }
        return true;
    }

    public static String resolveConfigUrl(PackageDebugHelper helper, String appId, ContainerInfo containerInfo) {
        String configUrl;
        final String envVersion = containerInfo.envVersion;
        final String publishId = containerInfo.publishId;
        // Only "preview" builds its own URL. The checkUpdateTestEnvironmentSW preference chooses
        // the base first, and otherwise UpdateSettings.isTestEnv picks between the two defaults.
        // The preview path and the userId, appId and publishId query parameters are then appended,
        // and appendQueryParameter encodes their values.
        if (TextUtils.equals(envVersion, "preview")) {
            final SharedPreferences preferences = MSCEnvHelper.getDefaultSharedPreferences();
            final String defaultTestEnvBaseUrl = UpdateSettings.isTestEnv() ? "http://ddapi.fe.test.corp.example" : "https://dd.app.example";
            final String useTestEnv = "checkUpdateTestEnvironmentSW";
            final String testEnvBaseUrl = "https://dd.corp.example/test";
            final String testEnvPath = "test/config/preview";
            final String baseUrl = preferences.getBoolean(useTestEnv, false) ? testEnvBaseUrl : defaultTestEnvBaseUrl;
            configUrl = Uri.parse(baseUrl).buildUpon()
                    .appendEncodedPath(testEnvPath)
                    .appendQueryParameter("userId", MSCEnvHelper.getEnvInfo().getUserID())
                    .appendQueryParameter("appId", appId)
                    .appendQueryParameter("publishId", publishId)
                    .build().toString();
        } else {
            // Any other envVersion, including null, uses the container's own config URL.
            configUrl = containerInfo.getConfigUrl();
        }
        return configUrl;
    }

    public static void setMscVersionLocked(String version) {
        // apply() writes the preference asynchronously, while the field below changes at once, so
        // readers in this process see the new lock immediately.
        BaseInterceptor.getSharedPreferences().edit().putString(MSC_VERSION_LOCKED_KEY, version).apply();
        mscVersionLocked = version;
    }
}
