/*
 * Groups the account module's shared constants into nested holders: server result codes,
 * sound-setting preference names and keys, tracking event names and codes, feature-switch keys,
 * store-info error codes and tags, and broadcast action strings. The holders carry only constants
 * and keep no state, so callers read them directly, for example
 * AccountConstants.BroadcastActions.POI_CHANGED_ACTION.
 */
package com.sankuai.meituan.waimaib.account;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.seed.SeedConstants;

/**
 * 此类用于定义一些账号模块中使用的静态字段。
 */
public final class AccountConstants {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7793233441857797540L);
    }

    /**
     * Declared as a non-static inner class with a private constructor, so it is never
     * instantiated; its static final fields are compile-time constants, which is why Java allows
     * them inside an inner class.
     */
    public final class ResultCodes {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final static int CODE_SUCCESS         = 0;

        public final static int CODE_1               = 1;
        public final static int CODE_1012            = 1012;
        public final static int CODE_1013            = 1013;
        public final static int CODE_1016            = 1016;
        public final static int CODE_2010            = 2010;
        public final static int CODE_2012            = 2012;
        public final static int CODE_3002            = 3002;
        /**
         * Mirrors StatsParams.VALUE_APP_TYPE, so the app type sent with results and with
         * statistics stays one value; change it in StatsParams, not here.
         */
        public final static String APP_TYPE = StatsParams.VALUE_APP_TYPE;

        private ResultCodes() {
        }
    }

    public final class SoundSettingKeys {
        public static ChangeQuickRedirect changeQuickRedirect;
        // 语音设置，pref的name
        public final static String VOICE_PREFS_NAME = "account_voice_common";
        // 语音设置，key为语音设置，配合pref使用。
        public final static String KEY_SOUND_SETTING = "KEY_SOUND_SETTING_NEW";
        // 清除push的key
        public final static String KEY_CLEAR_PUSH_TOKEN = "clear_push_unique_token";

        private SoundSettingKeys() {
        }
    }

    /**
     * Extending SeedConstants makes that interface's constants reachable through TrackingEvents
     * and its nested interfaces as well.
     */
    public interface TrackingEvents extends SeedConstants {

        interface NativeCallEvents {
            /**
             * Each event pairs a name string with a numeric code that is kept as a string, not an
             * int.
             */
            String NATIVE_CALL_EVENT = "call_mtnb_native_module";
            String NATIVE_CALL_CODE = "40000002";
        }

        interface RegisterClickEvents {
            String REGISTER_BUTTON_EVENT = "click_register_openpoi_button";
            String REGISTER_BUTTON_CODE = "30000270";
        }
    }

    public final class FeatureSwitchKeys {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final static String NEW_DEVICE_CHECK_SWITCH = "KEY_CHECK_NEW_DEVICE_OPEN";
        public final static String BIND_PHONE_SWITCH = "KEY_BIND_PHONE";
        public final static String PRODUCT_ASSISTANT_CHECK_SWITCH = "KEY_CHECK_PRODUCT_ASSISTANT_OPEN";
        public final static String UPGRADE_DELIVERY_TIPS = "key_upgrade_delivery_tips";
        public final static String DISPATCH_DURATION_SETTING = "key_modify_dispatch_duration";

        private FeatureSwitchKeys() {
        }
    }

    public interface PoiInfoErrorCodes {
        String POI_INFO_NULL_CODE = "30000260";
        String POI_INFO_NULL_TAG = "poiInfo_null";
        String RESPONSE_POI_INFO_NULL_TAG = "response_poiInfo_null";
        String POI_ID_CODE = "30000251";
        String POI_ID_NULL_TAG = "poiInfo_wmpoiid_null";
        String POI_INFO_NULL_RETRY_CODE = "30000261";
    }

    /**
     * A sender and its receivers must use the same action string, so changing a value here changes
     * every end that refers to this constant.
     */
    public final class BroadcastActions {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 广播：在线状态发生变化
         */
        public static final String ONLINE_CHANGED_ACTION = "com.sankuai.meituan.meituanwaimaibusiness.action_online_changed";
        /**
         * 广播：当前门店发生变化
         */
        public static final String POI_CHANGED_ACTION = "com.meituan.waimaie.poi_changed";

        private BroadcastActions() {
        }
    }


    // 登陆 埋点
    @Deprecated
    public interface LoginLaunchCodes {
        String LOGIN_LAUNCH_CODE = "70000010";
        String GO_LOGIN_AS_LAUNCHER_TAG = "go_login_as_launcher";
    }
}
