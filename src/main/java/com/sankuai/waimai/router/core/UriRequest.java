package com.sankuai.waimai.router.core;

import android.content.Context;

/**
 * The request j under the names some callers use: mContext is d_3, getField is a(type, key,
 * defaultValue).
 */
public class UriRequest extends j {
    public final Context mContext;

    public UriRequest(Context context, String uri) {
        super(context, uri);
        this.mContext = context;
    }

    public <T> T getField(Class<T> type, String key, T defaultValue) {
        return a(type, key, defaultValue);
    }

    public int getIntField(String key, int defaultValue) {
        return a(Integer.class, key, defaultValue);
    }
}
