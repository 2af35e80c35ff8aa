package com.sankuai.waimai.ugc.creator.utils;

import android.content.Context;

import com.meituan.android.singleton.ContextHolder;

/**
 * The application context for creator code that has no context of its own.
 */
public final class AppContext {

    private AppContext() {
    }

    public static Context getContext() {
        return ContextHolder.getContext();
    }
}
