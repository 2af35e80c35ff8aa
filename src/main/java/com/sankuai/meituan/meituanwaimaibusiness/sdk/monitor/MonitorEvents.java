/*
 * Shared string constants name moments in startup and page loading, from application creation
 * through the splash screen's lifecycle to order-data loads, plus start and end phase labels that
 * can pair with those events.
 */
package com.sankuai.meituan.meituanwaimaibusiness.sdk.monitor;

public interface MonitorEvents {

    String applicationOnCreateStart = "application_on_create_start";
    String applicationOnCreateEnd = "application_on_create_end";

    String splashBeforeCreate = "splash_before_create";
    String splashCreated = "splash_created";
    String splashStarted = "splash_started";
    /**
     * Holds the same string as splashStarted, so a comparison by value can't tell the two apart.
     */
    String splashStartedAlias = "splash_started";
    String splashBeforeResume = "splash_before_resume";
    String splashResumed = "splash_resumed";
    String splashPostResumed = "splash_post_resumed";
    String splashWindowFocusGained = "splash_window_focus_gained";

    String pageLoadFinished = "page_load_finished";

    String orderDetailDbLoadEvent = "order_detail_db_load_event";
    String orderListFragmentOrderLoadEvent = "order_list_fragment_order_load_event";
    String orderLogisticsFragmentOrderLoadEvent = "order_logistics_fragment_order_load_event";
    String orderSearchDatabaseLoadEvent = "order_search_database_load_event";

    String startPhase = "start";
    String endPhase = "end";
}
