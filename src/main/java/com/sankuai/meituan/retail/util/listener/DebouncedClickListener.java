/*
 * Click listener that runs onDebouncedClick only if more than 800 ms have passed since the last
 * click it let through.
 */
package com.sankuai.meituan.retail.util.listener;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.Calendar;

public abstract class DebouncedClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int CLICK_INTERVAL_MS = 800;
    public long lastClickTime = 0;

    public abstract void onDebouncedClick(View view);

    @Override
    public void onClick(View view) {
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        // Blocked clicks don't reset the timer: clicks at t, t+500 and t+900 ms run the handler at
        // t and t+900, and a gap of exactly 800 is blocked.
        if (timeInMillis - this.lastClickTime > 800) {
            this.lastClickTime = timeInMillis;
            onDebouncedClick(view);
        }
    }
}
