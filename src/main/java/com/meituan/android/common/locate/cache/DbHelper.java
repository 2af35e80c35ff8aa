package com.meituan.android.common.locate.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The SDK's location cache database: table MTLocationTableV2 with, in this column order, the row
 * id, the encrypted Wi-Fi, cell and location JSON, the fix time, the gears id, the reported flag,
 * the geohash and the wifi type (LocationDbManager reads rows by these positions).
 */
public class DbHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "mt_location_cache.db";
    private static final int DB_VERSION = 1;

    public DbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS MTLocationTableV2 ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "WIFI TEXT, "
                + "CELL TEXT, "
                + "LOC TEXT, "
                + "TIME TEXT, "
                + "GEARS_ID TEXT, "
                + "IS_REPORT TEXT, "
                + "GEOHASH TEXT, "
                + "WIFI_TYPE INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS MTLocationTableV2");
        onCreate(db);
    }
}
