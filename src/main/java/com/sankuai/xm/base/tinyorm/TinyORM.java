package com.sankuai.xm.base.tinyorm;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sankuai.xm.base.db.DBDatabase;
import com.sankuai.xm.tinyormapt.annotation.Entity;
import com.sankuai.xm.tinyormapt.annotation.Id;
import com.sankuai.xm.tinyormapt.annotation.Property;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stores entity objects in SQLite tables. Each entity class is mapped by its TableProxy, the class
 * named "&lt;entity class&gt;$$TableProxy"; a class without one is mapped from its @Entity,
 * @Property and @Id annotations. Rows are matched by the table's primary key, bound as
 * parameters.
 */
public class TinyORM {

    private static final TinyORM INSTANCE = new TinyORM();

    private final Map<Class<?>, TableProxy<?>> mProxies = new HashMap<>();

    public static TinyORM getInstance() {
        return INSTANCE;
    }

    /**
     * The proxy of the class, or null when it has neither a TableProxy nor an @Entity annotation.
     */
    @SuppressWarnings("unchecked")
    public <T> TableProxy<T> getTableProxy(Class<T> cls) {
        if (cls == null) {
            return null;
        }
        synchronized (mProxies) {
            TableProxy<?> proxy = mProxies.get(cls);
            if (proxy == null) {
                try {
                    proxy = (TableProxy<?>) Class.forName(cls.getName() + "$$TableProxy").newInstance();
                } catch (Exception e) {
                    if (cls.getAnnotation(Entity.class) != null) {
                        proxy = new AnnotationTableProxy<>(cls);
                    }
                }
                if (proxy != null) {
                    mProxies.put(cls, proxy);
                }
            }
            return (TableProxy<T>) proxy;
        }
    }

    /**
     * Creates the table of the class if it does not exist yet.
     */
    public void create(SQLiteDatabase db, Class<?> cls) {
        Table table = table(cls);
        if (db != null && table != null) {
            db.execSQL(table.createSql());
        }
    }

    public void create(DBDatabase db, Class<?> cls) {
        create(db == null ? null : db.getDatabase(), cls);
    }

    /**
     * Inserts the entity's row. Returns the new row id, or -1 when it failed.
     */
    public long insert(SQLiteDatabase db, Object entity) {
        TableProxy<Object> proxy = proxyOf(entity);
        if (db == null || proxy == null) {
            return -1;
        }
        Table table = proxy.create(entity);
        return db.insert(table.getName(), null, proxy.insert(entity));
    }

    public long insert(DBDatabase db, Object entity) {
        return insert(db == null ? null : db.getDatabase(), entity);
    }

    /**
     * Updates the given columns (all but the key when null) of the entity's row. Returns the
     * number of rows changed; when that is above 0, result gets the row as now stored.
     */
    public int update(SQLiteDatabase db, Object entity, String[] columns, ResultValue<Object> result) {
        TableProxy<Object> proxy = proxyOf(entity);
        if (db == null || proxy == null) {
            return 0;
        }
        Table table = proxy.create(entity);
        Where where = where(proxy, table, entity);
        ContentValues values = proxy.update(entity, columns);
        int count;
        if (values == null || values.size() == 0) {
            count = (int) android.database.DatabaseUtils.queryNumEntries(db, table.getName(), where.clause, where.args);
        } else {
            count = db.update(table.getName(), values, where.clause, where.args);
        }
        if (count > 0 && result != null) {
            Cursor cursor = db.query(table.getName(), null, where.clause, where.args, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result.setValue(proxy.query(cursor));
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return count;
    }

    public int update(DBDatabase db, Object entity, String[] columns, ResultValue<Object> result) {
        return update(db == null ? null : db.getDatabase(), entity, columns, result);
    }

    public boolean insertOrUpdate(SQLiteDatabase db, Object entity) {
        return insertOrUpdate(db, entity, null, null);
    }

    public boolean insertOrUpdate(DBDatabase db, Object entity) {
        return insertOrUpdate(db == null ? null : db.getDatabase(), entity, null, null);
    }

    /**
     * Updates the entity's row, or inserts it when no row matches. True when a row was written;
     * result gets the row as now stored after an update, or the entity after an insert.
     */
    public boolean insertOrUpdate(SQLiteDatabase db, Object entity, String[] columns, ResultValue<Object> result) {
        if (update(db, entity, columns, result) > 0) {
            return true;
        }
        boolean inserted = insert(db, entity) != -1;
        if (inserted && result != null) {
            result.setValue(entity);
        }
        return inserted;
    }

    public boolean insertOrUpdate(DBDatabase db, Object entity, String[] columns, ResultValue<Object> result) {
        return insertOrUpdate(db == null ? null : db.getDatabase(), entity, columns, result);
    }

    /**
     * The entity of the cursor's current row, or null without a cursor or a mapping.
     */
    public <T> T query(Class<T> cls, Cursor cursor) {
        TableProxy<T> proxy = getTableProxy(cls);
        if (cursor == null || proxy == null) {
            return null;
        }
        return proxy.query(cursor);
    }

    @SuppressWarnings("unchecked")
    private TableProxy<Object> proxyOf(Object entity) {
        return entity == null ? null : (TableProxy<Object>) getTableProxy(entity.getClass());
    }

    @SuppressWarnings("unchecked")
    private Table table(Class<?> cls) {
        TableProxy<Object> proxy = (TableProxy<Object>) getTableProxy(cls);
        if (proxy == null) {
            return null;
        }
        try {
            return proxy.create(cls.newInstance());
        } catch (Exception e) {
            return null;
        }
    }

    private static class Where {
        String clause;
        String[] args;
    }

    /**
     * "key1=? AND key2=?" with the entity's key values as arguments; without a primary key, the
     * proxy's own where clause.
     */
    private static Where where(TableProxy<Object> proxy, Table table, Object entity) {
        Where where = new Where();
        List<Column> keys = table.getPrimaryKeys();
        if (keys.isEmpty()) {
            where.clause = proxy.where(entity);
            return where;
        }
        ContentValues values = proxy.insert(entity);
        StringBuilder clause = new StringBuilder();
        where.args = new String[keys.size()];
        for (int i = 0; i < keys.size(); i++) {
            if (i > 0) {
                clause.append(" AND ");
            }
            clause.append(keys.get(i).getName()).append("=?");
            Object value = values.get(keys.get(i).getName());
            where.args[i] = value == null ? null : String.valueOf(value);
        }
        where.clause = clause.toString();
        return where;
    }

    /**
     * Maps a class from its annotations: the table named by @Entity, one column per @Property
     * field, the @Id fields as primary key.
     */
    private static class AnnotationTableProxy<T> implements TableProxy<T> {

        private final Class<T> mClass;
        private final String mTableName;
        private final List<Field> mFields = new ArrayList<>();
        private final List<String> mNames = new ArrayList<>();

        AnnotationTableProxy(Class<T> cls) {
            mClass = cls;
            mTableName = cls.getAnnotation(Entity.class).name();
            for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    Property property = field.getAnnotation(Property.class);
                    if (property == null || Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    field.setAccessible(true);
                    mFields.add(field);
                    mNames.add(property.name());
                }
            }
        }

        private static int typeOf(Class<?> type) {
            if (type == String.class) {
                return Column.TYPE_STRING;
            } else if (type == boolean.class || type == Boolean.class) {
                return Column.TYPE_BOOLEAN;
            } else if (type == double.class || type == Double.class) {
                return Column.TYPE_DOUBLE;
            } else if (type == float.class || type == Float.class) {
                return Column.TYPE_FLOAT;
            } else if (type == long.class || type == Long.class) {
                return Column.TYPE_LONG;
            } else if (type == int.class || type == Integer.class) {
                return Column.TYPE_INT;
            } else if (type == short.class || type == Short.class) {
                return Column.TYPE_SHORT;
            } else if (type == byte.class || type == Byte.class) {
                return Column.TYPE_BYTE;
            }
            return Column.TYPE_BLOB;
        }

        @Override
        public Table create(T entity) {
            Table table = new Table(mTableName, mClass);
            for (int i = 0; i < mFields.size(); i++) {
                Field field = mFields.get(i);
                Column column = new Column(mNames.get(i), typeOf(field.getType()));
                if (field.getAnnotation(Id.class) != null) {
                    column.setId(new Column.Id());
                    table.addPrimaryKey(column);
                }
                table.addColumn(mNames.get(i), column);
            }
            return table;
        }

        @Override
        public String where(T entity) {
            return "1=0";
        }

        @Override
        public ContentValues insert(T entity) {
            return values(entity, null, false);
        }

        @Override
        public ContentValues update(T entity, String[] updatedColumnNames) {
            return values(entity, updatedColumnNames, true);
        }

        private ContentValues values(T entity, String[] names, boolean skipKeys) {
            if (entity == null) {
                return null;
            }
            ContentValues values = new ContentValues();
            for (int i = 0; i < mFields.size(); i++) {
                Field field = mFields.get(i);
                String name = mNames.get(i);
                if (skipKeys && field.getAnnotation(Id.class) != null) {
                    continue;
                }
                if (names != null && !contains(names, name)) {
                    continue;
                }
                Object value;
                try {
                    value = field.get(entity);
                } catch (IllegalAccessException e) {
                    continue;
                }
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof String) {
                    values.put(name, (String) value);
                } else if (value instanceof Boolean) {
                    values.put(name, (Boolean) value);
                } else if (value instanceof Double) {
                    values.put(name, (Double) value);
                } else if (value instanceof Float) {
                    values.put(name, (Float) value);
                } else if (value instanceof Long) {
                    values.put(name, (Long) value);
                } else if (value instanceof Integer) {
                    values.put(name, (Integer) value);
                } else if (value instanceof Short) {
                    values.put(name, (Short) value);
                } else if (value instanceof Byte) {
                    values.put(name, (Byte) value);
                } else if (value instanceof byte[]) {
                    values.put(name, (byte[]) value);
                } else {
                    values.put(name, String.valueOf(value));
                }
            }
            return values;
        }

        private static boolean contains(String[] names, String name) {
            for (String n : names) {
                if (n != null && n.equalsIgnoreCase(name)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public T query(Cursor cursor) {
            if (cursor == null) {
                return null;
            }
            T entity;
            try {
                entity = mClass.newInstance();
            } catch (Exception e) {
                return null;
            }
            for (int i = 0; i < mFields.size(); i++) {
                Field field = mFields.get(i);
                int pos = cursor.getColumnIndex(mNames.get(i));
                if (pos == -1) {
                    continue;
                }
                Class<?> type = field.getType();
                try {
                    if (cursor.isNull(pos) && !type.isPrimitive()) {
                        field.set(entity, null);
                    } else if (type == String.class) {
                        field.set(entity, cursor.getString(pos));
                    } else if (type == boolean.class || type == Boolean.class) {
                        field.set(entity, cursor.getInt(pos) != 0);
                    } else if (type == double.class || type == Double.class) {
                        field.set(entity, cursor.getDouble(pos));
                    } else if (type == float.class || type == Float.class) {
                        field.set(entity, cursor.getFloat(pos));
                    } else if (type == long.class || type == Long.class) {
                        field.set(entity, cursor.getLong(pos));
                    } else if (type == int.class || type == Integer.class) {
                        field.set(entity, cursor.getInt(pos));
                    } else if (type == short.class || type == Short.class) {
                        field.set(entity, cursor.getShort(pos));
                    } else if (type == byte.class || type == Byte.class) {
                        field.set(entity, (byte) cursor.getInt(pos));
                    } else if (type == byte[].class) {
                        field.set(entity, cursor.getBlob(pos));
                    }
                } catch (IllegalAccessException e) {
                    // left at its default
                }
            }
            return entity;
        }
    }
}
