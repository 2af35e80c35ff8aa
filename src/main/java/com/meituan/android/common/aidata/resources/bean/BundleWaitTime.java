/*
 * Timestamped start or end marker for a named bundle, captured when the object is built.
 */
package com.meituan.android.common.aidata.resources.bean;

import android.os.SystemClock;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class BundleWaitTime {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String bundleName;
    public long time;
    public boolean isStart;

    static {
        Paladin.record(227975556314767515L);
    }

    public BundleWaitTime(String bundleName, boolean isStart) {
        this.bundleName = bundleName;
        // elapsedRealtime is monotonic and includes deep sleep, so a start and end pair gives wait
        // times unaffected by wall-clock changes.
        this.time = SystemClock.elapsedRealtime();
        this.isStart = isStart;
    }
}
