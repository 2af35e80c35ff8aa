/*
 * Keeps process-wide static timing state for app startup. Nested start and end flags are merged
 * into closed periods, the periods are summed into a load time, and a separate resume start and
 * end pair gives total app time. flagPeriodsTimeStart and flagPeriodsTimeEnd count nesting and
 * record one period per outermost pair, and flagResumeTimeStart folds the periods recorded so far
 * into the time before resume. countLoadTime sums the periods and then calls release, which nulls
 * the period set so every flag method returns early afterwards. The timing methods are
 * synchronized on the class, and each method first lets PatchProxy.isSupport decide whether
 * PatchProxy.accessDispatch runs instead of its body.
 */
package com.meituan.android.common.performance.statistics.LoadingTime;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashSet;
import java.util.Set;

public class PeriodsTimes {
    /**
     * 一段时间的起止
     * */
    private static class PeriodsTime {
        public volatile long startTime;
        public volatile long endTime;

        static public ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * Holds closed periods. PeriodsTime defines no equals or hashCode, so membership is by
     * identity and every added period is kept. The set is null after release.
     */
    private static Set<PeriodsTime> mPeriodsTimeSet;
    /**
     * Sum of the periods recorded before the first accepted flagResumeTimeStart call; countAppTime
     * adds it to the resume span.
     */
    private static long mBefroeResumeTime;
    private static long mResumeStartTime;
    /**
     * Start of the currently open outermost period, or 0 when none is open.
     */
    private static long mStartTime;
    private static long mEndTime;
    private static long mResumeEndTime;
    /**
     * Nesting depth of the open periods.
     */
    private static long mPeriodsCount;
    private static String mStartupKey;
    private static final String PERFORMANCE_HOMEPAGE = "homepage";

    static public ChangeQuickRedirect changeQuickRedirect;

    public PeriodsTimes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8db71ec9e7e54e70d873deeebe426358", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8db71ec9e7e54e70d873deeebe426358", new Class[0], Void.TYPE);
        }
    }

    /**
     * 初始化
     * */
    static {
        // The period set exists only if this branch runs; otherwise every flag method sees null
        // and returns early.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d1ebbd62e4e2bec2529050a86f25e078", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d1ebbd62e4e2bec2529050a86f25e078", new Class[0], Void.TYPE);
        } else {
            mPeriodsTimeSet = new HashSet<>();
        }
    }

    /**
     *
     * 销毁
     * */
    public synchronized static void release() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4c36be23b81f38f2b68ac3a824b984cc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4c36be23b81f38f2b68ac3a824b984cc", new Class[0], Void.TYPE);
            return;
        }
        if (mPeriodsTimeSet != null) {
            mPeriodsTimeSet.clear();
        }
        mPeriodsTimeSet = null;
        mStartupKey = null;
    }

    /**
     * 计算加载时间
     * */
    public synchronized static long countLoadTime() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1fc0bac29e5bdd9abd7abbc4ebbda426", 4611686018427387904L, new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1fc0bac29e5bdd9abd7abbc4ebbda426", new Class[0], Long.TYPE)).longValue();
        }
        // While a period is still open, returns 0 and leaves the state intact, so the call can be
        // repeated after that period closes.
        if (mPeriodsTimeSet == null || mStartTime > 0) {
            return 0;
        }

        long aDuring = 0;
        for (PeriodsTime time : mPeriodsTimeSet) {
            // Periods with a non-positive start, end or duration add nothing.
            if (time.endTime > 0 && time.startTime > 0) {
                long diff = time.endTime - time.startTime;
                if (diff > 0)
                    aDuring = aDuring + diff;
            }
        }
        // Makes the load time a one-shot value: afterwards the set is null, so this returns 0 and
        // the flag methods ignore input. The nested synchronized call is allowed because the class
        // lock is reentrant.
        release();
        return aDuring;
    }


    /**
     * 计算总使用时间
     * */
    public synchronized static long countAppTime() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "37ebfeee3f427ba2b8776308f89693a4", 4611686018427387904L, new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "37ebfeee3f427ba2b8776308f89693a4", new Class[0], Long.TYPE)).longValue();
        }
        // Both resume marks must be set. Example: start 1000, end 5000 and mBefroeResumeTime 300
        // give 4000 + 300 = 4300; an end at or before the start gives 0.
        if (mResumeStartTime > 0 && mResumeEndTime > 0) {
            long during = mResumeEndTime - mResumeStartTime;
            if (during <= 0) {
                return 0;
            }
            if (mBefroeResumeTime > 0) {
                during = during + mBefroeResumeTime;
            }
            return during;
        }
        return 0;
    }

    /**
     * 标记App启动
     * */
    public synchronized static void flagResumeTimeStart(long Start) {
        if (PatchProxy.isSupport(new Object[]{new Long(Start)}, null, changeQuickRedirect, true, "f701ad5fe0c60f7108da011891a61130", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(Start)}, null, changeQuickRedirect, true, "f701ad5fe0c60f7108da011891a61130", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        if (mPeriodsTimeSet == null || Start <= 0) {
            return;
        }

        // Only the first positive start is kept. Later calls return before the summing loop, so
        // the periods are folded in only once.
        if (mResumeStartTime > 0) {
            return;
        } else {
            mResumeStartTime = Start;
        }

        if (mPeriodsTimeSet != null) {
            // Adds the duration of each period recorded so far; periods closed after this call are
            // not counted in mBefroeResumeTime.
            for (PeriodsTime time : mPeriodsTimeSet) {
                if (time.endTime > 0 && time.startTime > 0) {
                    long during = time.endTime - time.startTime;
                    if (during > 0) {
                        mBefroeResumeTime = mBefroeResumeTime + during;
                    }
                }
            }
        }
    }

    /**
     * 标记App关闭
     * */
    public synchronized static void flagResumeTimeEnd(long End) {
        if (PatchProxy.isSupport(new Object[]{new Long(End)}, null, changeQuickRedirect, true, "9727974e67c465890c820407c800021a", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(End)}, null, changeQuickRedirect, true, "9727974e67c465890c820407c800021a", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        if (mPeriodsTimeSet == null || End <= 0) {
            return;
        }

        // Only the first positive end is kept.
        if (mResumeEndTime > 0) {
            return;
        } else {
            mResumeEndTime = End;
        }
    }

    /**
     * 标记开始
     * */
    public synchronized static void flagPeriodsTimeStart(long Start) {
        if (PatchProxy.isSupport(new Object[]{new Long(Start)}, null, changeQuickRedirect, true, "201c9bad9137c2e780f9ede12b9b54b5", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(Start)}, null, changeQuickRedirect, true, "201c9bad9137c2e780f9ede12b9b54b5", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        if (mPeriodsTimeSet == null || Start <= 0) {
            return;
        }

        // The depth rises on every accepted call, but only the first start of an outer period is
        // stored. Example: start(100) then start(150) gives depth 2 and mStartTime 100.
        mPeriodsCount += 1;
        if (mStartTime > 0) {
            return;
        } else {
            mStartTime = Start;
        }
    }

    /**
     * 标记结束
     * */
    public synchronized static void flagPeriodsTimeEnd(long End) {
        if (PatchProxy.isSupport(new Object[]{new Long(End)}, null, changeQuickRedirect, true, "b868367fc629956d8a298334fcac90c8", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(End)}, null, changeQuickRedirect, true, "b868367fc629956d8a298334fcac90c8", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        if (mPeriodsTimeSet == null || End <= 0) {
            return;
        }

        // Continuing the example, end(200) drops the depth to 1 and returns at the else, and
        // end(300) drops it to 0 and records the period from 100 to 300.
        mPeriodsCount -= 1;
        mEndTime = End;
        // An end with no open start resets the counters and is discarded.
        if (mStartTime <= 0) {
            mStartTime = 0;
            mEndTime = 0;
            mPeriodsCount = 0;
            return;
        }

        if (mPeriodsCount == 0) {
            PeriodsTime time = new PeriodsTime();
            time.startTime = mStartTime;
            time.endTime = mEndTime;
            mPeriodsTimeSet.add(time);
        } else {
            return;
        }
        // Resets the counters so that the next start begins a new outer period.
        mStartTime = 0;
        mEndTime = 0;
        mPeriodsCount = 0;
    }

    /**
     * 未设置时默认为首页: homepage
     * */
    public static String getStartupKey() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1258c795dcc4add70fc2ede3f6707b7d", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1258c795dcc4add70fc2ede3f6707b7d", new Class[0], String.class);
        }
        // A null or empty key falls back to homepage.
        return TextUtils.isEmpty(mStartupKey) ? PERFORMANCE_HOMEPAGE : mStartupKey;
    }

    public static void setStartupKey(String startup) {
        if (PatchProxy.isSupport(new Object[]{startup}, null, changeQuickRedirect, true, "5e03022dd4b2cfdd90ac7e8dee7df276", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{startup}, null, changeQuickRedirect, true, "5e03022dd4b2cfdd90ac7e8dee7df276", new Class[]{String.class}, Void.TYPE);
        } else {
            // Null or empty input is ignored, so a key that was set cannot be cleared this way;
            // only release resets it to null.
            if (!TextUtils.isEmpty(startup)) {
                mStartupKey = startup;
            }
        }
    }
}
