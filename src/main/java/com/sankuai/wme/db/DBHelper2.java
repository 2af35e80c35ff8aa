/*
 * Opens the SQLite database using the name and version that the DbManager delegate supplies. On
 * first creation it makes one table for each table mapper registered in DbManager. On an upgrade
 * or downgrade it drops every mapped table, calls the delegate's prepare, clears a stored
 * past-order fail count and recreates the tables. Only an upgrade then runs the first
 * retail_order_sync service. DbManager.init must run before the first getInstance call, because
 * construction reads the delegate and the mapper registry.
 */
package com.sankuai.wme.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.serviceloader.ServiceLoader;
import com.sankuai.wme.db.mapper.TableMapper;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public final class DBHelper2 extends SQLiteOpenHelper {

    /**
     * Copy of DbManager's mappers taken at construction. A mapper that getMapper creates later is
     * not in this list, so it gets no table on create and is not dropped.
     */
    public List<TableMapper> tables;

    static {
        Paladin.record(-7772466580670951059L);
    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, and JVM class
     * initialisation makes that build happen once across threads.
     */
    private static final class InstanceHolder {
        public static DBHelper2 instance = new DBHelper2(DbManager.getDbHelperDelegate().getContext());
    }

    public static DBHelper2 getInstance() {
        return InstanceHolder.instance;
    }

    private DBHelper2(Context context) {
        super(context, DbManager.getDbHelperDelegate().getDbName(), null, DbManager.getDbHelperDelegate().getVersion());
        tables = new ArrayList<>(DbManager.getInstance().tableMappers.values());
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {

        if (tables == null) {
            return;
        }
        AppLogger.logInfo("dbinit", "real onCreate: ");
        for (TableMapper table : tables) {
            createTable(db, table);
        }
    }

    private void createTable(SQLiteDatabase db, TableMapper table) {
        String createTable = table.getCreateTableSQL();
        DbHelper.execSqlOn(db, createTable);
        DbManager.getDbHelperDelegate().logMessage("Create table for: " + table.getEntityClass().getName() + ", with sql: " + createTable);
    }

    /**
     * An upgrade discards every row of the mapped tables instead of migrating it; the data must be
     * rebuilt afterwards.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        AppLogger.logInfo("dbinit","onUpgrade ");
        DbManager.getDbHelperDelegate().logMessage("onUpgrade oldVersion:" + oldVersion + ", newVersion: " + newVersion);
        dropAllTables(db);
        onCreate(db);

        // 通知版本升级后，立即刷新
        notifyRetailOrderSync();
    }

    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        dropAllTables(db);
        onCreate(db);
    }

    private void dropAllTables(SQLiteDatabase db) {
        AppLogger.logInfo("dropAllTablesAndClearTimeStamp");
        if (tables != null) {
            for (TableMapper table : tables) {
                // The table name is wrapped in single quotes, and IF EXISTS lets the drop pass
                // when a table was never created.
                String dropTable = "DROP TABLE IF EXISTS '" + table.getTableName() + "'";
                DbHelper.execSqlOn(db, dropTable);
                DbManager.getDbHelperDelegate().logMessage("Drop table with sql: " + dropTable);
            }
        }
        DbManager.getDbHelperDelegate().prepare();

        // 置零历史订单失败次数
        clearPastOrderFailCount();
    }


    /**
     * Removes the key_past_order_fail_count entry through the object that SpManager.clearObservers
     * returns, so the count starts over with the new schema.
     */
    private void clearPastOrderFailCount() {
        SpManager.clearObservers().remove("key_past_order_fail_count");
    }

    /**
     * Uses only the first service registered under retail_order_sync. Any exception it throws is
     * logged and swallowed, so the upgrade still completes.
     */
    private void notifyRetailOrderSync() {

        AppLogger.logInfo("retail_order_sync_time, DBHelper start doAfterDBUpgrade");

        try {
            List<IDBOperate> list = ServiceLoader.getServices(IDBOperate.class, "retail_order_sync");
            if (list != null && list.size() > 0) {
                IDBOperate dbOperate = list.get(0);
                dbOperate.execute();
            }
        } catch (Exception ex) {
            AppLogger.logInfo("retail_order_sync_time, doAfterDBUpgrade error");
            AppLogger.logThrowableWithTag(ex);
        }

        AppLogger.logInfo("retail_order_sync_time, DBHelper end doAfterDBUpgrade");
    }

}
