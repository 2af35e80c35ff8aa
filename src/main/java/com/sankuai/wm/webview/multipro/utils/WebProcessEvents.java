/*
 * Holds the string constants used as tags and values in the web process's Sniffer reports; as
 * interface fields they are implicitly public, static and final. They cover failed preconditions
 * for cross-process calls and the outcomes of remote method calls. They also cover adding common
 * parameters to URLs, the start, restart, creation and destruction of the web and main services,
 * and the connection state between the two processes. The strings themselves are what gets
 * reported, so renaming a value splits reports between the old and new string.
 */
package com.sankuai.wm.webview.multipro.utils;

/**
 * 埋点常量值
 */
public interface WebProcessEvents {


    String SWITCH_CLOSE = "switch_close";//开关关闭
    String PROCESS_NOT_RUNNING = "process_not_running";
    String MAIN_SERVICE_NOT_READY = "main_service_not_ready";
    String MAIN_BETWEEN_WEB_ERROR = "main_between_web_error";
    String MAIN_BETWEEN_WEB_EXCEPTION = "main_between_web_exception";
    String REMOTE_CALL_METHOD = "remote_call_method";
    String CALL_METHOD_SUCCESS = "call_method_success";
    String CALL_METHOD_EXCEPTION = "call_method_exception";
    String CALL_METHOD_RESULT_ERROR = "call_method_result_error";
    String HANDLE_REMOTE_WORKER_EXCEPTION = "handle_remote_worker_exception";
    String HANDLE_REMOTE_TARGET_OBJECT_ERROR = "handle_remote_target_object_error";
    String HANDLE_REMOTE_METHOD_ERROR = "handle_remote_method_error";
    String CLASS_METHOD_NOT_FOUND = "class_method_not_found";
    String INVOKING_CONNECT_ERROR = "invoking_connect_error";
    /**
     * WebProcessSniffer passes this as the first argument of every normal and smell report, ahead
     * of the caller's tag and value.
     */
    String WEB_PROCESS = "web_process";
    String WEB_PROCESS_URL = "web_process_url";
    String ADD_COMMON_PARAMS_URL_SUCCESS = "add_common_params_url_success";
    String ADD_COMMON_PARAMS_URL_ERROR = "add_common_params_url_error";
    String ADD_COMMON_PARAMS_DISCONNECT = "add_common_params_disconnect";
    /**
     * WebService uses this as the tag for its WEB_SERVICE_CREATE and WEB_SERVICE_DESTROY reports.
     */
    String WEB_PROCESS_STATE = "web_process_state";
    String START_WEB_SERVICE = "start_web_service";
    String RESTART_WEB_SERVICE = "restart_web_service";
    String RESTART_WEB_SERVICE_MAX = "restart_web_service_max";
    String WEB_SERVICE_DESTROY = "web_service_destroy";
    String WEB_SERVICE_CREATE = "web_service_create";
    String START_MAIN_SERVICE = "start_main_service";
    String RESTART_MAIN_SERVICE = "restart_main_service";
    String RESTART_MAIN_SERVICE_MAX = "restart_main_service_max";
    String BIND_MAIN_SERVICE_ERROR = "bind_main_service_error";
    String MAIN_SERVICE_DESTROY = "main_service_destroy";
    String MAIN_SERVICE_CREATE = "main_service_create";
    String MAIN_SERVICE_BIND = "main_service_bind";
    String MAIN_SERVICE_UNBIND = "main_service_unbind";
    /**
     * WebProCallbackImpl uses this as the tag, with WEB_TO_MAIN_CONNECT or WEB_TO_MAIN_DISCONNECT
     * as the value.
     */
    String WEB_PROCESS_CONNECT = "web_process_connect";
    String WEB_TO_MAIN_CONNECT = "web_to_main_connect";
    String WEB_TO_MAIN_DISCONNECT = "web_to_main_disconnect";
    String MAIN_TO_WEB_CONNECT = "main_to_web_connect";
    String MAIN_TO_WEB_DISCONNECT = "main_to_web_disconnect";
    String WEB_PROCESS_OPEN_H5 = "web_process_open_h5";
    String CAN_OPEN_WEB = "can_open_web";

}
