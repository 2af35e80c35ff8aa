/*
 * Stores and reads AtMeInfo rows in the "at_me_info" table through a shared PersonalDBProxy. The
 * insert, both remove overloads and both queries only wrap their work in a Runnable handed to
 * mDBProxy.execute, so the caller returns at once and query results arrive solely through the
 * Callback. Rows can be dropped by uuid, by group gid, or by age through a delayed task on
 * ThreadPoolScheduler. Each method and each Runnable first asks PatchProxy whether a replacement
 * is registered for it, and if so runs that instead of its own body.
 */
package com.sankuai.xm.imui.controller.group.db;

import android.database.Cursor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.callback.Callback;
import com.sankuai.xm.base.db.DBDatabase;
import com.sankuai.xm.base.tinyorm.ResultValue;
import com.sankuai.xm.base.tinyorm.TinyORM;
import com.sankuai.xm.imui.controller.db.PersonalDBProxy;
import com.sankuai.xm.imui.controller.group.bean.AtMeInfo;
import com.sankuai.xm.monitor.statistics.ExceptionStatisticsContext;
import com.sankuai.xm.threadpool.scheduler.ThreadPoolScheduler;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class AtMeInfoDBProxy {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor and used by every method without a null check, so a null proxy
     * fails on first use rather than here.
     */
    private PersonalDBProxy mDBProxy;

    public AtMeInfoDBProxy(PersonalDBProxy mDBProxy) {
        // If a patch is registered for this constructor, accessDispatch runs it in place of the
        // assignment below.
        if (PatchProxy.isSupport(new Object[]{mDBProxy}, this, changeQuickRedirect, false, "cd811a4ee49c08a95fa4b223af34a097", 6917529027641081856L, new Class[]{PersonalDBProxy.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mDBProxy}, this, changeQuickRedirect, false, "cd811a4ee49c08a95fa4b223af34a097", new Class[]{PersonalDBProxy.class}, Void.TYPE);
        } else {
            this.mDBProxy = mDBProxy;
        }
    }

    public void insert(final AtMeInfo atMeInfo) {
        Exist.b(Exist.a() ? 1 : 0);
        // When isSupport reports a patched body for this method, accessDispatch runs it and the
        // original body is skipped; the same pattern guards every method and Runnable in this
        // class.
        if (PatchProxy.isSupport(new Object[]{atMeInfo}, this, changeQuickRedirect, false, "7d6f99f89d262dfb9deb2b10bb9dd294", 6917529027641081856L, new Class[]{AtMeInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{atMeInfo}, this, changeQuickRedirect, false, "7d6f99f89d262dfb9deb2b10bb9dd294", new Class[]{AtMeInfo.class}, Void.TYPE);
        } else if (atMeInfo != null) {
            // A null atMeInfo queues nothing; null is passed as the second argument because there
            // is no callback to notify.
            mDBProxy.execute(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2a9e8504d72cb4ab9f9dcd73ac53998d", 6917529027641081856L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2a9e8504d72cb4ab9f9dcd73ac53998d", new Class[0], Void.TYPE);
                        return;
                    }
                    // The writable database is fetched inside the task, on the executor's thread,
                    // not at call time.
                    DBDatabase sqLiteDatabase = mDBProxy.getWritableDatabase();
                    TinyORM.getInstance().insert(sqLiteDatabase, atMeInfo);
                }
            }, null);
        }
    }

    public void remove(final String uuid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{uuid}, this, changeQuickRedirect, false, "4bbad848ac711e21ff9b6cada24a591b", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{uuid}, this, changeQuickRedirect, false, "4bbad848ac711e21ff9b6cada24a591b", new Class[]{String.class}, Void.TYPE);
        } else if (uuid != null) {
            // A null uuid queues nothing, so delete never receives a null bind argument.
            mDBProxy.execute(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e3594b52632fc1256f5567b30689c6ee", 6917529027641081856L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e3594b52632fc1256f5567b30689c6ee", new Class[0], Void.TYPE);
                        return;
                    }
                    DBDatabase sqLiteDatabase = mDBProxy.getWritableDatabase();
                    // Deletes every row whose uuid column equals the argument; no match is not an
                    // error and nothing is reported back.
                    sqLiteDatabase.delete("at_me_info", "uuid=?", new String[]{uuid});
                }
            }, null);
        }
    }

    public void remove(final long gid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(gid)}, this, changeQuickRedirect, false, "09cd38523562334dc6c34e10d1a2065f", 6917529027641081856L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(gid)}, this, changeQuickRedirect, false, "09cd38523562334dc6c34e10d1a2065f", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            // Unlike the uuid overload there is no guard, so any gid, including 0 or a negative
            // value, queues a delete.
            mDBProxy.execute(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c9f2cc0f541752c0dc2a6be844678273", 6917529027641081856L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c9f2cc0f541752c0dc2a6be844678273", new Class[0], Void.TYPE);
                        return;
                    }
                    DBDatabase sqLiteDatabase = mDBProxy.getWritableDatabase();
                    // The long is bound as text, e.g. 1234L becomes "1234", removing all rows for
                    // that group.
                    sqLiteDatabase.delete("at_me_info", "gid=?", new String[]{String.valueOf(gid)});
                }
            }, null);
        }
    }

    /**
     * Collects every row for one group and hands the list to callback on the executor's thread;
     * callback is also given to execute as its second argument.
     */
    public void query(final long gid, Callback<List<AtMeInfo>> callback) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(gid), callback}, this, changeQuickRedirect, false, "360e823470998256389b38f1b0ffcf20", 6917529027641081856L, new Class[]{Long.TYPE, Callback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(gid), callback}, this, changeQuickRedirect, false, "360e823470998256389b38f1b0ffcf20", new Class[]{Long.TYPE, Callback.class}, Void.TYPE);
        } else {
            mDBProxy.execute(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4aefc587db31862f2a62cdeba5e7edf5", 6917529027641081856L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4aefc587db31862f2a62cdeba5e7edf5", new Class[0], Void.TYPE);
                        return;
                    }
                    // The holder stays unset when no rows match or the query throws, so the
                    // callback then gets the value of an unset holder rather than an empty list.
                    ResultValue<List<AtMeInfo>> resultValue = new ResultValue<>();
                    DBDatabase sqLiteDatabase = mDBProxy.getWritableDatabase();
                    Cursor cursor = null;
                    try {
                        // Null columns select every column so TinyORM can fill every mapped field;
                        // gid + "" turns e.g. 42 into "42" for the placeholder.
                        cursor = sqLiteDatabase.query("at_me_info", null, "gid = ?", new String[]{gid + ""}, null, null, null);
                        // An empty result skips list creation entirely, which is why callers must
                        // handle an unset value instead of an empty list.
                        if (cursor != null && cursor.getCount() > 0) {
                            List<AtMeInfo> arrayList = new ArrayList<>();
                            while (cursor.moveToNext()) {
                                // The cursor starts before the first row, so moveToNext visits
                                // each row exactly once and TinyORM maps the row at the current
                                // position.
                                arrayList.add(TinyORM.getInstance().query(AtMeInfo.class, cursor));
                            }
                            resultValue.setValue(arrayList);
                        }
                    } catch (Exception e) {
                        // The exception is reported under the "imui" tag and swallowed; the
                        // finally block still calls onSuccess, so a failed query reaches the
                        // caller like one with no rows.
                        ExceptionStatisticsContext.reportDaily("imui", "AtMeInfoDBProxy::query", e);
                    } finally {
                        // The cursor is closed before notifying, so it is released whatever the
                        // callback does or throws.
                        if (cursor != null && !cursor.isClosed()) {
                            cursor.close();
                        }
                        if (callback != null) {
                            callback.onSuccess(resultValue.getValue());
                        }
                    }
                }
            }, callback);
        }
    }

    /**
     * Same flow as query(gid, ...) but with no selection, so it returns rows of every group in the
     * table.
     */
    public void queryAll(Callback<List<AtMeInfo>> callback) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "3ae1b35cba0447943cfa7d7b914dfac5", 6917529027641081856L, new Class[]{Callback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "3ae1b35cba0447943cfa7d7b914dfac5", new Class[]{Callback.class}, Void.TYPE);
        } else {
            mDBProxy.execute(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bcefeff03c687fa81db03b632e4bd9e5", 6917529027641081856L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bcefeff03c687fa81db03b632e4bd9e5", new Class[0], Void.TYPE);
                        return;
                    }
                    // Same unset-holder rule as in query: no rows or an exception yields an unset
                    // value passed to onSuccess.
                    ResultValue<List<AtMeInfo>> resultValue = new ResultValue<>();
                    DBDatabase sqLiteDatabase = mDBProxy.getWritableDatabase();
                    Cursor cursor = null;
                    try {
                        cursor = sqLiteDatabase.query("at_me_info", null, null, null, null, null, null);
                        if (cursor != null && cursor.getCount() > 0) {
                            List<AtMeInfo> arrayList = new ArrayList<>();
                            while (cursor.moveToNext()) {
                                arrayList.add(TinyORM.getInstance().query(AtMeInfo.class, cursor));
                            }
                            resultValue.setValue(arrayList);
                        }
                    } catch (Exception e) {
                        // Swallowed and reported like in query; the caller still receives
                        // onSuccess from the finally block.
                        ExceptionStatisticsContext.reportDaily("imui", "AtMeInfoDBProxy::queryAll", e);
                    } finally {
                        if (cursor != null && !cursor.isClosed()) {
                            cursor.close();
                        }
                        if (callback != null) {
                            callback.onSuccess(resultValue.getValue());
                        }
                    }
                }
            }, callback);
        }
    }

    /**
     * Schedules a single delete on ThreadPoolScheduler, passing delay as the scheduling delay,
     * instead of using mDBProxy.execute; no callback reports completion.
     */
    public void cleanOldInfoOnDelay(final long delay, final long cacheRetainTime) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(delay), new Long(cacheRetainTime)}, this, changeQuickRedirect, false, "06f7f7294b9e5869bb4b411cd806b101", 6917529027641081856L, new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(delay), new Long(cacheRetainTime)}, this, changeQuickRedirect, false, "06f7f7294b9e5869bb4b411cd806b101", new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE);
        } else {
            // After the delay, drop entries older than the retain time
            ThreadPoolScheduler.getInstance().runOnQueueThread(15, new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9d32b503d54946879e7ab1a5b20c4567", 6917529027641081856L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9d32b503d54946879e7ab1a5b20c4567", new Class[0], Void.TYPE);
                    } else {
                        // The cutoff is computed when the task runs, not when scheduled: with now
                        // = 1,000,000,000,000 and cacheRetainTime = 86,400,000 the cutoff is
                        // 999,913,600,000, and every row whose time_stamp is at or below it is
                        // deleted; unlike the queries, no exception is caught here.
                        mDBProxy.getWritableDatabase().delete("at_me_info", "time_stamp<=?", new String[]{String.valueOf(System.currentTimeMillis() - cacheRetainTime)});
                    }
                }
            }, delay);
        }
    }
}
