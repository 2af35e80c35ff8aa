/*
 * Keeps a local group_list table of GroupListItem rows, handing every read and write to the
 * PersonalDBProxy as a Runnable through its execute method. replace clears the table and writes a
 * new list in one transaction; addOrUpdate and delete change single rows; remove empties the
 * table; get reads all rows back through TinyORM. Writers that take a callback report through the
 * inherited callback helper, with 0 for success, while get passes its rows back through a
 * ResultValue filled inside the task.
 */
package com.sankuai.xm.imui.controller.group.db;

import android.database.Cursor;

import com.sankuai.xm.base.callback.Callback;
import com.sankuai.xm.base.db.DBDatabase;
import com.sankuai.xm.base.tinyorm.ResultValue;
import com.sankuai.xm.base.tinyorm.TinyORM;
import com.sankuai.xm.imui.controller.db.PersonalDBProxy;
import com.sankuai.xm.imui.controller.group.bean.GroupListItem;
import com.sankuai.xm.monitor.statistics.ExceptionStatisticsContext;

import java.util.ArrayList;
import java.util.List;

public class GListDBProxy extends BaseTableAction {

    //数据库操作代理类
    private PersonalDBProxy mDBProxy;

    public GListDBProxy(PersonalDBProxy proxy) {
        this.mDBProxy = proxy;
    }

    //替换
    public void replace(final List<GroupListItem> items, final Callback<Void> callback) {
        mDBProxy.execute(new Runnable() {
            @Override
            public void run() {
                DBDatabase db = mDBProxy.getWritableDatabase();
                // Stays false unless all inserts and setTransactionSuccessful finish, so any
                // exception makes the callback report 10019 instead of 0.
                boolean success = false;
                try {
                    //单个事物操作
                    db.beginTransaction();
                    // Passes null so this clearing step reports to no callback; the caller's
                    // callback hears only the final result from the finally block.
                    remove(null);
                    for (GroupListItem item : items) {
                        // insertOrUpdate writes one row per item, in list order.
                        TinyORM.getInstance().insertOrUpdate(db, item);
                    }
                    db.setTransactionSuccessful();
                    success = true;
                } catch (Exception e) {
                    ExceptionStatisticsContext.reportDaily("imui", "GListDBProxy::replace", e);
                } finally {
                    // end the transaction before reporting the result
                    mDBProxy.endTransaction(db);
                    callback(callback, null, success ? 0 : 10019, "replace");
                }
            }
        }, callback);
    }

    //添加或修改
    public void addOrUpdate(final GroupListItem item) {
        mDBProxy.execute(new Runnable() {
            @Override
            public void run() {
                DBDatabase db = mDBProxy.getWritableDatabase();
                // No try block and no callback, so the caller gets no result and any exception is
                // left to the proxy's execute.
                TinyORM.getInstance().insertOrUpdate(db, item);
            }
        }, null);
    }

    //移除
    public void remove(final Callback<Void> callback) {
        mDBProxy.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DBDatabase db = mDBProxy.getWritableDatabase();
                    // A null where clause deletes every row of group_list.
                    db.delete("group_list", null, null);
                } catch (Throwable throwable) {
                    // Reports failure first, so the callback still hears of the error while the
                    // exception goes on up.
                    callback(callback, null, 10019, "remove");
                    throw throwable;
                }
                callback(callback, null, 0, "remove");
            }
        }, callback);
    }

    //删除
    public void delete(final long gid) {
        mDBProxy.execute(new Runnable() {
            @Override
            public void run() {
                DBDatabase db = mDBProxy.getWritableDatabase();
                // Only rows whose gid matches are removed; the id is bound as a string argument.
                db.delete("group_list", "gid=?",
                        new String[]{String.valueOf(gid)});
            }
        }, null);
    }

    //获取
    public List<GroupListItem> get() {
        final ResultValue<List<GroupListItem>> res = new ResultValue<>();
        mDBProxy.execute(new Runnable() {
            @Override
            public void run() {
                DBDatabase db = mDBProxy.getWritableDatabase();
                Cursor cursor = null;
                try {
                    cursor = db.query("group_list", null, null, null, null, null, null);
                    // A null cursor or zero rows skips setValue, so the caller gets whatever res
                    // holds unset rather than an empty list.
                    if (cursor != null && cursor.getCount() > 0) {
                        List<GroupListItem> items = new ArrayList<>();
                        while (cursor.moveToNext()) {
                            items.add(TinyORM.getInstance().query(GroupListItem.class, cursor));
                        }
                        res.setValue(items);
                    }
                } catch (Exception e) {
                    ExceptionStatisticsContext.reportDaily("imui", "GListDBProxy::get", e);
                } finally {
                    // Closes the cursor on every path, including after an exception.
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                }
            }
        }, true, null);
        // Read straight after execute returns, so it holds the rows only if the task has already
        // run by then.
        return res.getValue();
    }
}
