/*
 * Collects view batch updates and native invoke calls into two in-memory lists, but only while
 * enabled. Each record method returns at once when disabled; otherwise it fills a new record,
 * stamps it with the current wall-clock time and appends it. The iterate methods hand the lists
 * back to readers, and clear empties both.
 */
package com.meituan.msc.dev.performance;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.ReadableArray;
import com.meituan.msc.uimanager.UniffiCleaner;

import java.util.ArrayList;
import java.util.Iterator;

import javax.annotation.Nullable;

public final class PerformanceRecorder {
    static {
        Paladin.record(5492330032361164055L);
    }

    public static final PerformanceRecorder INSTANCE = new PerformanceRecorder();

    public static PerformanceRecorder getInstance() {
        return INSTANCE;
    }

    /**
     * Only the initial capacity of each list; nothing caps how many records are added, so the
     * lists grow past 800 while recording stays enabled.
     */
    public static final int CAPACITY = 800;

    public final ArrayList<ViewUpdateRecord> viewUpdates = new ArrayList<>(CAPACITY);
    public final ArrayList<NativeCallRecord> nativeCalls = new ArrayList<>(CAPACITY);
    /**
     * Starts false, so nothing is recorded until enable is called.
     */
    public boolean enabled = false;

    /**
     * Returns an iterator over the live list; a record added during iteration makes the iterator
     * fail on its next step with ConcurrentModificationException.
     */
    public Iterator<ViewUpdateRecord> iterateViewUpdates() {
        return viewUpdates.iterator();
    }

    public Iterator<NativeCallRecord> iterateSamples() {
        return nativeCalls.iterator();
    }

    public void clear() {
        viewUpdates.clear();
        nativeCalls.clear();
    }

    public void enable() {
        enabled = true;
    }

    public void disable() {
        enabled = false;
    }

    public void recordBatchUpdate(int tag, @Nullable int[] ids, @Nullable UniffiCleaner[] shadowNodes, @Nullable int[] indices) {
        if (!enabled) {
            return;
        }
        final ViewUpdateRecord record = new ViewUpdateRecord();
        record.tag = tag;
        // The arrays are stored by reference, not copied, so later changes the caller makes to
        // them show up in the record.
        record.ids = ids;
        record.shadowNodes = shadowNodes;
        record.indices = indices;
        // Wall-clock milliseconds since the epoch, the same clock recordInvoke uses, so the two
        // record kinds can be ordered against each other.
        record.timestamp = System.currentTimeMillis();
        viewUpdates.add(record);
    }

    public void recordInvoke(int tag, ReadableArray args) {
        if (!enabled) {
            return;
        }
        final NativeCallRecord record = new NativeCallRecord();
        record.tag = tag;
        record.args = args;
        record.timestamp = System.currentTimeMillis();
        nativeCalls.add(record);
    }

    public static final class NativeCallRecord {
        public int tag;
        public ReadableArray args;
        public long timestamp;
    }

    public static final class ViewUpdateRecord {
        public int[] ids;
        public UniffiCleaner[] shadowNodes;
        public int[] indices;
        public int tag;
        public long timestamp;
    }
}
