/*
 * Stores, replaces, deletes and reads the permit rows of a group in the group_permit table,
 * running every operation as a Runnable handed to the PersonalDBProxy's execute method. Write
 * operations report to their Callback through the inherited callback helper, with 0 for success
 * and 10019 for failure. replace chains remove and addOrUpdate, while get gathers rows into a
 * ResultValue and returns what it holds once execute returns.
 */
package com.sankuai.xm.group.db;

import android.database.Cursor;

import com.sankuai.xm.base.callback.Callback;
import com.sankuai.xm.base.db.DBDatabase;
import com.sankuai.xm.imui.controller.db.PersonalDBProxy;
import com.sankuai.xm.base.tinyorm.ResultValue;
import com.sankuai.xm.base.tinyorm.TinyORM;
import com.sankuai.xm.imui.controller.group.bean.GroupPermit;
import com.sankuai.xm.monitor.statistics.ExceptionStatisticsContext;

import java.util.ArrayList;
import java.util.List;

public class GPermitDBProxy extends BaseTableAction{
    /**
     * Every database access in this class goes through this proxy, both for its execute scheduling
     * and for the writable database handle.
     */
    public PersonalDBProxy mDBProxy;

    public GPermitDBProxy(PersonalDBProxy msgDBProxy){
        mDBProxy = msgDBProxy;
    }

    public void replace(final long gid, final List<GroupPermit> permits, final Callback<Void> callback) {
        mDBProxy.execute(new Runnable() {
            @Override
            public void run() {
                // Old rows for the group are deleted before the new list is written, so permits
                // missing from the list do not survive. The removal gets a null callback, so
                // the caller is notified only once, by addOrUpdate with its result code.
                remove(gid, null);
                addOrUpdate(permits, callback);
            }
        }, callback);
    }

    /**
     * Writes all permits in one transaction. An empty list commits nothing and reports 0. A null
     * list or a failing row throws inside the try, so 10019 stays set.
     */
    public void addOrUpdate(final List<GroupPermit> permits, final Callback<Void> callback) {
        mDBProxy.execute(new Runnable() {
            @Override
            public void run() {
                // 10019 is reported unless the transaction completes
                int errorCode = 10019;
                DBDatabase db = mDBProxy.getWritableDatabase();
                try {
                    db.beginTransaction();
                    for (GroupPermit permit : permits) {
                        TinyORM.getInstance().insertOrUpdate(db, permit);
                    }
                    db.setTransactionSuccessful();
                    errorCode = 0;
                } catch (Exception e) {
                    ExceptionStatisticsContext.reportDaily("imui", "GPermitDBProxy::addOrUpdate", e);
                } finally {
                    mDBProxy.endTransaction(db);
                    // Sits in finally, so the caller hears exactly once per run, whether the loop
                    // completed or threw.
                    callback(callback, null, errorCode, "addOrUpdate");
                }
            }
        }, callback);
    }

    /**
     * Deletes every row whose gid matches. Matching no rows is not an error and still reports 0.
     */
    public void remove(final long gid, final Callback<Void> callback) {
        mDBProxy.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DBDatabase db = mDBProxy.getWritableDatabase();
                    db.delete("group_permit", "gid=?", new String[]{String.valueOf(gid)});
                } catch (Throwable e) {
                    // Reports the failure and then rethrows, so the success report below is
                    // skipped for the same run.
                    callback(callback, null, 10019, "addOrUpdate");
                    throw e;
                }
                callback(callback, null, 0, "addOrUpdate");
            }
        }, callback);
    }

    /**
     * Returns the list that the task stored in resultValue. If the query yields no cursor or no
     * rows, or an exception is reported, setValue is never called and the returned value is
     * whatever ResultValue holds unset.
     */
    public List<GroupPermit> get(final long gid) {
        final ResultValue<List<GroupPermit>> resultValue = new ResultValue<>();

        mDBProxy.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        DBDatabase db = mDBProxy.getWritableDatabase();
                        Cursor cursor = null;
                        try {
                            cursor = db.query("group_permit", null,
                                    "gid=?",
                                    new String[]{ String.valueOf(gid) }, null, null, null);
                            if (cursor == null || cursor.getCount() <= 0) {
                                return;
                            }
                            List<GroupPermit> permits = new ArrayList<>();
                            // Maps each row in cursor order to a GroupPermit through TinyORM.
                            while (cursor.moveToNext()) {
                                GroupPermit permit = TinyORM.getInstance().query(GroupPermit.class, cursor);
                                permits.add(permit);
                            }
                            resultValue.setValue(permits);
                        } catch (Exception e) {
                            ExceptionStatisticsContext.reportDaily("imui", "GPermitDBProxy::get", e);
                        } finally {
                            // Runs on the early return above as well, so the cursor is closed on
                            // every path that opened one.
                            if (cursor != null && !cursor.isClosed()) {
                                cursor.close();
                            }
                        }
                    }
                },
                true, null
        );
        return resultValue.getValue();
    }
}
