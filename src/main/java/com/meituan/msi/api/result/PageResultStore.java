/*
 * Process-wide holder of page results, keyed by activity. saveResultFromIntent turns a returned
 * Intent into a PageResult and records it, and getResult serves it to getPageResult. Every map
 * access in this class locks the map itself. The weak keys let an entry disappear once its
 * activity is no longer strongly referenced.
 */
package com.meituan.msi.api.result;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * page的结果管理
 */
public final class PageResultStore {

    static {
        Paladin.record(7040444957208306513L);
    }

    /**
     * The map is public but is always accessed under synchronized(resultsByActivity) here, so
     * outside code must take the same lock.
     */
    public final Map<Activity, PageResult> resultsByActivity = new WeakHashMap<>();


    private PageResultStore() {
    }

    public static PageResultStore getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Only an Intent that carries the resultData extra keeps the given resultCode. Otherwise, for
     * example after a back press with a null Intent, the result falls back to code 0 and an empty
     * string. The code always comes from the parameter, never from the resultCode extra. A null
     * activity still yields a page but stores nothing, and any Throwable yields null.
     */
    public final PageResult saveResultFromIntent(@Nullable Activity fromActivity, int resultCode, @Nullable Intent data) {
        try {
            PageResult page = new PageResult();
            if (data != null && data.hasExtra(PageResult.SET_RESULT_KEY)) {
                page.resultData = data.getStringExtra(PageResult.SET_RESULT_KEY);
                page.resultCode = resultCode;
            } else {
                page.resultData = PageResult.DEFAULT_RESULT;
                page.resultCode = PageResult.DEFAULT_RESULT_CODE;
            }
            synchronized (resultsByActivity) {
                if (fromActivity != null) {
                    resultsByActivity.put(fromActivity, page);
                }
            }
            return page;
        } catch (Throwable e) {
        }
        return null;
    }

    public final void storeActivityResult(Activity activity, PageResult page) {
        synchronized (resultsByActivity) {
            if (activity != null) {
                resultsByActivity.put(activity, page);
            }
        }
    }

    public final void removeActivityResult(Activity activity) {
        synchronized (resultsByActivity) {
            if (activity != null) {
                resultsByActivity.remove(activity);
            }
        }
    }

    public final PageResult getResult(Activity activity) {
        PageResult page = null;
        synchronized (resultsByActivity) {
            if (activity != null) {
                page = resultsByActivity.get(activity);
            }
        }
        return page;
    }


    /**
     * Holder-class idiom: the instance is created when getInstance first loads this class, and JVM
     * class initialization guarantees that happens exactly once.
     */
    private static final class SingletonHolder {

        public static final PageResultStore instance = new PageResultStore();

        public SingletonHolder() {
        }

        public static PageResultStore getInstance() {
            return instance;
        }
    }
}
