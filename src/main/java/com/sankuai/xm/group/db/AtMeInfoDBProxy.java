/*
 * Queues deletes and reads on the at_me_info table through a shared PersonalDBProxy. Each
 * operation is wrapped in a Runnable and passed to mDBProxy.execute, so these methods return
 * before the work runs. Deletes pass no callback, while queryAll turns every row into an AtMeInfo
 * with TinyORM and hands the list to the callback.
 */
package com.sankuai.xm.group.db;

import android.database.Cursor;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.callback.Callback;
import com.sankuai.xm.base.db.DBDatabase;
import com.sankuai.xm.imui.controller.db.PersonalDBProxy;
import com.sankuai.xm.base.tinyorm.ResultValue;
import com.sankuai.xm.base.tinyorm.TinyORM;
import com.sankuai.xm.imui.controller.group.bean.AtMeInfo;
import com.sankuai.xm.monitor.statistics.ExceptionStatisticsContext;

import java.util.ArrayList;
import java.util.List;

public class AtMeInfoDBProxy {
	static {
		Paladin.record(-3832897555844043291L);
	}
	/**
	 * Only queryAll checks this through PatchProxy.isSupport.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set once by the constructor; every operation here reaches the database through it.
     */
    public PersonalDBProxy mDBProxy;

    public AtMeInfoDBProxy(PersonalDBProxy dbProxy) {
        mDBProxy = dbProxy;
    }

    /**
     * A null uuid returns before anything is queued, so no delete runs with a null argument. A
     * uuid that matches no rows deletes nothing.
     */
    public void remove(final String uuid) {
        if (uuid == null) {
            return;
        }
        // The second argument is null, so nothing is told when the delete finishes or fails.
        mDBProxy.execute(new Runnable() {
            @Override
            public void run() {
                mDBProxy.getWritableDatabase()
                        .delete("at_me_info", "uuid=?",
                                new String[]{uuid});
            }
        }, null);
    }

    /**
     * The gid is bound as text via String.valueOf, for example 42 becomes "42". Since it is a
     * primitive long, no null check is needed.
     */
    public void remove(final long gid) {
        mDBProxy.execute(new Runnable() {
            @Override
            public void run() {
                mDBProxy.getWritableDatabase()
                        .delete("at_me_info", "gid=?",
                                new String[]{String.valueOf(gid)});
            }
        }, null);
    }

    public void queryAll(final Callback<List<AtMeInfo>> callback) {
        // When a patch is installed, the dispatch replaces the whole body and the query is never
        // queued.
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "e2b33f2483af46a5f9f8389affb7b1c4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "e2b33f2483af46a5f9f8389affb7b1c4");
            return;
        }
        mDBProxy.execute(new Runnable() {
            @Override
            public void run() {
                // The value is set only when at least one row is read. For an empty table or a
                // thrown query, the callback receives whatever an unset ResultValue returns.
                ResultValue<List<AtMeInfo>> result = new ResultValue<List<AtMeInfo>>();
                DBDatabase db = mDBProxy.getWritableDatabase();
                Cursor cursor = null;
                try {
                    cursor = db.query("at_me_info", null, null, null, null, null, null);
                    if (cursor != null && cursor.getCount() > 0) {
                        List<AtMeInfo> list = new ArrayList<AtMeInfo>();
                        while (cursor.moveToNext()) {
                            list.add(TinyORM.getInstance().query(AtMeInfo.class, cursor));
                        }
                        result.setValue(list);
                    }
                } catch (Exception e) {
                    // The exception is reported and not rethrown. The finally block then still
                    // calls onSuccess, so a failed query reaches the caller the same way an empty
                    // one does.
                    ExceptionStatisticsContext.reportDaily("imui", "AtMeInfoDBProxy::queryAll", e);
                } finally {
                    // The cursor is closed before the callback runs, so the callback never sees an
                    // open cursor.
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                    if (callback != null) {
                        callback.onSuccess(result.getValue());
                    }
                }
            }
        }, callback);
    }
}
