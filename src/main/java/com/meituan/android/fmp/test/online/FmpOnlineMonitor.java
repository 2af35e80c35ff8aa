/*
 * Measures one online verification round for a page. startCollect stores the page's start time
 * and, only while the online test flag is on, fills the pending key list and turns on verification
 * in FmpMonitor. Each completeKey call removes one outstanding key and stamps the end time. When
 * the last key goes, the elapsed time is recorded. watchViewAttach ties a key's completion to a
 * view attaching to a window, going through the shared instance that getInstance creates on first
 * use.
 */
package com.meituan.android.fmp.test.online;

import android.view.View;

import com.meituan.android.fmp.FmpMonitor;
import com.meituan.android.fmp.horn.FmpOnlineHornConfig;

import java.util.LinkedList;
import java.util.List;

public final class FmpOnlineMonitor {

    public static FmpOnlineMonitor instance;

    public static FmpOnlineMonitor getInstance() {
        if (instance == null) {
            instance = new FmpOnlineMonitor();
        }
        return instance;
    }

    public long startTime;

    public long endTime;

    /**
     * Keys still outstanding in the current round; the round ends when this becomes empty.
     */
    public List<String> pendingKeys = new LinkedList<>();

    private void initPendingKeys() {
        setPendingKeys("uniqueVerificationKey");
    }

    private void resetPendingKeys() {
        setPendingKeys("uniqueVerificationKey");
    }

    /**
     * Replaces the whole list, so a new round discards keys left from the previous one. With the
     * flag off, or with no arguments, the old list is kept.
     */
    private void setPendingKeys(String... pendingKeys) {
        if (!FmpOnlineHornConfig.onlineTestEnabled) return;
        if (pendingKeys.length == 0) return;
        this.pendingKeys.clear();
        FmpMonitor.getInstance().verificationEnabled = true;
        for (String pendingKey : pendingKeys) {
            this.pendingKeys.add(pendingKey);
        }
    }

    /**
     * Unknown or already-removed keys are ignored, so a repeated call never records twice.
     * Example: start 1000, the only key completed at 1350, the list empties, and 350 is recorded.
     */
    public final void completeKey(String key) {
        if (!FmpOnlineHornConfig.onlineTestEnabled) return;
        if (!pendingKeys.contains(key)) {
            return;
        }
        pendingKeys.remove(key);
        endTime = System.currentTimeMillis();
        if (pendingKeys.size() == 0) {
            FmpMonitor.getInstance().recordVerificationTime(endTime - startTime);
        }
    }

    private void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Starts the online verification round of a page opened at startTime.
     */
    public final void startCollect(long startTime) {
        // The start time is stored even when the flag is off; only the key setup depends on the
        // flag.
        setStartTime(startTime);
        initPendingKeys();
    }

    /**
     * The listener stays registered, so every later attach calls completeKey. These calls do
     * nothing until the keys are set again. Detach is ignored.
     */
    private static void watchViewAttach(View view, final String key) {
        if (!FmpOnlineHornConfig.onlineTestEnabled) return;
        if (view == null) return;
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                FmpOnlineMonitor.getInstance().completeKey(key);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {

            }
        });
    }
}
