/*
 * Maps one entity type T to an SQLite table: subclasses convert entities to ContentValues and back
 * from a Cursor, and describe the table through createTableInfo. getTableInfo builds that
 * description lazily and caches it in tableInfo. getTableName, getColumns and getCreateTableSQL
 * all read through getTableInfo, so whichever runs first triggers createTableInfo.
 * getCreateTableSQL turns the column map into a CREATE TABLE statement. reportError records
 * failures and, for an entity class whose simple name is "Order", also sends a monitoring metric.
 */
package com.sankuai.wme.db.mapper;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.util.Log;

import com.dianping.monitor.impl.MetricMonitorService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.db.DbManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public abstract class TableMapper<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Class<T> entityClass;
    public TableInfo tableInfo;

    public TableMapper(Class<T> entityClass) {
        Object[] objArr = new Object[1];
        objArr[0] = entityClass;
        // When PatchProxy.isSupport reports a redirect for this constructor, the call goes to
        // PatchProxy.accessDispatch and entityClass stays unset; the same guard opens the patched
        // methods below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "61d50101a35a52c7c6eca61d3f936888", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "61d50101a35a52c7c6eca61d3f936888");
            return;
        }
        this.entityClass = entityClass;
    }

    /**
     * Subclasses produce the column values written for one entity; fromCursor is the counterpart
     * that rebuilds an entity from the cursor's current row.
     */
    public abstract ContentValues toContentValues(T t);

    public abstract T fromCursor(Cursor cursor);

    public abstract TableInfo createTableInfo();

    public abstract String getWhereKey(T t);

    public final Class<T> getEntityClass() {
        return this.entityClass;
    }

    public final TableInfo getTableInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f7aa38029eb48a968cf6ff33175eb338", 4611686018427387904L)) {
            return (TableInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f7aa38029eb48a968cf6ff33175eb338");
        }
        // The result is cached after the first non-null build; if createTableInfo returns null, it
        // is called again on the next access.
        if (this.tableInfo == null) {
            this.tableInfo = createTableInfo();
        }
        return this.tableInfo;
    }

    public final String getCreateTableSQL() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3ff747bb52d6b181c9c105fa417e2ef8", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3ff747bb52d6b181c9c105fa417e2ef8");
        }
        // Example: columns id (INTEGER, primaryKey, autoIncrement) and title (TEXT), in that map
        // order, give "CREATE TABLE t (id INTEGER PRIMARY KEY autoincrement, title TEXT);".
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE " + getTableName() + " (");
        // Column order in the statement follows the iteration order of the columns map that
        // createTableInfo supplied.
        Iterator<Column> columnsIterator = getColumns().values().iterator();
        while (columnsIterator.hasNext()) {
            Column c = columnsIterator.next();
            sb.append(c.name).append(" ").append(c.type);
            if (c.primaryKey) {
                sb.append(" PRIMARY KEY");
                // autoincrement is appended only inside the primary-key branch, so an
                // autoIncrement flag on a non-key column adds nothing.
                if (c.autoIncrement) {
                    sb.append(" autoincrement");
                }
            }
            // The separator is chosen by peeking at the iterator, so the last column closes the
            // statement with ");" instead of a comma.
            if (columnsIterator.hasNext()) {
                sb.append(", ");
            } else {
                sb.append(");");
            }
        }
        Log.d("crate table", sb.toString());
        return sb.toString();
    }

    public final String getTableName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e8da4ac078655c6e0ac56a1e7c38bcac", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e8da4ac078655c6e0ac56a1e7c38bcac");
        }
        return getTableInfo().name;
    }

    private final Map<String, Column> getColumns() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d77c98dc9be2b09975eb90647a9e89d2", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d77c98dc9be2b09975eb90647a9e89d2");
        }
        return getTableInfo().columns;
    }

    public final void reportError(Exception e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "f302766e238b5915dbc967dc7f732a29", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "f302766e238b5915dbc967dc7f732a29");
            return;
        }
        // The exception always goes to the database helper delegate before any metric is
        // attempted.
        DbManager.getDbHelperDelegate().logException(e);
        try {
            // Only the simple class name is compared, so an entity class named Order in any
            // package takes this branch.
            if ("Order".equals(this.entityClass.getSimpleName())) {
                // A new monitor service is built on each call, and a single value of 1.0 is sent,
                // counting one report.
                MetricMonitorService metricMonitorService = new MetricMonitorService(AppEnv.APP_ID, AppEnv.getAppContext(), DeviceInfo2.getSessionId());
                ArrayList<Float> arrayList = new ArrayList<>();
                arrayList.add(Float.valueOf(1.0f));
                metricMonitorService.addValues("retail_order_parse_order_cursor", arrayList);
                metricMonitorService.send();
            }
        } catch (Exception e2) {
            // Failures while building or sending the metric are logged under the metric's key and
            // swallowed, so reportError does not rethrow them.
            com.sankuai.wme.utils.AppLogger.logExceptionTagged("retail_order_parse_order_cursor", e2);
        }
    }

    /**
     * Describes one column for table creation: type is written verbatim into the SQL, typically as
     * one of the TYPE_ constants, and primaryKey with autoIncrement decides the extra clauses.
     */
    public static final class Column implements BaseColumns {
        public static final String TYPE_BOOLEAN = "BOOLEAN";
        public static final String TYPE_DOUBLE = "DOUBLE";
        public static final String TYPE_FLOAT = "FLOAT";
        public static final String TYPE_INTEGER = "INTEGER";
        public static final String TYPE_LONG = "LONG";
        public static final String TYPE_SHORT = "SHORT";
        public static final String TYPE_TEXT = "TEXT";
        public static ChangeQuickRedirect changeQuickRedirect;
        public String name;
        public boolean primaryKey;
        public boolean autoIncrement;
        public String type;
    }

    public static final class TableInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String name;
        public Map<String, Column> columns;
        public Map<String, Column> indexColumns;
    }
}
