/*
 * Stores and reads the permit rows of groups in the group_permit table of the personal database
 * that PersonalDBProxy holds. Each write and read body is wrapped in a Runnable handed to
 * mDBProxy.execute. Writes report a result code through the inherited callback helper: 0 for
 * success and 10019 for failure. replace chains remove and addOrUpdate inside one such Runnable,
 * and get hands its query result back through a ResultValue. Each method and each Runnable first
 * asks PatchProxy whether changeQuickRedirect routes the call elsewhere, and if so it skips its
 * own body.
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
import com.sankuai.xm.imui.controller.group.bean.GroupPermit;
import com.sankuai.xm.monitor.statistics.ExceptionStatisticsContext;

import java.util.ArrayList;
import java.util.List;

public class GPermitDBProxy extends BaseTableAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared by every method. It supplies the writable database, runs each Runnable through
     * execute and closes transactions.
     */
    private PersonalDBProxy mDBProxy;

    /**
     * The given proxy becomes this object's only route to the database. Nothing here checks it for
     * null, and every later method dereferences it.
     */
    public GPermitDBProxy(PersonalDBProxy dbProxy) {
        if (PatchProxy.isSupport(new Object[]{dbProxy}, this, changeQuickRedirect, false, "33eb9c61fc3381b5b9cebf5647cc3329", 6917529027641081856L, new Class[]{PersonalDBProxy.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dbProxy}, this, changeQuickRedirect, false, "33eb9c61fc3381b5b9cebf5647cc3329", new Class[]{PersonalDBProxy.class}, Void.TYPE);
        } else {
            this.mDBProxy = dbProxy;
        }
    }

    /**
     * Swaps the stored permits of one group for the given list. The removal passes a null
     * callback, so the callback is reported only once, by addOrUpdate with its result code.
     */
    public void replace(final long gid, final List<GroupPermit> permits, final Callback<Void> callback) {
        if (PatchProxy.isSupport(new Object[]{new Long(gid), permits, callback}, this, changeQuickRedirect, false, "a53e23ce23fc5770a721432711e6c97b", 6917529027641081856L, new Class[]{Long.TYPE, List.class, Callback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(gid), permits, callback}, this, changeQuickRedirect, false, "a53e23ce23fc5770a721432711e6c97b", new Class[]{Long.TYPE, List.class, Callback.class}, Void.TYPE);
        } else {
            this.mDBProxy.execute(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b401b50959e4f508d8a377185fde2bad", 6917529027641081856L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b401b50959e4f508d8a377185fde2bad", new Class[0], Void.TYPE);
                        return;
                    }
                    // remove is requested before addOrUpdate so that rows of this gid that are
                    // absent from the new list do not survive. The outcome then comes from the
                    // addOrUpdate callback.
                    GPermitDBProxy.this.remove(gid, null);
                    GPermitDBProxy.this.addOrUpdate(permits, callback);
                }
            }, callback);
        }
    }

    public void addOrUpdate(final List<GroupPermit> permits, final Callback<Void> callback) {
        if (PatchProxy.isSupport(new Object[]{permits, callback}, this, changeQuickRedirect, false, "6a99920946983e18973a76470c4d91df", 6917529027641081856L, new Class[]{List.class, Callback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{permits, callback}, this, changeQuickRedirect, false, "6a99920946983e18973a76470c4d91df", new Class[]{List.class, Callback.class}, Void.TYPE);
        } else {
            this.mDBProxy.execute(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b7af4c87d96aaedea7301ed192fa67e5", 6917529027641081856L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b7af4c87d96aaedea7301ed192fa67e5", new Class[0], Void.TYPE);
                        return;
                    }
                    // One writable handle is used for the whole transaction, so every
                    // insertOrUpdate below joins it.
                    DBDatabase database = GPermitDBProxy.this.mDBProxy.getWritableDatabase();
                    boolean success = false;
                    try {
                        database.beginTransaction();
                        // A null list throws here inside the try, so it is caught and reported
                        // like any other failure and ends with code 10019. An empty list writes
                        // nothing and reports 0.
                        for (GroupPermit permit : permits) {
                            TinyORM.getInstance().insertOrUpdate(database, permit);
                        }
                        // This is reached only after every permit was written. If any
                        // insertOrUpdate throws, the transaction is ended without this mark and
                        // success stays false.
                        database.setTransactionSuccessful();
                        success = true;
                    } catch (Exception e) {
                        // Exceptions are reported under the imui tag and swallowed, so callers
                        // learn of a failure only through the 10019 code.
                        ExceptionStatisticsContext.reportDaily("imui", "GPermitDBProxy::addOrUpdate", e);
                    } finally {
                        // The finally block always ends the transaction first and then reports to
                        // the callback, so the callback runs only after the write is finished one
                        // way or the other.
                        GPermitDBProxy.this.mDBProxy.endTransaction(database);
                        GPermitDBProxy.this.callback(callback, null, success ? 0 : 10019, "addOrUpdate");
                    }
                }
            }, callback);
        }
    }

    public void remove(final long gid, final Callback<Void> callback) {
        if (PatchProxy.isSupport(new Object[]{new Long(gid), callback}, this, changeQuickRedirect, false, "bd77dfc384f7c1b094f593cf1d0d7aee", 6917529027641081856L, new Class[]{Long.TYPE, Callback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(gid), callback}, this, changeQuickRedirect, false, "bd77dfc384f7c1b094f593cf1d0d7aee", new Class[]{Long.TYPE, Callback.class}, Void.TYPE);
        } else {
            this.mDBProxy.execute(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a78817702751876e53196ff6f8cac402", 6917529027641081856L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a78817702751876e53196ff6f8cac402", new Class[0], Void.TYPE);
                        return;
                    }
                    // The delete has no catch. If it throws, finally still reports 10019 and the
                    // exception then leaves run.
                    boolean success = false;
                    try {
                        // Deletes every row whose gid column equals the id. Zero matching rows
                        // still counts as success and reports 0.
                        GPermitDBProxy.this.mDBProxy.getWritableDatabase().delete("group_permit", "gid=?", new String[]{String.valueOf(gid)});
                        success = true;
                    } finally {
                        GPermitDBProxy.this.callback(callback, null, success ? 0 : 10019, "addOrUpdate");
                    }
                }
            }, callback);
        }
    }

    /**
     * Reads every permit stored for one group, building a new list on each call.
     */
    public List<GroupPermit> get(final long gid) {
        if (PatchProxy.isSupport(new Object[]{new Long(gid)}, this, changeQuickRedirect, false, "f40e603ce6aa8530a6095b54137b046c", 6917529027641081856L, new Class[]{Long.TYPE}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{new Long(gid)}, this, changeQuickRedirect, false, "f40e603ce6aa8530a6095b54137b046c", new Class[]{Long.TYPE}, List.class);
        }
        // This holder is shared with the Runnable. get returns whatever it holds once execute
        // returns.
        final ResultValue<List<GroupPermit>> resultValue = new ResultValue<>();
        this.mDBProxy.execute(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "65da4906437d972b4074b212e56780ac", 6917529027641081856L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "65da4906437d972b4074b212e56780ac", new Class[0], Void.TYPE);
                    return;
                }
                DBDatabase database = GPermitDBProxy.this.mDBProxy.getWritableDatabase();
                // Declared outside the try so that finally can close it.
                Cursor cursor = null;
                try {
                    cursor = database.query("group_permit", null, "gid=?", new String[]{String.valueOf(gid)}, null, null, null);
                    // When no row matches, resultValue is never set; an empty list is not stored
                    // in its place.
                    if (cursor != null && cursor.getCount() > 0) {
                        List<GroupPermit> list = new ArrayList<>();
                        while (cursor.moveToNext()) {
                            // TinyORM maps each row at the cursor's current position to a
                            // GroupPermit. For example, three rows for gid 42 give a list of three
                            // permits in cursor order.
                            list.add(TinyORM.getInstance().query(GroupPermit.class, cursor));
                        }
                        resultValue.setValue(list);
                        if (cursor != null && !cursor.isClosed()) {
                            cursor.close();
                        }
                    } else {
                        if (cursor != null && !cursor.isClosed()) {
                            cursor.close();
                        }
                    }
                } catch (Exception e) {
                    // Failures are reported and swallowed, which leaves resultValue unset unless
                    // the list had already been stored.
                    ExceptionStatisticsContext.reportDaily("imui", "GPermitDBProxy::get", e);
                } finally {
                    // Closes the cursor when an exception skipped the closes in the branches, for
                    // example a throw from TinyORM.query. The isClosed check keeps it from being
                    // closed twice.
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                }
            }
        }, true, null);
        // The holder is read right after execute returns, so the caller gets rows only if the
        // query has run by this point. With no rows, or with a caught failure before setValue, the
        // holder was never set.
        return (List) resultValue.getValue();
    }
}
