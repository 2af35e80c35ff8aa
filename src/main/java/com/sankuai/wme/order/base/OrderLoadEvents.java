/*
 * Names the events, lifecycle stages and phases used to mark order loading, app startup, splash
 * screen and WebView timing. All members are implicitly public static final constants, and all are
 * Strings except the int RETRY_LIMIT.
 */
package com.sankuai.wme.order.base;

/**
 * 订单加载及应用启动阶段相关的事件常量
 */
public interface OrderLoadEvents {
    // WebView相关事件
    String WEBVIEW_LOAD_URL_END_EVENT = "webview_load_url_end";
    String ORDER_NEW_LOAD_EVENT = "order_new_load";
    String ORDER_LOAD_EVENT = "order_load_event";
    String ORDER_NEW_INSERT_EVENT = "order_new_insert";
    String SYNC_ORDER_INSERT_EVENT = "sync_order_insert";
    String ORDER_REPOSITORY_LOAD_EVENT = "order_repository_load";
    String ORDER_REPOSITORY_FILTER_EVENT = "order_repository_filter";
    /**
     * The only int in the interface, fixed at 10. It sits among the event names but is not itself
     * an event.
     */
    int RETRY_LIMIT = 10;
    String COMMON_SYNC_ORDER_INSERT_EVENT = "common_sync_order_insert"; // 通用同步订单插入事件
    String APP_CREATE_START_EVENT = "application_on_create_start";
    String APP_CREATE_END_EVENT = "application_on_create_end";
    String SPLASH_BEFORE_CREATE_EVENT = "splash_before_create";
    String SPLASH_CREATED_EVENT = "splash_created";
    String SPLASH_STARTED_EVENT = "splash_started";
    /**
     * Has the same value as SPLASH_STARTED_EVENT, so a recorded splash_started cannot show which
     * of the two names produced it.
     */
    String SPLASH_STARTED_ALT_EVENT = "splash_started";
    String SPLASH_BEFORE_RESUME_EVENT = "splash_before_resume";
    String SPLASH_RESUMED_EVENT = "splash_resumed";
    String SPLASH_POST_RESUMED_EVENT = "splash_post_resumed";
    String SPLASH_WINDOW_FOCUS_EVENT = "splash_window_focus_gained";
    /**
     * The values onCreate, onResume and onStart are spelled exactly like the Android Activity
     * callback names.
     */
    String ON_CREATE_STAGE = "onCreate";
    String ON_RESUME_STAGE = "onResume";
    String POST_RESUME_STAGE = "postResume";
    String ON_START_STAGE = "onStart";
    String PAGE_INTERACTIVE_EVENT = "page_interactive";
    String PAGE_LOAD_FINISHED_EVENT = "page_load_finished";
    String ORDER_DETAIL_DB_LOAD_EVENT = "order_detail_db_load_event";
    String ORDER_LIST_FRAGMENT_LOAD_EVENT = "order_list_fragment_order_load_event";
    String ORDER_LOGISTICS_FRAGMENT_LOAD_EVENT = "order_logistics_fragment_order_load_event";
    String ORDER_ABNORMAL_MANAGER_LOAD_EVENT = "order_abnormal_manager_load";   // 异常订单数据获取事件

    String ORDER_SEARCH_DB_LOAD_EVENT = "order_search_database_load_event"; // 订单搜索数据库加载事件
    String START_PHASE="start";
    String END_PHASE="end";
    // WebView监控相关
    String WEBVIEW_MONITOR_CATEGORY = "webview_monitor";
    String WEBVIEW_CREATE_START_EVENT = "webview_create_start";
    String WEBVIEW_CREATE_END_EVENT = "webview_create_end";
}
