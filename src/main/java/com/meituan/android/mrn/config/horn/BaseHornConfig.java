/*
 * Keeps a typed config object of class T, loaded first from JSON stored locally under the key and
 * then replaced whenever the Horn callback delivers a successful, non-empty payload. That payload
 * is also written back to the preference store. Gson does the parsing, and empty input or a parse
 * failure leaves the previous config in place.
 */
package com.meituan.android.mrn.config.horn;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.mrn.common.MRNContextHolder;
import com.meituan.android.mrn.common.PreferenceStore;
import com.meituan.msc.dev.aop.HornAop;

public abstract class BaseHornConfig<T> implements HornCallback {

    public T config;
    public Class<T> configClass;
    public String key;


    /**
     * Key and configClass are assigned before the stored JSON is parsed, because parsing reads
     * configClass; the callback is registered only after this initial load.
     */
    public BaseHornConfig(@NonNull String key, @NonNull Class<T> config) {
        this.key = key;
        this.configClass = config;
        String configData = PreferenceStore.getString(MRNContextHolder.getContext(), key, "");
        parseConfigData(configData);
        HornAop.registerCallback(key, this);
    }

    private T getConfig() {
        return this.config;
    }

    @Override
    public void onChanged(boolean isOk, String result) {
        if (isOk && !TextUtils.isEmpty(result)) {
            // The raw string is persisted after parsing whether or not Gson accepted it, because
            // the parse exception is caught inside.
            parseConfigData(result);
            PreferenceStore.putString(MRNContextHolder.getContext(), key, result);
        }
    }

    private void parseConfigData(@Nullable String result) {
        com.facebook.common.logging.b.b("[BaseMRNHornConfig@parseHornConfigData]", " result: " + String.valueOf(result));
        if (TextUtils.isEmpty(result)) {
            return;
        }
        try {
            // On any exception, config keeps its earlier value, which may still be null.
            this.config = new Gson().fromJson(result, configClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
