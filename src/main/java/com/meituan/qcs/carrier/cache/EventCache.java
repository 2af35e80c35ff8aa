package com.meituan.qcs.carrier.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.NonNull;

import com.meituan.qcs.carrier.CarrierEvent;
import com.meituan.qcs.carrier.CarrierUtils;
import com.meituan.qcs.carrier.GsonProvider2;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLite-backed EventStore: each row holds one event as its exposed-fields JSON.
 */
public class EventCache extends SQLiteOpenHelper implements EventStore {

    public static final String DB_NAME = "qcs_carrier_events.db";
    public static final String TABLE = "events";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_BODY = "body";

    public EventCache(@NonNull Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (" + COLUMN_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT, " + COLUMN_BODY + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public synchronized long[] insertAll(@NonNull List<CarrierEvent> events) {
        long[] ids = new long[events.size()];
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (int i = 0; i < events.size(); i++) {
                ContentValues values = new ContentValues();
                values.put(COLUMN_BODY, GsonProvider2.getGson().toJson(events.get(i)));
                ids[i] = db.insert(TABLE, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            CarrierUtils.endTransactionQuietly(db);
        }
        return ids;
    }

    @Override
    public synchronized CarrierEvent[] queryAll() {
        List<CarrierEvent> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = getReadableDatabase().query(TABLE, new String[]{COLUMN_ID, COLUMN_BODY},
                    null, null, null, null, COLUMN_ID + " ASC");
            while (cursor.moveToNext()) {
                CarrierEvent event = GsonProvider2.getGson().fromJson(cursor.getString(1), CarrierEvent.class);
                if (event != null) {
                    event.sequenceId = cursor.getLong(0);
                    event.cached = true;
                    list.add(event);
                }
            }
        } finally {
            CarrierUtils.closeQuietly(cursor);
        }
        return list.toArray(new CarrierEvent[0]);
    }

    @Override
    public synchronized void deleteEvents(@NonNull List<CarrierEvent> events) {
        long[] ids = new long[events.size()];
        for (int i = 0; i < events.size(); i++) {
            ids[i] = events.get(i).sequenceId;
        }
        deleteByIds(ids);
    }

    @Override
    public synchronized void deleteByIds(long[] ids) {
        if (ids == null || ids.length == 0) {
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (long id : ids) {
                db.delete(TABLE, COLUMN_ID + " = ?", new String[]{String.valueOf(id)});
            }
            db.setTransactionSuccessful();
        } finally {
            CarrierUtils.endTransactionQuietly(db);
        }
    }
}
