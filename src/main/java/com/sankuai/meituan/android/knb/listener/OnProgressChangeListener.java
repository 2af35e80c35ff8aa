package com.sankuai.meituan.android.knb.listener;

/**
 * Told of the load progress (0 to 100) of a KNBWebCompat's page.
 */
public interface OnProgressChangeListener {

    void onProgressChanged(int newProgress);
}
