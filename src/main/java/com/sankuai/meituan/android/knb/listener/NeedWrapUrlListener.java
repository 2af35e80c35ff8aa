package com.sankuai.meituan.android.knb.listener;

/**
 * Decides whether a url is to be wrapped (given the app's parameters) before it is loaded.
 */
public interface NeedWrapUrlListener {

    boolean needWrapUrl(String url);
}
