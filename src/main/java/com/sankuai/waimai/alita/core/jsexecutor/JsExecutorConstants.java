/*
 * Collects the JS executor's string constants into three nested holder classes: native method
 * names, names used for the Alita environment, and a log type. Each nested class declares only
 * static fields and no methods, so there is no call order to keep and nothing to construct;
 * callers read the values directly by class and field name.
 */
package com.sankuai.waimai.alita.core.jsexecutor;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * JsExecutor常量类 - 统一管理JS执行器相关常量
 */
public final class JsExecutorConstants {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3256019875722266449L);
    }

    /**
     * 本地方法名称常量
     */
    public static final class NativeMethodNames {
        /**
         * Values are literal, case-sensitive method-name strings. Some pairs differ only by a
         * prefix or suffix, such as NETWORK_REQUEST and ALITA_NETWORK_REQUEST, or SEND_ALITA_EVENT
         * and SEND_ALITA_EVENT_AFTER_DELAY, so each pair holds two distinct names and the two must
         * not be swapped.
         */
        public static final String INVOKE_NATIVE_MODULE = "invokeNativeModule";
        public static final String INVOKE_KNB = "invokeKNB";
        public static final String GET_FEATURES_WITH_BIZ = "getFeaturesWithBiz";
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final String FINISH_CALL_BACK = "finishCallBack";
        public static final String NATIVE_MODULE_CALLBACK = "nativeModuleCallback";
        public static final String NETWORK_REQUEST = "networkRequest";
        public static final String ALITA_NETWORK_REQUEST = "alitaNetworkRequest";
        public static final String SQL_QUERY = "sqlQuery";
        public static final String REPLACE_FEATURE_TABLE = "replaceFeatureTable";
        public static final String UPDATE_FEATURES = "updateFeatures";
        public static final String REMOVE_TABLE = "removeTable";
        public static final String PREDICT_MODEL = "predictModel";
        public static final String DATA_UP_STREAM = "dataUpStream";
        public static final String DESTROY = "destroy";
        public static final String GET_RULE_LIST = "getRuleList";
        public static final String SET_RULE_LIST = "setRuleList";
        public static final String SEND_ALITA_EVENT = "sendAlitaEvent";
        public static final String SEND_ALITA_EVENT_AFTER_DELAY = "sendAlitaEventAfterDelay";
        public static final String SEND_ALITA_LOG = "sendAlitaLog";
        public static final String ADD_BUNDLES_AUTO_RUNNING = "addBundlesAutoRunning";
    }

    /**
     * Alita环境常量
     */
    public static final class AlitaEnvConstants {
        /**
         * The native object name and the global environment key are separate strings and are not
         * interchangeable.
         */
        public static final String ALITA_NATIVE_NAME = "AlitaNative";
        public static final String GLOBAL_ENV_KEY = "alitaGlobalEnv";
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * 日志常量
     */
    public static final class LogConstants {
        /**
         * The only log type defined here.
         */
        public static final String LOG_TYPE = "log";
        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
