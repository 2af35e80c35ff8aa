/*
 * Sets up the KNB web container and, in a separate call, its preloading. init hands KNBWebManager
 * the local whitelist, settings, JS performer and environment objects together with the channel
 * and environment type, registers a KnbServiceManager as the Titans service, picks the test or
 * online wxAppId by debug mode, and passes the application to AppHolder. KnbConstants groups
 * string keys, action names and a pattern for this module.
 */
package com.sankuai.wme.knb;

import com.meituan.android.preload.config.Net;
import com.sankuai.meituan.android.knb.KNBWebManager;
import com.sankuai.titans.protocol.utils.ServiceManagerUtil;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.environment.app.AppEnvironmentBase;
import com.sankuai.wme.environment.sdk.knb.KnbAppEnvironment;
import com.sankuai.wme.knb.config.KnbEnvironment;
import com.sankuai.wme.knb.config.KnbServiceManager;
import com.sankuai.wme.knb.config.KnbSettings;
import com.sankuai.wme.knb.config.KnbWhiteLists;
import com.sankuai.wme.knb.preload.PreloadWebViewHelper;
import com.sankuai.wme.seed.SeedConstants;
import com.sankuai.wme.share.utils.ShareConfig;

public final class KnbBootstrap {

    public static void init() {
        // The environment singleton is created first, ahead of the init call that reads its
        // channel.
        KnbAppEnvironment.getInstance();
        KNBWebManager.init(AppEnv.getAppContext(), new KnbWhiteLists(), new KnbSettings()
                , new KnbJsPerformer(), KnbAppEnvironment.getInstance().getChannel()
                , AppEnvironmentBase.getInstance().getEnvironmentType(), new KnbEnvironment());
        ServiceManagerUtil.setTitansService(new KnbServiceManager(AppEnv.getApplication(), AppEnv.isDebugMode()));
        // Debug builds get the test id, all other builds the online id.
        KNBWebManager.WXAppId = AppEnv.isDebugMode() ? ShareConfig.wxAppIdTest : ShareConfig.wxAppIdOnline;
        com.meituan.android.singleton.AppHolder.setApplication(AppEnv.getApplication());
    }

    /**
     * 初始化预加载
     *
     * @param net 网络接口引用
     */
    public static void initPreload(Net net) {
        // Only forwards the given network interface; nothing here enforces an order relative to
        // init.
        PreloadWebViewHelper.init(net);
    }

    public static final class KnbConstants {
        public static final String DEPRECATED_MTNB_TAG = "knb_deprecated_mtnb";

        public static final String DOMAIN_WHITELIST_PATTERN = "^(.*\\.)?((shopone|shoptwo|reviewsite|movieshop|pingsite|rsfile|alpha|rsper|travelsite|paysite|m-zl-st\\.loanco|m-zl\\.coloan|m\\.kuaidi100)\\.(com|cn|net|info))|(travelsite\\.cn)(\\.)?$";

        /**
         * Extending SeedConstants makes those constants reachable through this interface as well.
         */
        public interface MtnbActions extends SeedConstants {

            public interface NativeModuleActions {
                String CALL_MTNB_NATIVE_CODE = "40000002";
                String CALL_MTNB_NATIVE_MODULE = "call_mtnb_native_module";
            }
        }

        public interface WmbActions {
            String POSTER_PAY_SUCCESS = "wmb_poster_pay_success";
            String POI_WEIGHT_ALERT = "wmb_poi_weight_alert";
            String UNREAD_MSG_CHANGE = "wmb_notify_unread_msg_change";
            String SERVICE_FRAGMENT_LL_GONE = "wmb_notify_service_fragment_ll_gone";
            String SHOW_BD_CONTACT_PAGE = "show_bd_contact_page";
            String TEST_ACTION = "test_action";
        }

        public static final int MAX_COUNT = 100;

        @Deprecated
        public interface DeprecatedUploadKeys {
            String UPLOAD_JSON_ACTION = "upload_json";
            String UPLOAD_EXCEPTION_ACTION = "upload_exception";
            String UPLOAD_CODE = "60000006";
        }
    }
}
