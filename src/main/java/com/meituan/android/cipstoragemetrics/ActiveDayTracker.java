/*
 * Records daily app activity in a CIPStorageCenter store. recordActiveDay loads the stored bit
 * record and its timestamp into a DailyActivityBits. It lets that object fold in the new
 * timestamp. When the object reports a change, the tracker writes back the bits, the timestamp,
 * the 30-day active-day count and the whole days since first use. Each call builds a fresh tracker
 * from storage, so the storage keys are the only state kept between calls. The class lock stops
 * concurrent calls from interleaving their reads and writes.
 */
package com.meituan.android.cipstoragemetrics;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ActiveDayTracker {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CIPStorageCenter storage;
    public DailyActivityBits bits;
    public static final int ACTIVE_DAYS_WINDOW = 30;

    /**
     * Rebuilds tracker state from storage; a null store yields a zero record and a zero timestamp.
     */
    private static ActiveDayTracker load(CIPStorageCenter cip) {
        Object[] objArr = {cip};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0fa3a7c7ac61489e561fd7fbbfdafd53", 4611686018427387904L)) {
            return (ActiveDayTracker) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0fa3a7c7ac61489e561fd7fbbfdafd53");
        }
        ActiveDayTracker info = new ActiveDayTracker();
        long record = cip == null ? 0L : cip.getLong("frequency_record", 0L);
        long timestamp = cip == null ? 0L : cip.getLong("frequency_timestamp", 0L);
        info.bits = new DailyActivityBits(record, timestamp);
        info.storage = cip;
        return info;
    }

    /**
     * Synchronized on the class because the load, update and save sequence must not overlap with
     * another call.
     */
    public static synchronized void recordActiveDay(CIPStorageCenter storage, long timestampMillis) {
        Object[] objArr = {storage, new Long(timestampMillis)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "bfc3762e87d9d66f7dd2dcb1130e52c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "bfc3762e87d9d66f7dd2dcb1130e52c5");
            return;
        }
        ActiveDayTracker info = load(storage);
        info.updateRecord(timestampMillis);
    }

    private void updateRecord(long timestampMillis) {
        Object[] objArr = {new Long(timestampMillis)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5e02aac5ed11cdfa93270adaaed56654", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5e02aac5ed11cdfa93270adaaed56654");
            return;
        }
        // Read before updateActiveDays runs, so the later branch still knows whether this was the
        // first recorded day.
        boolean firstUpdate = this.bits.isFirstDay();
        if (firstUpdate) {
            this.storage.setLong("first_record_timestamp", timestampMillis);
        }
        // Nothing is persisted when the bits report no change.
        if (!this.bits.updateActiveDays(timestampMillis) || this.storage == null) {
            return;
        }
        this.storage.setLong("frequency_record", this.bits.dayBits);
        this.storage.setLong("frequency_timestamp", timestampMillis);
        this.storage.setInteger("active_days", this.bits.activeDayCount(30));
        // On the first day the difference is zero by definition, so no stored value is read back.
        if (firstUpdate) {
            this.storage.setLong("days_since_first_use", 0L);
            return;
        }
        // Days are floor(ms / 86400000), giving UTC day boundaries; a first use at 86399999 and
        // now at 86400000 give 1 day, though they are 1 ms apart.
        long firstTimestamp = this.storage.getLong("first_record_timestamp", 0L);
        // Whole-day difference between now and the first recorded use
        long days_since_first_use = (timestampMillis / 86400000) - (firstTimestamp / 86400000);
        this.storage.setLong("days_since_first_use", days_since_first_use);
    }

    /**
     * Uses the same 30-day window that updateRecord stores as active_days.
     */
    private int activeDayCount() {
        return this.bits.activeDayCount(30);
    }
}
