/*
 * Shared string constants that name database operations and database threads, for use as event and
 * log tags.
 */
package com.sankuai.wme.db;

public interface DbOperationTags {

    String dbBusiness = "db_business";
    String query = "query";
    String rawQuery = "raw_query";
    String delete = "delete";
    String deleteAll = "delete_all";
    String update = "update";
    String insert = "insert";


    /**
     * These tags name lower-level database activity: opening the database, raw SQL, transactions
     * and worker threads.
     */
    String openDatabase = "db_open_database";
    String sql = "db_sql";
    String transaction = "db_transaction";
    String thread = "db_thread";
    String orderDbThread = "order_db_thread";

    //默认标签
    String defaultTag = "default";
}
