/*
 * Keeps log records in a SQLite table through DBHelper and sends them to the server in batches.
 * i() only stores a filtered message with the current time. e() also posts the formatted record at
 * once, then stores it. uploadLog() hands a task to a three-thread pool: the task reads the
 * highest id, builds a JSON array of every stored row with getLog, posts it, and on success
 * deletes rows up to that id. One shared instance comes from a holder class, so DBHelper and the
 * pool are created once.
 */
package com.dianping.codelog.Appender;

import android.database.DatabaseUtils;

import com.dianping.codelog.NovaCodeLog;
import com.dianping.codelog.Utils.ConfigChecker;
import com.dianping.codelog.Utils.DBHelper;
import com.dianping.codelog.Utils.LogLog;
import com.dianping.codelog.Utils.UploadListener;
import com.dianping.codelog.Utils.UploadUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class SqliteAppender implements Appender {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * uploadLog is synchronized only while it submits the task, so up to three upload tasks can
     * run at the same time.
     */
    public ExecutorService mPool = Executors.newFixedThreadPool(3);
    /**
     * Built when the singleton is first constructed, using NovaCodeLog's application context at
     * that moment.
     */
    public DBHelper mDBHelper = new DBHelper(NovaCodeLog.getApplicationContext());
    public static SqliteAppender instance;

    static {
        Paladin.record(-5885922737809602924L);
    }

    private SqliteAppender() {
    }

    /**
     * When PatchProxy reports a replacement for this method, the call goes to accessDispatch and
     * the body is skipped; the same check opens the other methods below.
     */
    public static SqliteAppender getInstance() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, true, "c30527c36accaa0550850a1e7e864d19", 4611686018427387904L)) {
            return (SqliteAppender) PatchProxy.accessDispatch(params, null, redirect, true, "c30527c36accaa0550850a1e7e864d19");
        }
        // The JVM creates InstanceHolder.singleton once, when the holder class is first used, so
        // threads that race here all assign the same object.
        if (instance == null) {
            instance = InstanceHolder.singleton;
        }
        return instance;
    }

    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final SqliteAppender singleton = new SqliteAppender();

        public InstanceHolder() {
        }
    }

    @Override // com.dianping.codelog.Appender.Appender
    public void open() {
    }

    @Override // com.dianping.codelog.Appender.Appender
    public void i(String level, String category, String message) {
        Object[] params = {level, category, message};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "7322f1cd2527d83c63f9d04043d87e66", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "7322f1cd2527d83c63f9d04043d87e66");
            return;
        }
        // Nothing is sent here; the row waits in the table until uploadLog runs.
        this.mDBHelper.insertLog(level, System.currentTimeMillis(), category, UploadUtils.filterLog(message));
    }

    @Override // com.dianping.codelog.Appender.Appender
    public void e(String level, String category, String message) {
        Object[] params = {level, category, message};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "a48a2dd75866af3a771ec0a807778686", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "a48a2dd75866af3a771ec0a807778686");
            return;
        }
        String filterLog = UploadUtils.filterLog(message);
        long currentTimeMillis = System.currentTimeMillis();
        // The first argument is true only when level matches the error tag ignoring case, so
        // "ERROR" counts as well as "error". The post and the stored row share one timestamp.
        UploadUtils.postLogImmediately(ConfigChecker.getErrorTag().equalsIgnoreCase(level), UploadUtils.formatMessage(level, currentTimeMillis, category, filterLog), null);
        // The row is kept even after the immediate post, so the next uploadLog batch sends it
        // again.
        this.mDBHelper.insertLog(level, currentTimeMillis, category, filterLog);
    }

    public synchronized void uploadLog() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "323261535960b4229da0f36b6e01b7e7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "323261535960b4229da0f36b6e01b7e7");
        } else {
            this.mPool.execute(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // java.lang.Runnable
                public void run() {
                    // Rows logged from here on are not in this upload, so only rows up to this id are deleted.
                    final long lastId = DatabaseUtils.longForQuery(SqliteAppender.this.mDBHelper.getReadableDatabase(), "select max(id) from codelog_table", null);
                    UploadUtils.postLog(SqliteAppender.this.getLog(), new UploadListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // com.dianping.codelog.Utils.UploadListener
                        public void onSuccess() {
                            // deleteAll also recounts the rows and resets DBHelper's insert
                            // budget.
                            SqliteAppender.this.mDBHelper.deleteAll(lastId);
                        }

                        @Override // com.dianping.codelog.Utils.UploadListener
                        public void onFail() {
                            // Rows stay in the table on failure, so the next uploadLog sends them
                            // again.
                            LogLog.e(DBHelper.TAG, "upload log fail.");
                        }
                    });
                }
            });
        }
    }

    /**
     * Joins the JSON text of each stored row with commas inside brackets: rows A and B give
     * "[A,B]", and an empty table gives "[]".
     */
    private String getLog() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "8b05a799b57fe136796a78116942eff6", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(params, this, redirect, false, "8b05a799b57fe136796a78116942eff6");
        }
        ArrayList<JSONObject> allLogs = this.mDBHelper.getAllLogs();
        String str = "";
        for (int i = 0; i < allLogs.size(); i++) {
            JSONObject logObject = allLogs.get(i);
            if (i == allLogs.size() - 1) {
                str = str + (logObject == null ? "" : logObject.toString());
            } else {
                str = str + (logObject == null ? "" : logObject.toString() + ",");
            }
        }
        return "[" + str + "]";
    }
}
