package com.sankuai.android.nettraffic;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the traffic records of the current day (and that day's date) until they are uploaded.
 */
public final class RecordStorage {
    private static final String PREFS = "net_traffic_records";
    private static final String KEY_DATE = "record_date";
    private static final String KEY_RECORDS = "records";
    private static volatile RecordStorage instance;
    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    private RecordStorage(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static RecordStorage getInstance(Context context) {
        if (instance == null) {
            synchronized (RecordStorage.class) {
                if (instance == null) {
                    instance = new RecordStorage(context);
                }
            }
        }
        return instance;
    }

    public String getRecordDate() {
        return prefs.getString(KEY_DATE, "");
    }

    public void saveRecordDate(long timeMillis) {
        prefs.edit().putString(KEY_DATE, NetworkUtils.formatDate(timeMillis)).apply();
    }

    public synchronized void saveRecord(TrafficRecord record) {
        List<StoredRecord> records = getStoredRecords();
        records.add(new StoredRecord(record));
        prefs.edit().putString(KEY_RECORDS, gson.toJson(records)).apply();
    }

    public synchronized List<StoredRecord> getStoredRecords() {
        List<StoredRecord> records = null;
        try {
            records = gson.fromJson(prefs.getString(KEY_RECORDS, null), new TypeToken<List<StoredRecord>>() {
            }.getType());
        } catch (Exception e) {
            records = null;
        }
        return records != null ? records : new ArrayList<StoredRecord>();
    }

    /** Drops the stored records and starts a new day. */
    public synchronized void clear() {
        prefs.edit().remove(KEY_RECORDS).putString(KEY_DATE, NetworkUtils.formatDate(System.currentTimeMillis())).apply();
    }
}
