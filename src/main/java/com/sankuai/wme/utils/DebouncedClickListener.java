/*
 * Runs the subclass's onSingleClick only when more than one second has passed since the last
 * accepted click, so rapid repeat taps are dropped.
 */
package com.sankuai.wme.utils;

import android.view.View;

import java.util.Calendar;

public abstract class DebouncedClickListener implements View.OnClickListener {

    /**
     * 两次点击之间间隔超过1秒才响应
     */
    public static final int CLICK_INTERVAL_MS = 1000;

    public long lastClickTime = 0L;

    @Override
    public void onClick(View v) {
        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
        // The comparison is strict, so a tap exactly 1000 ms after the last accepted one is
        // ignored. The first tap passes because lastClickTime starts at 0.
        if (currentTimeMillis - lastClickTime > CLICK_INTERVAL_MS) {
            lastClickTime = currentTimeMillis;
            onSingleClick(v);
        }
    }

    public abstract void onSingleClick(View v);
}
