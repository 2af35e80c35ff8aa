package com.sankuai.xm.im.cache;

import android.content.Context;
import android.text.TextUtils;

import com.sankuai.xm.base.callback.Callback;
import com.sankuai.xm.base.db.BaseDBProxy;
import com.sankuai.xm.base.db.DBConfig;
import com.sankuai.xm.base.db.DBDatabase;
import com.sankuai.xm.base.db.DBManager;
import com.sankuai.xm.base.db.DBOpenListener;
import com.sankuai.xm.base.db.DBRunnable;
import com.sankuai.xm.base.db.DBUtils;
import com.sankuai.xm.base.tinyorm.TinyORM;
import com.sankuai.xm.im.cache.bean.DBReceipt;
import com.sankuai.xm.im.utils.IMLog;

/**
 * The IM database of the signed-in account (one file per uid), with its sub-proxies (read
 * receipts); switchDB moves it to another account's file.
 */
public class DBProxy extends BaseDBProxy {
    private static final String DB_NAME = "im_message.db";
    private static final int DB_VERSION = 1;

    private static final DBProxy INSTANCE = new DBProxy();

    private volatile long mUser;
    private ReceiptDBProxy mReceiptDBProxy;

    public static DBProxy getInstance() {
        return INSTANCE;
    }

    public void init(Context context, long uid) {
        mUser = uid;
        DBConfig dbConfig = new DBConfig(DB_VERSION, new DBOpenListener() {
            @Override
            public void onCreate(DBDatabase db) {
                TinyORM.getInstance().create(db, DBReceipt.class);
            }

            @Override
            public void onUpgrade(DBDatabase db, int oldVersion, int newVersion) {
                onCreate(db);
            }
        });
        dbConfig.setErrorHandler(this);
        super.init(context, dbConfig, getDBNameByUid(uid));
    }

    public ReceiptDBProxy getReceiptDBProxy() {
        return mReceiptDBProxy;
    }

    public String getDBNameByUid(long uid) {
        return uid <= 0L ? getDefaultDBName() : (uid + "_" + DB_NAME);
    }

    @Override
    public String getDefaultDBName() {
        return "0_" + DB_NAME;
    }

    @Override
    public String getRealDBName() {
        return getDBNameByUid(mUser);
    }

    @Override
    public String getDBPassword(String dbName) {
        if (!DBManager.getInstance().isOpenEncrypt()) {
            return "";
        }
        long uid = TextUtils.equals(getDBNameByUid(0), dbName) ? 0 : mUser;
        return DBUtils.calculatePassword(mContext, String.valueOf(uid));
    }

    @Override
    public int getDBVersion(String dbName) {
        return dbName != null && dbName.contains(DB_NAME) ? DB_VERSION : -1;
    }

    @Override
    public DBOpenListener getDBOpenListener() {
        return mDBConfig == null ? null : mDBConfig.mOpenListener;
    }

    @Override
    public void onInit() {
        mReceiptDBProxy = new ReceiptDBProxy(this);
    }

    @Override
    public void onOpen(DBDatabase db) {
        onInit();
    }

    /**
     * Moves to the database of the uid (on the database thread; sync waits for it).
     */
    public void switchDB(final long uid, boolean sync, final Callback<Boolean> callback) {
        DBRunnable task = new DBControllerRunnable() {
            @Override
            public void run() {
                mUser = uid;
                switchDB(getDBNameByUid(uid), callback);
            }
        };
        task.setSync(sync);
        task.setCallback(callback);
        execute(task);
    }

    /**
     * Logs a database error of the named operation.
     */
    public void dbErrorReportAndPrint(String operation, String error) {
        IMLog.e("DBProxy::" + operation + " => " + error);
    }
}
