/*
 * Collects string constants in two annotation types, PUSH and WIDGET. Members of an annotation
 * type are implicitly public static final, and these are compile-time constants, so each reader
 * inlines the string. Renaming a constant therefore changes nothing at runtime, while changing a
 * string changes what every recompiled reader produces.
 */
package com.meituan.android.pin;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class ReportParamsKey {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6781511485735818340L);
    }

    public ReportParamsKey() {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PUSH {
        /**
         * Key strings mix snake_case, such as userid and timer_count, with camelCase, such as
         * romVersion. A new key's string cannot be derived from its constant name, so copy the
         * exact spelling.
         */
        String USER_ID = "userid";
        String A_ID = "aId";
        String TIMER_COUNT = "timer_count";
        String TOKEN = "token";
        String UUID = "uuid";
        String DEVICE_ROM_VERSION = "romVersion";
        String NETWORK_TYPE = "networkType";
        String PID = "pid";
        String EXTRA = "extra";
        String SOURCE = "source";
        String SUBTYPE = "subType";
        String ACTION_TYPE = "actionType";
        String SCENE = "scene";
        String PUSH_TYPE = "pushType";
        String SCENE_CODE = "sceneCode";
        String POLICY_TYPE = "policyType";
        String NEW_SO_LOADER = "newSoLoader";
        /**
         * The constant name and the string differ here: USE_DEX holds useDeliveryDex, so a search
         * for the string will not find uses by constant name.
         */
        String USE_DEX = "useDeliveryDex";
        String LOAD_TYPE = "loadType";
        String VERSION_NAME = "version_name";
        String ABI_TYPE = "abiType";
        String HAS_DATA = "has_data";
        String POSITION = "position";
        String HF_TIME = "hwFenceTime";
        String HAS_PIN = "has_pin";
        String HP_EXTRA = "hp_extra";
        /**
         * Both names are shortened forms of their strings, which share the b21 and n1135 parts.
         * Compare the full strings when matching.
         */
        String B2119 = "b21_h193_n1135";
        String R1513 = "r1513_b21_n1135";
        String PUSH_RES_ID = "pushResId";
        String STICKY_COUNT = "stickyCount";
        String INTERVAL = "interval";
        String HW_LOCATION_EXT = "locationExt";
        String PIKE_MSG = "pikeMsg";
        String LCH = "lch";
        String TTL = "ttl";
        String TASKID = "taskId";
        String FROM_PACKAGE = "from_package";
        String TIME = "time";
        String IS_ME_TOP = "isMeTop";
        String IS_CHECK_ME_TOP = "isCheckMeTop";
        String HW_BLOCK_CODE = "hwBlockCode";
        String HW_TOP_TYPE = "hwTopType";
        String HW_FENCE = "hwFence";
        String BURY_POINT = "buryPoint";
        String VIVO_OS_VERSION = "vivoOSVersion";
        String OS_VERSION = "osversion";
        String ANY_TIME_DELIVERY = "anyTimeDelivery";
        String ANY_TIME_PAYLOAD = "anyTimePayLoad";
        String MARKETING_TYPE = "marketingType";
        String TF_REGISTER_RESULT = "tfRegisterResult";
        String PIKE2 = "pike2";
        String IS_PIKE = "isPike";
        String BUSINESS_TYPE = "businessType";
        String P_CODE = "pCode";
        String SS_TF_REGISTER_RESULT = "sstfRegisterResult";
        String HF_STATUS_MSG = "hwFenceStatusMsg";
        /**
         * From here on, IS_DEVELOPER_OPTIONS, HAS_SIM_CARD, ADB_ENABLE and IS_WIFI_ADB hold short
         * coded strings with no visible relation to their names. A value found in a map can only
         * be traced back through this table.
         */
        String IS_DEVELOPER_OPTIONS = "d03";
        String HAS_SIM_CARD = "s913";
        String ADB_ENABLE = "a42";
        String IS_WIFI_ADB = "w43";
        String WIFI_NAME = "wifiName";
        String WU_ENABLE = "wuEnable";
        /**
         * HF_MT_TAGS holds mt_labels. It is the only HF_ constant whose string does not start with
         * hwFence.
         */
        String HF_MT_TAGS = "mt_labels";
        String PUSH_TIMING = "pushTiming";
        String LEAF_DSTI = "leaf_dstI";
        String DEVICE_ROM_BUILD_VERSION = "deviceRomBuildVersion";
        String WIDGET_STYLE_TYPE = "widgetStyleType";
        String DEVICE_LEVEL = "deviceLevel";
        String DEVICE_THEME = "deviceTheme";
        String LEAF_ERS = "leaf_eRS";
        String LEAF_DST = "leaf_dst";
        String DELAY_INTERVAL = "delayInterval";
        String LEAF_NMC = "leaf_nMC";
        String CLIENT_TIME = "clientTime";
        String IS_LOCK = "isLock";
        String HAS_DESK_AREA = "has_desk_area";
        /**
         * The SETTING_ strings omit the prefix entirely; SETTING_SOURCE_PUSH is just push.
         */
        String SETTING_SOURCE_PUSH = "push";
        String SETTING_SOURCE_DESK_PUSH = "desk_push";
        String SETTING_FLOAT_WINDOW_PERMISSION = "float_window_permission";
        String NF_PERMISSION_STATUS = "nfPermissionStatus";
        String IS_ORIENTATION_PORTRAIT = "i1516";
        /**
         * UTM_MEDIUM and UTM_MEDIUM_T, like UTM_SOURCE and UTM_SOURCE_T below, are distinct
         * strings (utm_medium and utmMedium). In a map they are two separate keys, and both may be
         * present.
         */
        String UTM_TERM = "utm_term";
        String UTM_MEDIUM = "utm_medium";
        String UTM_MEDIUM_T = "utmMedium";
        String EXPOSE_BY_MIDDLE = "exposeByMiddle";
        String UTM_SOURCE = "utm_source";
        String UTM_SOURCE_T = "utmSource";
        String MGC = "mgc";
        String F_METRICX = "f_metricx";
        String LEAF_ERC = "leaf_eRC";
        String EXPOSURE_UP_DUR = "exposureUpDur";
        String HF_STATUS = "hwFenceStatus";
        String CHECK_SOURCE = "checkSource";
        String CHECK_SCENE = "checkScene";
        String LEAF_BTY = "leaf_bty";
        String SESSION_ID = "sessionId";
        String FOR_LOAD_DEX = "forLoadDex";
        String PAYLOAD = "payload";
        String APP_NAME = "appname";
        String LEAF_ERMA = "leaf_eRMA";
        String LEAF_ERS_R_INT = "leaf_eRS_rInt";
        String EXPOSURE_DUR = "exposureDur";
        String LEAF_TP = "leaf_tp";
        String LEAF_TS = "leaf_ts";
        String SEC_PAT = "secPat";
        /**
         * These strings drop the HW_TOP prefix and are the plain words labels and container.
         */
        String HW_TOP_LABEL = "labels";
        String HW_TOP_CONTAINER = "container";
        String HW_PAUSE_TYPE = "pauseType";
        String START_UP = "startUp";
        String COMPONENT_ENABLE_SET = "comp_enb_set";
        String UP_TIME = "upTime";
        String NF_POPUP_TYPE = "nfPopupType";
        String CLOSE_TYPE = "closeType";
        String NF_POPUP_ACTION = "nfPopupAction";
        String DESK_RESOURCE_DATA = "deskResourceData";
        String LEAF_DSTC = "leaf_dstC";
        String DEVICE_BRAND = "deviceBrand";
        /**
         * IS_TRAN holds iTsp, and MIUI_SIMPLE_HOME_STYLE below holds m585; both strings differ
         * from their names.
         */
        String IS_TRAN = "iTsp";
        String REPORT_SCENE = "reportScene";
        String IS_ALL_PIKE = "isAllPike";
        String MIUI_SIMPLE_HOME_STYLE = "m585";
        String LEAF_NMI = "leaf_nMI";
        String POPUP_TYPE = "popupType";
        String COMPONENT_STATUS = "component_status";
        String JUMP_SCENE = "jumpScene";
        /**
         * MLX_INFO and LOCAL_FILE_INFO hold the short strings lx08 and flist, unlike their
         * descriptive names. LOCAL_BIZ_FILE_INFO further down holds bizList.
         */
        String MLX_INFO = "lx08";
        String LOCAL_FILE_INFO = "flist";
        String REPORT_BY_DEX = "reportByDex";
        String ANY_TIME_BIZ = "biz";
        String PIN_DAU = "pinDau";
        String A_TYPE = "aType";
        String TRACE_ID = "traceId";
        String BID = "bid";
        String PROCESS_START = "processStart";
        String SUBSCRIBE_CHECK_SOURCE = "subscribeCheckSource";
        String RISK_SCENE_ID = "riskSceneId";
        String AL_PERMISSION_STATUS = "alPermissionStatus";
        String ANY_TIME_CMD = "anyTimeCmd";
        String LEAF_DST_A = "leaf_dst_a";
        String TARGET_URL = "targetUrl";
        String SHOW_DESK = "showDesk";
        String RESOURCE_ID = "resourceId";
        String OH_OS_API_LEVEL = "ohOsApiLevel";
        String AW_TYPE = "awType";
        String LOCAL_BIZ_FILE_INFO = "bizList";
        String OAID = "oaid";
        String DEVICE_DISPLAY_ROM = "deviceDisplayRom";
        String PROCESS_NAME = "processName";
        /**
         * CI and CITY_ID are separate strings, ci and cityId, and so are separate keys.
         */
        String CI = "ci";
        String CITY_ID = "cityId";
        String D919 = "d919";
        String ADAPTER_VERSION = "adapterVersion";
        String FOOD_COLLECT_SOURCE = "foodCollectSource";
        String GAME_RESOURCE_ID = "game_resource_id";
        String GAME_SOURCE_ID = "game_source_id";
        String HAP_JUMP_EXTRA_INFO = "hapJumpExtraInfo";
        String HAP_JUMP_ID = "hapJumpId";
        String STAGE = "stage";
        String STAGE_MSG = "stageMsg";
        String DESK_TOP_TYPE = "desktopType";
        String C_CODE = "cCode";
        /**
         * Each EXCEPTION_SCENE_ constant holds its own name in lower case. Most other entries use
         * camelCase or abbreviated strings instead.
         */
        String EXCEPTION_SCENE_REQUEST_EXCEPTION = "exception_scene_request_exception";
        String EXCEPTION_SCENE_REQUEST_FAIL = "exception_scene_request_fail";
        String EXCEPTION_SCENE_REQUEST_SESSION_NULL = "exception_scene_request_session_null";
        String EXCEPTION_SCENE_PIKE_INIT_FAIL = "exception_scene_pike_init_fail";
        String EXCEPTION_SCENE_PIKE_EXCEPTION = "exception_scene_pike_exception";
        String EXCEPTION_SCENE_WITHOUT_REQUEST_SESSION_ID = "exception_scene_without_request_session_id";
        String LOAD_SOFT = "loadSoft";
        String WIDGET_TYPE = "widgetType";
        String IS_LOGIN = "isLogin";
        String IS_CHARGING = "isCharging";
        String SALE_COUNT = "saleCount";
        String WIDGET_NUM = "widgetNum";
        String LOCATION_PERMISSION = "location_permission";
        String PUSH_REVISIT = "revisitPushInfo";
        String REMIND_MODE = "remindMode";
        String AIRCRAFT_TYPE = "aircraftType";
        String HW_LOCATION_VERSION_CODE = "locVer";
        /**
         * Every HF_ constant except HF_MT_TAGS maps to hwFence followed by the rest of its name in
         * camelCase. For example, HF_IS_SUPPORT_HF holds hwFenceIsSupportHF.
         */
        String HF_EMUI_VERSION = "hwFenceEmuiVersion";
        String HF_START_UP = "hwFenceStartUp";
        String HF_LOAD_TYPE = "hwFenceLoadType";
        String IS_FOLD_DEVICE = "isFoldDevice";
        String HF_USELESS_TYPE = "hwFenceUselessType";
        String HF_DELAY_TIME = "hwFenceDelayTime";
        String HF_SALE_COUNT = "hwFenceSaleCount";
        String HF_VALID_TIME = "hwFenceValidTime";
        String TIMER_LEFT_TIME = "timer_left_time";
        String SCREEN_ON = "screenOn";
        String HF_HWID_VERSION = "hwFenceHwidVersion";
        String HF_IS_SUPPORT_HF = "hwFenceIsSupportHF";
        String HF_STATUS_CODE = "hwFenceStatusCode";
        String HF_ACTION = "hwFenceAction";
        String HF_USELESS_MSG = "hwFenceUselessMsg";
        String HF_END_MSG = "hwFenceEndMsg";
        /**
         * ROMNAME and ROMOSNAME use the camelCase strings romName and romOsName, though their
         * constant names have no underscores. The OH_OS_ constants below follow the usual
         * underscore-to-camelCase pattern.
         */
        String ROMNAME = "romName";
        String ROMOSNAME = "romOsName";
        String OH_OS_VERSION = "ohOsVersion";
        String OH_OS_VERSION_TYPE = "ohOsVersionType";
    }

    /**
     * Holds a single key, bizProcess; the SOURCE retention note on PUSH applies here as well.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WIDGET {
        String BIZ_PROCESS_NAME = "bizProcess";
    }
}
