package com.sankuai.meituan.meituanwaimaibusiness.process.monitor.monitor;

/** 当前支持的跟 perf 相关的 event 名 */
public interface PerfEventNames {

    // Metric Event

    // application on create 开始
    String APPLICATION_CREATE_START = "application_on_create_start";
    // application on create 结束
    String APPLICATION_CREATE_END = "application_on_create_end";

    // splash 的 onCreate 开始
    String SPLASH_BEFORE_CREATE = "splash_before_create";
    // splash 的 onCreate 结束
    String SPLASH_CREATED = "splash_created";

    // splash 的 onStart 开始
    String SPLASH_BEFORE_STARTED = "splash_before_started";
    // splash 的 onStart 结束
    String SPLASH_STARTED = "splash_started";

    // splash 的 onResume 开始
    String SPLASH_BEFORE_RESUME = "splash_before_resume";
    // splash 的 onResume 结束
    String SPLASH_RESUMED = "splash_resumed";
    // splash 的 onPostResume 结束
    String SPLASH_POST_RESUMED = "splash_post_resumed";

    // launch activity 的 onCreate 结束
    String MAIN_CREATED = "main_created";
    // launch activity 的 onCreate 结束
    String MAIN_CREATE_END = "main_create_end";

    // launch activity 的 onStart 开始
    String MAIN_START = "main_start";
    // launch activity 的 onStart 结束
    String MAIN_START_END = "main_start_end";

    // launch activity 的 onResume
    String MAIN_RESUMED = "main_resumed";
    // launch activity 的 onPostResume 结束
    String MAIN_POST_RESUMED = "main_post_resumed";

    // 零售启动完成
    String RETAIL_FINISHED_LAUNCH = "retail_finished_launch";

    // 跳到主页步骤的自定义上报
    String FIRST_GO_MAIN_STEP = "metrics_launch_step_first_go_main";

    // splash 窗口获得焦点
    String SPLASH_WINDOW_FOCUS_GAINED = "splash_window_focus_gained";

    // Custom Event

    // page load 完成
    String PAGE_LOAD_FINISHED = "page_load_finished";

    // 订单详情的加载时间
    String ORDER_DETAIL_DB_LOAD_EVENT = "order_detail_db_load_event";

    // 订单列表 fragment 的加载时间
    String ORDER_LIST_FRAGMENT_LOAD_EVENT = "order_list_fragment_order_load_event";


    // 订单配送 fragment 的加载时间
    String ORDER_LOGISTICS_FRAGMENT_LOAD_EVENT = "order_logistics_fragment_order_load_event";

    //订单搜索的加载时间
    String ORDER_SEARCH_DB_LOAD_EVENT = "order_search_database_load_event";

    // 自定义的事件的 stage
    // 开始
    String START = "start";

    // 结束
    String END = "end";
}
