/*
 * Redirects Mach bundle lookups for one configured template id to a local development server, and
 * sends every other lookup to the bundle manager that was installed when this class loaded. The
 * static block captures that original manager. setLocalServerEnable and saveLocalServerUrl persist
 * settings and swap MachManager's bundleManager between it and a LocalServerCacheWrapper. On each
 * fetch or resolve, the wrapper rereads the configured id and url from MachPreferences. On a match
 * it downloads through TemplateDownloader, asynchronously in fetchBundleFull and blocking in
 * resolveBundle. It turns the parsed package into a CacheItem flagged isLocalServer and shows a
 * toast on failure; other calls go to the delegate.
 */
package com.sankuai.waimai.mach.assistant;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Toast;

import com.sankuai.waimai.mach.assistant.playground.autorefresh.DefaultTemplateResponseParser;
import com.sankuai.waimai.mach.assistant.playground.autorefresh.TemplateDownloader;
import com.sankuai.waimai.mach.common.ContextHolder;
import com.sankuai.waimai.mach.manager.MachManager;
import com.sankuai.waimai.mach.manager.cache.CacheData;
import com.sankuai.waimai.mach.manager.cache.CacheException;
import com.sankuai.waimai.mach.manager.cache.CacheFiles;
import com.sankuai.waimai.mach.manager.cache.CacheItem;
import com.sankuai.waimai.mach.manager.download.update.BundleInfo;
import com.sankuai.waimai.mach.manager_new.BundleLoadManager;
import com.sankuai.waimai.mach.manager_new.ErrorInfo2;
import com.sankuai.waimai.mach.MachPreferences;
import com.sankuai.waimai.machpro.bundle.LoadLogger;
import com.sankuai.waimai.machpro.monitor.MonitorReporter;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

@Keep
public class LocalServerBundleManager {

    /**
     * Shared by every wrapper for preference writes, the downloader and failure toasts.
     */
    public static Context machContext;
    /**
     * Captured once at class load, so each new wrapper wraps this manager rather than whatever
     * bundleManager currently holds; repeated enabling never nests wrappers, and disabling
     * restores exactly this instance.
     */
    public static ErrorInfo2 origin;

    static {
        // Runs on first use of the class, so ContextHolder and MachManager must already be
        // initialised or these fields are captured from an unready state.
        machContext = ContextHolder.getInstance().context;
        origin = MachManager.getInstance().bundleManager;
    }

    /**
     * The flag is persisted before the swap; enabling twice replaces the previous wrapper with a
     * fresh one that has its own downloader.
     */
    public static void setLocalServerEnable(boolean enable) {
        MachPreferences.putConfig(machContext, "mach_assistant", "local_server_enable", enable);
        if (enable) {
            MachManager.getInstance().bundleManager = new LocalServerCacheWrapper(origin);
        } else {
            MachManager.getInstance().bundleManager = origin;
        }
    }

    /**
     * Enables the local server unconditionally, whatever the stored flag was, and stores the
     * template id and url that the wrapper later reads through MachPreferences.getTemplateId and
     * getUrl.
     */
    public static void saveLocalServerUrl(String templateId, String url) {
        MachManager.getInstance().bundleManager = new LocalServerCacheWrapper(origin);
        MachPreferences.putConfig(machContext, "mach_assistant", "local_server_enable", true);
        MachPreferences.putConfig(machContext, "mach_assistant", "templateId", templateId);
        MachPreferences.putConfig(machContext, "mach_assistant", "url", url);
    }

    /**
     * Wraps a delegate manager and intercepts only the fetch and resolve paths for the configured
     * template; cache, preload and query calls pass straight through.
     */
    public static final class LocalServerCacheWrapper implements ErrorInfo2 {

        @NonNull
        public ErrorInfo2 delegate;
        public TemplateDownloader<DefaultTemplateResponseParser.ParseResult> templateLoader;

        public LocalServerCacheWrapper(@NonNull ErrorInfo2 delegate) {
            templateLoader = new TemplateDownloader<>(machContext, new DefaultTemplateResponseParser());
            this.delegate = delegate;
        }

        /**
         * Returns null both for a nonzero status and for status 0 with no package; only the
         * nonzero case shows a toast. The toast is posted to the main looper because this runs on
         * download callbacks and on resolveBundle's calling thread.
         */
        private CacheItem buildCacheEntry(String templateId, DefaultTemplateResponseParser.ParseResult result) {
            CacheItem cacheSet = null;
            if (result.status != 0) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Uses the parser's error message when present, otherwise the toast ends
                        // with unknown.
                        if (result.error != null && !TextUtils.isEmpty(result.error.getMessage())) {
                            Toast.makeText(machContext, "local server 无法加载模板[" + templateId + "]," + result.error.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(machContext, "local server 无法加载模板[" + templateId + "]" + ", unknown", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            } else if (result.templatePackage != null) {
                cacheSet = createCacheEntry(result.templatePackage, templateId);
            }
            return cacheSet;
        }

        /**
         * The delegation below keeps caching and preloading on the original manager even in
         * local-server mode.
         */
        @Override
        public final boolean isBundleCached(BundleInfo info) {
            return delegate.isBundleCached(info);
        }


        @Override
        public final void preloadBundle(String templateId, int priority, LoadLogger bundleDownloadTrace, final MachManager.Callback callback) {
            delegate.preloadBundle(templateId, priority, bundleDownloadTrace, callback);
        }

        @Override
        public final void cacheBundle(final String templateId,
                                      int priority,
                                      final MachManager.Callback callback,
                                      CacheData data, boolean fromPreload) {
            delegate.cacheBundle(templateId, priority, callback, data, fromPreload);
        }

        @Override
        public final void fetchBundle(final String templateId,
                                      final String version,
                                      final String etag, String url,
                                      MachManager.Callback2 callback2) {
            // Goes through fetchBundleWithInfo, which then goes to fetchBundleFull, so the
            // local-server check lives in one place.
            fetchBundleWithInfo(templateId, version, etag, url, null, callback2);
        }

        @Override
        public final void fetchBundleWithInfo(final String templateId,
                                              final String version, final String etag, String url, BundleInfo bundleInfo, final MachManager.Callback2 callback2) {
            // Priority 0 and null extra callbacks, logger and reporter; only callback2 is ever
            // notified.
            fetchBundleFull(templateId, version, etag, url, null, 0, callback2, null, null, null);
        }

        @Override
        public final void fetchBundleFull(final String templateId,
                                          final String version,
                                          final String url,
                                          final String etag, BundleInfo info, int priority,
                                          final MachManager.Callback2 callback2,
                                          BundleLoadManager.Callback3 callback3, MonitorReporter monitorReporter, LoadLogger loadLogger) {

            // Read on every call so a newly saved id or url takes effect without reinstalling the
            // wrapper.
            String localTemplateId = MachPreferences.getTemplateId();
            String localJsBundleUrl = MachPreferences.getUrl();

            // Load from the local server when the template is the one configured for it.
            if (templateId.equals(localTemplateId) && !TextUtils.isEmpty(localJsBundleUrl)) {
                templateLoader.download(localJsBundleUrl, Collections.<String, String>emptyMap(),
                        new TemplateDownloader.DownloadCallback<DefaultTemplateResponseParser.ParseResult>() {
                            @Override
                            public void onSuccess(DefaultTemplateResponseParser.ParseResult result) {
                                CacheItem cacheSet = buildCacheEntry(templateId, result);
                                // A null entry means a nonzero parse status or a missing package,
                                // so the caller receives an error instead of a success.
                                if (cacheSet != null) {
                                    callback2.onSuccess(cacheSet);
                                } else {
                                    callback2.onError(new CacheException(17807));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The user sees the download error and the caller receives the
                                // same error code as for a bad parse.
                                Toast.makeText(machContext, "local server 无法加载模板[" + templateId + "]," + e.getMessage(), Toast.LENGTH_SHORT).show();
                                callback2.onError(new CacheException(17807));
                            }
                        });

            } else {
                // Non-matching templates, or no url configured, fall back to the delegate's plain
                // fetchBundle.
                delegate.fetchBundle(templateId, version, url, etag, callback2);
            }
        }

        @Override
        public final boolean hasBundle(final String templateId) {
            return delegate.hasBundle(templateId);
        }

        @Override
        public final boolean hasBundleVersion(String templateId, String version, String etag) {
            return delegate.hasBundleVersion(templateId, version, etag);
        }

        @Override
        public final void updateBundle(String key, String sourcePath) {
            delegate.updateBundle(key, sourcePath);
        }

        @Nullable
        @Override
        public final CacheItem getBundle(String templateId, String version, String url, String etag) {
            // Routed through resolveBundle with no info so both lookup paths share the
            // local-server check.
            return resolveBundle(templateId, version, url, etag, null);
        }

        @Override
        public final String getLocation() {
            return delegate.getLocation();
        }

        @Override
        public final List<BundleInfo> listBundles() {
            // A new empty list is returned rather than the delegate's list, so in local-server
            // mode no bundles are reported.
            return new LinkedList<>();
        }

        @Nullable
        @Override
        public final CacheItem resolveBundle(String templateId, String version, String url, String etag, BundleInfo info) {
            String localTemplateId = MachPreferences.getTemplateId();
            String localJsBundleUrl = MachPreferences.getUrl();

            // Load from the local server when the template is the one configured for it.
            if (templateId.equals(localTemplateId) && !TextUtils.isEmpty(localJsBundleUrl)) {
                try {
                    // The calling thread waits for the whole download and parse, unlike the
                    // callback-based path in fetchBundleFull.
                    DefaultTemplateResponseParser.ParseResult result = templateLoader.downloadBlocking(localJsBundleUrl, Collections.<String, String>emptyMap());
                    return buildCacheEntry(templateId, result);

                } catch (Throwable e) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(machContext, "local server 无法加载模板[" + templateId + "]," + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                // Null tells the caller the configured template could not be produced; the
                // delegate is not consulted as a fallback.
                return null;
            } else {
                return delegate.getBundle(templateId, version, url, etag);
            }
        }

        private static CacheItem createCacheEntry(@NonNull DefaultTemplateResponseParser.TemplatePackage templatePackage, String templateId) {
            CacheFiles files = new CacheFiles();
            // The package's file path is stored in the etag slot of the file set.
            files.etag = templatePackage.filePath;

            CacheItem cacheSet = new CacheItem(files, templateId, false);
            cacheSet.templateJson = templatePackage.templateJson;
            try {
                // Any exception from the env lookup or the Boolean cast is swallowed, leaving
                // skipInitProps as the constructor set it.
                cacheSet.skipInitProps = (Boolean) templatePackage.env.get("skipInitProps");
            } catch (Exception ignore) {

            }

            // Only non-empty content is trimmed; null or empty content is copied unchanged.
            if (!TextUtils.isEmpty(templatePackage.jsContent)) {
                templatePackage.jsContent = templatePackage.jsContent.trim();
            }
            cacheSet.jsContent = templatePackage.jsContent;
            // Marks the entry so other code can tell a local-server bundle from a cached one.
            cacheSet.isLocalServer = true;
            return cacheSet;
        }

    }
}
