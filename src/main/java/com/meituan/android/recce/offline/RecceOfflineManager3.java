/*
 * Resolves a Recce offline bundle to a local resource. resolveResource tries these in order: a
 * loader registered in bundleHolders, the first Rust loader plugin from ServiceLoader, a bundle
 * config parsed by HornConfigSecurity, and finally fetchBundle. fetchBundle either refreshes Horn
 * config through HornCheckListener or, when no config exists yet, runs an offline fetch and a
 * HornConfigFetchTask in parallel. prefetch warms up Horn config, while getBundleInfo and
 * hasBundleCache inspect the offline files on disk. bundleHolders and listener are static state
 * shared by all callers.
 */
package com.meituan.android.recce.offline;

import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.RestrictTo;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.finance.logger.EventLogger;
import com.meituan.android.recce.dev.RecceDevManager;
import com.meituan.android.recce.utils.HornConfigSecurity;
import com.meituan.android.recce.utils.ThreadUtils2;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RecceOfflineManager3 {

    public static final String logTag = "RecceOfflineManager";

    /**
     * Maps a bundle name to a custom loader. registerBundle overwrites any earlier entry for the
     * same name, and a hit here short-circuits every other path in resolveResource.
     */
    public static final HashMap<String, OfflineResourceLoader> bundleHolders = new HashMap<>();

    /**
     * 离线包流程事件监听，默认为空实现
     */
    public abstract static class HornEventListener {

        private void onLoadStart(String businessId) {
        }

        private void onHornConfig(String businessId, RecceOfflineHornBusinessBean businessBean) {
        }

        private void onVersionChanged(String businessId, String version) {
        }

        private void onDownloadFinished(String businessId, String version, boolean needFeedback) {
        }

        private void onError(String businessId) {
        }

        private void onDownloadSuccess(String businessId, String version, boolean needClean) {
        }

        private void onVersionLoaded(String businessId) {
        }

        private void onCacheEnabled(String businessId) {
        }

        private void onLoadEnd(String businessId) {
        }
    }

    /**
     * Starts null and changes only through setListener, so getListener can return null.
     */
    public static HornEventListener listener = null;

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    private static void setListener(HornEventListener listener) {
        RecceOfflineManager3.listener = listener;
    }

    public static HornEventListener getListener() {
        return listener;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    private static void registerBundle(Context context, String bundleName, OfflineResourceLoader resourceLoader) {
        bundleHolders.put(bundleName, resourceLoader);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    private static void removeBundle(String bundleName) {
        // The warning below is logged whether or not the key was present.
        if (bundleHolders.containsKey(bundleName)) {
            bundleHolders.remove(bundleName);
        }
        Log.w(logTag, "该 key：" + bundleName + " 已移除");
    }

    private static OfflineResourceLoader findBundle(String bundleName) {
        return bundleHolders.get(bundleName);
    }

    public static void loadBundle(
            Context context,
            String bundleName,
            String version,
            ResourceReadyCallback resourceReadyCallback
    ) {
        // resourceReadyCallback is dereferenced on this path, so it must be non-null.
        if (context == null) {
            resourceReadyCallback.onFail("context is null");
            return;
        }

        // The version string is wrapped directly, without the parsing and validity check that
        // resolveResource applies.
        RecceOfflineBundleInfo info = new RecceOfflineBundleInfo(version);
        loadFromInfo(context, bundleName, info, resourceReadyCallback);
    }

    private static void loadFromInfo(
            Context context,
            String bundleName,
            RecceOfflineBundleInfo info,
            ResourceReadyCallback resourceReadyCallback
    ) {
        BundleLoader.getRecceResourcePath(context, bundleName, info, resourceReadyCallback);
    }

    private static void fetchBundle(
            Context context,
            String bundleName,
            ResourceReadyCallback resourceReadyCallback
    ) {
        // A non-null bean means Horn config for this bundle is already cached, so one config check
        // is enough.
        final RecceOfflineHornBusinessBean fastPathConfig =
                RecceOfflineHornManager.getInstance().getBusinessBean(bundleName);
        // 尚未拿到该业务的 Horn 配置
        if (fastPathConfig == null) {
            // Records the start time and wraps the caller's callback; both parallel requests below
            // share this one instance.
            final InternalResourceReadyCallback callback =
                    new InternalResourceReadyCallback(context, bundleName, resourceReadyCallback, System.currentTimeMillis(), null);

            callback.reportEnabled = false;
            callback.report();

            // 并发两个请求：一个用于拉取离线资源
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    RecceOfflineManager.fetchOfflineResource(context, bundleName, callback);
                    return null;
                }
            }.executeOnExecutor(Jarvis.obtainExecutor());

            // 一个用于拉取 Horn 配置
            new HornConfigFetchTask(context, bundleName, callback).executeOnExecutor(Jarvis.obtainExecutor());
        } else {
            // Config is known: refresh it, and HornCheckListener then calls refreshBundle to
            // choose the loading path.
            RecceOfflineHornManager.getInstance().getOfflineHornConfig(context, bundleName, new HornCheckListener(bundleName, context, resourceReadyCallback));
        }
    }

    public static void refreshBundle(String businessId, final Context context, final ResourceReadyCallback resourceReadyCallback, boolean enabled) {
        // Example: if isBusinessEnabled returns false, the caller's own context goes to
        // fetchOfflineResource; if true, RecceOfflineManager2 gets the application context.
        if (RecceOfflineHornManager.getInstance().isBusinessEnabled(businessId)) {
            RecceOfflineManager2.getRecceResourcePath(context.getApplicationContext(), businessId, resourceReadyCallback);
        } else {
            RecceOfflineManager.fetchOfflineResource(context, businessId, resourceReadyCallback);
        }
    }

    public static void resolveResource(
            Context context,
            String bundleName,
            String version,
            ResourceReadyCallback resourceReadyCallback
    ) {
        // A registered loader owns the bundle entirely: prepare runs and none of the later
        // fallbacks do.
        OfflineResourceLoader offlineResourceLoader = findBundle(bundleName);
        if (offlineResourceLoader != null) {
            offlineResourceLoader.prepare(context, bundleName, resourceReadyCallback);
            return;
        }

        // rust 插件处理成功时直接返回
        RecceOfflineRustLoaderPlugin pluginRustLoader = getRustLoader();
        if (pluginRustLoader != null) {
            // A true result means the plugin took the request. false, or no plugin at all, falls
            // through to the Java path below.
            if (pluginRustLoader.getRecceResourcePath(context, bundleName, version, resourceReadyCallback)) {
                EventLogger.log(System.currentTimeMillis(), "Recce-Offline", "离线包", "info", "rust 版本离线包逻辑", "");
                return;
            }
        }
        EventLogger.log(System.currentTimeMillis(), "Recce-Offline", "离线包", "info", "原离线包逻辑", "");

        // 没有版本信息时走 Horn 配置拉取
        if (TextUtils.isEmpty(version)) {
            fetchBundle(context, bundleName, resourceReadyCallback);
            return;
        }

        // Here version is parsed as a serialized RecceOfflineBundleInfo, unlike loadBundle, which
        // treats it as a plain version string.
        final RecceOfflineBundleInfo info = HornConfigSecurity.parseConfig(
                context,
                version,
                new TypeToken<RecceOfflineBundleInfo>() {
                });

        // A config that fails to parse, or whose version isVersionValid rejects, falls back to
        // fetchBundle exactly as an empty version does.
        if (info == null) {
            fetchBundle(context, bundleName, resourceReadyCallback);
            return;
        }

        if (!info.isVersionValid(context)) {
            fetchBundle(context, bundleName, resourceReadyCallback);
            return;
        }

        // Only a parsed and valid info reaches BundleLoader directly.
        loadFromInfo(context, bundleName, info, resourceReadyCallback);
    }

    public static void prefetch(final Context context) {
        RecceOfflineRustLoaderPlugin pluginRustLoader = getRustLoader();
        if (pluginRustLoader != null) {
            // A true result means the plugin handled the warm-up, so the Horn fetch below is
            // skipped.
            boolean isLoadPreloadEnabled = pluginRustLoader.prefetch(context);
            if (isLoadPreloadEnabled) {
                Log.d(logTag, "rust prefetch");
                return;
            }
        }

        // Keeps fetchHornConfig off the main thread: on the UI thread it moves to a Jarvis
        // executor, and on a worker thread it runs inline.
        if (ThreadUtils2.isMainThread()) {
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    RecceOfflineHornManager.getInstance().fetchHornConfig(context);
                    return null;
                }
            }.executeOnExecutor(Jarvis.obtainExecutor());
        } else {
            RecceOfflineHornManager.getInstance().fetchHornConfig(context);
        }
    }

    private static boolean isVersionUsable(Context context, String bundleName, String desiredVersion) {
        // Dev mode accepts any version without looking at disk.
        if (RecceDevManager.getInstance().isEnabled()) {
            return true;
        }

        List<RecceOfflineFile> offlineFiles = RecceOfflineFileUtil.getOfflineFiles(context, bundleName);

        if (offlineFiles == null || offlineFiles.size() == 0) {
            return false;
        }

        // Only the first file whose version equals desiredVersion decides the result.
        // markUnavailable's return value becomes the answer, and when it is true the file is also
        // set available. Example: files 1.0 and 1.2 with desiredVersion 1.2 give markUnavailable's
        // result on the 1.2 file; desiredVersion 2.0 gives false.
        for (RecceOfflineFile offlineFile : offlineFiles) {
            if (TextUtils.equals(offlineFile.getVersion(), desiredVersion)) {
                boolean unpacked = offlineFile.markUnavailable(context);
                if (unpacked) {
                    // 标记被解压
                    offlineFile.setAvailable(true);
                }
                return unpacked;
            }
        }

        return false;
    }

    private static OfflinePackage getBundleInfo(Context context, String bundleName) {
        // In dev mode the dev module supplies the info, and the null checks and file scan below
        // are skipped.
        if (RecceDevManager.getInstance().isEnabled()) {
            return RecceDevManager.getInstance().module.getBundleInfo(context, bundleName);
        }

        if (context == null || TextUtils.isEmpty(bundleName)) {
            return null;
        }

        List<RecceOfflineFile> offlineFiles = RecceOfflineFileUtil.getOfflineFiles(context, bundleName);

        if (offlineFiles.size() == 0) {
            return null;
        }

        RecceOfflineHornBusinessBean businessBean = RecceOfflineHornManager.getInstance().getBusinessBean(bundleName);
        // The allowed versions are Horn's white list plus the default version, which is added only
        // once. With no business bean the list stays empty, and the fallback below picks the first
        // available file.
        List<String> whiteList = new ArrayList<>();
        if (businessBean != null) {
            if (businessBean.getWhiteList() != null) {
                whiteList.addAll(businessBean.getWhiteList());
            }
            if (!TextUtils.isEmpty(businessBean.getDefaultVersion()) && !whiteList.contains(businessBean.getDefaultVersion())) {
                whiteList.add(businessBean.getDefaultVersion());
            }
        }

        RecceOfflineFile availableOfflineFile = null;
        RecceOfflineFile firstAvailableOfflineFile = null;
        for (RecceOfflineFile offlineFile : offlineFiles) {
            if (!offlineFile.isAvailable()) {
                continue;
            }

            if (firstAvailableOfflineFile == null) {
                firstAvailableOfflineFile = offlineFile;
            }

            // Keeps the highest white-listed available version, where compareVersions returning 1
            // means greater. Example: available 1.0, 1.3, 1.2 with white list {1.2, 1.3} picks
            // 1.3. With white list {2.0} nothing matches, so 1.0, the first available file, is
            // used.
            if (
                    whiteList.contains(offlineFile.getVersion())
                            &&
                            (availableOfflineFile == null || RecceOfflineFileUtil.compareVersions(offlineFile.getVersion(), availableOfflineFile.getVersion()) == 1)) {
                availableOfflineFile = offlineFile;
            }
        }

        if (availableOfflineFile == null) {
            availableOfflineFile = firstAvailableOfflineFile;
        }

        if (availableOfflineFile == null) {
            return null;
        }

        // Biz data from the file's own info is preferred. Without it, the info is read again from
        // the file's path.
        RecceOfflineInfo offlineInfo = availableOfflineFile.getInfo(context);
        if (offlineInfo != null) {
            Map<String, Object> offlineInfoBiz = offlineInfo.getBiz();
            if (offlineInfoBiz != null) {
                return new OfflinePackage(offlineInfo.getVersion(), bundleName, offlineInfoBiz);
            }
        }
        RecceOfflineInfo legacy = RecceOfflineFileUtil.getRecceOfflineInfo(context, availableOfflineFile.getPath(context));
        if (legacy == null) {
            return null;
        }
        return new OfflinePackage(legacy.getVersion(), bundleName, legacy.getBiz());
    }

    private static RecceOfflineRustLoaderPlugin getRustLoader() {
        // Only the first registered service is used, and any further plugins are ignored.
        List<RecceOfflineRustLoaderPlugin> list = ServiceLoader.getServices(RecceOfflineRustLoaderPlugin.class, null);
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    private static boolean hasBundleCache(Context context, String businessId, String version) {
        // A null context or an empty id or version reports no cache, without asking the plugin or
        // scanning the disk.
        if (context == null || TextUtils.isEmpty(businessId) || TextUtils.isEmpty(version)) {
            return false;
        }

        RecceOfflineRustLoaderPlugin loaderPlugin = getRustLoader();
        // The plugin answers only when its hook claims cache checks. Otherwise the files on disk
        // are scanned for an available file with exactly this version.
        if (loaderPlugin != null && loaderPlugin.hook_checkBundleCache(context)) {
            return loaderPlugin.checkBundleCache(context, businessId, version);
        }

        List<RecceOfflineFile> offlineFiles = RecceOfflineFileUtil.getOfflineFiles(context, businessId);

        if (offlineFiles.isEmpty()) {
            return false;
        }

        for (RecceOfflineFile offlineFile : offlineFiles) {
            if (offlineFile.isAvailable() && TextUtils.equals(offlineFile.getVersion(), version)) {
                return true;
            }
        }

        return false;
    }
}
