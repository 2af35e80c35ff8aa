package com.sankuai.xm.base.db;

import android.content.Context;
import android.text.TextUtils;

import com.sankuai.xm.base.callback.Callback;
import com.sankuai.xm.base.callback.CallbackHelper;
import com.sankuai.xm.log.MLog;
import com.sankuai.xm.threadpool.scheduler.ThreadPoolScheduler;

import java.util.concurrent.CountDownLatch;

/**
 * Base of the IM database proxies. Holds one open database file (opened through DBManager) and
 * runs database tasks one after another on the queue thread given by DBConfig.getCoreThread().
 * Subclasses name the file, its version, password and open listener.
 */
public abstract class BaseDBProxy implements DBErrorHandler {

    private static final String TAG = "BaseDBProxy";

    protected Context mContext;
    protected DBConfig mDBConfig;
    private volatile DBDatabase mDatabase;
    private volatile String mDBName;
    private volatile DBConst.State mState = DBConst.State.CLOSED;
    private final Object mLock = new Object();

    /**
     * A task that runs even while the database is not ready, such as switching the file.
     */
    public abstract static class DBControllerRunnable extends DBRunnable {
    }

    /**
     * Keeps the config and opens dbName at once on the calling thread; onOpen has run when this
     * returns, if the file opened.
     */
    public void init(Context context, DBConfig config, String dbName) {
        mContext = context;
        mDBConfig = config == null ? new DBConfig() : config;
        DBManager manager = DBManager.getInstance();
        if (manager.getContext() == null && context != null) {
            manager.init(context);
        }
        synchronized (mLock) {
            openLocked(dbName, mDBConfig.getVersion(), mDBConfig.getOpenListener());
        }
    }

    public abstract String getDefaultDBName();

    /**
     * The file name the proxy should have open now.
     */
    public abstract String getRealDBName();

    public abstract String getDBPassword(String dbName);

    public abstract int getDBVersion(String dbName);

    public abstract DBOpenListener getDBOpenListener();

    public void onInit() {
    }

    /**
     * Called on each open of a file, after its tables are created or upgraded.
     */
    public void onOpen(DBDatabase db) {
    }

    /**
     * Called right before the open file is closed.
     */
    public void onClose(DBDatabase db) {
    }

    /**
     * True when a file is open.
     */
    public boolean checkReady() {
        DBDatabase db = mDatabase;
        return mState == DBConst.State.OPENED && db != null && db.isOpen();
    }

    public DBConst.State getState() {
        return mState;
    }

    public String getDBName() {
        return mDBName;
    }

    public Context getContext() {
        return mContext;
    }

    public DBDatabase getWritableDatabase() {
        return mDatabase;
    }

    public DBDatabase getReadableDatabase() {
        return mDatabase;
    }

    /**
     * Closes the open file and opens dbName in its place, with the version, listener and password
     * the subclass gives for that name. The callback gets true once it is open, or code 10019.
     */
    public void switchDB(String dbName, Callback<Boolean> callback) {
        boolean opened;
        synchronized (mLock) {
            if (TextUtils.equals(dbName, mDBName) && checkReady()) {
                opened = true;
            } else {
                closeLocked();
                int version = getDBVersion(dbName);
                if (version <= 0 && mDBConfig != null) {
                    version = mDBConfig.getVersion();
                }
                DBOpenListener listener = getDBOpenListener();
                if (listener == null && mDBConfig != null) {
                    listener = mDBConfig.getOpenListener();
                }
                opened = openLocked(dbName, version, listener);
            }
        }
        if (callback != null) {
            if (opened) {
                callback.onSuccess(Boolean.TRUE);
            } else {
                callback.onFailure(DBConst.ERROR_CODE_DB, "switch db failed: " + dbName);
            }
        }
    }

    private boolean openLocked(String dbName, int version, DBOpenListener listener) {
        if (TextUtils.isEmpty(dbName)) {
            return false;
        }
        mState = DBConst.State.OPENING;
        DBDatabase db = DBManager.getInstance().openDatabase(dbName, getDBPassword(dbName), version, listener, mDBConfig);
        if (db == null) {
            mState = DBConst.State.CLOSED;
            return false;
        }
        mDatabase = db;
        mDBName = dbName;
        mState = DBConst.State.OPENED;
        onOpen(db);
        return true;
    }

    private void closeLocked() {
        DBDatabase db = mDatabase;
        if (db != null) {
            onClose(db);
            DBManager.getInstance().closeDatabase(mDBName);
        }
        mDatabase = null;
        mDBName = null;
        mState = DBConst.State.CLOSED;
    }

    /**
     * Ends the transaction of db if one is open; an error doing so is reported, not thrown.
     */
    public void endTransaction(DBDatabase db) {
        if (db == null) {
            return;
        }
        try {
            if (db.isOpen() && db.inTransaction()) {
                db.endTransaction();
            }
        } catch (Exception e) {
            reportError(e);
        }
    }

    public boolean execute(Runnable runnable) {
        return execute(runnable, false, null);
    }

    public boolean execute(Runnable runnable, Callback<?> callback) {
        return execute(runnable, false, callback);
    }

    /**
     * Runs the work on the database queue; with sync set, returns only after it has run.
     */
    public boolean execute(Runnable runnable, boolean sync, Callback<?> callback) {
        if (runnable == null) {
            return false;
        }
        DBRunnable task;
        if (runnable instanceof DBRunnable) {
            task = (DBRunnable) runnable;
        } else {
            task = new RunnableTask(runnable);
        }
        task.setSync(sync);
        task.setCallback(callback);
        return execute(task);
    }

    /**
     * Runs the task after the earlier tasks of the queue. A task met on the queue thread itself
     * runs at once. A sync task makes the caller wait until it has run. Unless it is a
     * DBControllerRunnable, the task runs only when the database is ready; otherwise its callback
     * gets code 10019. An exception from the task goes to the error handler and is not rethrown;
     * its callback then also gets code 10019.
     */
    public boolean execute(final DBRunnable task) {
        if (task == null) {
            return false;
        }
        int queue = mDBConfig == null ? 0 : mDBConfig.getCoreThread();
        ThreadPoolScheduler scheduler = ThreadPoolScheduler.getInstance();
        if (scheduler.isPoolThread(Thread.currentThread().getName(), queue)) {
            runOnQueue(task);
            return true;
        }
        if (!task.isSync()) {
            scheduler.runOnQueueThread(queue, new Runnable() {
                @Override
                public void run() {
                    runOnQueue(task);
                }
            });
            return true;
        }
        final CountDownLatch latch = new CountDownLatch(1);
        scheduler.runOnQueueThread(queue, new Runnable() {
            @Override
            public void run() {
                try {
                    runOnQueue(task);
                } finally {
                    latch.countDown();
                }
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
        return true;
    }

    private void runOnQueue(DBRunnable task) {
        if (!(task instanceof DBControllerRunnable) && !checkReady()) {
            Callback<?> callback = task.getCallback();
            if (callback != null) {
                callback.onFailure(DBConst.ERROR_CODE_DB, "db not ready");
            }
            return;
        }
        try {
            task.run();
        } catch (Exception e) {
            reportError(e);
            CallbackHelper.fail(task.getCallback(), DBConst.ERROR_CODE_DB, "db task failed: " + e.getMessage());
        }
    }

    private void reportError(Exception e) {
        DBException dbException = DBUtils.toDBException(e);
        DBErrorHandler handler = mDBConfig == null ? null : mDBConfig.getErrorHandler();
        if (handler == null) {
            handler = this;
        }
        handler.onError(mDBName, dbException);
    }

    /**
     * Logs the error.
     */
    @Override
    public void onError(String dbName, DBException e) {
        MLog.e(TAG, e, "db error on %s", dbName);
    }

    private static class RunnableTask extends DBRunnable {
        private final Runnable mRunnable;

        RunnableTask(Runnable runnable) {
            mRunnable = runnable;
        }

        @Override
        public void run() {
            mRunnable.run();
        }
    }
}
