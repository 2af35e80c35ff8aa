// Stand-in for com.sankuai.meituan.android.knb.preload.PreloadManager: preloads web pages by name (not the original).
package com.sankuai.meituan.android.knb.preload;

import android.content.Context;

import org.json.JSONObject;

/**
 * Preloads the page configured under a name. This build loads no preload configuration
 * (PreloadEntity), so no name is known and every request reports onError.
 */
public class PreloadManager {

    public static final String MSG_NO_CONFIG = "no preload config";

    private static final PreloadManager INSTANCE = new PreloadManager();

    public interface PreloadCallback {
        void onSuccess(PreloadHolder holder);

        void onError(String message);
    }

    public static PreloadManager getInstance() {
        return INSTANCE;
    }

    /**
     * Preloads the page named name at level (not below minLevel), with query appended; launch
     * marks a preload for the app's launch list.
     */
    public void preload(Context context, int level, int minLevel, String name, boolean launch, JSONObject query, PreloadCallback callback) {
        if (callback != null) {
            callback.onError(MSG_NO_CONFIG);
        }
    }
}
