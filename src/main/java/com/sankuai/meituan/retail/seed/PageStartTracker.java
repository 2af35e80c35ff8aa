package com.sankuai.meituan.retail.seed;

import android.util.Log;

/**
 * Page-start and picture-flow marks of the product improvement screens. No event id is known for
 * them, so they are only logged, not reported.
 */
public final class PageStartTracker {

    private static final String TAG = "PageStartTracker";

    private PageStartTracker() {
    }

    public static void track(long id) {
        Log.d(TAG, "track " + id);
    }

    public static void trackClick() {
        Log.d(TAG, "trackClick");
    }

    public static void onPageStart() {
        Log.d(TAG, "onPageStart");
    }
}
