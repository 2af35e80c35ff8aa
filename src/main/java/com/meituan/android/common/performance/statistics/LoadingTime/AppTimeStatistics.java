/*
 * Startup variant of LoadingTimeStatistics that takes ready-made durations from PeriodsTimes
 * rather than subtracting timestamps taken by start and the flag methods. countLoadTime and
 * countAppTime encode those durations into fields that the subtraction in storeLoadingTime can
 * read back. The overridden storeLoadingTime then writes a LoadTimeEntity with app and GUI times
 * into the cache.
 */
package com.meituan.android.common.performance.statistics.LoadingTime;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AppTimeStatistics extends LoadingTimeStatistics {

    public static ChangeQuickRedirect changeQuickRedirect;

    private long appLoadTime;

    public AppTimeStatistics(String name) {
        super(name);
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false,
                "b700081b3c7a497818d9343505c27923", 4611686018427387904L,
                new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false,
                    "b700081b3c7a497818d9343505c27923", new Class[]{String.class}, Void.TYPE);
        }
    }

    public void countLoadTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "f3db88683aa32e4468e4f1820e10d928", 4611686018427387904L,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "f3db88683aa32e4468e4f1820e10d928", new Class[0], Void.TYPE);
            return;
        }
        long countLoadTime = PeriodsTimes.countLoadTime();
        if (countLoadTime > 0L) {
            // startTime is set to 1 and the duration stored as duration + 1, so the later
            // guiLoadTime - startTime yields the duration again while startTime != 0 lets storing
            // proceed. For example, 1200 becomes guiLoadTime 1201, which gives rlTime 1200. A
            // result of 0 or less leaves all fields untouched.
            startTime = 1L;
            this.guiLoadTime = countLoadTime + startTime;
            this.totalLoadTime = 0L;
        }
    }

    public void countAppTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "968edd30f87f0a7f1614dbea54b1dca6", 4611686018427387904L,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "968edd30f87f0a7f1614dbea54b1dca6", new Class[0], Void.TYPE);
            return;
        }
        long countAppTime = PeriodsTimes.countAppTime();
        if (countAppTime > 0L) {
            startTime = 1L;
            // Same offset as in countLoadTime: 800 is kept as appLoadTime 801 and read back as
            // blTime 800.
            this.appLoadTime = countAppTime + startTime;
        }
    }

    @Override
    public void storeLoadingTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "04f3bc1a86b965b66b029e9cafd5b971", 4611686018427387904L,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "04f3bc1a86b965b66b029e9cafd5b971", new Class[0], Void.TYPE);
            return;
        }
        if (startTime != 0L) {
            long rlTime = guiLoadTime - startTime;
            if (rlTime < 0L) { rlTime = 0L; }
            long blTime = appLoadTime - startTime;
            if (blTime < 0L) { blTime = 0L; }
            if (rlTime != 0L || blTime != 0L) {
                // Stored only when there is no GUI time or it is at least the app time. For
                // example, rlTime 1200 with blTime 800 is stored, while rlTime 800 with blTime
                // 1200 stores nothing and keeps all fields. totalLoadTime is not copied, so the
                // entity's tload metric stays out of its JSON.
                if (rlTime <= 0L || rlTime >= blTime) {
                    LoadTimeEntity ltEntity = new LoadTimeEntity();
                    ltEntity.setName(name);
                    ltEntity.setAppLoadTime(blTime);
                    ltEntity.setGuiLoadTime(rlTime);
                    mCache.addData(ltEntity);
                    // 重置计时数据
                    startTime = 0L;
                    guiLoadTime = 0L;
                    totalLoadTime = 0L;
                    appLoadTime = 0L;
                    mTags.clear();
                }
            }
        }
    }
}
