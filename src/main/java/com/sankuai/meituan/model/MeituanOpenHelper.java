/*
 * Opens the app's greenDAO SQLite database, recovers from a failed open, and migrates old schemas
 * step by step. getWritableDatabase tries the superclass open once. On any Throwable, and when a
 * context is present, it closes the helper, deletes the file named by DB_NAME and opens again.
 * onUpgrade first runs a fall-through switch keyed on exact old versions, then a chain of
 * independent version thresholds, so every stage after the entry point runs in order. Deal and Poi
 * tables are mostly dropped and recreated, which loses their rows, while order-related tables are
 * altered in place by adding columns.
 */
package com.sankuai.meituan.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.dao.CityDao;
import com.sankuai.meituan.model.dao.DaoMaster;
import com.sankuai.meituan.model.dao.DealDao;
import com.sankuai.meituan.model.dao.OrderDao;
import com.sankuai.meituan.model.dao.PoiAlbumsDao;
import com.sankuai.meituan.model.dao.PoiDao;

public final class MeituanOpenHelper extends DaoMaster.OpenHelper {

    /**
     * The recovery path deletes the file by this constant rather than by the name passed to the
     * constructor, so the two must match for the reset to reach the file that failed to open.
     */
    public static final String DB_NAME = "meituan.db";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is used only by the recovery path. When it is null, a failed open leaves db as null and
     * returns null instead of retrying.
     */
    public Context context;

    static {
        Paladin.record(-3026130294768328747L);
    }

    public MeituanOpenHelper(Context context, String name,
                             SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
        this.context = context;
    }

    @Override
    public final SQLiteDatabase getWritableDatabase() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = MeituanOpenHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "9d4d8573668142fafb14daba45df175a",
                4611686018427387904L)) {
            return (SQLiteDatabase) PatchProxy.accessDispatch(args, this, redirect, false,
                    "9d4d8573668142fafb14daba45df175a");
        }
        // On failure, delete the database file and open it again from scratch
        SQLiteDatabase db = null;
        try {
            db = super.getWritableDatabase();
        } catch (Throwable t) {
            if (context != null) {
                // Closing first releases any open handle before the file is removed. The retry
                // sits outside the try, so a second failure propagates to the caller.
                super.close();
                context.deleteDatabase(DB_NAME);
                db = super.getWritableDatabase();
            }
        }
        return db;
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // There are no break statements, so entry at the case equal to oldVersion runs that block
        // and every block below it. For oldVersion 170 this runs the 170, 180, 190 and 191 blocks.
        // An oldVersion with no matching case, such as 3 or 175, skips the switch entirely, and
        // only the threshold checks below apply. newVersion is never read.
        switch (oldVersion) {
            case 4:
                // Passing true to dropTable and createTable selects greenDAO's if-exists and
                // if-not-exists forms, so the pair works whether or not the table is present, and
                // the recreated table is always empty.
                PoiDao.dropTable(db, true);
                PoiDao.createTable(db, true);
                DealDao.dropTable(db, true);
                DealDao.createTable(db, true);
            case 5:
                // SQLite rejects ADD COLUMN when the column already exists, so each of these
                // statements relies on running once for a database at the matching old version.
                db.execSQL("ALTER TABLE myorder ADD MOBILE TEXT DEFAULT ''");
            case 6:
                PoiDao.dropTable(db, true);
                PoiDao.createTable(db, true);
            case 120:
                db.execSQL("ALTER TABLE myorder ADD PORTION_BOOK TEXT DEFAULT ''");
                db.execSQL("ALTER TABLE SeatOrder ADD MSG TEXT DEFAULT ''");
                DealDao.dropTable(db, true);
                DealDao.createTable(db, true);
            case 123:
                DealDao.dropTable(db, true);
                DealDao.createTable(db, true);
                PoiDao.dropTable(db, true);
                PoiDao.createTable(db, true);
            case 130:
                db.execSQL("ALTER TABLE SeatOrder ADD UNIT_PRICE FLOAT");
            case 140:
                PoiDao.dropTable(db, true);
                PoiDao.createTable(db, true);
                DealDao.dropTable(db, true);
                DealDao.createTable(db, true);
            case 150:
                DealDao.dropTable(db, true);
                DealDao.createTable(db, true);
            case 151:
                db.execSQL("ALTER TABLE SeatOrder ADD PRE_DESC TEXT DEFAULT ''");
                db.execSQL("ALTER TABLE SeatOrder ADD NEED_PAY_MONEY FLOAT");
                db.execSQL("ALTER TABLE SeatOrder ADD CAN_USE_CODE_NUM INTEGER");
            case 160:
                DealDao.dropTable(db, true);
                DealDao.createTable(db, true);
            // Versions 161 to 163 share one block, as do 170 to 173 below.
            case 161:
            case 162:
            case 163:
                db.execSQL("ALTER TABLE myorder ADD HOTEL_SKU TEXT DEFAULT ''");
                DealDao.dropTable(db, true);
                DealDao.createTable(db, true);
            case 170:
            case 171:
            case 172:
            case 173:
                DealDao.dropTable(db, true);
                DealDao.createTable(db, true);
                PoiDao.dropTable(db, true);
                PoiDao.createTable(db, true);
                db.execSQL("ALTER TABLE myorder ADD AFTER_SALES_APPLY INTEGER");
                db.execSQL("ALTER TABLE myorder ADD PAY_OVER_ONE_DAY BOOLEAN");
            case 180:
                db.execSQL("ALTER TABLE myorder ADD FAIL_TEXT TEXT DEFAULT ''");
                db.execSQL("ALTER TABLE myorder ADD SHOW_TYPE TEXT DEFAULT ''");
                db.execSQL("ALTER TABLE myorder ADD TOUR TEXT DEFAULT ''");
                db.execSQL("ALTER TABLE movieDetail ADD TIME TEXT");
                db.execSQL("ALTER TABLE POI ADD NOTICE TEXT");
                db.execSQL("ALTER TABLE POI ADD ISIMAX BOOLEAN");
            case 190:
                PoiDao.dropTable(db, true);
                PoiDao.createTable(db, true);
                db.execSQL("ALTER TABLE morder ADD MOREINFO TEXT DEFAULT ''");
                DealDao.dropTable(db, true);
                DealDao.createTable(db, true);
            case 191:
                DealDao.dropTable(db, true);
                DealDao.createTable(db, true);
                PoiDao.dropTable(db, true);
                PoiDao.createTable(db, true);
        }
        // From here on, each step is a threshold check rather than a case, so any oldVersion below
        // the threshold runs it. For example, oldVersion 195 skips the switch and runs every block
        // from here down, while 191 runs the 191 case and then all of these as well.
        if (oldVersion < 200) {
            CityDao.dropTable(db, true);
            CityDao.createTable(db, true);
            // These SeatOrder columns get defaults, so existing rows read 0 or empty text instead
            // of null.
            db.execSQL("ALTER TABLE SeatOrder ADD MOVIE_COMMENT_STATUS INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE SeatOrder ADD MOVIE_COMMENT_ID INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE SeatOrder ADD MOVIE_COMMENT_CONTENT TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE SeatOrder ADD MOVIE_COMMENT_SCORE FLOAT DEFAULT 0");

            DealDao.dropTable(db, true);
            DealDao.createTable(db, true);
        }

        // A database at oldVersion 205 starts here: it fails the check below 200 but passes this
        // one and every later one.
        if (oldVersion < 210) {
            DealDao.dropTable(db, true);
            DealDao.createTable(db, true);
            db.execSQL("ALTER TABLE myorder ADD MOVIE TEXT DEFAULT ''");
            db.execSQL("alter table myorder add COLLECTION_STATUS INTEGER");
            db.execSQL("alter table myorder add BIG_ORDER_ID INTEGER");
        }

        if (oldVersion < 220) {
            db.execSQL("alter table SeatOrder add ORIGIN_ID_NAME TEXT DEFAULT ''");
            db.execSQL("alter table SeatOrder add EXCHANGE_CODE_NAME TEXT DEFAULT ''");
            PoiDao.dropTable(db, true);
            PoiDao.createTable(db, true);
            db.execSQL("alter table myorder add REWARD TEXT DEFAULT ''");
        }

        if (oldVersion < 230) {
            PoiDao.dropTable(db, true);
            PoiDao.createTable(db, true);
            DealDao.dropTable(db, true);
            DealDao.createTable(db, true);
        }
        if (oldVersion < 240) {
            db.execSQL("alter table POI add IS_QUEUING INTEGER default 0");
            db.execSQL("alter table SeatOrder add PRE_INFO TEXT default ''");
            DealDao.dropTable(db, true);
            DealDao.createTable(db, true);
            db.execSQL("alter table Poi add I_URL TEXT default ''");
            db.execSQL("alter table poi_comment_state add RATIO_TAG TEXT default ''");
            db.execSQL("alter table poi_comment_state add AVG_SCORE FLOAT default 0.0");
        }
        if (oldVersion < 250) {
            DealDao.dropTable(db, true);
            DealDao.createTable(db, true);
            PoiDao.dropTable(db, true);
            PoiDao.createTable(db, true);
        }
        if (oldVersion < 260) {
            PoiDao.dropTable(db, true);
            PoiDao.createTable(db, true);
            DealDao.dropTable(db, true);
            DealDao.createTable(db, true);
            db.execSQL("alter table myorder add PAY_TYPE INTEGER");
        }
        if (oldVersion < 270) {
            PoiDao.dropTable(db, true);
            PoiDao.createTable(db, true);
        }
        if (oldVersion < 280) {
            PoiDao.dropTable(db, true);
            PoiDao.createTable(db, true);
            DealDao.dropTable(db, true);
            DealDao.createTable(db, true);
        }
        if (oldVersion < 290) {
            PoiDao.dropTable(db, true);
            PoiDao.createTable(db, true);
        }
        if (oldVersion < 300) {
            PoiDao.dropTable(db, true);
            PoiDao.createTable(db, true);
            DealDao.dropTable(db, true);
            DealDao.createTable(db, true);
            db.execSQL("alter table myorder add BUTTON_TEXT TEXT DEFAULT ''");
        }
        if (oldVersion < 310) {
            PoiDao.dropTable(db, true);
            PoiDao.createTable(db, true);
            db.execSQL("alter table myorder add RISK_REFUND TEXT DEFAULT ''");
        }
        if (oldVersion < 320) {
            DealDao.dropTable(db, true);
            DealDao.createTable(db, true);
            PoiDao.dropTable(db, true);
            PoiDao.createTable(db, true);
        }
        // The order table is recreated here and again under 380, which clears its rows each time.
        if (oldVersion < 330) {
            OrderDao.dropTable(db, true);
            OrderDao.createTable(db, true);
            PoiDao.dropTable(db, true);
            PoiDao.createTable(db, true);
        }
        if (oldVersion < 340) {
            DealDao.dropTable(db, true);
            DealDao.createTable(db, true);
            PoiDao.dropTable(db, true);
            PoiDao.createTable(db, true);
        }
        if (oldVersion < 350) {
            DealDao.dropTable(db, true);
            DealDao.createTable(db, true);
            PoiDao.dropTable(db, true);
            PoiDao.createTable(db, true);
        }
        if (oldVersion < 360) {
            PoiDao.dropTable(db, true);
            PoiDao.createTable(db, true);
        }
        if (oldVersion < 370) {
            DealDao.dropTable(db, true);
            DealDao.createTable(db, true);
            PoiAlbumsDao.dropTable(db, true);
            PoiAlbumsDao.createTable(db, true);
        }
        if (oldVersion < 380) {
            DealDao.dropTable(db, true);
            DealDao.createTable(db, true);
            OrderDao.dropTable(db, true);
            OrderDao.createTable(db, true);
            PoiDao.dropTable(db, true);
            PoiDao.createTable(db, true);
        }
        if (oldVersion < 390) {
            PoiDao.dropTable(db, true);
            PoiDao.createTable(db, true);
            db.execSQL("ALTER TABLE city ADD IS_FOREIGN INTEGER");
        }
        if (oldVersion < 400) {
            PoiDao.dropTable(db, true);
            PoiDao.createTable(db, true);
            DealDao.dropTable(db, true);
            DealDao.createTable(db, true);
        }
        if (oldVersion < 410) {
            PoiDao.dropTable(db, true);
            PoiDao.createTable(db, true);
        }
        if (oldVersion < 420) {
            PoiDao.dropTable(db, true);
            PoiDao.createTable(db, true);
        }
        // The last threshold is 430, so when oldVersion is 430 or higher, onUpgrade changes
        // nothing.
        if (oldVersion < 430) {
            PoiDao.dropTable(db, true);
            PoiDao.createTable(db, true);
        }
    }
}
