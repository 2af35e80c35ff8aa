/*
 * Keeps per-bundle page usage counters: recordPageEnter adds one to a running total and to a daily
 * count, stores the enter time and returns this for chaining. The daily count is zeroed whenever
 * DayUtils does not report the stored last-enter time as today. That check runs both before
 * recording and when the daily count is read, so neither path works from a previous day's count.
 * Each method with a PatchProxy check first asks PatchProxy whether a replacement is registered
 * and, if so, returns that result instead of running its own body.
 */
package com.meituan.android.mrn.monitor;

import com.meituan.android.mrn.utils.DayUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Bundle使用统计信息
 */
public class BundleUsageInfo {
    /**
     * Passed to each method's PatchProxy check, which decides whether that method's own body is
     * bypassed.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public long mLastPageEnterTime = 0;       // 最近一次页面enter时间
    public int mTotalPageEnterCount = 0;      // 总页面enter次数
    public int mPageEnterCountDaily = 0;      // 今日页面enter次数

    static {
        Paladin.record(-4466968026347146613L);
    }

    public BundleUsageInfo() {}

    /**
     * 获取 - 最近一次页面enter时间
     */
    private long getLastPageEnterTime() {
        return this.mLastPageEnterTime;
    }

    /**
     * 获取 - 今日页面enter次数
     */
    private int getPageEnterCountDaily() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "548f0610da84ecfbc2e249607ab73f57",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, this, redirect, false,
                    "548f0610da84ecfbc2e249607ab73f57");
        }
        // Resets first, so a count left over from a previous day is not returned.
        resetDailyCountIfNeeded();
        return this.mPageEnterCountDaily;
    }

    /**
     * 获取 - 总页面enter次数
     */
    private int getTotalPageEnterCount() {
        return this.mTotalPageEnterCount;
    }

    /**
     * 如果不是同一天，日维度的统计功能置零
     */
    private void resetDailyCountIfNeeded() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "79bb9aa2a519ffbde14c2e3b306ff0fe",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "79bb9aa2a519ffbde14c2e3b306ff0fe");
            return;
        }

        // Compares against the previous enter time, so it must run before recordPageEnter
        // overwrites mLastPageEnterTime.
        if (!DayUtils.isToday(mLastPageEnterTime)) {
            mPageEnterCountDaily = 0;
        }
    }

    /**
     * 记录页面进入
     *
     * @param pageEnterTime 页面进入时间
     * @return 本身，以便链式调用
     */
    public final BundleUsageInfo recordPageEnter(long pageEnterTime) {
        Object[] args = {new Long(pageEnterTime)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "1b24a66e58dd0bb8648c4ffaa86fe34b",
                4611686018427387904L)) {
            return (BundleUsageInfo) PatchProxy.accessDispatch(args, this, redirect, false,
                    "1b24a66e58dd0bb8648c4ffaa86fe34b");
        }
        // This must come before the timestamp update. For example, with the last enter yesterday,
        // daily 5 and total 20, the count goes to daily 0, then 1, with total 21. Updating the
        // time first would make isToday true and keep the stale 5.
        resetDailyCountIfNeeded();

        mTotalPageEnterCount += 1;
        mPageEnterCountDaily += 1;
        mLastPageEnterTime = pageEnterTime;

        return this;
    }

    @Override
    public String toString() {
        return "BundleUsageInfo{" +
                "mLastPageEnterTime=" + mLastPageEnterTime +
                ", mTotalPageEnterCount=" + mTotalPageEnterCount +
                ", mPageEnterCountDaily=" + mPageEnterCountDaily +
                '}';
    }
}
