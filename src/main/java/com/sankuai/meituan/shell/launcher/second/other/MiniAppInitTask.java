/*
 * Prepares the in-app mini-program runtime in one synchronous pass on the thread that runs
 * doExecute. It registers twelve named custom APIs with MMPEnvHelper and installs a user center, a
 * location-loader factory and the environment info. It then applies test or production update and
 * debug settings. After that it sets up MsiEnvironment with app and client info, runs
 * MscEnvInitializer and hooks KnbEventBridge into both PublishCenter and the MSI EventCenter. The
 * anonymous providers read UserCenter2, DeviceInfo2 and AppEnv each time a getter is called, so
 * they see the current user and session rather than values from startup. setDebugMode keeps
 * DebugHelper and the stored "mmp_debug" preference in step.
 */
package com.sankuai.meituan.shell.launcher.second.other;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.bizpaysdk.mmpbridge.mmp.MTMMPRequestBizPaymentApi;
import com.meituan.android.msi.knb.event.KnbEventBridge;
import com.meituan.android.paladin.Paladin;
import com.meituan.mmp.lib.DebugHelper;
import com.meituan.mmp.lib.api.location.MMPLocationLoader;
import com.meituan.mmp.lib.map.LocationHandle;
import com.meituan.mmp.lib.api.location.MMPLocationLoaderCreator;
import com.meituan.mmp.main.IApiCallback;
import com.meituan.mmp.main.IEnvInfo;
import com.meituan.mmp.main.MMPEnvHelper;
import com.meituan.mmp.main.MMPUserCenter;
import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.api.ApiCallback;
import com.meituan.msi.defaultcontext.DefaultClientInfo;
import com.meituan.msi.event.EventCenter;
import com.meituan.msi.provider.AppInfoProvider;
import com.meituan.msi.provider.LocationLoaderConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.mmp.customapi.ClearStorageApi;
import com.sankuai.meituan.meituanwaimaibusiness.mmp.customapi.GetPoiDetailApi;
import com.sankuai.meituan.meituanwaimaibusiness.mmp.customapi.GetStorageApi;
import com.sankuai.meituan.meituanwaimaibusiness.mmp.customapi.ScanCodeApi;
import com.sankuai.meituan.meituanwaimaibusiness.mmp.customapi.SetStorageApi;
import com.sankuai.meituan.meituanwaimaibusiness.mmp.customapi.WMAccountInfoApi;
import com.sankuai.meituan.meituanwaimaibusiness.mmp.customapi.WMAuthorizationApi;
import com.sankuai.meituan.meituanwaimaibusiness.mmp.customapi.WMCheckSessionApi;
import com.sankuai.meituan.meituanwaimaibusiness.mmp.customapi.WMEncryptRiskDataApi;
import com.sankuai.meituan.meituanwaimaibusiness.mmp.customapi.WMGetUserInfoApi;
import com.sankuai.meituan.meituanwaimaibusiness.mmp.customapi.WMLoginApi;
import com.sankuai.meituan.shell.launcher.WMTask;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.waimaib.account.user.bean.User;
import com.sankuai.titans.protocol.utils.PublishCenter;
import com.sankuai.wme.MscEnvInitializer;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.share.utils.ShareConfig;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

public final class MiniAppInitTask extends WMTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MiniAppInitTask(String taskName, boolean isThreadTask, boolean isBlockUIThread) {
        super(taskName, isThreadTask, isBlockUIThread);
    }

    @Override
    public void doExecute(Application context) {
        super.doExecute(context);
        // Each name exposed to mini-programs is paired with a constructor reference, so
        // MMPEnvHelper receives a factory rather than a built api object. The second argument is
        // null for all twelve entries.
        MMPEnvHelper.registerCustomApi("klGetStorage", null, GetStorageApi::new);
        MMPEnvHelper.registerCustomApi("klClearStorage", null, ClearStorageApi::new);
        MMPEnvHelper.registerCustomApi("klSetStorage", null, SetStorageApi::new);
        MMPEnvHelper.registerCustomApi("mtWMCheckSession", null, WMCheckSessionApi::new);
        MMPEnvHelper.registerCustomApi("mtWMLogin", null, WMLoginApi::new);
        MMPEnvHelper.registerCustomApi("mtGetWMUserInfo", null, WMGetUserInfoApi::new);
        MMPEnvHelper.registerCustomApi("getAccountInfo", null, WMAccountInfoApi::new);
        MMPEnvHelper.registerCustomApi("wmScanCode", null, ScanCodeApi::new);
        MMPEnvHelper.registerCustomApi("getPoiDetail", null, GetPoiDetailApi::new);
        MMPEnvHelper.registerCustomApi("checkAuth", null, WMAuthorizationApi::new);
        MMPEnvHelper.registerCustomApi("encryptRiskData", null, WMEncryptRiskDataApi::new);
        MMPEnvHelper.registerCustomApi("mtRequestBizPayment", null, MTMMPRequestBizPaymentApi::new);
        // Login state and access token are read from UserCenter2 on every call rather than
        // captured here.
        MMPEnvHelper.setMMPUserCenter(new MMPUserCenter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean isLogin() {
                return UserCenter2.isLogin();
            }

            @Override
            public String getToken() {
                return UserCenter2.getAccessToken();
            }

            @Override
            public void login(String url, String originUrl, IApiCallback apiCallback) {

            }

            @Override
            public void msiLogin(String url, String originUrl, ApiCallback resultCallback) {

            }
        });
        // Every request gets a new MMPLocationLoader, initialised with the requesting activity and
        // loader config before it is returned.
        MMPEnvHelper.setLocationLoaderProvider(new MMPLocationLoaderCreator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @NonNull
            @Override
            public LocationHandle createLoader(@NonNull Activity activity, @NonNull LocationLoaderConfig loaderConfig) {
                AppLogger.logDebug("", "ILocationLoader create");
                MMPLocationLoader iLocationLoader = new MMPLocationLoader();
                iLocationLoader.init(activity, loaderConfig);
                return iLocationLoader;
            }
        });
        // Environment values come from AppEnv and DeviceInfo2. The mobile app id is fixed at 15,
        // the channel is empty, and the app id depends on whether AppEnv reports the production
        // environment.
        MMPEnvHelper.init(new IEnvInfo() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String getAppName() {
                return "waimai_e_android";
            }

            @Override
            public Context getApplicationContext() {
                return AppEnv.getAppContext();
            }

            @Override
            public boolean isProdEnv() {
                return AppEnv.isCurrentEnv();
            }

            @Override
            public int getMobileAppId() {
                return 15;
            }

            @Override
            public String getWXAppId() {
                return ShareConfig.wxAppIdOnline;
            }

            @Override
            public String getAppVersionName() {
                return DeviceInfo2.appVersion;
            }

            @Override
            public int getAppVersionCode() {
                return DeviceInfo2.appCode;
            }

            @Override
            public String getAppID() {
                // Production (AppEnv.isCurrentEnv() true) gets the first id and every other
                // environment the second; getName below makes the same choice.
                return AppEnv.isCurrentEnv() ? "YOUR_MMP_APP_ID" : "YOUR_MMP_TEST_APP_ID";
            }

            @Override
            public String getAppCode() {
                return "waimai_e";
            }

            @Override
            public String getUUID() {
                return DeviceInfo2.sessionId;
            }

            @Override
            public String getUserID() {
                User user = UserCenter2.getUser();
                // No user and a user whose account id is null both give the empty string, so
                // callers never receive null here.
                String userId = user == null ? "" : user.getAcct_id();
                return userId == null ? "" : userId;
            }

            @Override
            public String getChannel() {
                return "";
            }
        });
        // Production never checks for updates from the test source and always turns debug off.
        // Elsewhere the test-source choice comes from the stored "mmp_env_test" flag, false when
        // never set, and debug is turned on.
        if (AppEnv.isCurrentEnv()) {
            MMPEnvHelper.setCheckUpdateFromTestEnv(false);
            setDebugMode(false);
        } else {
            MMPEnvHelper.setCheckUpdateFromTestEnv(SpManager.getInstance().getBoolean("mmp_env_test", false));
            setDebugMode(true);
        }
        MsiEnvironment.init(AppEnv.getAppContext());
        // The app info provider is attached with the same application context that init just
        // received. Its getters read live values: the session id for getVersion, the
        // environment-chosen id for getName, and the account id, empty when absent, for getType.
        MsiEnvironment.setAppInfoProvider(AppEnv.getAppContext(), new AppInfoProvider() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String getVersion() {
                return DeviceInfo2.sessionId;
            }

            @Override
            public String getName() {
                return AppEnv.isCurrentEnv() ? "YOUR_MMP_APP_ID" : "YOUR_MMP_TEST_APP_ID";
            }

            @Override
            public String getType() {
                User user = UserCenter2.getUser();
                String userId = user == null ? "" : user.getAcct_id();
                return userId == null ? "" : userId;
            }

            @Override
            public String getPath() {
                return "waimai_e";
            }

            @Override
            public String getId() {
                return null;
            }

            @Override
            public boolean isEnabled() {
                return false;
            }
        });
        // Only scheme and host are overridden; every other client value comes from
        // DefaultClientInfo.
        MsiEnvironment.setClientInfo(new DefaultClientInfo() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String getScheme() {
                return "itakeawaybiz";
            }

            @Override
            public String getHost() {
                return "merchant-gateway.example";
            }
        });
        // MSC setup receives the Application passed to this task rather than AppEnv's context.
        MscEnvInitializer.initialize(context);
        //titans桥 注册事件回调
        KnbEventBridge eventBridge = KnbEventBridge.getInstance();
        // The registered flag limits this block to once per KnbEventBridge instance, so running
        // the task again does not add a second callback to PublishCenter or EventCenter.
        if (!eventBridge.registered) {
            eventBridge.registered = true;
            // One PublishCallback is created and stored on the bridge, and that same object is
            // registered with both PublishCenter and EventCenter.
            eventBridge.publishCallback = eventBridge.new PublishCallback();
            PublishCenter.getInstance().registerCallback(eventBridge.publishCallback);
            EventCenter eventCenter = EventCenter.getInstance();
            KnbEventBridge.PublishCallback publishCallback = eventBridge.publishCallback;
            // When PatchProxy reports a dispatch, the listener call is handed to
            // PatchProxy.accessDispatch instead of appending to EventCenter's listener list
            // directly.
            if (PatchProxy.isSupport(new Object[]{publishCallback}, eventCenter, EventCenter.changeQuickRedirect, false, "accabb3eeb0723b5c525d1499a4bac30", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{publishCallback}, eventCenter, EventCenter.changeQuickRedirect, false, "accabb3eeb0723b5c525d1499a4bac30");
            } else {
                eventCenter.listeners.add(publishCallback);
            }
        }
    }
    /**
     * Sets DebugHelper.debugEnabled and persists the same value under "mmp_debug" in SpManager.
     * When the flag already matches, it returns without writing, so a repeat launch with the same
     * setting skips the preference write. The boolean is boxed as a Byte of 1 or 0 for the
     * PatchProxy check, and a dispatched call returns before touching either store.
     */
    private static void setDebugMode(boolean on) {
        if (PatchProxy.isSupport(new Object[]{new Byte(on ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "ee26e933a8f02debfead075b50bd1184", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(on ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "ee26e933a8f02debfead075b50bd1184" );
            return;
        }
        if (DebugHelper.debugEnabled == on) {
            return;
        }
        DebugHelper.debugEnabled = on;
        SpManager.getInstance().putBoolean("mmp_debug", on);
    }

    static {
        Paladin.record(-1992410608530659177L);
    }
}
