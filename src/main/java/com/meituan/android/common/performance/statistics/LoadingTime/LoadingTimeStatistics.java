/*
 * Measures how long a named page takes to load and stores each measurement as a LoadTimeEntity in
 * the cache that init sets up. A measurement begins with start, which records the start timestamp.
 * flagGuiLoadTime and the flagTotalLoadTime methods then record later timestamps, and end turns
 * them into durations from the start and adds them to the cache. After a stored measurement all
 * timing fields and the tag list are reset, so the next measurement needs another start.
 */
package com.meituan.android.common.performance.statistics.LoadingTime;

import android.text.TextUtils;

import com.meituan.android.common.performance.statistics.AbstractStatisticsEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class LoadingTimeStatistics extends AbstractStatisticsEntity implements
        ILoadingTimeStatistics {

    public static ChangeQuickRedirect changeQuickRedirect;

    protected String name;

    /**
     * Start timestamp in milliseconds; 0 means no measurement is open and makes storeLoadingTime
     * do nothing.
     */
    protected long startTime;

    protected long guiLoadTime;

    /**
     * Holds the latest total-load timestamp; it is declared volatile, so a write from one thread
     * is seen by a later read in another.
     */
    protected volatile long totalLoadTime;

    /**
     * Tags already counted by flagTotalLoadTime(String); only a stored measurement clears them,
     * not start.
     */
    protected ArrayList<String> mTags;

    public LoadingTimeStatistics(String name) {
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false,
                "b9a57ebd8374117e1776bcb8b6e63fc8", 4611686018427387904L,
                new Class[]{String.class}, Void.TYPE)) {
            // Here the field setup sits in the else branch, so a redirected constructor leaves
            // mTags null and name unset.
            PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false,
                    "b9a57ebd8374117e1776bcb8b6e63fc8", new Class[]{String.class}, Void.TYPE);
        } else {
            mTags = new ArrayList<>();
            this.name = name;
        }
    }

    @Override
    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "b5a25efca18747e7740c5689a569d0a4", 4611686018427387904L,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "b5a25efca18747e7740c5689a569d0a4", new Class[0], Void.TYPE);
            return;
        }
        super.init();
        // Must follow super.init, which creates mCache; calling setJsonKey before it would hit a
        // null mCache.
        mCache.setJsonKey("loadTime");
    }

    @Override
    public void start() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "a4bb0fad8e02566996c741788a784a19", 4611686018427387904L,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "a4bb0fad8e02566996c741788a784a19", new Class[0], Void.TYPE);
            return;
        }
        // Resetting both marks lets flagGuiLoadTime record again; tags already in mTags are kept.
        startTime = System.currentTimeMillis();
        guiLoadTime = 0L;
        totalLoadTime = 0L;
    }

    @Override
    public void end() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "23da507ef81b9a6383643911d4cbe801", 4611686018427387904L,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "23da507ef81b9a6383643911d4cbe801", new Class[0], Void.TYPE);
            return;
        }
        storeLoadingTime();
    }

    public void flagGuiLoadTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "7e7caadaf50dc4eb4912c72e8be8f4ae", 4611686018427387904L,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "7e7caadaf50dc4eb4912c72e8be8f4ae", new Class[0], Void.TYPE);
            return;
        }
        // Only the first GUI mark after start counts. It also seeds totalLoadTime, so without a
        // later total mark the total equals the GUI time.
        if (guiLoadTime == 0L) {
            guiLoadTime = System.currentTimeMillis();
            totalLoadTime = guiLoadTime;
        }
    }

    public void flagTotalLoadTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "34f9a0165552181b6b176cf121addddb", 4611686018427387904L,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "34f9a0165552181b6b176cf121addddb", new Class[0], Void.TYPE);
            return;
        }
        // Unlike the GUI mark, this overwrites on every call, so the latest call wins.
        totalLoadTime = System.currentTimeMillis();
    }

    public void flagTotalLoadTime(String tag) {
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false,
                "8316e279d41af3a2f1b1e1ba1b98800a", 4611686018427387904L,
                new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false,
                    "8316e279d41af3a2f1b1e1ba1b98800a", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Null or empty tags are ignored. A tag already in mTags does not move the total mark, so
        // each tag extends the total at most once per measurement.
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        // 是否已记录该tag
        if (isContainsTag(tag)) {
            return;
        }
        mTags.add(tag);
        totalLoadTime = System.currentTimeMillis();
    }

    private boolean isContainsTag(String tag) {
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false,
                "c51e50f697968ddac6f53946f05d948d", 4611686018427387904L,
                new Class[]{String.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect,
                    false, "c51e50f697968ddac6f53946f05d948d", new Class[]{String.class},
                    Boolean.TYPE);
        }
        for (String s : mTags) {
            if (tag.equals(s)) {
                return true;
            }
        }
        return false;
    }

    public void storeLoadingTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "a3c9a8139825a06d933ae470670861f1", 4611686018427387904L,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "a3c9a8139825a06d933ae470670861f1", new Class[0], Void.TYPE);
            return;
        }
        if (startTime != 0L) {
            // Durations are clamped at 0. For example, start 10000, GUI mark 10300 and total mark
            // 10900 give rlTime 300 and blTime 900. A missing GUI mark (0) gives a negative
            // difference and therefore 0.
            long rlTime = guiLoadTime - startTime;
            if (rlTime < 0) { rlTime = 0L; }
            long blTime = totalLoadTime - startTime;
            if (blTime < 0) { blTime = 0L; }
            // If both durations are 0, nothing is stored and the state, startTime included, is
            // kept, so a later end can still store once marks exist.
            if (rlTime != 0L || blTime != 0L) {
                LoadTimeEntity ltEntity = new LoadTimeEntity();
                ltEntity.setName(name);
                ltEntity.setGuiLoadTime(rlTime);
                ltEntity.setTotalLoadTime(blTime);
                mCache.addData(ltEntity);
                // 重置计时数据
                startTime = 0L;
                guiLoadTime = 0L;
                totalLoadTime = 0L;
                mTags.clear();
            }
        }
    }
}
