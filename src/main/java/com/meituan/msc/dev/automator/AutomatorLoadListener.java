package com.meituan.msc.dev.automator;

import android.support.annotation.Nullable;

/**
 * Notified from a network callback thread when each automator source finishes downloading.
 */
public interface AutomatorLoadListener {

    /**
     * automator页面 service 回调
     *
     * @param serviceSource service源码
     */
    void onServiceLoaded(@Nullable String serviceSource);

    /**
     * automator页面 page 回调
     *
     * @param pageSource page源码
     */
    void onPageLoaded(@Nullable String pageSource);

}
