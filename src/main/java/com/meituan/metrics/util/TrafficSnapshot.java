package com.meituan.metrics.util;

import android.content.Context;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.metrics.Metrics;

/**
 * Byte counts of the app's traffic at one moment: up/down totals and the split by network and by
 * foreground/background, plus the mobile bytes used in background.
 */
public class TrafficSnapshot {
    public long rxBytes;
    public long txBytes;
    public long total;
    public long wifiBytes;
    public long mobileBytes;
    public long foregroundBytes;
    public long backgroundBytes;
    public long rxBgMobileBytes;
    public long txBgMobileBytes;

    /**
     * Fills out from the counts stored in the named CIP store, under the same keys the daily
     * traffic report reads ("tx", "rx", "wifi", "mobile", "foreground", "background"). Without a
     * context nothing is read and out keeps its values.
     */
    public static void initFromCIP(String storeName, TrafficSnapshot out) {
        Context context = Metrics.getInstance().context;
        if (context == null || out == null) {
            return;
        }
        CIPStorageCenter center = CIPStorageCenter.instance(context, storeName, 2);
        out.txBytes = center.getLong("tx", 0L);
        out.rxBytes = center.getLong("rx", 0L);
        out.total = out.txBytes + out.rxBytes;
        out.wifiBytes = center.getLong("wifi", 0L);
        out.mobileBytes = center.getLong("mobile", 0L);
        out.foregroundBytes = center.getLong("foreground", 0L);
        out.backgroundBytes = center.getLong("background", 0L);
    }
}
