/*
 * Starts data requests for a web page before it opens and keeps their results until the page asks
 * for them. Router navigation calls rewriteUri, which loads the Horn config on first use, resolves
 * a PrefetchConfig2 for the target page, runs a PrefetchTask on the Jarvis executor and tags the
 * returned URI with wm_pfe so a second pass leaves it alone. tasks maps a key to its
 * PrefetchResult; onResponse fills a result and hands it to a waiting NativePrefetchHandler, which
 * otherwise removes it itself when the page's script asks.
 */
package com.meituan.android.preload.prefetch;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.preload.prefetch.task.PrefetchResult;
import com.meituan.android.preload.prefetch.task.PrefetchTask;
import com.meituan.android.preload.util.CommonParams;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.meituan.retrofit2.ResponseBody;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PrefetchCenter {

    static {
        Paladin.record(-3438573510732498943L);
    }

    public static final PrefetchCenter INSTANCE = new PrefetchCenter();

    public final PrefetchConfigManager configManager = new PrefetchConfigManager();

    /**
     * Guarded by the synchronized accessors below; onResponse keeps the lock while dispatch
     * re-enters removeTask and putTask on the same thread.
     */
    public final Map<String, PrefetchResult> tasks = new ConcurrentHashMap<>();

    /**
     * compareAndSet lets only the first caller apply Horn's cached config and register for
     * updates.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    private static boolean isPrefetchEnabled() {
        if (PrefetchCenter.INSTANCE.initialized.compareAndSet(false, true)) {
            PrefetchConfigManager configManager = INSTANCE.configManager;
            configManager.onChanged(true, Horn.accessCache("enlight_h5_prefetch_config"));
            Horn.register("enlight_h5_prefetch_config", configManager);
        }
        return INSTANCE.configManager.enabled;
    }

    public final synchronized PrefetchResult removeTask(@NonNull String key) {
        return tasks.remove(key);
    }

    public final synchronized void putTask(@NonNull String key, PrefetchResult result) {
        tasks.put(key, result);
    }

    /**
     * A response for a key no longer in tasks is dropped. The task is removed here only if a
     * handler was waiting and dispatch delivered it; otherwise it stays until the page claims it.
     */
    public final synchronized void onResponse(@NonNull String key, ResponseBody body) {
        PrefetchResult task = tasks.get(key);
        if (task == null) {
            return;
        }

        task.onResponse(body);

        if (task.key != null && NativePrefetchHandler.dispatch(key, task.key)) {
            tasks.remove(key);
        }
    }


    @Nullable
    public static Uri rewriteUri(Uri uri, HashMap<String, Object> extras) {
        if (INSTANCE.initialized.compareAndSet(false, true)) {
            PrefetchConfigManager configManager = INSTANCE.configManager;
            configManager.onChanged(true, Horn.accessCache("enlight_h5_prefetch_config"));
            Horn.register("enlight_h5_prefetch_config", configManager);
        }

        // A URI already carrying wm_pfe has been rewritten, so null is returned and no second
        // prefetch starts.
        if (!INSTANCE.configManager.enabled || uri == null || !uri.isHierarchical()
                || !TextUtils.isEmpty(CommonParams.getQueryParam(uri, "wm_pfe", ""))) {
            return null;
        }

        boolean prefetchable = CommonParams.isPrefetchable(uri);
        // for a wrapping uri, the page to prefetch comes from its inner_url or url parameter
        Uri targetUri = uri;
        String wm_pfp;
        if (prefetchable) {
            // The cast expects a String; any other type throws ClassCastException, which
            // PrefetchRouterInterceptor's catch absorbs.
            wm_pfp = extras != null ? (String) extras.get("wm_pfp") : null;
        } else {
            String u = CommonParams.getQueryParam(uri, "inner_url", "");
            String uu = TextUtils.isEmpty(u) ? CommonParams.getQueryParam(uri, "url", "") : u;
            targetUri = Uri.parse(uu);

            wm_pfp = uri.getQueryParameter("wm_pfp");
        }

        // Both branches must end at a prefetchable page; a wrapper whose inner_url and url name
        // none returns null.
        if (CommonParams.isPrefetchable(targetUri)) {
            int count = INSTANCE.prefetch(targetUri, wm_pfp);

            if (count > 0) {
                // For example, with count 1 the target gets wm_pfe=1. A wrapper gets that URI set
                // as its inner_url, while a direct page is returned as is.
                Uri ruri = CommonParams.appendQueryParam(targetUri, "wm_pfe", String.valueOf(count));
                return prefetchable ? ruri : CommonParams.appendQueryParam(uri, "inner_url", ruri.toString());
            }
        }

        return null;
    }

    private int prefetch(@NonNull Uri uri, @Nullable String wm_pfp) {
        PrefetchTask task = new PrefetchTask(uri, configManager.resolveTask(uri, wm_pfp));

        // Without a config the limit is 0 and nothing runs. Otherwise version gives the count,
        // raised to at least 1 (version 0 gives 1, version 3 gives 3). A wm_pfe already on the URI
        // is parsed instead, with limit as the fallback.
        int limit = task.config != null ? Math.max(1, task.config.version) : 0;
        int count = NumberUtils.parseInt(CommonParams.getQueryParam(uri, "wm_pfe", ""), limit);

        if (count > 0 && task.hasValidItems()) {
            Jarvis.obtainExecutor().execute(task);
        }

        // count is returned even when hasValidItems is false, so the URI can be tagged without any
        // request having started.
        return count;
    }
}
