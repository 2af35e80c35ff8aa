/*
 * Process-wide holder, reached through INSTANCE or getInstance, for a picture URL, a count, a
 * title and a map of string parameters. All fields are public and mutable, so any caller can read
 * or replace them directly. clearState resets the URL, count and params but leaves title, which is
 * cleared separately by clearTitle.
 */
package com.sankuai.wme.decoration.model;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.HashMap;
import java.util.Map;

public final class AppointPictureState {
    static {
        Paladin.record(5234203217839347101L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public static AppointPictureState INSTANCE = new AppointPictureState();
    public static final int INVALID_COUNT = -1;
    public static final String REFRESH_KEY = "appoint_picUrl_refresh";

    @Nullable
    public String picUrl;
    /**
     * Starts at 0 on a new instance; clearState sets it to INVALID_COUNT (-1) instead.
     */
    public int count;
    @Nullable
    public Map<String, String> params;
    public String title;

    public static AppointPictureState getInstance() {
        return INSTANCE;
    }

    public final void setPictureState(@Nullable String picUrl, int count) {
        this.picUrl = picUrl;
        this.count = count;
    }


    @Nullable
    private String getPicUrl() {
        return this.picUrl;
    }

    @Nullable
    public final String getParam(String key) {
        // Returns null when CollectionUtil.isEmpty reports params as empty; otherwise a key with
        // no entry also gives null.
        if (CollectionUtil.isEmpty(params)) {
            return null;
        }
        return params.get(key);
    }

    private void putParam(String key, String value) {
        // The map is created on the first put; putting an existing key replaces its value.
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(key, value);
    }

    private int getCount() {
        return this.count;
    }

    private void clearState() {
        setPictureState(null, INVALID_COUNT);
        params = null;
    }

    private String getTitle() {
        return this.title;
    }

    private void setTitle(String title) {
        this.title = title;
    }

    private void clearTitle() {
        this.title = null;
    }
}
