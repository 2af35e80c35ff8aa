/*
 * Writes seed Log records to the app database and reads them back. saveLog hands each non-null Log
 * to ThreadManager for the DB thread type, and on that thread the codes 60000001 and 60000002 are
 * first counted through countLogsByCode before DbHelper.replace writes the row. queryLogs reads up
 * to a given number of rows through DbHelper.queryOrderedWithArgs and turns each cursor row into a
 * Log through readLog, which uses the DbManager mapper for Log.class. Each static method first
 * asks PatchProxy, through changeQuickRedirect, whether to hand the call to
 * PatchProxy.accessDispatch instead of running its own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.seed;

import android.database.Cursor;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.db.CursorMapper;
import com.sankuai.wme.db.DbHelper;
import com.sankuai.wme.db.DbManager;
import com.sankuai.wme.seed.Log;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;

public final class LogStore {
    /**
     * Same value as the 200 that loadRecentLogs passes to queryLogs as its row limit.
     */
    public static final int MAX_LOG_COUNT = 200;
    /**
     * Checked by each static method here before its body runs; when PatchProxy.isSupport accepts
     * the call, the value from PatchProxy.accessDispatch is used and the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8685171265659266494L);
    }

    /**
     * Maps only the row the cursor currently points at, so the cursor must already sit on a row,
     * as the mapper in queryLogs ensures before each call.
     */
    public static Log readLog(Cursor cursor) {
        Object[] params = {cursor};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, true, "fd7c2c9f54108597055b2e5d2ac18b0f", 4611686018427387904L)) {
            return (Log) PatchProxy.accessDispatch(params, null, redirect, true, "fd7c2c9f54108597055b2e5d2ac18b0f");
        }
        return DbManager.getInstance().getMapper(Log.class).fromCursor(cursor);
    }

    /**
     * Builds the where clause with String.format and reads the result with
     * CursorMapper.countMapper; for code 60000002 the clause is code='60000002', and the return
     * value is the number of matching rows.
     */
    public static int countLogsByCode(String code) {
        Object[] params = {code};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(params, null, redirect, true, "a54280c8b7f5e4be48046b8ec04cf2f0", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(params, null, redirect, true, "a54280c8b7f5e4be48046b8ec04cf2f0")).intValue() : DbHelper.queryInt(CursorMapper.countMapper(), Log.class, String.format("code='%s'", code), "");
    }

    /**
     * The write does not run on the caller's thread: the check and the write are handed to
     * ThreadManager for the DB thread type, so a caller cannot count on the row existing as soon
     * as this returns.
     */
    public static void saveLog(final Log log) {
        Object[] params = {log};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, true, "ceccd389c05b1476706a8fcf70a0d618", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, null, redirect, true, "ceccd389c05b1476706a8fcf70a0d618");
        } else if (log == null) {
        } else {
            // The count check and the write both run inside this task, so each cap check sees the
            // rows present on the DB thread at that moment.
            ThreadManager.getInstance().execute(ThreadManager.ThreadType.DB, new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    // At most 20 entries are stored for each of the codes 60000002 and 60000001
                    if ("60000002".equals(log.getCode())) {
                        // Example: with 20 rows already stored under 60000002 the count is 20, 20
                        // >= 20 holds and the new log is dropped; with 19 rows it is written,
                        // making 20.
                        if (LogStore.countLogsByCode("60000002") >= 20) {
                            return;
                        }
                    } else if ("60000001".equals(log.getCode()) && LogStore.countLogsByCode("60000001") >= 20) {
                        return;
                    }
                    // Logs with any code other than the two capped ones reach this write with no
                    // count check.
                    DbHelper.replace(log);
                    AppLogger.logDebug("Save log into db, " + String.valueOf(log));
                }
            });
        }
    }

    /**
     * Reads up to 200 logs by delegating to queryLogs.
     */
    private static ArrayList<Log> loadRecentLogs() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(params, null, redirect, true, "0614c79dea63239a749b91bfb4058297", 4611686018427387904L) ? (ArrayList) PatchProxy.accessDispatch(params, null, redirect, true, "0614c79dea63239a749b91bfb4058297") : queryLogs(200);
    }

    /**
     * The limit is passed as a decimal string in the last argument to
     * DbHelper.queryOrderedWithArgs, after three nulls. The mapper returns an ArrayList of Log,
     * which is cast back to ArrayList<Log> here.
     */
    public static ArrayList<Log> queryLogs(int limit) {
        Object[] params = {new Integer(limit)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(params, null, redirect, true, "62c75dd3e622ae5db7109a01afc7bcaa", 4611686018427387904L) ? (ArrayList) PatchProxy.accessDispatch(params, null, redirect, true, "62c75dd3e622ae5db7109a01afc7bcaa") : (ArrayList<Log>) DbHelper.queryOrderedWithArgs(new CursorMapper() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final Object map(Cursor cursor) {
                    Object[] innerParams = {cursor};
                    ChangeQuickRedirect innerRedirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(innerParams, this, innerRedirect, false, "ff06ed70df0d3a1bf416e4ad519ffc09", 4611686018427387904L)) {
                        return (ArrayList) PatchProxy.accessDispatch(innerParams, this, innerRedirect, false, "ff06ed70df0d3a1bf416e4ad519ffc09");
                    }
                    ArrayList<Log> logs = new ArrayList<>();
                    if (cursor.moveToFirst()) {
                        do {
                            Log log = LogStore.readLog(cursor);
                            if (log != null) {
                                logs.add(log);
                            }
                        } while (cursor.moveToNext());
                    }
                    return logs;
                }

                // Builds the same list as map by the same cursor walk, reading each row through
                // LogStore.readLog and dropping null results.
                private ArrayList<Log> collectLogs(Cursor cursor) {
                    Object[] innerParams = {cursor};
                    ChangeQuickRedirect innerRedirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(innerParams, this, innerRedirect, false, "ff06ed70df0d3a1bf416e4ad519ffc09", 4611686018427387904L)) {
                        return (ArrayList) PatchProxy.accessDispatch(innerParams, this, innerRedirect, false, "ff06ed70df0d3a1bf416e4ad519ffc09");
                    }
                    ArrayList<Log> logs = new ArrayList<>();
                    if (cursor.moveToFirst()) {
                        do {
                            Log log = LogStore.readLog(cursor);
                            if (log != null) {
                                logs.add(log);
                            }
                        } while (cursor.moveToNext());
                    }
                    return logs;
                }
            }, Log.class, null, null, null, String.valueOf(limit));
    }

    /**
     * Does the same mapping as readLog, through the DbManager mapper for Log.class, written as one
     * conditional expression.
     */
    private static Log readLogFromCursor(Cursor cursor) {
        Object[] params = {cursor};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(params, null, redirect, true, "fd7c2c9f54108597055b2e5d2ac18b0f", 4611686018427387904L) ? (Log) PatchProxy.accessDispatch(params, null, redirect, true, "fd7c2c9f54108597055b2e5d2ac18b0f") : DbManager.getInstance().getMapper(Log.class).fromCursor(cursor);
    }
}
