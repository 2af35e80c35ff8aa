/*
 * Gathers the string keys, event names, feature-switch names and numeric codes that the web view
 * kernel code shares, all as public static fields of one final class with no methods. Every field
 * except changeQuickRedirect is a compile-time constant, so javac copies its literal into each
 * class that reads it, and an edited value only reaches dependents after they are recompiled.
 * Several constants hold equal values, so a value read at runtime cannot show which name produced
 * it. ONE_DAY_MILLIS is computed in int arithmetic as 24 × 60 × 60 × 1000 = 86,400,000, which fits
 * in an int, but multiplying it by 25 in int overflows past 2,147,483,647. Reading a compile-time
 * constant does not initialize the class, so the static block runs only when something else
 * triggers initialization.
 */
package com.meituan.mtwebkit.internal;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Declared final so it cannot be subclassed. Every member is static, so callers reach the values
 * through the class name and never need an instance.
 */
final public class MTWebViewConstants {

    /**
     * The value ends in a slash, so a relative path added by plain concatenation should not start
     * with one, or the joined URL gets a double slash.
     */
    public static final String API_BASE_URL = "https://api.meituan.com/";
    /**
     * The three group values are one-letter strings, and they are compared by value.
     * "A".equals("a") is false, so case matters.
     */
    public static final String GROUP_A = "A";
    public static final String GROUP_B = "B";
    public static final String GROUP_C = "C";
    /**
     * The slot set includes -1 next to 0 to 2. If such a value is ever used directly as an array
     * index, -1 throws ArrayIndexOutOfBoundsException, so that case has to be handled first.
     */
    public static final int SLOT_ZERO = 0;
    public static final int SLOT_ONE = 1;
    public static final int SLOT_TWO = 2;
    public static final int SLOT_MINUS_ONE = -1;
    /**
     * The index constants start at one, not zero. Using one to index a zero-based array addresses
     * the element after the one the number suggests.
     */
    public static final int INDEX_ONE = 1;
    public static final int INDEX_TWO = 2;
    public static final int INDEX_THREE = 3;
    /**
     * The type constants run from 1 to 5 with no gaps. REPORT_TYPE_ONE to REPORT_TYPE_FIVE further
     * down hold the same five values under separate names.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_FIVE = 5;

    /**
     * 加载成功标识
     */
    public static final String LOAD_SUCCESS_KEY = "MTWebViewLoadSuccess";
    /**
     * 使用标识
     */
    public static final String USED_KEY = "MTWebViewUsed";
    /**
     * These keys carry an MTWebView prefix and differ from the startUpTime, dynamicLoadTime,
     * createTime and initTime keys further down. Map lookups are exact, so swapping one key for
     * its unprefixed partner reads a different entry.
     */
    public static final String STARTUP_TIME_KEY = "MTWebViewStartUpTime";
    public static final String DYNAMIC_LOAD_TIME_KEY = "MTWebViewDynamicLoadTime";
    public static final String CREATE_TIME_KEY = "MTWebViewCreateTime";
    public static final String INIT_TIME_KEY = "MTWebViewInitTime";
    /**
     * This key differs from SYSTEM_WEBVIEW_INSTANCE_TIME_KEY only in its leading MT and its
     * capitalization. The two are separate keys and never match each other.
     */
    public static final String MT_SYSTEM_WEBVIEW_INSTANCE_TIME_KEY = "MTSystemWebViewInstanceTime";
    /**
     * NONE_ID, INVALID_VALUE, RESULT_MINUS_ONE, SLOT_MINUS_ONE and MINUS_ONE_VALUE all equal -1. A
     * check against any one of them also matches the others.
     */
    public static final int NONE_ID = -1;
    public static final int ONE_CODE_R = 1;
    public static final int ZERO_CODE = 0;
    public static final int INVALID_VALUE = -1;
    public static final int ZERO_VALUE = 0;
    /**
     * The status set is not contiguous: 2, 6, then 8 to 13. A range test such as "between 2 and
     * 13" would also accept 3, 4, 5 and 7, which have no constant here.
     */
    public static final int STATUS_TWO = 2;
    public static final int STATUS_SIX = 6;
    public static final int STATUS_EIGHT = 8;
    public static final int STATUS_NINE = 9;
    public static final int STATUS_TEN = 10;
    public static final int STATUS_ELEVEN = 11;
    public static final int STATUS_TWELVE = 12;
    public static final int STATUS_THIRTEEN = 13;
    /**
     * The result values run from -1 to 4, so a negative result is one of the named cases, not an
     * out-of-range marker.
     */
    public static final int RESULT_MINUS_ONE = -1;
    public static final int RESULT_ZERO = 0;
    public static final int RESULT_ONE = 1;
    public static final int RESULT_TWO = 2;
    public static final int RESULT_THREE = 3;
    public static final int RESULT_FOUR = 4;
    /**
     * The codes fall into blocks by leading digit (1000s through 7000s), and CODE_99999 stands
     * apart. The names carry only the number, so what each code means is fixed by the code that
     * uses it.
     */
    public static final int CODE_1000 = 1000;
    public static final int CODE_1001 = 1001;
    public static final int CODE_1002 = 1002;
    public static final int CODE_1003 = 1003;
    public static final int CODE_1004 = 1004;
    public static final int CODE_1005 = 1005;
    public static final int CODE_2001 = 2001;
    public static final int CODE_2002 = 2002;
    public static final int CODE_3000 = 3000;
    public static final int CODE_3001 = 3001;
    public static final int CODE_3002 = 3002;
    public static final int CODE_3003 = 3003;
    public static final int CODE_3004 = 3004;
    public static final int CODE_3005 = 3005;
    public static final int CODE_4000 = 4000;
    public static final int CODE_4001 = 4001;
    public static final int CODE_4002 = 4002;
    public static final int CODE_4003 = 4003;
    public static final int CODE_4004 = 4004;
    public static final int CODE_4005 = 4005;
    public static final int CODE_4006 = 4006;
    public static final int CODE_4007 = 4007;
    public static final int CODE_5000 = 5000;
    public static final int CODE_5001 = 5001;
    public static final int CODE_6000 = 6000;
    public static final int CODE_7000 = 7000;
    public static final int CODE_99999 = 99999;

    /**
     * webview版本
     */
    public static final String KERNEL_VERSION_KEY = "kernelVersion";
    /**
     * 系统WebView内核版本号
     */
    public static final String SYSTEM_WEBVIEW_KERNEL_VERSION_KEY = "systemWebViewKernelVersion";
    /**
     * 系统WebView状态
     */
    public static final String SYSTEM_WEBVIEW_STATUS_KEY = "systemWebViewStatus";
    /**
     * 系统WebView实例化时间
     */
    public static final String SYSTEM_WEBVIEW_INSTANCE_TIME_KEY = "systemWebViewInstanceTime";
    /**
     * 预加载状态
     */
    public static final String PRELOAD_STATUS_KEY = "preloadStatus";
    /**
     * 首次启动flag
     */
    public static final String FIRST_STARTUP_FLAG_KEY = "firstStartUpFlag";
    /**
     * 一日内首次启动flag
     */
    public static final String FIRST_STARTUP_IN_ONE_DAY_FLAG_KEY = "firstStartUpInOneDayFlay";
    /**
     * 多进程场景 多进程名称
     */
    public static final String MULTI_PROCESS_NAME_KEY = "multiProcessName";
    /**
     * 多进程场景 业务名称
     */
    public static final String BUSINESS_NAME_KEY = "businessName";
    /**
     * 多进程场景 状态
     */
    public static final String MULTI_PROCESS_STATE_KEY = "multiProcessState";
    /**
     * 是否开启多进程渲染
     */
    public static final String RENDER_MULTI_PROCESS_ENABLE_KEY = "renderMultiProcessEnable";
    /**
     * 类预加载结果
     */
    public static final String CLASSES_PRELOAD_STATE_KEY = "classesPreloadState";
    /**
     * 线程预加载标志
     */
    public static final String PRELOAD_THREAD_STATE_KEY = "preloadThreadState";
    /**
     * 渲染独立进程崩溃
     */
    public static final String RENDER_PROCESS_DID_CRASH_KEY = "renderProcessDidCrash";
    /**
     * 通道校验埋点信息
     */
    public static final String CHANNEL_VERIFY_KEY = "channelVerify";
    /**
     * 更新查询结果
     */
    public static final String CHECK_UPDATE_TASK_CODE_KEY = "MTWebViewCheckUpdateTaskCode";
    /**
     * 预加载埋点
     */
    public static final String PRELOAD_REPORT_TIME_KEY = "MTWebViewPreloadTime";
    /**
     * 权益环境
     */
    public static final String T3_ENV_KEY = "MTWebViewT3Env";
    /**
     * These two keys differ only in Before and After, so they name two separate entries.
     */
    public static final String T3_ENV_DELETE_BEFORE_DOWNLOAD_KEY = "MTWebViewT3EnvDeleteBeforeDownload";
    public static final String T3_ENV_DELETE_AFTER_DOWNLOAD_KEY = "MTWebViewT3EnvDeleteAfterDownload";
    /**
     * 删包机会
     */
    public static final String DELETE_PACKAGE_OPPORTUNITY_KEY = "deletePackageOpportunity";
    /**
     * 删包后状态
     */
    public static final String DELETE_PACKAGE_REPORT_EVENT_NAME = "deletePackageReport";
    /**
     * CheckUpdate的检测机会
     */
    public static final String CHECK_UPDATE_OPPORTUNITY_KEY = "checkUpdateOpportunity";

    /**
     * These event names are lowercase with an underscore prefix, while later event names such as
     * NET_TRAFFIC_START_STOP_EVENT_NAME use a capitalized MTWebView prefix. Each string is matched
     * exactly as written.
     */
    public static final String STARTUP_EVENT_NAME = "mtwebview_startup";
    public static final String PRELOAD_EVENT_NAME = "mtwebview_preload";
    public static final String T3_ENV_EVENT_NAME = "mtwebview_t3Env";
    public static final String CHECK_UPDATE_EVENT_NAME = "mtwebview_checkupdate";
    public static final String CACHED_EXCEPTION_EVENT_NAME = "mtwebview_cached_exception";

    /**
     * render进程崩溃统计
     */
    public static final String RENDER_PROCESS_GONE_NUM_KEY = "MTWebViewRenderProcessGoneNum";
    /**
     * This event name pairs with RENDER_PROCESS_GONE_NUM_KEY just above. One names the event and
     * the other a count key, and their strings differ.
     */
    public static final String RENDER_PROCESS_GONE_EVENT_NAME = "mtwebview_renderProcessGone";
    /**
     * 类预加载事件
     */
    public static final String CLASSES_PRELOAD_EVENT_NAME = "mtwebview_classesPreload";
    /**
     * The value is all lowercase, unlike CHECK_UPDATE_TASK_CODE_KEY. Because string keys are
     * case-sensitive, "taskcode" and "taskCode" would be different keys.
     */
    public static final String TASK_CODE_KEY = "taskcode";

    /**
     * 监控 统计相关
     */
    public static final String DD_VERSION_INFO_TIME_KEY = "ddVersionInfoTime";
    /**
     * These monitoring keys are plain camelCase with no prefix. Keys that share a map with the
     * prefixed keys above cannot collide with them.
     */
    public static final String DIVA_VERSION_INFO_TIME_KEY = "divaVersionInfoTime";
    public static final String CHECK_UPDATE_TIME_KEY = "checkUpdateTime";
    public static final String DOWNLOAD_TIME_KEY = "downloadTime";
    public static final String ODEX_SIZE_KEY = "odexSize";
    public static final String CREATE_ODEX_TIME_KEY = "createOdexTime";
    public static final String DEX2OAT_TIME_KEY = "dex2oatTime";
    public static final String COMPILER_FILTER_KEY = "compilerFilter";
    public static final String DEX2OAT_METHOD_STATUS_KEY = "dex2oatMethodStatus";
    public static final String DOWNLOAD_CODE_KEY = "downloadCode";
    public static final String CITY_ID_KEY = "cityId";
    public static final String OPTION_DATA_KEY = "optionData";
    public static final String IS_64_BIT_KEY = "is64Bit";
    public static final String SP_HOOK_ENABLE_KEY = "spHookEnable";
    public static final String OPTIMIZE_BASE_ZIP_ENABLE_KEY = "optimizeBaseZipEnable";
    public static final String IS_ASSET_MIX_ENABLE_KEY = "isAssetMixEnable";
    public static final String IS_LOW_FREQ_AND_STORAGE_KEY = "isLowFreqAndStorage";
    public static final String IS_LOW_FREQ_AND_STORAGE_LAST_MONTH_KEY = "isLowFreqAndStorageLastMonth";

    /** 预加载耗时统计相关 */
    public static final String PRELOAD_TIME_KEY = "preloadTime";
    /**
     * These preload timing keys share no prefix with the MTWebView-prefixed
     * PRELOAD_REPORT_TIME_KEY. Renaming any literal moves its value under a different key for
     * every reader compiled afterwards.
     */
    public static final String PRELOAD_OPPORTUNITY_KEY = "preloadOpportunity";
    public static final String PRELOAD_SANDBOXED_PROCESS_TIME_KEY = "preloadSandboxedProcessTime";
    public static final String REQUEST_PACKAGE_INFO_TIME_KEY = "requestPackageInfoTime";
    public static final String LOCAL_CONTEXT_TIME_KEY = "localContextTime";
    public static final String CREATE_PROVIDER_TIME_KEY = "createProviderTime";
    public static final String NOTIFY_PRELOAD_COMPLETE_TIME_KEY = "notifyPreloadCompleteTime";
    public static final String ASSET_CREATE_TIME_KEY = "assetCreateTime";
    public static final String CLASS_LOADER_CREATE_TIME_KEY = "classLoaderCreateTime";
    public static final String FIRST_FLAG_KEY = "firstFlag";
    public static final String PRELOAD_CHROMIUM_DURATION_KEY = "preloadChromiumDuration";
    public static final String THREAD_START_DURATION_KEY = "threadStartDuration";
    public static final String PRELOAD_CHROMIUM_FULL_DURATION_KEY = "preloadChromiumFullDuration";
    public static final String DURATION_FROM_PRELOAD_START_KEY = "durationFromPreloadStart";
    public static final String PRELOAD_CHROMIUM_EXCEPTION_STATUS_KEY = "preloadChromiumExceptionStatus";
    public static final String PRELOAD_CHROMIUM_TYPE_KEY = "preloadChromiumType";
    public static final String CLASS_PRELOAD_END_TIME_KEY = "classPreloadEndTime";


    /**
     * These states are Strings, not ints. "1".equals(1) is false because the int is boxed to an
     * Integer, so compare them against strings or parse them first.
     */
    public static final String STATE_ZERO_STRING = "0";
    public static final String STATE_ONE_STRING = "1";
    public static final String STATE_TWO_STRING = "2";
    public static final String STATE_THREE_STRING = "3";
    public static final String STATE_FOUR_STRING = "4";
    public static final String STATE_FIVE_STRING = "5";
    public static final String STATE_SIX_STRING = "6";

    public static final String EXCEPTION_KEY = "exception";

    public static final String NET_TRAFFIC_START_STOP_EVENT_NAME = "MTWebViewNetTrafficStartStop";
    public static final String START_STOP_STATE_KEY = "startStopState";
    public static final String START_STOP_COUNT_KEY= "startStopCount";

    public static final String NET_TRAFFIC_RESOURCE_SIZE_EVENT_NAME = "MTWebViewNetTrafficResourceSize";
    public static final String RESOURCE_SIZE_STATE_KEY = "resourceSizeState";

    public static final String NET_TRAFFIC_MEMORY_OVERSIZE_EVENT_NAME = "MTWebViewNetTrafficMemoryOversize";

    public static final String NET_TRAFFIC_START_ERROR_KEY = "netTrafficStartError";
    public static final String NET_TRAFFIC_STOP_ERROR_KEY = "netTrafficStopError";
    public static final String NET_TRAFFIC_RESOURCE_COUNT_KEY = "netTrafficResourceCount";
    public static final String NET_TRAFFIC_REPORT_EMPTY_STRING_KEY = "netTrafficReportEmptyString";
    public static final String NET_TRAFFIC_MEMORY_OVER_SIZE_KEY = "netTrafficMemoryOverSize";

    /**
     * Each ALT constant repeats a digit string above. For example,
     * STATE_ONE_STRING_ALT2.equals(STATE_ONE_STRING) is true, and being interned literals they are
     * even the same object.
     */
    public static final String STATE_ZERO_STRING_ALT = "0";
    public static final String STATE_ONE_STRING_ALT = "1";
    public static final String STATE_ONE_STRING_ALT2 = "1";
    public static final String STATE_ZERO_STRING_ALT2 = "0";

    /**
     * HYPER_PLUGIN_GPU_SIZE_KEY holds the same string as HYPER_PLUGIN_GPU_SIZE_TAG further down,
     * so either name addresses the same key.
     */
    public static final String HYPER_PLUGIN_GPU_EVENT_NAME = "MTWebViewHyperPluginGPU";
    public static final String HYPER_PLUGIN_GPU_SIZE_KEY = "hyperPluginGPUSize";
    public static final String HYPER_PLUGIN_INIT_EVENT_NAME = "MTWebViewHyperPluginInit";
    public static final String HYPER_PLUGIN_INIT_STATE_KEY = "hyperPluginInitState";


    /**
     * This key is snake_case, unlike most camelCase keys in the class. Its spelling must be kept
     * exactly, underscores included.
     */
    public static final String SAME_LAYER_SUPPORT_KEY = "is_support_samelayer";
    public static final String USE_STATUS_KEY = "mtwebview_use_status";
    public static final String PRE_DOWNLOAD_STATUS_KEY = "preDownload_status";
    public static final String MODE_KEY = "mode";
    public static final String CURRENT_MODE_KEY = "currentMode";
    public static final String STARTUP_TIME_STAT_KEY = "startUpTime";
    public static final String DYNAMIC_LOAD_TIME_STAT_KEY = "dynamicLoadTime";
    public static final String CREATE_TIME_STAT_KEY = "createTime";
    public static final String INIT_TIME_STAT_KEY = "initTime";

    /**
     * The two process keys differ only in their trailing digit and are compared as whole strings.
     */
    public static final String MTWEBVIEW_0_PROCESS_KEY = "MTWebView0";
    /**
     * The API level constants are plain ints listed out of order, with 30 and 31 declared further
     * down. As ints they can be compared directly with Build.VERSION.SDK_INT.
     */
    public static final int API_LEVEL_34 = 34;
    public static final int API_LEVEL_33 = 33;
    public static final String MTWEBVIEW_2_PROCESS_KEY = "MTWebView2";
    /** 分阶段优化开关 */
    public static final String FEATURE_OPTIM_STEP_BY_STEP = "feature_optim_step_by_step";
    /** Chromium 出图上报 **/
    public static final String FEATURE_START_CHROMIUM_REPORT = "feature_start_chromium_report";

    /** 下载完成广播 */
    public static final String DOWNLOAD_COMPLETE_RECEIVER_ACTION = "com.meituan.mtwebkit.downloadCompleteReceiver";
    /** MMP 应用标识 */
    public static final String MMP_APP_ID = "MMP_APP_ID_PLACEHOLDER";
    /** GH 应用标识 */
    public static final String GH_APP_ID = "GH_APP_ID_PLACEHOLDER";

    /** BIKE MMP 应用标识 */
    public static final String BIKE_MMP_APP_ID = "bike_mmp";
    /** 宿主信息*/
    public static final String HOST_PACKAGE_INFO_KEY = "mtwebview_host_packageinfo";
    /**
     * These again hold -1, 0 and 1, the same values as other constants in the class, under
     * separate names.
     */
    public static final int MINUS_ONE_VALUE = -1;
    public static final int ZERO_VALUE_ALT = 0;
    public static final int ONE_VALUE = 1;
    /**
     * These short names are free-form strings that share no common prefix.
     */
    public static final String NET_TRAFFIC_REPORT_NAME = "netTrafficReport";
    public static final String MTWEBVIEW_NAME = "mtwebkit";
    public static final String AW_INIT_NAME = "awInit";
    public static final String INIT_NAME = "Init";
    /** 双通道开关 */
    public static final String FEATURE_DOUBLE_CHANNEL = "feature_mtwebview_double_channel";
    /** MTWEBVIEW的内部导出开关*/
    public static final String FEATURE_INTERNAL_EXPORT = "feature_mtwebview_internal_export";
    /**
     * This switch name, like most feature names, begins with feature_mtwebview_.
     * FEATURE_OPTIM_STEP_BY_STEP and FEATURE_START_CHROMIUM_REPORT above begin with feature_ only.
     */
    public static final String FEATURE_PERMISSION_REQUEST = "feature_mtwebview_permission_request";

    /**
     * The switch name is long and uses underscores throughout. Any lookup has to reproduce it
     * exactly.
     */
    public static final String FEATURE_SWITCH_NETWORK_LIST_TO_IFADDR = "feature_mtwebview_switch_getnetworklist_to_getifaddr";
    public static final String FEATURE_CHROMIUM_COVERAGE = "feature_mtwebview_chromium_coverage";
    public static final String FEATURE_UNITTESTS = "feature_mtwebview_unittests";
    /**
     * 消息通道开关
     */
    public static final String FEATURE_MESSAGE_CHANNEL = "feature_mtwebview_message_channel";
    /**
     * 消息通道，热开关上报
     */
    public static final String FEATURE_MESSAGE_CHANNEL_REPORT = "feature_mtwebview_message_channel_report";
    /**
     * This is the last feature switch name. Like the others, it is a string key with no default
     * value attached here.
     */
    public static final String FEATURE_PRELOAD_SWITCH = "feature_mtwebview_preload_switch";

    /**
     * The value is camelCase and unprefixed, like the other report names nearby.
     */
    public static final String MOJO_CONNECT_NAME = "mojoConnect";
    public static final String STATE_ZERO_STRING_ALT3 = "0";
    public static final String STATE_ONE_STRING_ALT4 = "1";
    public static final String NET_TRAFFIC_NAME = "netTraffic";
    public static final String STATE_ZERO_STRING_ALT5 = "0";
    public static final String STATE_ONE_STRING_ALT5 = "1";
    public static final String STATE_TWO_STRING_ALT = "2";
    public static final String STATE_THREE_STRING_ALT = "3";
    public static final String STATE_FOUR_STRING_ALT = "4";
    /**
     * The state key and the report event name below belong together by name, and their strings
     * differ in both prefix and case.
     */
    public static final String CHANNEL_STATUS_STATE_KEY = "channelStatusState";
    public static final String CHANNEL_STATUS_REPORT_EVENT_NAME = "MTWebViewChannelStatusReport";
    /**
     * The channel states are 1, 0 and -1, and the ALT constants repeat 0 and 1. A stored channel
     * state therefore matches both the base and the ALT name.
     */
    public static final int CHANNEL_STATE_ONE = 1;
    public static final int CHANNEL_STATE_ZERO = 0;
    public static final int CHANNEL_STATE_MINUS_ONE = -1;
    public static final int CHANNEL_STATE_ZERO_ALT = 0;
    public static final int CHANNEL_STATE_ONE_ALT = 1;

    /** 一日时间戳 */
    public static final int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;
    /**
     * 普通参数分类
     */
    public static final String UNKNOWN_VALUE = "unknown";
    /**
     * These category values are case-sensitive strings. "notSupport" and "notsupport" would not
     * compare equal.
     */
    public static final String NOT_MTWEBVIEW_VALUE = "notMTWebView";
    public static final String NOT_SUPPORT_VALUE = "notSupport";
    public static final String NOT_EXIST_VALUE = "notExist";
    public static final String DEFAULT_VALUE = "default";

    /** API LEVEL 30 */
    public static final int API_LEVEL_30 = 30;
    /** API LEVEL 31 */
    public static final int API_LEVEL_31 =31;

    /**预加载子分类*/
    public static final String PRELOAD_SUBTYPE_KEY = "preloadSubtype";
    /**预加载子分类 原文*/
    public static final String PRELOAD_SUBTYPE_ORIGIN_KEY = "preloadSubtypeOrigin" ;
    /**预加载子分类 分阶段*/
    public static final String PRELOAD_SUBTYPE_STEP_BY_STEP_KEY = "preloadSubtypeStepByStep";


    /** 首次出图上报 */
    public static final String START_CHROMIUM_REPORT_NAME = "StartChromiumReport";
    /**
     * The start-chromium keys share the startChromium prefix. Each names one value from the report
     * named START_CHROMIUM_REPORT_NAME.
     */
    public static final String START_CHROMIUM_START_TIME_KEY = "startChromiumStartTime";
    public static final String START_CHROMIUM_END_TIME_KEY = "startChromiumEndTime";
    public static final String START_CHROMIUM_DURATION_TIME_KEY = "startChromiumDurationTime";
    public static final String START_CHROMIUM_GAP_TO_PRE_STEP_KEY = "startChromiumGapToPreStep";
    public static final String START_CHROMIUM_IS_STEP_BY_STEP_KEY = "startChromiumIsStepByStep";

    /**
     * These names are free-form labels with mixed casing, used as exact strings.
     */
    public static final String BABEL_NAME = "babel";
    public static final String LOGAN_NAME = "logan";
    public static final String TEST_NAME = "mtwebviewTest";
    public static final String CHANNEL_REPORT_NAME = "channelReport";
    public static final String HYPER_PLUGIN_REPORT_NAME = "hyperPluginReport";

    /**
     * The report types hold the same values 1 to 5 as TYPE_ONE to TYPE_FIVE, so a number alone
     * cannot show which set it came from.
     */
    public static final int REPORT_TYPE_ONE = 1;
    public static final int REPORT_TYPE_TWO = 2;
    public static final int REPORT_TYPE_THREE = 3;
    public static final int REPORT_TYPE_FOUR = 4;
    public static final int REPORT_TYPE_FIVE= 5;

    /**
     * The create/destroy and frame-render pairs each join a capitalized event name with a
     * camelCase state key.
     */
    public static final String HYPER_PLUGIN_CREATE_DESTROY_EVENT_NAME = "MTWebViewHyperPluginCreateDestroy";
    public static final String HYPER_PLUGIN_CREATE_DESTROY_STATE_KEY = "hyperPluginCreateDestroyState";
    public static final String HYPER_PLUGIN_FRAME_RENDER_EVENT_NAME = "MTWebViewHyperPluginFrameRender";
    public static final String HYPER_PLUGIN_FRAME_RENDER_STATE_KEY = "hyperPluginFrameRenderState";

    /**
     * Unlike the neighboring event names, this one has no MTWebView prefix and starts lowercase.
     */
    public static final String HYPER_PLUGIN_FRAME_LOST_REPORT_EVENT_NAME = "hyperPluginFrameLostReport";
    public static final String HYPER_PLUGIN_FRAME_LOST_STATE_KEY = "hyperPluginFrameLostState";
    public static final String HYPER_PLUGIN_FRAME_LOST_TIMING_REPORT_FRAME_KEY = "hyperPluginFrameLostTimingReportFrame";
    public static final String HYPER_PLUGIN_FRAME_LOST_TIMING_REPORT_SUM_KEY = "hyperPluginFrameLostTimingReportSum";

    /**
     * The hyper-plugin states are 0, 1 and 2.
     */
    public static final int HYPER_PLUGIN_STATE_ZERO = 0;
    public static final int HYPER_PLUGIN_STATE_ONE = 1;
    public static final int HYPER_PLUGIN_STATE_TWO = 2;

    /** GPU相关 */
    public static final String HYPER_PLUGIN_GPU_SIZE_TAG = "hyperPluginGPUSize";
    /** SDK生命周期相关 */
    public static final String HYPER_PLUGIN_INIT_START_EVENT = "hyperPluginInitStart";
    /**
     * These lifecycle event strings share the hyperPlugin prefix, and each one differs from the
     * others only in its suffix.
     */
    public static final String HYPER_PLUGIN_INIT_FINISH_EVENT = "hyperPluginInitFinish";
    public static final String HYPER_PLUGIN_CREATE_EVENT = "hyperPluginCreate";
    public static final String HYPER_PLUGIN_DESTROY_EVENT = "hyperPluginDestroy";
    public static final String HYPER_PLUGIN_SURFACE_CREATE_EVENT = "hyperPluginSurfaceCreate";
    public static final String HYPER_PLUGIN_SURFACE_DESTROY_EVENT = "hyperPluginSurfaceDestroy";
    public static final String HYPER_PLUGIN_HOST_MANAGER_DESTROY_EVENT = "hyperPluginHostManagerDestroy";

    /** 插件生命周期相关 */
    public static final String HYPER_PLUGIN_FRAME_AVAILABLE_EVENT = "hyperPluginFrameAvailable";
    /**
     * The frame-available and frame-recycle names pair up by name.
     */
    public static final String HYPER_PLUGIN_FRAME_RECYCLE_EVENT = "hyperPluginFrameRecycle";

    /** 丢桢/卡顿情况上报 */
    public static final String HYPER_PLUGIN_FRAME_LOST_EVENT = "hyperPluginFrameLost";
    /**
     * This name extends HYPER_PLUGIN_FRAME_LOST_EVENT with the suffix Timing. Prefix matching on
     * the shorter name would therefore also match this one.
     */
    public static final String HYPER_PLUGIN_FRAME_LOST_TIMING_EVENT = "hyperPluginFrameLostTiming";
    /**
     * The field is initialized from STATE_ONE_STRING, which is itself a constant. That keeps it a
     * compile-time constant, so "1" is inlined into callers just as a literal would be.
     */
    public static final String STATE_ONE_STRING_ALT3 = STATE_ONE_STRING;

    /**
     * This is the only field that is not final. It starts as null, is never assigned in this
     * class, and can be set from outside at runtime.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once per class loader when the class is initialized, passing a fixed long to
        // Paladin.record. Reading only compile-time constants does not trigger it.
        Paladin.record(-2359199050984186669L);
    }
}
