/*
 * Maps a plain Java class to a database table by reflection. createTableInfo scans the class's
 * declared fields into column descriptions. The other methods take that description from
 * getTableInfo to write an object as ContentValues, to build a WHERE clause from its primary-key
 * fields, and to read one cursor row back into a new instance. The column maps are keyed by Java
 * field name, while each Column holds the SQL column name, so every lookup goes from field to
 * column. Reflection exceptions caught here are passed to reportError.
 */
package com.sankuai.wme.db.mapper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.db.annotations.NoColumn;
import com.sankuai.wme.db.annotations.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class EntityMapper<T> extends TableMapper<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7562316220598510866L);
    }

    /**
     * The PatchProxy check comes after super because a constructor must call super first. The
     * methods below read the entity type from entityClass.
     */
    public EntityMapper(Class<T> cls) {
        super(cls);
        if (PatchProxy.isSupport(new Object[]{cls}, this, changeQuickRedirect, false, "c6557a53180dcaf187c3754d8d979340", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{cls}, this, changeQuickRedirect, false, "c6557a53180dcaf187c3754d8d979340");
        }
    }

    /**
     * The SQL type is chosen by the Java type's simple name, so boxed and primitive forms map
     * alike: both Long and long give LONG. Any other type, such as Date or an enum, throws a
     * RuntimeException, which createTableInfo does not catch.
     */
    private String sqlTypeOf(Class cls) {
        if (PatchProxy.isSupport(new Object[]{cls}, this, changeQuickRedirect, false, "33f503a951c4ad85d8cb9986a503aa22", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{cls}, this, changeQuickRedirect, false, "33f503a951c4ad85d8cb9986a503aa22");
        }
        String simpleName = cls.getSimpleName();
        if (simpleName.equals("String")) {
            return "TEXT";
        }
        if (simpleName.equals("Integer") || simpleName.equals("int")) {
            return "INTEGER";
        }
        // booleans are stored as 0/1 integers
        if (simpleName.equals("Boolean") || simpleName.equals("boolean")) {
            return "INTEGER";
        }
        if (simpleName.equals("Float") || simpleName.equals("float")) {
            return "FLOAT";
        }
        if (simpleName.equals("Double") || simpleName.equals("double")) {
            return "DOUBLE";
        }
        if (simpleName.equals("Long") || simpleName.equals("long")) {
            return "LONG";
        }
        if (simpleName.equals("Short") || simpleName.equals("short")) {
            return "SHORT";
        }
        throw new RuntimeException("Unsupport type for filedType: " + simpleName);
    }

    @Override
    public final TableMapper.TableInfo createTableInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b8ba5ac9ad6a845bc215065de075a34d", 4611686018427387904L)) {
            return (TableMapper.TableInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b8ba5ac9ad6a845bc215065de075a34d");
        }
        TableMapper.TableInfo tableInfo = new TableMapper.TableInfo();
        Class<T> cls = this.entityClass;
        String simpleName = cls.getSimpleName();
        // Without @Table, a class named Order maps to a table named Order.
        tableInfo.name = cls.isAnnotationPresent(Table.class) ? cls.getAnnotation(Table.class).name() : simpleName;
        // getDeclaredFields returns only the fields declared on this class, not inherited ones, in
        // no guaranteed order; the HashMaps below keep no order either.
        Field[] declaredFields = cls.getDeclaredFields();
        // hashMap holds every mapped column and hashMap2 only the primary-key columns used by
        // getWhereKey; both are keyed by Java field name.
        Map<String, TableMapper.Column> hashMap = new HashMap<>();
        Map<String, TableMapper.Column> hashMap2 = new HashMap<>();
        for (Field field : declaredFields) {
            int modifiers = field.getModifiers();
            // Static and final fields never become columns.
            if (!Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers)) {
                TableMapper.Column column2 = new TableMapper.Column();
                String name = field.getName();
                if (!field.isAnnotationPresent(NoColumn.class)) {
                    // An explicit @Column supplies the name, type and flags as written. Otherwise
                    // the field name becomes the column name, sqlTypeOf derives the type, and both
                    // key flags stay false.
                    if (field.isAnnotationPresent(com.sankuai.wme.db.annotations.Column.class)) {
                        com.sankuai.wme.db.annotations.Column column = field.getAnnotation(com.sankuai.wme.db.annotations.Column.class);
                        column2.name = column.name();
                        column2.type = column.type();
                        column2.primaryKey = column.primary();
                        column2.autoIncrement = column.autoIncrement();
                    } else {
                        column2.name = name;
                        column2.type = sqlTypeOf(field.getType());
                        column2.primaryKey = false;
                        column2.autoIncrement = false;
                    }
                    // Only a @Column with an empty type is dropped here, since sqlTypeOf either
                    // returns a non-empty name or throws.
                    if (!TextUtils.isEmpty(column2.type)) {
                        hashMap.put(name, column2);
                        if (column2.primaryKey) {
                            hashMap2.put(name, column2);
                        }
                    }
                }
            }
        }
        tableInfo.columns = hashMap;
        tableInfo.indexColumns = hashMap2;
        return tableInfo;
    }

    @Override
    public final ContentValues toContentValues(T t) {
        if (PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, "49f492b23110bb10acd8fdcd60156dcb", 4611686018427387904L)) {
            return (ContentValues) PatchProxy.accessDispatch(new Object[]{t}, this, changeQuickRedirect, false, "49f492b23110bb10acd8fdcd60156dcb");
        }
        TableMapper.TableInfo tableInfo = getTableInfo();
        Class<?> cls = t.getClass();
        ContentValues contentValues = new ContentValues();
        Map<String, TableMapper.Column> map = tableInfo.columns;
        for (Map.Entry<String, TableMapper.Column> entry : map.entrySet()) {
            String key = entry.getKey();
            TableMapper.Column value = entry.getValue();
            // Auto-increment columns are left out of the values. Every other value is stored under
            // its SQL column name as the text from toString, and null becomes an empty string.
            if (!value.autoIncrement) {
                try {
                    // Mapped fields come from the entity class's declared fields, so they are
                    // looked up there and made accessible.
                    Field field = this.entityClass.getDeclaredField(key);
                    field.setAccessible(true);
                    // Boolean.TYPE is the primitive boolean class, so both forms take the 0/1
                    // branch: Boolean.TRUE gives 1, while false or null gives 0.
                    if (field.getType() != Boolean.TYPE && field.getType() != Boolean.class) {
                        contentValues.put(value.name, field.get(t) == null ? "" : field.get(t).toString());
                    } else {
                        contentValues.put(value.name, Integer.valueOf((field.get(t) == null || !((Boolean) field.get(t)).booleanValue()) ? 0 : 1));
                    }
                } catch (IllegalAccessException | NoSuchFieldException e) {
                    reportError(e);
                }
            }
        }
        return contentValues;
    }

    /**
     * Joins "column=value" for each primary-key column with " and ". For example, keys id=5 and
     * code "a'b" give id=5 and code='a''b'. Strings are quoted by sqlEscapeString, booleans become
     * 1 or 0, and other values use toString unquoted. With no primary key the result is empty, and
     * with several keys their order follows the HashMap.
     */
    @Override
    public final String getWhereKey(T t) {
        if (PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, "e27800b5df58d8476b6d2c58d8e98085", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{t}, this, changeQuickRedirect, false, "e27800b5df58d8476b6d2c58d8e98085");
        }
        StringBuilder sb = new StringBuilder();
        Map<String, TableMapper.Column> map = getTableInfo().indexColumns;
        Class<?> cls = t.getClass();
        int i = 0;
        for (Map.Entry<String, TableMapper.Column> entry : map.entrySet()) {
            if (i != 0) {
                sb.append(" and ");
            }
            i++;
            String key = entry.getKey();
            TableMapper.Column value = entry.getValue();
            try {
                Field keyField = this.entityClass.getDeclaredField(key);
                keyField.setAccessible(true);
                Object keyValue = keyField.get(t);
                // toString runs before the type checks, so every key field must be non-null; a
                // NullPointerException is not among the caught exceptions.
                String fieldValue = keyValue.toString();
                if (keyValue instanceof Boolean) {
                    fieldValue = ((Boolean) keyValue).booleanValue() ? "1" : "0";
                } else if (keyValue instanceof String) {
                    fieldValue = DatabaseUtils.sqlEscapeString(fieldValue);
                }
                sb.append(value.name).append('=').append(fieldValue);
            } catch (IllegalAccessException | NoSuchFieldException e) {
                reportError(e);
            }
        }
        return sb.toString();
    }

    @Override
    public final T fromCursor(Cursor cursor) {
        if (PatchProxy.isSupport(new Object[]{cursor}, this, changeQuickRedirect, false, "aa997dae74703cb359aae6cb16cf2249", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(new Object[]{cursor}, this, changeQuickRedirect, false, "aa997dae74703cb359aae6cb16cf2249");
        }
        // Reads the row the cursor is currently on and never moves it, so the caller positions it
        // first. A null or empty cursor gives null without creating an instance.
        if (cursor == null || cursor.getCount() < 1) {
            return null;
        }
        T newInstance = null;
        try {
            Class<T> cls = this.entityClass;
            // The entity needs an accessible no-argument constructor; otherwise the exception is
            // reported and null is returned.
            newInstance = cls.newInstance();
            Set<Map.Entry<String, TableMapper.Column>> entrySet = getTableInfo().columns.entrySet();
            for (Map.Entry<String, TableMapper.Column> entry : entrySet) {
                Field field = cls.getDeclaredField(entry.getKey());
                field.setAccessible(true);
                TableMapper.Column value = entry.getValue();
                // Boolean fields read the column as an int and become true only for exactly 1, so
                // a stored 2 reads back as false.
                if (field.getType() == Boolean.class || field.getType() == Boolean.TYPE) {
                    field.set(newInstance, Boolean.valueOf(CursorColumns.readInt(cursor, value.name) == 1));
                } else {
                    Object obj = null;
                    // The boxed value is set directly, so the type must fit the field. For
                    // example, an INTEGER type on a long field throws, and the row then reads as
                    // null.
                    if ("TEXT".equals(value.type)) {
                        obj = CursorColumns.readString(cursor, value.name);
                    } else if ("INTEGER".equals(value.type)) {
                        obj = Integer.valueOf(CursorColumns.readInt(cursor, value.name));
                    } else if ("FLOAT".equals(value.type)) {
                        obj = Float.valueOf(CursorColumns.readFloat(cursor, value.name));
                    } else if ("DOUBLE".equals(value.type)) {
                        obj = Double.valueOf(CursorColumns.readDouble(cursor, value.name));
                    } else if ("LONG".equals(value.type)) {
                        obj = Long.valueOf(CursorColumns.readLong(cursor, value.name));
                    } else if ("SHORT".equals(value.type)) {
                        obj = Short.valueOf(CursorColumns.readShort(cursor, value.name));
                    }
                    // A type outside the six names above, such as a custom @Column type, leaves
                    // obj null, and the field keeps its constructor default.
                    if (obj != null) {
                        field.set(newInstance, obj);
                    }
                }
            }
        } catch (Exception e) {
            // A failure on any column discards the partly filled instance, so the caller gets
            // either a fully read entity or null.
            reportError(e);
            newInstance = null;
        }
        return newInstance;
    }
}
