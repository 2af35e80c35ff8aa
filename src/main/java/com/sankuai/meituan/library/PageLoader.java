/*
 * Loads a page with a Context, reporting through PageLoadCallback, and answers isLoaded.
 */
package com.sankuai.meituan.library;

import android.content.Context;

public interface PageLoader {
    void load(Context context, PageLoadCallback callback);
    boolean isLoaded();
}
