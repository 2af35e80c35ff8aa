/*
 * Forwards a click to onDebouncedClick only when more than DEBOUNCE_INTERVAL ms of wall-clock time
 * have passed since the last forwarded click; each instance keeps its own lastClickTime.
 */
package com.meituan.ssologin.utils;

import android.view.View;

/**
 * 防抖动点击事件
 * 防止数事件穿透
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
    public static final int DEBOUNCE_INTERVAL = 1000; // 单位 ms
    public long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long curTime = System.currentTimeMillis();
        if (curTime - lastClickTime > DEBOUNCE_INTERVAL) {
            // Updated only for clicks that are forwarded, so taps at 0, 600 and 1200 ms forward
            // the first and the third.
            lastClickTime = curTime;
            onDebouncedClick(v);
        }
    }

    /**
     * 防抖动click
     */
    public abstract void onDebouncedClick(View v);

}
