/*
 * Holds the string keys used in monitoring reports. Upper-case names label tags attached to a
 * metric, and lower-case names label the metrics themselves. On every send, MetricReporter fills
 * PLATFORM, OS_VERSION, APP_VERSION, ELSA_SDK_VERSION, BUSINESS_ID, APP_ID and DEVICE_NAME as
 * common tags. reportRenderEnd sends the render total time and total num metrics. Apart from the
 * static initializer, the class carries only constants.
 */
package com.meituan.elsa.statistics;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class MonitorKeys {

    /**
     * Kept for the PatchProxy convention used by the other classes; nothing in this class reads
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6493890120935678560L);
    }

    /**********************************************
     * Tags 用这些Key对应的value值来组成UnionTags *
     *********************************************/

    // 算法资源名称
    public static final String RESOURCE_NAME = "RESOURCE_NAME";

    // 调用过程中的结果状态
    public static final String RESULT_STATUS = "RESULT_STATUS";

    // 滤镜ID
    public static final String FILTER_ID = "FILTER_ID";

    // 算法调用次数
    public static final String FRAME_TOTAL_NUM = "FRAME_TOTAL_NUM";

    // 模型类型
    public static final String MODEL_TYPE = "MODEL_TYPE";

    // 平台（Android）
    public static final String PLATFORM = "PLATFORM";

    // Android 系统版本号
    public static final String OS_VERSION = "OS_VERSION";

    // APP 版本号
    public static final String APP_VERSION = "APP_VERSION";

    // Elsa SDK 版本号
    public static final String ELSA_SDK_VERSION = "ELSA_SDK_VERSION";

    // 业务ID
    public static final String BUSINESS_ID = "BUSINESS_ID";

    // 设备型号
    public static final String DEVICE_NAME = "DEVICE_NAME";

    /**
     * Tag whose value MetricReporter sets to the config's app id as a string, next to BUSINESS_ID
     * among the common tags sent with every metric.
     */
    public static final String APP_ID = "APP_ID";

    public static final String ELSA_PHONE_MODEL = "ELSA_PHONE_MODEL";

    public static final String ELSA_FILTER_NAME = "ELSA_FILTER_NAME";

    public static final String ELSA_FILTER_PARAM_NAME = "ELSA_FILTER_PARAM_NAME";

    public static final String ELSA_FILTER_INTENSITY = "ELSA_FILTER_INTENSITY";

    public static final String ELSA_RENDER_DURATION = "ELSA_RENDER_DURATION";

    /**********************************************
     * Metrics 用这些Key对应的value值来组成UnionKey *
     *********************************************/

    // 特效初始化
    public static final String ELSA_EFFECT_RENDER_INIT = "elsa_effect_render_init";

    // 特效添加总耗时
    public static final String ELSA_EFFECT_RENDER_ADD_EFFECT_COST_TIME = "elsa_effect_render_add_effect_cost_time";

    // 特效释放
    public static final String ELSA_EFFECT_RENDER_RELEASE = "elsa_effect_render_release";

    // 加载模型耗时记录
    public static final String ELSA_EFFECT_LOAD_MODEL_COST_TIME = "elsa_effect_load_model_cost_time";

    // 特效渲染总时长
    public static final String ELSA_EFFECT_RENDER_TOTAL_TIME = "elsa_effect_render_total_time";

    // 更新参数错误
    public static final String ELSA_EFFECT_RENDER_UPDATE_PARAM_ERROR = "elsa_effect_render_update_param_error";

    // setImage 次数
    public static final String ELSA_EFFECT_RENDER_SETIMAGE_NUM = "elsa_effect_render_setimage_num";

    // 帧数量
    public static final String ELSA_EFFECT_RENDER_TOTAL_NUM = "elsa_effect_render_total_num";

    // 特效渲染时图片帧处理成功次数
    public static final String ELSA_EFFECT_RENDER_SUCCESS_NUM = "elsa_effect_render_success_num";

    // 资源管理初始化
    public static final String ELSA_RESOURCE_MANAGER_INIT = "elsa_resource_manager_init";

    // 算法调用结果
    public static final String ELSA_SECOND_ABILITY_REQUEST_RESULT = "elsa_second_ability_request_result";

    // 下载资源耗时
    public static final String ELSA_DOWNLOAD_RESOURCE_COST_TIME = "elsa_download_resource_cost_time";


    // 算法名称
    public static final String ABILITY_NAME = "ABILITY_NAME";


    // 错误码
    public static final String ERROR_CODE = "ERROR_CODE";
}
