package com.sankuai.meituan.android.knb;

import android.content.Context;

/**
 * The app's late KNB set-up (JS bridge performer and the like), run once by the first page that
 * needs it; callers clear it from KNBWebManager after running it.
 */
public interface KNBInitCallback {

    void init(Context context);
}
