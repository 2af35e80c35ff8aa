/*
 * Collects trace names as String constants for repository operations, processing nodes and sync
 * task steps, plus one int.
 */
package com.sankuai.wme.data;

public interface SyncTraceKeys {

    /**
     * Interface fields are implicitly public static final, and String or int constants are inlined
     * into the classes that use them, so changing one means recompiling those classes.
     */
    String repositoryQuery = "repository_query";
    String repositoryInsertOrUpdate = "repository_insert_or_update";
    String repositoryUpdateChangedOrders = "repository_update_changed_orders";
    String moduleRepositoryInsertNew = "module_repository_insert_new";
    String moduleRepositoryInsertOrUpdateList = "module_repository_insert_or_update_list";

    String nodeStart = "node_start";
    String nodeParseChangedOrders = "node_parse_changed_orders";
    String nodeAddToCache = "node_add_to_cache";
    String nodeFindExists = "node_find_exists";
    String nodeUpdateDbSuccess = "node_update_db_success";
    String nodeEnd = "node_end";
    /**
     * This is the only non-String constant in the interface.
     */
    int limit = 20;

    String taskSyncOrder = "task_sync_order";
    String taskNewEmpty = "task_new_empty";
    String start = "start";
    String end = "end";
    String taskQueryDbFinished = "task_query_db_finished";
    String taskBeginInsert = "task_begin_insert";
    String taskAfterInsert = "task_after_insert";
    String taskUpdateFinish = "task_update_finish";
    String taskInsertFinish = "task_insert_finish";

    String commonUpdateChangeOrder = "common_update_change_order";
    String businessOrderCommon = "business_order_common";

}
