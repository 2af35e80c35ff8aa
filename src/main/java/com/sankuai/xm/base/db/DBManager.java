package com.sankuai.xm.base.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.sankuai.xm.log.MLog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Opens and closes the IM database files of the process, one SQLiteOpenHelper per file name.
 */
public class DBManager {

    private static final String TAG = "DBManager";
    private static final DBManager INSTANCE = new DBManager();

    private Context mContext;
    /**
     * Encryption needs a cipher-capable SQLite; android.database.sqlite has none, so files are
     * kept plain and this stays false.
     */
    private volatile boolean mOpenEncrypt;
    private final Map<String, SQLiteOpenHelper> mHelpers = new HashMap<>();

    public static DBManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return mContext;
    }

    public boolean isOpenEncrypt() {
        return mOpenEncrypt;
    }

    /**
     * Starts moving the stored database files to the encrypted form when encrypt is set. With
     * android.database.sqlite no file can be encrypted, so the files stay as they are and
     * encryption stays off; only the request is logged.
     */
    public void startDataMigrateByDBName(boolean encrypt, boolean force) {
        MLog.i(TAG, "startDataMigrateByDBName encrypt=%s force=%s: plain SQLite, nothing to migrate", encrypt, force);
    }

    /**
     * Opens (creating when needed) the file named name under config's directory, or the app's
     * database directory when that is empty. The open listener creates or upgrades the tables.
     * Returns null when the file could not be opened; the error goes to config's error handler.
     */
    public DBDatabase openDatabase(final String name, String password, int version, final DBOpenListener listener, final DBConfig config) {
        if (mContext == null || TextUtils.isEmpty(name)) {
            return null;
        }
        String dir = config == null ? null : config.getDir();
        String path = TextUtils.isEmpty(dir) ? name : new File(dir, name).getAbsolutePath();
        final boolean useWAL = config != null && config.isUseWAL();
        SQLiteOpenHelper helper;
        synchronized (mHelpers) {
            helper = mHelpers.get(name);
            if (helper == null) {
                helper = new SQLiteOpenHelper(mContext, path, null, Math.max(1, version)) {
                    @Override
                    public void onConfigure(SQLiteDatabase db) {
                        if (useWAL) {
                            db.enableWriteAheadLogging();
                        }
                    }

                    @Override
                    public void onCreate(SQLiteDatabase db) {
                        if (listener != null) {
                            listener.onCreate(new DBDatabase(db, name));
                        }
                    }

                    @Override
                    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                        if (listener != null) {
                            listener.onUpgrade(new DBDatabase(db, name), oldVersion, newVersion);
                        }
                    }
                };
                mHelpers.put(name, helper);
            }
        }
        try {
            return new DBDatabase(helper.getWritableDatabase(), name);
        } catch (Exception e) {
            DBException dbException = DBUtils.toDBException(e);
            MLog.e(TAG, "openDatabase %s failed: %s", name, e.toString());
            if (config != null && config.getErrorHandler() != null) {
                config.getErrorHandler().onError(name, dbException);
            }
            synchronized (mHelpers) {
                mHelpers.remove(name);
            }
            return null;
        }
    }

    /**
     * Closes the file opened under name, if any.
     */
    public void closeDatabase(String name) {
        SQLiteOpenHelper helper;
        synchronized (mHelpers) {
            helper = mHelpers.remove(name);
        }
        if (helper != null) {
            helper.close();
        }
    }

    /**
     * Hears the move of the app's data into the database (given at init, InitParam).
     */
    public interface IDataMigrateListener {
    }
}
