/*
 * Holds three plain public counters for one intersection observer: a retry count, a threshold
 * value and a timestamp.
 */
package com.meituan.msc.uimanager.interaction;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class IntersectionCache {
    public static ChangeQuickRedirect changeQuickRedirect;

    // 已经重试的次数
    public int retryCount;
    public int threshold;
    public long timestamp;

    static {
        Paladin.record(-5222476329982539817L);
    }
}
