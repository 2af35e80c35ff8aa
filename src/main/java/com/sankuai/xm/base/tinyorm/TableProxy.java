package com.sankuai.xm.base.tinyorm;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Maps one entity class to its table. TinyORM finds it as the class named
 * "&lt;entity class&gt;$$TableProxy".
 */
public interface TableProxy<T> {

    /**
     * The table description: name, columns and primary key.
     */
    Table create(T entity);

    /**
     * A where clause matching the entity's row by its primary key.
     */
    String where(T entity);

    /**
     * All columns of the entity.
     */
    ContentValues insert(T entity);

    /**
     * The named columns (all but the key when null) of the entity.
     */
    ContentValues update(T entity, String[] updatedColumnNames);

    /**
     * The entity of the cursor's current row.
     */
    T query(Cursor cursor);
}
