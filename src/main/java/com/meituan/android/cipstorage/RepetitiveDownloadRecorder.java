/*
 * Keeps a stored log of when each group::name item was last downloaded and last deleted, and once
 * per calendar day reports, for each framework, what share of deleted items were downloaded again.
 * recordDeletes and recordDownloads each call rollAndReport first, which does the daily rollover
 * and report. They then load the Record from a dedicated CIPStorageCenter, stamp the current time
 * on each item and write the whole map back as JSON through RecordSerializer. The storage center
 * is created lazily and cached in a static field, and reportRepeatsBetween reads that field
 * directly, so it depends on rollAndReport having set it.
 */
package com.meituan.android.cipstorage;

import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class RepetitiveDownloadRecorder {
    public static final String repeatMetricName = "cipsm.filerdr";

    public static final String storageName = "cips_metrics_rep_record";
    public static final String keySeparator = "::";
    public static final String recordKey = "rep-record";
    public static final String currentTimestampKey = "rep-current-timestamp";
    public static final String lastTimestampKey = "rep-last-timestamp";
    public static final String repeatKey = "repeat";
    public static final String removedKey = "removed";

    /**
     * Times are epoch milliseconds from System.currentTimeMillis, and zero means that event was
     * never recorded for the item.
     */
    static final class RecordEntry {
        public Object framework;

        public long downloadTime;
        public long deleteTime;

        public RecordEntry(Object framework, long downloadTime, long deleteTime) {
            this.framework = framework;
            this.downloadTime = downloadTime;
            this.deleteTime = deleteTime;
        }
    }

    /**
     * Keys are the item's group and name joined by keySeparator, so a download and a delete of the
     * same item update one shared entry.
     */
    private static class Record extends HashMap<Object, RecordEntry> {
        public void addEntry(String key, Object framework, long downloadTime, long deleteTime) {
            put(key, new RecordEntry(framework, downloadTime, deleteTime));
        }

        /**
         * On an existing entry only the download time is replaced; the framework stays the one
         * stored when the entry was first created.
         */
        public void updateDownload(String key, Object framework, long downloadTime) {
            RecordEntry entry = get(key);
            if (entry == null) {
                this.put(key, new RecordEntry(framework, downloadTime, 0));
            } else {
                entry.downloadTime = downloadTime;
            }
        }

        public void updateDelete(String key, Object framework, long deleteTime) {
            RecordEntry entry = get(key);
            if (entry == null) {
                this.put(key, new RecordEntry(framework, 0, deleteTime));
            } else {
                entry.deleteTime = deleteTime;
            }
        }

        /**
         * A null result makes both recording methods and the report return without writing
         * anything.
         */
        public static Record from(CIPStorageCenter center) {
            if (center == null) return null;
            return center.getObject(recordKey, new RecordSerializer(), new Record());
        }

        public void to(CIPStorageCenter center) {
            if (center == null) return;
            center.setObject(recordKey, this, new RecordSerializer());
        }
    }

    /**
     * Counts occurrences per key, starting at 1 on the first inc.
     */
    private static class Counter extends HashMap<Object, Integer> {
        public void inc(Object key) {
            if (get(key) == null) {
                put(key, 1);
            } else {
                put(key, get(key) + 1);
            }
        }
    }

    private static final class RecordSerializer implements ObjectStringConverter {

        @Override
        public final Object deserializeFromString(String sString) {
            return parseRecord(sString);
        }

        @Override
        public final String serializeAsString(Object sObject) {
            return formatRecord((Record) sObject);
        }

        private Record parseRecord(String recordStr) {
            Record record = new Record();
            // If parsing fails partway, the loop stops and the entries read so far are returned,
            // possibly none.
            try {
                JSONObject recordJson = new JSONObject(recordStr);
                for (Iterator<String> iterator = recordJson.keys(); iterator.hasNext(); ) {
                    String key = iterator.next();
                    JSONObject entryJson = recordJson.optJSONObject(key);
                    if (entryJson != null) {
                        // A missing framework becomes "-1", and any stored value is turned into
                        // its string form, so frameworks read back from storage are strings.
                        String framework = "-1";
                        if (entryJson.opt("framework") != null) framework = String.valueOf(entryJson.opt("framework"));
                        long downloadTime = entryJson.optLong("download", 0L);
                        long deleteTime = entryJson.optLong("delete", 0L);
                        record.addEntry(key, framework, downloadTime, deleteTime);
                    }
                }
            } catch (Exception jsonExp) {
            }
            return record;
        }

        private String formatRecord(Record record) {
            JSONObject recordJson = new JSONObject();
            for (Map.Entry<Object, RecordEntry> ritervl : record.entrySet()) {
                JSONObject elementJson = new JSONObject();
                RecordEntry entry = ritervl.getValue();
                // A failure on one entry drops only that entry from the output JSON.
                try {
                    elementJson.put("framework", entry.framework);
                    elementJson.put("download", entry.downloadTime);
                    elementJson.put("delete", entry.deleteTime);
                    recordJson.put(String.valueOf(ritervl.getKey()), elementJson);
                } catch (Exception e) {
                }
            }
            return recordJson.toString();
        }
    }

    public static CIPStorageCenter cachedCenter = null;

    private static CIPStorageCenter getStorageCenter() {
        if (cachedCenter != null) return cachedCenter;
        if (CIPSEnvironment.appContext == null) return null;

        cachedCenter = CIPStorageCenter.instance(CIPSEnvironment.appContext, storageName);
        return cachedCenter;
    }

    public final synchronized void recordDeletes(Object framework, CIPSStrategy.PurgeOperation purge) {
        if (!CIPSStrategy.repeatRecordEnabled) return;

        // rollAndReport returns false only when there is no storage center, so nothing is recorded
        // until CIPSEnvironment.appContext is set.
        if (! rollAndReport()) {
            return ;
        }

        CIPStorageCenter center = getStorageCenter();

        long currentTime = System.currentTimeMillis();

        Record record = Record.from(center);

        if (record == null || purge.deletions == null) return;

        for (CIPSStrategy.DeleteItem del : purge.deletions) {
            // Every deleted item gets the same timestamp, taken once before the loop.
            record.updateDelete(del.group + keySeparator + del.name, framework, currentTime);
        }
        record.to(center);
    }

    public final synchronized void recordDownloads(Object framework, CIPSStrategy.DownloadOperation op) {
        if (!CIPSStrategy.repeatRecordEnabled) return;

        if (! rollAndReport()) {
            return ;
        }

        CIPStorageCenter center = getStorageCenter();

        long currentTime = System.currentTimeMillis();

        Record record = Record.from(center);

        if (record == null || op.downloads == null) return;

        for (CIPSStrategy.DownloadItem dl : op.downloads) {
            // An item seen for the first time gets a delete time of 0, so it counts as removed
            // only after a later delete.
            record.updateDownload(dl.group + keySeparator + dl.name, framework, currentTime);
        }

        record.to(center);
    }

    // On the first call of a new day, shifts the stored timestamps and reports the previous period.
    public final synchronized boolean rollAndReport() {
        final CIPStorageCenter center = getStorageCenter();
        if (center == null) {
            return false;
        }

        final long now = System.currentTimeMillis();
        final long currentTs = center.getLong(currentTimestampKey, 0L);
        // Dividing by a day's length compares whole UTC epoch days. A stored currentTs of 0 falls
        // on day 0, so the very first call always takes the rollover path.
        final long dayGap = 24 * 60 * 60 * 1000L;
        if (currentTs / dayGap == now / dayGap) {
            return true;
        }

        final long lastTs = center.getLong(lastTimestampKey, 0L);
        // The stored current timestamp becomes the last one, and now becomes the current one, so
        // each report covers the period starting at the previous rollover.
        center.setLong(currentTimestampKey, now);
        center.setLong(lastTimestampKey, currentTs);

        reportRepeatsBetween(lastTs, currentTs, now);

        return true;
    }

    private void reportRepeatsBetween(long lastTime, long currentTime, long nowTime) {
        if (!CIPSEnvironment.config.isMetricsEnabled()) return;

        Record record = Record.from(cachedCenter);
        // The window must run strictly last < current < now. After the first rollover both stored
        // values are 0, so nothing is reported until a rollover on a later day.
        if (record == null || !(lastTime < currentTime  && currentTime < nowTime)) {
            return;
        }

        Counter removed = new Counter();
        Counter repeat = new Counter();
        Set<String> purge = new HashSet<>();

        for (Map.Entry<Object, RecordEntry> entry : record.entrySet()) {
            RecordEntry value = entry.getValue();

            long deleteTime = value.deleteTime;
            long downloadTime = value.downloadTime;
            // Entries whose events all happened before the window start are dropped without being
            // counted.
            if (deleteTime < lastTime && downloadTime < lastTime) {
                purge.add(String.valueOf(entry.getKey()));
                continue;
            }

            // An item counts as removed when it was deleted after the window start. It also counts
            // as repeated when its latest download came after that delete. For example, deleted at
            // lastTime+5 and downloaded at lastTime+9 gives one removal and one repeat.
            if (deleteTime > 0 && deleteTime > lastTime) {
                String framework = String.valueOf(value.framework);
                removed.inc(framework);
                if (downloadTime > deleteTime) {
                    repeat.inc(framework);
                    // A counted repeat is purged so the same delete and download pair is not
                    // reported again in a later period.
                    purge.add(String.valueOf(entry.getKey()));
                }
            }
        }

        // The record is written back only when something was purged.
        if (!purge.isEmpty()) {
            for (String key : purge) {
                record.remove(key);
            }
            record.to(cachedCenter);
        }

        Iterator<Object> iterator = removed.keySet().iterator();
        while (iterator.hasNext()) {
            Object ky = iterator.next();

            Map<String, Object> tags = new HashMap<>();
            tags.put("framework", ky);
            tags.put("user_storage_type", CIPSStrategy.getUserStorageType());
            tags.put("autoCleanABTestKey", CIPSStrategy.getAutoCleanABTestKey(ky));
            // The null checks keep the unboxing from throwing; repeat holds no key for a framework
            // that had removals but no re-downloads.
            int rem = removed.get(ky) == null ? 0 : removed.get(ky);
            tags.put(removedKey, rem);
            int rep = repeat.get(ky) == null ? 0 : repeat.get(ky);
            tags.put(repeatKey, rep);

            // rem is at least 1 for every key taken from removed, so this division is by a nonzero
            // count. For example, 4 removals and 1 repeat give a rate of 0.25.
            final double rate = (double) rep / rem;
            CIPSEnvironment.reportMetric(repeatMetricName, "", rate, tags, true);
            Log.w("CIPSStrategy", repeatMetricName + " " + rate + " " + tags);
        }
    }
}
