/*
 * Collects the string keys used to name launch tasks, as public static final String fields with
 * literal values, and has no other behavior. Each field is a compile-time constant, so code that
 * reads one, such as FlutterBoostTask.MODULE_INFO_TASK, gets the string copied into its own class.
 * Changing a value here only takes effect in code compiled against the new value. A key is matched
 * by its value, not its field name, and the match is case sensitive.
 */
package com.sankuai.meituan.shell.launcher;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 启动任务使用的名称统一由此处记录
 * 如果您需要增加 Task key，请避免重复已有的名称
 */
@SuppressWarnings({"unused", "SpellCheckingInspection"})
public final class TaskNames {
    // Public static hook field of the Robust library; it starts as null and nothing in this class
    // assigns it.
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once when the class is initialized; reading one of the constant fields does not
        // trigger it, because constant values are inlined into the reading code.
        Paladin.record(7070962000351074225L);
    }

    // One declaration introduces every key in this list, separated by commas; to add a key, insert
    // another NAME = "Value" pair before the final semicolon, and pick a value that no constant
    // here already uses, as the class comment asks.
    public static final String
            BABEL_ASYNC_TASK = "BabelAsyncTask",
            SMART_SDK_ASYNC_TASK = "SmartSDKAsyncTask",
            SMART_SDK_APP_LIFE_CYCLE_TASK = "SmartSDKAppLifeCycleTask",
            IMAGE_LOADER_ASYNC_TASK = "ImageLoaderAsyncTask",
            UUID_ASYNC_TASK = "UUIDAsyncTask",
            APP_INFO_ASYNC_TASK = "AppInfoAsyncTask",
            PRINT_SDK_ASYNC_TASK = "PrintSDKAsyncTask",
            CRASH_REPORTER_ASYNC_TASK = "CrashReporterAsyncTask",
            SECOND_ASYNC_TASK = "SecondAsyncTask",
            POI_INFO_REQUEST_ASYNC_TASK = "PoiInfoRequestAsyncTask",
            REPORT_ASYNC_TASK = "ReportAsyncTask",
            AI_SPEECH_ASYNC_TASK = "AISpeechAsyncTask",
            BIZ_PAY_SDK_ASYNC_TASK = "BizPaySDKAsyncTask",
            PERMISSION_ASYNC_TASK = "PermissionAsyncTask",
            METRICS_ASYNC_TASK = "MetricsAsyncTask",
            NVLINKER_ASYNC_TASK = "NVLinkerAsyncTask",
            EH_ASYNC_TASK = "EHAsyncTask",
            MT_GUARD_ASYNC_TASK = "MTGuardAsyncTask",
            SNIFFER_ASYNC_TASK = "SnifferAsyncTask",
            TITANS_LIVE_ASYNC_TASK = "TitansLiveAsyncTask",
            CLASS_LOADER_ASYNC_TASK = "ClassLoaderAsyncTask",
            INFO_REPORT_ASYNC_TASK = "InfoReportAsyncTask",
            CSC_ASYNC_TASK = "CscAsyncTask",
            PHOENIX_ASYNC_TASK = "PhoenixAsyncTask",
            SEED_ASYNC_TASK = "SeedAsyncTask",
            ID_CARD_OCR_ASYNC_TASK = "IdCardOcrAsyncTask",
            KNB_ASYNC_TASK = "KnbAsyncTask",
            KNB_PREWARM_ASYNC_TASK = "KnbPrewarmAsyncTask",
            MAIN_APPLICATION_ASYNC_TASK = "MainApplicationAsyncTask",
            DEBUG_ASYNC_TASK = "DebugAsyncTask",
            PRIVACY_ASYNC_TASK = "PrivacyAsyncTask",
            MOCK_ASYNC_TASK = "MockAsyncTask",
            ROBUST_ASYNC_TASK = "RobustAsyncTask",
            BLANK_SCREEN_ASYNC_TASK = "BlankScreenAsyncTask",
            SETTING_ASYNC_TASK = "SettingAsyncTask",
            TOUCH_MATRIX_ASYNC_TASK = "TouchMatrixAsyncTask",
            STABILITY_OPTIMIZE_TASK = "StabilityOptimizeTask",
            FLUTTER_APPLICATION_ASYNC_TASK = "FlutterApplicationAsyncTask",
            STATUS_TASK = "StatusTask",
            RETAIL_APPLICATION_ASYNC_TASK = "RetailApplicationAsyncTask",
            RETAIL_YODA_ASYNC_TASK = "RetailYodaAsyncTask",
            HOME_LOTTIE_ASYNC_TASK = "HomeLottieAsyncTask",
            NET_WORK_TASK = "NetWorkTask",
            PUSH_TASK = "PushTask",
            PASSPORT_TASK = "PassportTask",
            IMKIT_ASYNC_TASK = "IMKitAsyncTask",
            LOGAN_TASK = "LoganTask",
            BATTERY_ASYNC_TASK = "BatteryAsyncTask",
            NOVA_CODE_ASYNC_TASK = "NovaCodeAsyncTask",
            MFLUTTER_STRATEGY_MANAGER_TASK = "MFlutterStrategyManagerTask",
            CHAIN_ASYNC_TASK = "ChainAsyncTask",
            CRASH_FIX_HCALLBACK_ASYNC_TASK = "CrashFixHCallBackAsyncTask",
            MULTI_STORE_MODE_INTERCEPTOR_TASK = "MultiStoreModeInterceptorTask",
            MONITOR_SP_ASYNC_TASK = "MonitorSpAsyncTask",
            MSC_ROUTER_HOOK_SYNC_TASK = "MSCRouterHookSyncTask",
            HOMEPAGE_ASYNC_TASK = "HomepageAsyncTask",
            FINGER_PRINT_ASYNC_TASK = "FingerPrintAsyncTask",
            KEEP_LIVE_WEB_VIEW_ASYNC_TASK = "KeepLiveWebViewAsyncTask",
            HORN_TASK = "HornTask",
            APP_EXIT_INFO_ASYNC_TASK = "AppExitInfoAsyncTask",
            OCEAN_ASYNC_TASK = "OceanAsyncTask",
            REACT2X_ASYNC_TASK = "React2XAsyncTask",
            LOAD_BOOT_PIC_ASYNC_TASK = "LoadBootPicAsyncTask",
            KEEP_ALIVE_ASYNC_TASK = "KeepAliveAsyncTask",
            MACH_ASYNC_TASK = "MachAsyncTask",
            MMP_ASYNC_TASK = "MMPAsyncTask",
            DDD_ASYNC_TASK = "DDDAsyncTask",
            SIGNATURE_CHECK_ASYNC_TASK = "SignatureCheckAsyncTask",
            NET_TRAFFIC_ASYNC_TASK = "NetTrafficAsyncTask",
            RETAIL_APPLICATION_TASK = "RetailApplicationTask",
            FLUTTER_START_TASK = "FlutterStartTask",
            PUSH_APPLICATION_TASK = "PushApplicationTask",
            IPOLLING_APPLICATION_ASYNC_TASK = "IPollingApplicationAsyncTask",
            MAPS_ASYNC_TASK = "MapsAsyncTask",
            PALADIN_ASYNC_TASK = "PaladinAsyncTask",
            MODULE_INFO_ASYNC_TASK = "ModuleInfoAsyncTask",
            HEALTH_APPLICATION_ASYNC_TASK = "HealthlApplicationAsyncTask";

    // Keys declared outside the main list follow the same uniqueness rule; declaring a key here or
    // there makes no difference to its value or visibility.
    public static final String IDLE_TASK_DISPATCHER_ASYNC ="IdleTaskDispatcherAsync",
                                COMMON_CONFIG_TASK ="CommonConfigTask",
                                PREFETCH_NETWORK_ASYNC_TASK="PrefetchNetworkAsyncTask",
                                PRIVACY_WIFI_MAC_ADDRESS_ASYNC_TASK="PrivacyWifiMacAddressAsyncTask";
    // This value ends in Async without the Task suffix, as do BOSS_WIFI_ASYNC, TTS_ASYNC and
    // IDLE_TASK_DISPATCHER_ASYNC, so callers must use the exact string rather than a guessed one.
    public static final String TASK_TRANSMITTER_ASYNC = "TaskTransmitterAsync";
    public static final String BOSS_WIFI_ASYNC = "BossWifiAsync";
    // Holds the same string as CRASH_REPORTER_ASYNC_TASK, so either field names one and the same
    // task key.
    public static final String CRASH_REPORTER_ASYNC_TASK2 = "CrashReporterAsyncTask";
    public static final String UNIONID_TASK = "UnionidTask";
    public static final String TTS_ASYNC = "TTSAsync";

    // Keys for remote assistance, debug UI and crash UI tasks; their values keep the Task suffix
    // but carry no Async.
    public static final String
            REMOTE_ASSISTANCE_TASK = "RemoteAssistanceTask",
            DEBUG_UI_TASK = "DebugUITask",
            CRASH_UI_TASK = "CrashUITask";
    // Key whose value is the three letters of its field name.
    public static final String
            FFP = "FFP";

    // Key for the MSC start task, whose value has no Async part.
    public static final String
            MSC_START_TASK = "MSCStartTask";
    public static final String  ERROR_CODE_INIT_ASYNC_TASK = "ErrorCodeInitAsyncTask";
    public static final String DB_TASK = "DBTask";
}
