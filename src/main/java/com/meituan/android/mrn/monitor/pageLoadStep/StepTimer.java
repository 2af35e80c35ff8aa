/*
 * Collects start and end times for named page-load steps and hands back the steps whose timing is
 * complete. recordPoint reads the current elapsed-realtime clock in nanoseconds and passes it to
 * recordPointAt. recordPointAt finds or creates the record for the step and sets its start or end
 * time. getCompletedRecords and buildTimingMap both walk the stored records and keep only those
 * with a name, a positive start and end, and an end not before the start. All three methods
 * synchronize on the StepTimer instance, and the map itself is also wrapped as synchronized.
 */
package com.meituan.android.mrn.monitor.pageLoadStep;

import android.os.SystemClock;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StepTimer {
    public static ChangeQuickRedirect changeQuickRedirect;

    static { Paladin.record(-7504289800610540274L); }

    /**
     * One record per step name. LinkedHashMap keeps the order in which each step was first
     * recorded, and getCompletedRecords returns records in that order.
     */
    public Map<StepName, StepRecord> records;

    public StepTimer() {
        this.records = Collections.synchronizedMap(new LinkedHashMap<StepName, StepRecord>());
    }

    public final void recordPoint(StepName stepName, StepPoint point) {
        Object[] os = {stepName, point};
        ChangeQuickRedirect changeQuickRedirect = StepTimer.changeQuickRedirect;
        // If PatchProxy reports a replacement for this method, it runs instead and the default
        // body is skipped.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "c63b6f704c4d170b90f07cd9bb176196",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "c63b6f704c4d170b90f07cd9bb176196");
            return;
        }
        // elapsedRealtimeNanos is monotonic since boot, so later points get larger values whatever
        // happens to wall-clock time.
        recordPointAt(stepName, point, SystemClock.elapsedRealtimeNanos());
    }

    public final synchronized void recordPointAt(StepName stepName, StepPoint point, long timeNano) {
        Object[] os = {stepName, point, new Long(timeNano)};
        ChangeQuickRedirect changeQuickRedirect = StepTimer.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "90a37cf1cd741cf6861d195153c59790",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "90a37cf1cd741cf6861d195153c59790");
            return;
        }
        try {
            StepRecord record = this.records.get(stepName);
            // The first point for a step creates its record. A repeated point of the same kind
            // overwrites the earlier value: START at 100 then START at 250 leaves startTime at
            // 250.
            if (record == null) {
                record = new StepRecord();
                this.records.put(stepName, record);
            }
            record.stepName = stepName;
            switch (point) {
                case POINT_START:
                    record.startTime = timeNano;
                    break;
                case POINT_END:
                    record.endTime = timeNano;
                    break;
                // Any other point value still leaves a created but untimed record, which the
                // readers below filter out.
                default:
                    break;
            }
        } catch (Exception e) {
            // Failures are printed and swallowed, so callers never receive an exception from
            // recording.
            e.printStackTrace();
        }
    }

    public final synchronized ArrayList<StepRecord> getCompletedRecords() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = StepTimer.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "8fda796c8807a5cc009c7668603eddb7",
                4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "8fda796c8807a5cc009c7668603eddb7");
        }
        ArrayList<StepRecord> list = new ArrayList<>();
        try {
            for (Map.Entry<StepName, StepRecord> entry : this.records.entrySet()) {
                StepRecord record = entry.getValue();
                if (record == null) continue;
                if (record.stepName == null) continue;
                // Example: start 100 with end 100 is kept because equal times are allowed. Start
                // 200 with end 150 is dropped, and so is a step whose end is still 0.
                if (record.startTime <= 0L) continue;
                if (record.endTime <= 0L) continue;
                if (record.endTime < record.startTime) continue;
                // The list holds copies, so changing a returned record's fields does not alter the
                // stored record.
                list.add(record.copy());
            }
        } catch (Exception e) {
            // An exception stops the walk, but the records already added are still returned.
            e.printStackTrace();
        }
        return list;
    }

    private synchronized HashMap<String, Object> buildTimingMap() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = StepTimer.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "c315f4cf5e46e4f0ed0b06bb32fc73d4",
                4611686018427387904L)) {
            return (HashMap) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "c315f4cf5e46e4f0ed0b06bb32fc73d4");
        }
        HashMap<String, Object> map = new HashMap<>();
        try {
            for (Map.Entry<StepName, StepRecord> entry : this.records.entrySet()) {
                StepRecord record = entry.getValue();
                if (record == null) continue;
                if (record.stepName == null) continue;
                if (record.startTime <= 0L) continue;
                if (record.endTime <= 0L) continue;
                if (record.endTime < record.startTime) continue;
                // Each complete step gives two entries keyed by its string form: a step X with
                // start 100 and end 300 yields "X+" → 100 and "X-" → 300.
                map.put(String.format("%s+", record.stepName), record.startTime);
                map.put(String.format("%s-", record.stepName), record.endTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }
}
