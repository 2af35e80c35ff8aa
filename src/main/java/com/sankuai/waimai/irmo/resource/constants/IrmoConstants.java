/*
 * Holds the irmo module's string and int constants, grouped by topic in nested static holder
 * classes, with no logic of their own. Callers read the values directly. Keys and names that share
 * a meaning across groups are kept apart only by the enclosing class, so each use should name its
 * nested class.
 */
package com.sankuai.waimai.irmo.resource.constants;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Irmo 常量定义
 */
public final class IrmoConstants {
    
    /**
     * This has the same value as ResourceConfig.NAMESPACE, but the two are separate constants.
     */
    public static final String MODULE_NAME = "irmo";
    public static final String LOG_TAG = "INF_LOG";
    /**
     * The prefix ends in a colon and a space, so text joined after it reads as the message body.
     */
    public static final String LOG_PREFIX = "Java inf_canvas_log: ";
    /**
     * This field is mutable and never assigned in this class, so it starts as null, as do the same
     * fields in the nested classes.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // This runs once, when the class is initialized. The String and int fields are
        // compile-time constants that javac inlines, so reading them alone does not trigger this
        // block.
        Paladin.record(-6426600308513640350L);
    }
    
    /**
     * 资源加载策略相关常量
     */
    public static final class LoadStrategyKeys {
        /**
         * These are plain lookup keys; the code here does not read them.
         */
        public static final String LOAD_STRATEGY_AB_KEY = "irmo_resource_load_strategy_ab";
        public static final String USE_LOAD_SDK_KEY = "use_load_sdk";
        /**
         * The %d takes an integer engine type. For example, String.format(ENGINE_STATE_WM_FORMAT,
         * 2) gives "infinite_engine_type_2_state_android_in_wm". The DP and MT formats differ only
         * in their suffix.
         */
        public static final String ENGINE_STATE_WM_FORMAT = "infinite_engine_type_%d_state_android_in_wm";
        public static final String ENGINE_STATE_DP_FORMAT = "infinite_engine_type_%d_state_android_in_dp";
        public static final String ENGINE_STATE_MT_FORMAT = "infinite_engine_type_%d_state_android_in_mt";
        /**
         * The value is lowercase, so a case-sensitive equals does not match "OFF".
         */
        public static final String OFF = "off";
        public static ChangeQuickRedirect changeQuickRedirect;
    }
    
    /**
     * 引擎类型常量
     */
    public static final class EngineTypes {
        public static final String MACH = "mach";
        public static final String MACH_PRO = "mach_pro";
        public static final String MRN = "mrn";
        public static ChangeQuickRedirect changeQuickRedirect;
    }
    
    /**
     * 模式标识常量
     */
    public static final class ModeFlags {
        /**
         * MODE_DEFAULT equals the default value of an int field, so a mode field that is never set
         * reads as MODE_DEFAULT.
         */
        public static final int MODE_DEFAULT = 0;
        public static final int MODE_ALT = 1;
        public static ChangeQuickRedirect changeQuickRedirect;
    }
    
    /**
     * 资源配置常量
     */
    public static final class ResourceConfig {
        public static final String NAMESPACE = "irmo";
        public static final String RESOURCE_NAME = "resource";
        /**
         * This is "test", while ApiEnv.ENV_TEST is "API_TEST". The two share a name but not a
         * value, so a static import of both would be ambiguous.
         */
        public static final String ENV_TEST = "test";
        public static final String ENV_PROD = "prod";
        public static ChangeQuickRedirect changeQuickRedirect;
    }
    
    /**
     * API 环境常量
     */
    public static final class ApiEnv {
        public static final String ENV_TEST = "API_TEST";
        public static final String ENV_PROD = "API_PROD";
        public static final String ENV_UNSET = "API_UNSET";
        public static ChangeQuickRedirect changeQuickRedirect;
    }
    
    /**
     * 生命周期事件常量
     */
    public static final class LifecycleEvents {
        public static final String CREATED = "created";
        public static final String ATTACHED = "attached";
        public static final String SHOW = "show";
        public static final String START = "start";
        public static final String STOP = "stop";
        public static final String HIDE = "hide";
        public static final String DETACHED = "detached";
        public static ChangeQuickRedirect changeQuickRedirect;
    }
    
    /**
     * Touch 事件名常量
     */
    public static final class TouchEvents {
        /**
         * These are spelled like the DOM touch event names: all lowercase, with no separator.
         */
        public static final String TOUCH_START = "touchstart";
        public static final String TOUCH_MOVE = "touchmove";
        public static final String TOUCH_END = "touchend";
        public static ChangeQuickRedirect changeQuickRedirect;
    }
    
    /**
     * 错误码常量
     */
    public static final class ErrorCodes {
        /**
         * Only SUCCESS is zero. The error codes fall in two ranges, 10001 to 10011 and 20001 to
         * 20002, and their names carry nothing but the number.
         */
        public static final int SUCCESS = 0;
        public static final int ERROR_10001 = 10001;
        public static final int ERROR_10002 = 10002;
        public static final int ERROR_10003 = 10003;
        public static final int ERROR_10004 = 10004;
        public static final int ERROR_10005 = 10005;
        public static final int ERROR_10006 = 10006;
        public static final int ERROR_10007 = 10007;
        public static final int ERROR_10008 = 10008;
        public static final int ERROR_10009 = 10009;
        public static final int ERROR_10010 = 10010;
        public static final int ERROR_10011 = 10011;
        public static final int ERROR_20001 = 20001;
        public static final int ERROR_20002 = 20002;
        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
