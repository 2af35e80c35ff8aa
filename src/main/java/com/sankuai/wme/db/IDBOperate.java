/*
 * DBHelper2 finds implementations through ServiceLoader under the retail_order_sync name and runs
 * the first one after a schema upgrade.
 */
package com.sankuai.wme.db;

public interface IDBOperate {

    /**
     * 在数据库升级后需要执行的操作
     */
    void execute();
}
