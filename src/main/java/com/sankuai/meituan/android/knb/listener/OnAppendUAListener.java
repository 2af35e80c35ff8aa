package com.sankuai.meituan.android.knb.listener;

/**
 * Gives the text a KNBWebCompat appends to its web view's user agent.
 */
public interface OnAppendUAListener {

    String onAppendUA();
}
