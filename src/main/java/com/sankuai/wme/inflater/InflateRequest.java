/*
 * Names one layout resource and a count, which is 1 unless the two-argument constructor sets it;
 * lists of these go to ViewPreInflater.cacheLayouts, which hands them to a per-activity
 * AsyncInflaterManager.
 */
package com.sankuai.wme.inflater;

import android.support.annotation.LayoutRes;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class InflateRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int layoutRes;
    public int count = 1;

    private InflateRequest(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
    }

    private InflateRequest(@LayoutRes int layoutRes, int count) {
        this.layoutRes = layoutRes;
        this.count = count;
    }

    static {
        Paladin.record(967841850118923328l);
    }

}
