package com.sankuai.meituan.video.player.cache.sourcestorage;

import android.content.Context;
import android.content.SharedPreferences;

import com.sankuai.meituan.video.player.cache.SourceInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SourceStorage kept in the app's private preferences: one JSON entry (url, length, mime) per key.
 */
public final class ContextSourceStorage implements SourceStorage {
    private static final String PREFS_NAME = "video_cache_source_info";
    private final SharedPreferences preferences;

    public ContextSourceStorage(Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public SourceInfo getSource(String key) {
        String json = preferences.getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            return new SourceInfo(object.optString("url"), object.optInt("length"), object.optString("mime"));
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public void putSource(String key, SourceInfo cacheSource) {
        try {
            JSONObject object = new JSONObject();
            object.put("url", cacheSource.url);
            object.put("length", cacheSource.length);
            object.put("mime", cacheSource.mime);
            preferences.edit().putString(key, object.toString()).apply();
        } catch (JSONException ignored) {
        }
    }

    @Override
    public void clear() {
        preferences.edit().clear().apply();
    }
}
