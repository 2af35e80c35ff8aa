/*
 * Holds the prefetch switch and per-page configs fed by Horn. onChanged parses a document with a
 * boolean "switch" and a "config" array, keeping each entry with a network mainUrl under
 * CommonParams.toCacheKey of that URL. resolveTask then returns a config for a page URI,
 * preferring one passed inline as wm_pfp JSON.
 */
package com.meituan.android.preload.prefetch;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.preload.util.CommonParams;
import com.meituan.android.preload.util.GsonProvider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PrefetchConfigManager implements HornCallback {
    public boolean enabled;

    /**
     * Later entries with the same cache key replace earlier ones.
     */
    public final Map<String, PrefetchConfig2> configs = new ConcurrentHashMap<>();

    /**
     * Last applied text, so a repeated push skips re-parsing.
     */
    public String configJson = null;

    static {
        Paladin.record(-2653601298195451054L);
    }

    private void subscribe(String env) {
        // The cached value is applied before registering, so a config is in place ahead of the
        // first push.
        this.onChanged(true, Horn.accessCache(env));
        Horn.register(env, this);
    }

    @Override
    public final void onChanged(boolean success, String result) {
        // Failure or empty text disables prefetching but leaves configs as they were; resolveTask
        // checks enabled first, so they are not served.
        if (!success || TextUtils.isEmpty(result)) {
            enabled = false;
            configJson = null;
            return;
        }
        if (!TextUtils.equals(configJson, result)) {
            // Stored before parsing, so text that fails to parse leaves enabled false until a
            // different text arrives.
            configJson = result;

            configs.clear();
            try {
                JSONObject root = new JSONObject(result);
                JSONArray tmp = root.optJSONArray("config");
                enabled = root.optBoolean("switch", false);
                // The loop stops at once when switch is false, so no configs are loaded. An entry
                // Gson cannot parse throws and disables everything through the catch.
                for (int i = 0; tmp != null && i < tmp.length() && enabled; ++i) {
                    PrefetchConfig2 config = GsonProvider.get().fromJson(tmp.optString(i), PrefetchConfig2.class);
                    if (config != null && URLUtil.isNetworkUrl(config.mainUrl)) {
                        configs.put(CommonParams.toCacheKey(config.mainUrl), config);
                    }
                }
            } catch (Exception ex) {
                enabled = false;
            }
        }
    }

    @Nullable
    public final PrefetchConfig2 resolveTask(Uri uri, @Nullable String wm_pfp) {
        if (!isEnabled() || uri == null) {
            return null;
        }

        // An inline wm_pfp config wins over Horn's; if it fails to parse, the Horn lookup is used.
        if (!TextUtils.isEmpty(wm_pfp)) {
            try {
                return GsonProvider.get().fromJson(wm_pfp, PrefetchConfig2.class);
            } catch (Exception ignored) {
            }
        }

        return configs.get(CommonParams.toCacheKey(uri.toString()));
    }

    private boolean isEnabled() {
        return enabled;
    }
}
