package com.sankuai.meituan.meituanwaimaibusiness.bean;

import android.database.Cursor;
import android.text.TextUtils;

import com.sankuai.wme.db.DbHelper;
import com.sankuai.wme.db.DbManager;

/**
 * Synchronous query over a bean's table (OrderFindFragment). Written from its caller (not the
 * original): the where clause and order-by come from the caller's DBAsyncSql.Query, as in
 * DBAsyncQueryHandler.startQuery; the caller closes the cursor.
 */
public final class DBOperation {
    private DBOperation() {
    }

    public static Cursor query(Class beanClass, String where, String orderBy) {
        String table = DbManager.getInstance().getMapper(beanClass).getTableName();
        String sql = "SELECT * FROM " + table + (TextUtils.isEmpty(where) ? "" : " WHERE " + where)
                + (TextUtils.isEmpty(orderBy) ? "" : " ORDER BY " + orderBy);
        return DbHelper.rawQuery(sql, null);
    }
}
