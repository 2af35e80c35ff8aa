package com.meituan.msc.modules.engine.async;

import android.support.annotation.Nullable;

import com.meituan.msc.modules.manager.Consumer2;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads a list of script files into the JS engine off the caller's thread and reports the outcome.
 */
public interface ScriptImporter {
    void importScriptsAsync(JSONArray files, String params, @Nullable Consumer2<Void> onSuccess,
                            @Nullable Consumer2<JSONObject> onFail);
}
