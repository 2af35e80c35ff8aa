/*
 * String constants naming the categories, types and custom-info values passed to the logging calls
 * in SnifferUtil, grouped by the area of code that logs them. Changing a value changes what is
 * recorded for that event.
 */
package com.sankuai.meituan.keepalive.sniffer;

public final class SnifferEvents {

    //初始化
    public static final String CATEGORY_MODULE_INIT = "module_init";

    /**
     * Logged by SnifferUtil.init as custom info under the keepalive category, with
     * CATEGORY_MODULE_INIT as type.
     */
    public static final String TYPE_INIT_SDK = "type_init_sdk";
    public static final String TYPE_INIT_SDK_SUCCESS = "type_init_sdk_success";
    public static final String TYPE_INIT_SDK_FAILED = "type_init_sdk_failed";

    public static final String TYPE_IM_AUTH_SUCCESS = "type_im_auth_success";
    public static final String TYPE_IM_AUTH_FAILED = "type_im_auth_failed";
    /**
     * Logged by SharkPushManager.init only in the branch where it sets up NVGlobal.
     */
    public static final String TYPE_INIT_SHARKPUSH = "type_init_sharkpush";
    /**
     * Logged on each registerPush call that has a non-null callback.
     */
    public static final String TYPE_REGISTER_PUSH = "type_register_push";

    //Job相关
    public static final String CATEGORY_SCHEDULE_JOB = "schedule_job";
    public static final String START_SCHEDULE_JOB = "start_schedule_job";
    public static final String STOP_JOBSERVICE_SCHEDULE = "stop_jobservice_schedule";
    public static final String STOP_ALARM_SCHEDULE = "stop_alarm_schedule";
    public static final String ALARMMANAGER_SET = "alarmmanager_set";
    public static final String ALARMMANAGER_CANCEL = "alarmmanager_cancel";
    public static final String SCHEDULE_BY_JOBSERVICE = "schedule_by_jobservice";
    public static final String SCHEDULE_DEAD_JOB = "schedule_dead_job";
    public static final String SAFE_SCHEDULE_JOB = "safe_schedule_job";
    public static final String REMOVE_EXPIRED_MSG_ID = "remove_expired_msg_id";
    public static final String JOB_SERVICE_COMPAT = "job_service_compat";
    public static final String LIST_TO_GSON = "list_to_gson";

    //保活相关
    public static final String CATEGORY_KEEPALIVE = "keepalive";
    public static final String START_FOREGROUND = "start_Foreground";

    //聊天相关
    public static final String GET_APP_TIME = "get_app_time";
    public static final String REMOVE_EXPIRED_MSG_JSONEXCEPTION = "remove_expired_msg_jsonexception";
    public static final String START_SCHEDULE_ACTION_DO_ALARM_JOB = "start_schedule_action_do_alarm_job";
    public static final String START_ACTIVITY_EXCEPTION = "start_Activity_exception";
    public static final String LIST_TO_JSON = "list_to_Json";

}
