/*
 * Singleton entry point of an SSO login SDK. A host app fills a LoginConfigBuilder, whose build
 * checks clientId and hostAppId and passes the config to init3. init3 records the app id and
 * starts monitoring, then initSdk sets up the environment, networking, preferences, device id,
 * RxJava error handling, Yoda plugins and the select-account switch. The stored TGC in TgcStore,
 * its cookie name under "key_tgc_cookie" and the WebView cookies of the SSO host form the shared
 * session state: login entry points clear it, account switching writes it, renewal reads it, and
 * logout gathers it, clears it and sends it to the server. Network replies arrive in KNetObserver
 * callbacks, which report timing with the response code (or 3 when the request fails) before
 * calling back. Many entry points return early while loginConfig is null, so initSdk has to run
 * first.
 */
package com.meituan.ssologin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.dianping.networklog.Logan;
import com.google.gson.Gson;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.unionid.oneid.OneIdHandler;
import com.meituan.android.common.unionid.oneid.cache.IOneIdCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.ssologin.entity.AppInfo;
import com.meituan.ssologin.entity.CountryCode;
import com.meituan.ssologin.entity.InterCode;
import com.meituan.ssologin.entity.LoginResult;
import com.meituan.ssologin.entity.SSOUiStyle;
import com.meituan.ssologin.entity.request.AccountListRequestDTO;
import com.meituan.ssologin.entity.request.LogoutRequest;
import com.meituan.ssologin.entity.request.TgcLoginRequest;
import com.meituan.ssologin.entity.response.AccountListResponse;
import com.meituan.ssologin.entity.response.EnableAccountResponse;
import com.meituan.ssologin.entity.response.LoginResponse;
import com.meituan.ssologin.biz.api.TgcLoginApi;
import com.meituan.ssologin.biz.impl.LoginBizImpl;
import com.meituan.ssologin.biz.impl.TgcLoginImpl;
import com.meituan.ssologin.callback.CountryCodeCallback;
import com.meituan.ssologin.config.SSOConfig;
import com.meituan.ssologin.receiver.NetworkReceiver;
import com.meituan.ssologin.retrofit.KNetObserver;
import com.meituan.ssologin.retrofit.RetrofitManager;
import com.meituan.ssologin.retrofit.RxHelper;
import com.meituan.ssologin.utils.CommonUtils;
import com.meituan.ssologin.utils.DialogHelper;
import com.meituan.ssologin.utils.PreferenceHelper;
import com.meituan.ssologin.utils.StatsReporter;
import com.meituan.ssologin.utils.TgcStore;
import com.meituan.ssologin.utils.ToastUtils2;
import com.meituan.ssologin.utils.business.CookieHelper;
import com.meituan.ssologin.utils.cat.CatMonitor2;
import com.meituan.ssologin.utils.raptor.RaptorMetricReporter;
import com.meituan.ssologin.utils.ssocat.LoginEventTracker;
import com.meituan.ssologin.view.activity.DeviceManagementActivity;
import com.meituan.ssologin.view.activity.JTLoginActivity;
import com.meituan.ssologin.view.activity.RenewalSsoActivity;
import com.meituan.ssologin.view.activity.VerifyAccountAndPhoneActivity;
import com.meituan.ssologin.view.activity.VerifySMSAndPhoneActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 统一登录管理者
 */
public class SsoLoginManager {
    public static final String SDK_VERSION = "Android 2.8.0.2";

    /**
     * Shared by every PatchProxy check in this class. When PatchProxy reports support for a call,
     * the call is handed to accessDispatch and the rest of that method body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * half-built object.
     */
    public static volatile SsoLoginManager instance;

    /**
     * Held statically so that cancelLogin can dispose the running password login no matter which
     * object subscribed to it.
     */
    public static Disposable loginDisposable;

    /**
     * Null until initSdk stores the builder. Many methods here return at once while it is null.
     * Calling initSdk again replaces it, and later calls use the new settings.
     */
    public LoginConfigBuilder loginConfig = null;

    /**
     * Replaced with a fresh dialog helper on every doLogin, bound to that call's activity, so
     * cancelLogin can dismiss the dialog of the latest login.
     */
    public static DialogHelper loadingHelper;

    /**
     * Kept so that registerNetworkReceiver can unregister the previous receiver before it
     * registers a new one.
     */
    public NetworkReceiver networkReceiver;

    // 是否开启了新版选择账号的用户密码登录方式，默认关闭
    public boolean enableSelectAccountLogin = false;
    // 是否开启了短信验证码登录的展示
    public boolean smsVerifyMode = true;

    static {
        Paladin.record(3153750829270994341L);
    }

    /**
     * Returns its argument unchanged, so a caller can store a subscription and use it in the same
     * expression.
     */
    public static Disposable setLoginDisposable(Disposable disposable) {
        loginDisposable = disposable;
        return disposable;
    }

    public static DialogHelper getLoadingHelper() {
        return loadingHelper;
    }

    /**
     * Lazy singleton with double-checked locking. The outer null test skips the lock once the
     * object exists, and the inner test stops two racing threads from each creating one.
     */
    public static SsoLoginManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (SsoLoginManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "");
        }
        if (instance == null) {
            synchronized (SsoLoginManager.class) {
                if (instance == null) {
                    instance = new SsoLoginManager();
                }
            }
        }
        return instance;
    }

    /**
     * 判断登录是否可以使用选择账号方式
     * 1. 开启新版选择账号用户密码登录功能
     * 2. 同时开启了短信验证码登录
     */
    public final boolean canUseSelectAccount() {
        // Both switches must be on. enableSelectAccountLogin comes from the server or its cached
        // copy. smsVerifyMode starts true, but startLogin sets it to false on the branch where
        // this check fails.
        return enableSelectAccountLogin && smsVerifyMode;
    }

    /**
     * 获取选择账号配置开关
     */
    public final void fetchSelectAccountConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
            return;
        }
        // Without a config there is no clientId to ask about, so the cached switch is not even
        // loaded.
        if (loginConfig == null) {
            return;
        }
        String clientId = loginConfig.clientId;
        // Loads the last saved value first, so the field holds a usable value straight away and
        // still holds it if the request below fails.
        enableSelectAccountLogin = PreferenceHelper.getInstance().getBoolean("EnableSelectAccountLogin", false);
        CommonUtils.logMessage(this, "enableSelectAccountLogin clientId" + " : " + clientId + ", enableSelectAccountLogin : " + enableSelectAccountLogin);
        // With an empty clientId the method keeps only the cached value and sends no request.
        if (!TextUtils.isEmpty(clientId)) {
            // Uptime start point for the timing report sent under "sso_enable_select_account" when
            // the call ends.
            long startTime = SystemClock.uptimeMillis();
            RetrofitManager.getInstance().getService(SsoEnvironment.getEnvironment().getSsoSvUrl()).enableSelectAccountLogin(clientId)
                    .compose(RxHelper.singleModeThread())
                    .subscribe(new KNetObserver<EnableAccountResponse>() {

                        @Override
                        public final void onStart(Disposable disposable) {
                        }

                        @Override
                        public final void onResult(EnableAccountResponse response) {
                            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "");
                                return;
                            }
                            LoginEventTracker.reportTiming("sso_enable_select_account", response.getCode(), startTime);
                            CommonUtils.logMessage(SsoLoginManager.this, "enableSelectAccountLogin res"
                                    + " : " + response.toString());
                            // Only a 200 reply overwrites the switch. The new value is saved too,
                            // so the next start and any failed call begin from it. Other codes
                            // leave both the field and the preference unchanged.
                            if (response.getCode() == 200) {
                                enableSelectAccountLogin = response.getData().getEnableSelectAccountLogin();
                                PreferenceHelper.getInstance().saveBoolean("EnableSelectAccountLogin", enableSelectAccountLogin);
                            }
                        }

                        @Override
                        public final void onFailure(String message) {
                            if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "");
                                return;
                            }
                            // A request that never got a reply is reported with code 3 instead of
                            // a server code.
                            LoginEventTracker.reportTiming("sso_enable_select_account", 3, startTime);
                            CommonUtils.logMessage(this, "enableSelectAccountLogin error"
                                    + " : " + message);
                            // 当接口调用失败时，使用上次保存的该开关状态

                        }

                    });
        }
    }

    private LoginConfigBuilder getLoginConfig() {
        return loginConfig;
    }

    /**
     * 登录配置的构建类
     */
    public static final class LoginConfigBuilder {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String clientId = "";

        /**
         * -1 by default, which build rejects, so a real app id has to be set before build
         * succeeds.
         */
        public int hostAppId = -1;

        // 默认开启
        public boolean showWelcome = true;

        // 是否开启扫码登录，默认关闭
        public boolean showQrCode = false;

        // 是否开启账号密码登录，默认开启
        public boolean allowPasswordLogin = true;

        // 是否开启一键登陆，默认开启
        public boolean enableOneKey = true;

        // 是否展示banner
        public boolean showBanner = false;

        /**
         * 表示以什么环境,使用哪个接口
         */
        public HostType hostType = HostType.PPE;
        /**
         * 额外的参数
         */
        public Map<String, String> extraParams = new LinkedHashMap<>();

        /**
         * 第三方扩展登录点击事件
         */
        public Map<String, View.OnClickListener> clickListeners = new LinkedHashMap<>();

        /**
         * 三方登陆授权参数
         */
        public Map<String,String> oauthParams = new LinkedHashMap<>();

        /**
         * 账号密码登陆还是短信登陆
         */
        public int loginType = -1; // 默认值

        // 重定向的地址
        public String redirectParam = "";

        // 外部设置的用于改变登录页样式的参数
        public SSOUiStyle uiStyle;

        public String clientName = "";

        // 是否开启意见反馈，默认开启
        public boolean feedbackEnabled = true;

        // 辅助登录帮助：问题 -> 解答
        public Map<String, String> assistHelp = new LinkedHashMap<>();

        // 二次认证时是否按认证因子逐个认证，默认关闭
        public boolean needAuthFactor = false;

        public final boolean isFeedbackEnabled() {
            return feedbackEnabled;
        }

        private LoginConfigBuilder setUiStyle(SSOUiStyle uiStyle) {
            this.uiStyle = uiStyle;
            return this;
        }

        private SSOUiStyle getUiStyle() {
            return uiStyle;
        }

        /**
         * 这里是用于设置接入方的appId
         */
        private LoginConfigBuilder setHostAppId2(int hostAppId) {
            this.hostAppId = hostAppId;
            return this;
        }

        private int getHostAppId() {
            return hostAppId;
        }

        private LoginConfigBuilder setClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        private String getClientId() {
            return clientId;
        }

        private LoginConfigBuilder setClientName(String clientName) {
            this.clientName = clientName;
            return this;
        }

        private String getClientName() {
            return clientName;
        }


        private LoginConfigBuilder setShowWelcome(boolean showWelcome) {
            this.showWelcome = showWelcome;
            return this;
        }

        /**
         * Drops an entry when the key or the value is empty. A repeated key replaces the old
         * value, and the LinkedHashMap keeps the first insertion order.
         */
        private LoginConfigBuilder addExtraParam(String key, String value) {
            if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                return (LoginConfigBuilder) PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, "");
            }
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                extraParams.put(key, value);
            }
            return this;
        }

        /**
         * Stores at most 3 listeners. An entry is kept only when the text is non-empty, the
         * listener is non-null and the re-encoded text is at most 12 characters long. If the
         * encoding is not supported, the exception is logged and the entry is dropped. Once 3 are
         * stored, even a text already present is no longer replaced.
         */
        private LoginConfigBuilder addClickListener(String text, View.OnClickListener listener) {
            if (PatchProxy.isSupport(new Object[]{text, listener}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                return (LoginConfigBuilder) PatchProxy.accessDispatch(new Object[]{text, listener}, this, changeQuickRedirect, false, "");
            }
            try {
                if (!TextUtils.isEmpty(text) && listener != null
                        && new String(text.getBytes(""), "ISO-8859-1").length() <= 12
                        && clickListeners.size() < 3) {
                    clickListeners.put(text, listener);
                }
            } catch (UnsupportedEncodingException e) {
                CommonUtils.logException(e);
            }
            return this;
        }

        /**
         * 增加第三方登录扩展参数，最多3个
         */
        private LoginConfigBuilder addOauthParam(String appId, String appKey) {
            if (PatchProxy.isSupport(new Object[]{appId, appKey}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                return (LoginConfigBuilder) PatchProxy.accessDispatch(new Object[]{appId, appKey}, this, changeQuickRedirect, false, "");
            }
            // The cap is checked first. With 3 entries stored, nothing changes, not even the value
            // of an appId already present. Below the cap, a repeated appId replaces its value
            // without adding an entry.
            if (oauthParams.size() >= 3) {
                return this;
            }

            if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey)) {
                oauthParams.put(appId, appKey);
            }
            return this;
        }

        private LoginConfigBuilder addDefaultOauthParams() {
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                return (LoginConfigBuilder) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "");
            }
            oauthParams.put("", "");
            oauthParams.put("", "");
            return this;
        }

        private Map<String, String> getExtraParams() {
            return extraParams;
        }

        private Map<String, View.OnClickListener> getClickListeners() {
            return clickListeners;
        }

        private Map<String, String> getOauthParams() {
            return oauthParams;
        }

        /**
         * True only when one-key login is enabled and at least one OAuth pair is stored. With
         * enableOneKey false the method returns that false value, so the map is not checked.
         */
        public final boolean hasThirdPartyLogin() {
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "");
            }
            if (enableOneKey) {
                return oauthParams.size() > 0;
            }
            return enableOneKey;
        }

        private boolean isAllowPasswordLogin() {
            return allowPasswordLogin;
        }

        private LoginConfigBuilder setAllowPasswordLogin(boolean allowPasswordLogin) {
            this.allowPasswordLogin = allowPasswordLogin;
            return this;
        }

        private boolean isShowBanner() {
            return showBanner;
        }

        private LoginConfigBuilder setShowBanner(boolean showBanner) {
            this.showBanner = showBanner;
            return this;
        }

        private int getLoginType() {
            return loginType;
        }

        private LoginConfigBuilder setLoginType(int loginType) {
            this.loginType = loginType;
            return this;
        }

        private boolean isShowWelcome() {
            return showWelcome;
        }

        private boolean isShowQrCode() {
            return showQrCode;
        }

        private LoginConfigBuilder setEnableOneKey(boolean enableOneKey) {
            this.enableOneKey = enableOneKey;
            return this;
        }

        private LoginConfigBuilder setShowQrCode(boolean showQrCode) {
            this.showQrCode = showQrCode;
            return this;
        }

        private LoginConfigBuilder setHostType(HostType hostType) {
            this.hostType = hostType;
            return this;
        }

        private HostType getHostType() {
            return hostType;
        }


        /**
         * Returns null, with no initialisation at all, when clientId is empty or hostAppId is not
         * positive. For example, with the default hostAppId of -1 it returns null. Otherwise it
         * initialises the shared singleton through init3 and returns it.
         */
        private SsoLoginManager build(Context context) {
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                return (SsoLoginManager) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "");
            }
            CommonUtils.logMessage(this, "build" + " client: " + clientId + ", hostType: " + hostType + ", hostAppId:" + hostAppId);
            // 校验clientId
            if (TextUtils.isEmpty(clientId)) {
                return null;
            }

            //校验hostAppId的合法性
            if (hostAppId <= 0) {
                return null;
            }

            return getInstance().init3(context, hostAppId, hostType, this);
        }

        /**
         * 设置重定向的地址
         */
        private LoginConfigBuilder setRedirectParam(String redirectParam) {
            this.redirectParam = redirectParam;
            return this;
        }

        private String getRedirectParam() {
            return redirectParam;
        }
    }


    /**
     * 初始化方法
     *
     * @param context       context
     * @param hostAppId     接入App的appId
     * @param hostType      表示启用生产或测试环境
     * @param loginConfig   具体SDK登录页的配置构建类
     * @return 返回当前管理者对象
     */
    public final SsoLoginManager init3(Context context, int hostAppId, HostType hostType, LoginConfigBuilder loginConfig) {
        if (PatchProxy.isSupport(new Object[]{context, hostAppId, hostType, loginConfig}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (SsoLoginManager) PatchProxy.accessDispatch(new Object[]{context, hostAppId, hostType, loginConfig}, this, changeQuickRedirect, false, "");
        }
        CommonUtils.logMessage(this, "");
        // 记录当前接入应用的AppId
        AppInfo.getInstance().setHostAppId(hostAppId);
        RaptorMetricReporter.init(context, hostType.name());
        CatMonitor2.getInstance().init(context, hostAppId);
        return initSdk(context, hostType, loginConfig);
    }


    public final SsoLoginManager initSdk(final Context context, HostType hostType, LoginConfigBuilder loginConfig) {
        if (PatchProxy.isSupport(new Object[]{context, hostType, loginConfig}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (SsoLoginManager) PatchProxy.accessDispatch(new Object[]{context, hostType, loginConfig}, this, changeQuickRedirect, false, "");
        }
        CommonUtils.logMessage(this, "");
        Map<String, Object> paramMap = StatsReporter.newParamMap();
        // loginConfig is dereferenced before it is stored, so a null config fails here, before any
        // state changes.
        paramMap.put("clientid", loginConfig.clientId);
        StatsReporter.reportClick(context, "", paramMap);
        //如果切换了host的话,就会按照最新的配置走
        this.loginConfig = loginConfig;
        // Must run before RetrofitManager is used and before fetchSelectAccountConfig, which
        // builds its request URL from the environment chosen here.
        SsoEnvironment.setEnvironment(hostType);
        RetrofitManager.getInstance().init(context.getApplicationContext());

        // Preferences must be ready before fetchSelectAccountConfig at the end of this method,
        // which reads and writes them.
        PreferenceHelper.getInstance().init(context.getApplicationContext());

        //注册网络变化监听器
        registerNetworkReceiver(context.getApplicationContext());

        // Sets up OneId on a background thread so initialisation does not block the caller. A
        // OneId is requested only when AppInfo has no device id yet, and the value given to the
        // callback is stored even when it is empty.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OneIdHandler oneIdHandler = OneIdHandler.getInstance(context.getApplicationContext());
                oneIdHandler.init();
                String deviceID = AppInfo.getInstance().getDeviceId();
                CommonUtils.logMessage(SsoLoginManager.this, "init" + " deviceId : " + deviceID);
                if (TextUtils.isEmpty(deviceID)) {
                    oneIdHandler.getOneId(new IOneIdCallback() {
                        @Override
                        public void call(String s) {
                            CommonUtils.logMessage(this, "init" + "  oneId : " + s);
                            if (TextUtils.isEmpty(s)) {
                                // 未取到OneID时上报0，取到时上报1
                                LoginEventTracker.reportValue("StartGetOneID", 0.0F);
                            } else {
                                LoginEventTracker.reportValue("StartGetOneID", 1.0F);
                            }
                            AppInfo.getInstance().setDeviceId(s);
                        }
                    });
                }
            }
        }).start();

        //统一处理RxJava未捕获的异常
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "");
                    return;
                }
                CommonUtils.logException(throwable);
            }
        });

        //注册Yoda的设备指纹插件
        com.meituan.android.yoda.plugins.YodaPluginManager.getInstance().registerFingerPrintPlugin(new com.meituan.android.yoda.plugins.YodaFingerPrintPlugin() {
            @Override
            public final String requestfingerPrint() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
                }
                return "";
            }
        });

        //注册Yoda的网络环境插件
        com.meituan.android.yoda.plugins.YodaPluginManager.getInstance().registerNetEnvPlugin(new com.meituan.android.yoda.plugins.YodaNetEnvPlugin() {
            @Override
            public final int getNetEnv() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                    return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
                }
                SsoEnvironment.ServerConfig environment = SsoEnvironment.getEnvironment();
                if (environment instanceof SsoEnvironment.ProdEnvConfig) {
                    return 1;
                } else if (environment instanceof SsoEnvironment.StEnvConfig) {
                    return 2;
                } else if (environment instanceof SsoEnvironment.FallbackTestEnvConfig) {
                    return 5;
                } else if (environment instanceof SsoEnvironment.TestEnvConfig) {
                    return 3;
                } else if (environment instanceof SsoEnvironment.DevEnvConfig) {
                    return 3;
                }
                return 5;
            }
        });

        // 获取选择账号相关配置的开关
        fetchSelectAccountConfig();

        return this;
    }

    private void initStatistics(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "");
            return;
        }
        Statistics.initStatistics(context);
        Logan.init(context, 41);
    }

    /**
     * 注册网络变化监听器
     */
    private final void registerNetworkReceiver(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "");
            return;
        }
        try {
            if (networkReceiver != null) {
                context.unregisterReceiver(networkReceiver);
                networkReceiver = null;
            }
            networkReceiver = new NetworkReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            context.registerReceiver(networkReceiver, filter);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * The stored TGC and its keys are cleared before the config check, so they are wiped even when
     * the SDK is not initialised. Toast style 1 opens the combined login page, style 2 opens one
     * of the two SMS pages, and any other style opens nothing.
     */
    public final void startLogin(Activity activity, String account, String pwd, int requestCode) {
        if (PatchProxy.isSupport(new Object[]{activity, account, pwd, requestCode}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, account, pwd, requestCode}, this, changeQuickRedirect, false, "");
            return;
        }
        // 每次登录前，清除TGC及其对应的Key
        TgcStore.getInstance().saveTgc("");
        PreferenceHelper.getInstance().remove("key_tgc_cookie");
        PreferenceHelper.getInstance().remove("device_management_key_sso");

        if (loginConfig == null) {
            return;
        }
        CommonUtils.logMessage(this, "startLoginActivity" + " deviceId : " + AppInfo.getInstance().getDeviceId());
        if (1 == SSOConfig.getToastStyle()) {
            JTLoginActivity.startLogin(activity, 1, account, pwd, requestCode);
        } else if (2 == SSOConfig.getToastStyle()) {
            String mobile = "";
            // Sets smsVerifyMode to match the page it opens. After the false branch runs,
            // canUseSelectAccount stays false on later calls until something sets the field back
            // to true.
            if (getInstance().canUseSelectAccount()) {
                smsVerifyMode = true;
                VerifySMSAndPhoneActivity.startSmsLogin2(activity, mobile, requestCode);
            } else {
                smsVerifyMode = false;
                VerifyAccountAndPhoneActivity.startSmsLogin2(activity, mobile, requestCode);
            }
        }
    }

    private void startDeviceManagement(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "");
            return;
        }
        if (loginConfig == null) {
            return;
        }
        DeviceManagementActivity.start(activity);

    }

    /**
     * Same keys as in startLogin, but it calls clearTgc on the store instead of saving an empty
     * TGC.
     */
    private void clearLoginState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
            return;
        }
        // 清除登录状态时，需要将TGC及其对应的Key删除
        TgcStore.getInstance().clearTgc();
        PreferenceHelper.getInstance().remove("key_tgc_cookie");
        PreferenceHelper.getInstance().remove("device_management_key_sso");
    }

    /**
     * Logs the user out locally and on the server. It gathers every known TGC: the stored one,
     * plus cookie values whose entries contain the saved cookie name. It then clears the host
     * cookies and the stored TGC and keys, and sends the gathered list in a logout request. Local
     * state is cleared before the request is sent, so it stays cleared even if the server call
     * fails.
     */
    private void logout2(Context context) {
        CommonUtils.logMessage(this, "logout=========");
        if (loginConfig == null) {
            return;
        }
        // 退出登陆时，需要更新下选择账号的配置
        fetchSelectAccountConfig();
        try {
            ArrayList<String> tgcList = new ArrayList<>();
            String tgc = TgcStore.getInstance().getStoredTgc();
            if (!TextUtils.isEmpty(tgc)) {
                tgcList.add(tgc);
            }
            // 从WebView的Cookie取出TGC
            String tgcKey = PreferenceHelper.getInstance().getString("key_tgc_cookie", "");
            // A separate try block, so a failure while reading or parsing cookies only drops the
            // cookie TGCs and the stored TGC is still sent.
            try {
                String cookie = CookieManager.getInstance().getCookie("Cookie");
                if (!TextUtils.isEmpty(cookie)) {
                    cookie = URLDecoder.decode(cookie, "UTF-8");
                }
                if (!TextUtils.isEmpty(cookie)) {
                    String[] cookies = cookie.split(";");
                    for (String c : cookies) {
                        if (!TextUtils.isEmpty(c) && c.contains(tgcKey)) {
                            // Takes only the text between the first and second '='. For "k=abc=d"
                            // the value collected is "abc".
                            String[] value = c.split("=");
                            if (value.length > 1 && !TextUtils.isEmpty(value[1])) {
                                tgcList.add(value[1]);
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                CommonUtils.logException(e);
            }
            // The list must be built before the clearing below runs, because clearing removes the
            // very values the server needs.
            String url = SsoEnvironment.getEnvironment().getSsoHost();
            // 退出登陆时,清理Host下的Cookies
            clearCookies(url, context.getApplicationContext());
            //退出时清除全局存储的TGC
            TgcStore.getInstance().clearTgc();
            PreferenceHelper.getInstance().remove("key_tgc_cookie");
            PreferenceHelper.getInstance().remove("device_management_key_sso");

            // Built from the TGCs collected before clearing, plus the risk-rule context taken from
            // the context.
            LogoutRequest request = new LogoutRequest(tgcList, CommonUtils.getRiskRuleLoginContext(context));
            long startTime = SystemClock.uptimeMillis();
            RetrofitManager.getInstance().getService(SsoEnvironment.getEnvironment().getSsoSvUrl()).logout(request).compose(RxHelper.singleModeThread()).subscribe(new KNetObserver<Object>() {
                @Override
                public final void onStart(Disposable disposable) {

                }

                @Override
                public final void onResult(Object response) {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "");
                        return;
                    }
                    // Any reply counts as success and is timed with 200. A transport failure is
                    // timed with 3. Neither outcome calls back the caller.
                    LoginEventTracker.reportTiming("sso_account_logout", 200, startTime);
                    CommonUtils.logMessage(SsoLoginManager.this, "退出登录完成");
                }

                @Override
                public final void onFailure(String message) {
                    if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "");
                        return;
                    }
                    LoginEventTracker.reportTiming("sso_account_logout", 3, startTime);
                    CommonUtils.logMessage(SsoLoginManager.this, "退出登录失败" + message);

                }
            });
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * Runs expireCookies on both the http and the https form of the host, since WebView keeps
     * cookies per scheme.
     */
    private static void clearCookies(String url, Context context) {
        if (PatchProxy.isSupport(new Object[]{url, context}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{url, context}, null, changeQuickRedirect, true, "");
            return;
        }
        try {
            expireCookies("http://" + url, CookieManager.getInstance(), context);
            expireCookies("https://" + url, CookieManager.getInstance(), context);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * Writes to the log the WebView cookies of the SSO host under both schemes, tagged with the
     * caller's source label.
     */
    public final void writeCookieToLog(String source) {
        if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "");
            return;
        }
        String httpCookieKey = "http://" + SsoEnvironment.getEnvironment().getSsoHost();
        CommonUtils.logMessage(this, "writeCookieToLog" + " cookie： " + source + " -- " + httpCookieKey + " = " + CookieManager.getInstance().getCookie(httpCookieKey));
        String httpsCookieKey = "https://" + SsoEnvironment.getEnvironment().getSsoHost();
        CommonUtils.logMessage(this, "writeCookieToLog" + " cookie：" + source + " -- " + httpsCookieKey + " = " + CookieManager.getInstance().getCookie(httpsCookieKey));
    }

    /**
     * 将url下的所有Cookies置为失效
     */
    private static void expireCookies(String url, CookieManager cookieManager, Context context) {
        if (PatchProxy.isSupport(new Object[]{url, cookieManager, context}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{url, cookieManager, context}, null, changeQuickRedirect, true, "");
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final List<String> cookieNameList;
        final String cookieStr = cookieManager.getCookie(url);
        if (PatchProxy.isSupport(new Object[]{cookieStr}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            cookieNameList = (List<String>) PatchProxy.accessDispatch(new Object[]{cookieStr}, null, changeQuickRedirect, true, "");
        } else if (TextUtils.isEmpty(cookieStr)) {
            cookieNameList = null;
        } else {
            String[] cookies = cookieStr.split(";");
            int length = cookies.length;
            //移除空格
            for (int i = 0; i < length; i++) {
                cookies[i] = cookies[i].trim();
            }
            List<String> nameList = new ArrayList<>();

            for (int i = 0; i < length; i++) {
                if (!TextUtils.isEmpty(cookies[i]) && cookies[i].contains("=")) {
                    nameList.add(cookies[i].split("=")[0]);
                }
            }

            if (nameList.isEmpty()) {
                cookieNameList = null;
            } else {
                cookieNameList = nameList;
            }
        }

        if (cookieNameList == null || cookieNameList.isEmpty()) {
            return;
        }
        int size = cookieNameList.size();
        for (int i = 0; i < size; i++) {
            String key = cookieNameList.get(i);
            String value = key + "=-1";
            cookieManager.setCookie(url, value);
        }
        // Persists the change. API 21 and later flush CookieManager directly, while older versions
        // need a CookieSyncManager sync.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            CookieSyncManager.createInstance(context).sync();
        }
    }

    /**
     * Splits a cookie header on ';', trims each part, and keeps the text before the first '=' of
     * every part that contains one. For " a=1;;b" it returns ["a"]. An empty input or a header
     * with no names gives null, never an empty list.
     */
    private static List<String> parseCookieNames(String cookieStr) {
        if (PatchProxy.isSupport(new Object[]{cookieStr}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (List<String>) PatchProxy.accessDispatch(new Object[]{cookieStr}, null, changeQuickRedirect, true, "");
        }
        if (TextUtils.isEmpty(cookieStr)) {
            return null;
        }
        String[] cookies = cookieStr.split(";");
        int length = cookies.length;
        // 移除空格
        for (int i = 0; i < length; i++) {
            cookies[i] = cookies[i].trim();
        }
        List<String> nameList = new ArrayList<String>();

        for (int i = 0; i < length; i++) {
            if (!TextUtils.isEmpty(cookies[i]) && cookies[i].contains("=")) {
                nameList.add(cookies[i].split("=")[0]);
            }
        }

        if (nameList.isEmpty()) {
            return null;
        } else {
            return nameList;
        }
    }

    /**
     * 账号密码登录
     */
    private void loginWithCredentials(Activity activity, String account, String pwd, int requestCode, VerifyCallback callback) {
        if (PatchProxy.isSupport(new Object[]{activity, account, pwd, requestCode, callback}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, account, pwd, requestCode, callback}, this, changeQuickRedirect, false, "");
            return;
        }
        TgcStore.getInstance().saveTgc("");
        PreferenceHelper.getInstance().remove("key_tgc_cookie");
        PreferenceHelper.getInstance().remove("device_management_key_sso");

        if (loginConfig == null) {
            return;
        }
        if (account == null || pwd == null) {
            return;
        }
        if (account.trim().isEmpty() || pwd.trim().isEmpty()) {
            CommonUtils.logMessage(this, "使用接口登录，但是缺少了账号或者密码");
            ToastUtils2.showToast(activity, "", 0);
            return;
        }

        // 设备指纹为空时，重新拉取一次deviceId
        if (TextUtils.isEmpty(AppInfo.getInstance().getDeviceId())) {
            CommonUtils.logMessage(this, "使用借口登录，但是设备指纹为空，开始重新获取");
            OneIdHandler oneIdHandler = OneIdHandler.getInstance(activity);
            oneIdHandler.init();
            // The login waits for the callback, so it always carries the newly fetched id, even
            // when that id is empty. Exceptions thrown here are logged, and the caller's callback
            // is not notified of them.
            oneIdHandler.getOneId(new IOneIdCallback() {
                @Override
                public void call(String s) {
                    if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "");
                        return;
                    }
                    AppInfo.getInstance().setDeviceId(s);

                    // 获取到设备指纹之后再进行重新登录
                    try {
                        doLogin(activity, account, pwd, requestCode, callback);
                    } catch (Exception e) {
                        CommonUtils.logException(e);
                    }
                }
            });
        } else {
            doLogin(activity, account, pwd, requestCode, callback);
        }
    }

    /**
     * 获取账号列表，用于选择账号进行登录
     */
    private void fetchAccountList(Activity activity, String clientId, AccountCallback callback) {
        if (PatchProxy.isSupport(new Object[]{activity, clientId, callback}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, clientId, callback}, this, changeQuickRedirect, false, "");
            return;
        }
        if (loginConfig == null)
            return;
        LoginBizImpl loginBiz = new LoginBizImpl();
        long startTime = SystemClock.uptimeMillis();
        AccountListRequestDTO requestDTO = new AccountListRequestDTO(TgcStore.getInstance().getTgc(), clientId,
                CommonUtils.getRiskRuleLoginContext(activity));
        loginBiz.getAccountList2(requestDTO).compose(RxHelper.singleModeThread()).subscribe(new KNetObserver<AccountListResponse>() {

            @Override
            public final void onStart(Disposable disposable) {

            }

            @Override
            public final void onResult(AccountListResponse response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "");
                    return;
                }
                LoginEventTracker.reportTiming("sso_get_account_list", response.getCode(), startTime);
                if (200 == response.getCode()) {
                    if (callback != null) {
                        callback.onAccountsLoaded(response.getData());
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response.getCode(), response.getMsg());
                    }
                }
            }

            @Override
            public final void onFailure(String message) {
                if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "");
                    return;
                }
                LoginEventTracker.reportTiming("sso_get_account_list", 3, startTime);
                if (callback != null) {
                    callback.onError(-1, message);
                }
            }
        });
    }

    /**
     * 切换指定的账号登录
     */
    private void changeAccount2(Activity activity, String clientId, long accountId, ChangeAccountCallback callback) {
        if (PatchProxy.isSupport(new Object[]{activity, clientId, accountId, callback}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, clientId, accountId, callback}, this, changeQuickRedirect, false, "");
            return;
        }
        if (loginConfig == null)
            return;
        LoginBizImpl loginBiz = new LoginBizImpl();
        long startTime = SystemClock.uptimeMillis();
        AccountListRequestDTO dto = new AccountListRequestDTO(TgcStore.getInstance().getTgc(), clientId,
                String.valueOf(accountId), CommonUtils.getRiskRuleLoginContext(activity));
        loginBiz.loginByAccountList(dto).compose(RxHelper.singleModeThread()).subscribe(new KNetObserver<LoginResponse>() {
            @Override
            public final void onStart(Disposable disposable) {

            }

            @Override
            public final void onResult(LoginResponse response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "");
                    return;
                }
                try {
                    LoginEventTracker.reportTiming("sso_login_change_account", response.getCode(), startTime);
                    CommonUtils.logMessage(SsoLoginManager.this, "changeAccount" + " getCode : " + response.getCode());
                    if (200 == response.getCode()) {
                        LoginResponse.Data data = response.getData();
                        CommonUtils.logMessage(SsoLoginManager.this, "changeAccount" + " hasTgc : " + !TextUtils.isEmpty(data.getTgc()));
                        // 切换账号后，需要更新当前账号的TGC及其对应的Key
                        TgcStore.getInstance().setTgc(data.getTgc());
                        PreferenceHelper.getInstance().saveString("key_tgc_cookie", data.getTgcCookieName());
                        CookieHelper.getInstance().saveLoginCookie(data);
                        Gson gson = new Gson();
                        String loginResultJson = gson.toJson(new LoginResult(data.getSsoid(),
                                SsoEnvironment.getEnvironment().getAppId(), data.getAccount()));
                        if (callback != null) {
                            callback.onSuccess(loginResultJson);
                        }
                    } else {
                        if (callback != null) {
                            callback.onError(response.getCode(), response.getMsg());
                        }
                    }
                } catch (Exception e) {
                    LoginEventTracker.reportTiming("sso_login_change_account", 2, startTime);
                    if (callback != null) {
                        callback.onError(-1, "");
                    }
                    CommonUtils.logException(e);
                }
            }

            @Override
            public final void onFailure(String message) {
                if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "");
                    return;
                }
                LoginEventTracker.reportTiming("sso_login_change_account", 3, startTime);
                if (callback != null) {
                    callback.onError(-1, message);
                }
            }
        });
    }

    /**
     * Sends the same password login again, e.g. after the image captcha was confirmed.
     */
    static void retryLogin(SsoLoginManager manager, Activity activity, String account, String pwd, int requestCode, VerifyCallback callback) {
        manager.doLogin(activity, account, pwd, requestCode, callback);
    }

    /**
     * Sends the password login request. The reply goes to a PwdLoginObserver, which receives this
     * manager, the start time, the callback, the activity, the credentials and the request code.
     */
    private void doLogin(final Activity activity, final String account, final String pwd, final int requestCode, final VerifyCallback callback) {
        if (PatchProxy.isSupport(new Object[]{activity, account, pwd, requestCode, callback}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, account, pwd, requestCode, callback}, this, changeQuickRedirect, false, "");
            return;
        }
        if (loginConfig == null)
            return;

        // Bound to this call's activity and stored statically so that cancelLogin can dismiss its
        // dialogs.
        loadingHelper = new DialogHelper(activity);

        LoginBizImpl loginBiz = new LoginBizImpl();
        long startTime = SystemClock.uptimeMillis();
        loginBiz.loginWithAccount(account, pwd, CommonUtils.getRiskRuleLoginContext(activity)).compose(RxHelper.singleModeThread()).subscribe(
                new PwdLoginObserver(this, startTime, callback, activity, account, requestCode, pwd));
    }

    /**
     * Throws when the SDK has no config. Otherwise it disposes the subscription stored through
     * setLoginDisposable and dismisses the loading dialogs, and each step is skipped when its
     * object is null.
     */
    private void cancelLogin() throws Exception {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
            return;
        }
        if (loginConfig == null) {
            throw new Exception("");
        }
        CommonUtils.logMessage(this, "使用接口登录被取消了");
        if (loginDisposable != null) {
            loginDisposable.dispose();
        }
        if (loadingHelper != null) {
            loadingHelper.dismissDialogs();
        }
    }

    /**
     * 续期SSOID
     */
    private void renewSsoid(Context activity, String clientId, LoginCallback callback) {
        if (PatchProxy.isSupport(new Object[]{activity, clientId, callback}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, clientId, callback}, this, changeQuickRedirect, false, "");
            return;
        }
        startRenewalActivity(activity, clientId, callback, false);
    }

    private void renewSsoidWithUi(Context activity, String clientId, LoginCallback callback) {
        if (PatchProxy.isSupport(new Object[]{activity, clientId, callback}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, clientId, callback}, this, changeQuickRedirect, false, "");
            return;
        }
        startRenewalActivity(activity, clientId, callback, true);
    }

    /**
     * 不传clientId续期SSOID
     */
    private void renewSsoidDefault(Context activity, LoginCallback callback) {
        if (PatchProxy.isSupport(new Object[]{activity, callback}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, callback}, this, changeQuickRedirect, false, "");
            return;
        }
        startRenewalActivity(activity, loginConfig.clientId, callback, false);
    }

    private void renewSsoidDefaultWithUi(Context activity, LoginCallback callback) {
        if (PatchProxy.isSupport(new Object[]{activity, callback}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, callback}, this, changeQuickRedirect, false, "");
            return;
        }
        startRenewalActivity(activity, loginConfig.clientId, callback, true);
    }

    /**
     * 调用renewal流程
     */
    private void startRenewalActivity(Context activity, String clientId, LoginCallback callback, boolean showUi) {
        if (PatchProxy.isSupport(new Object[]{activity, clientId, callback, Byte.valueOf(showUi ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, clientId, callback, Byte.valueOf(showUi ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "");
            return;
        }
        if (TextUtils.isEmpty(loginConfig.clientId)) {
            return;
        }
        LoginStateManager.instance.listeners.add(callback);
        Intent launchIntent = new Intent(activity, RenewalSsoActivity.class);
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launchIntent.putExtra("key_client_id", clientId);
        launchIntent.putExtra("key_show_ui", showUi);
        LoginStateManager.instance.setLoggedIn(Boolean.valueOf(true));
        activity.startActivity(launchIntent);
    }

    private void renewSsoidForConfig(Context context, LoginCallback callback) {
        if (PatchProxy.isSupport(new Object[]{context, callback}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, callback}, this, changeQuickRedirect, false, "");
            return;
        }
        if (loginConfig == null) {
            return;
        }
        // Takes the clientId from the current config and renews with the stored TGC.
        String clientId = loginConfig.clientId;
        renewSsoidWithTgc(context, clientId, callback);
    }

    /**
     * TGC续期SSOID
     */
    private void renewSsoidWithTgc(final Context context, String clientId, final LoginCallback callback) {
        if (PatchProxy.isSupport(new Object[]{context, clientId, callback}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, clientId, callback}, this, changeQuickRedirect, false, "");
            return;
        }
        CommonUtils.logMessage(this, "renewalSsoid" + " ssoid续期");
        final TgcLoginApi tgcApi = new TgcLoginImpl();
        if (!TextUtils.isEmpty(clientId)) {
            CommonUtils.logMessage(this, "renewalSsoid" + " 1 hasTgc = " + !TextUtils.isEmpty(TgcStore.getInstance().getTgc()));
            TgcLoginRequest tgcRequest = new TgcLoginRequest(clientId, TgcStore.getInstance().getTgc(),
                    CommonUtils.getRiskRuleLoginContext(context));
            final long startTime = SystemClock.uptimeMillis();
            tgcApi.getSsoId3(tgcRequest).observeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(AndroidSchedulers.mainThread())
                    .map(new TgcRenewMapper(this)).compose(RxHelper.singleModeThread())
                    .subscribe(new SsoidRenewObserver(this, startTime, callback));
        }
    }


    /**
     * Builds a country code list from every InterCode value. It tags each entry with the
     * upper-case first pinyin letter of the first character of its Chinese name, so a name
     * starting with 中 ("zhong1") gets "Z". It passes the entries sorted by that letter, plus the
     * distinct letters in sorted order. Collections.sort is stable, so entries sharing a letter
     * keep the InterCode order.
     */
    private void loadCountryCodes(CountryCodeCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "");
            return;
        }
        if (callback == null) {
            return;
        }
        List<CountryCode> dataList = new ArrayList<CountryCode>();
        List<String> pyFirstList = new ArrayList<String>();
        for (InterCode dataObj : InterCode.values()) {
            CountryCode countryCode = new CountryCode(dataObj.getEn_name(), dataObj.getCh_name(), dataObj.getCode(),
                    String.valueOf(net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(dataObj.getCh_name().charAt(0))[0].charAt(0)).toUpperCase());
            dataList.add(countryCode);
            if (!pyFirstList.contains(countryCode.getPyFirst())) {
                pyFirstList.add(countryCode.getPyFirst());
            }
        }
        Collections.sort(pyFirstList);
        Collections.sort(dataList, new Comparator<CountryCode>() {
            @Override
            public int compare(CountryCode lhs, CountryCode rhs) {
                if (PatchProxy.isSupport(new Object[]{lhs, rhs}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                    return ((Integer) PatchProxy.accessDispatch(new Object[]{lhs, rhs}, this, changeQuickRedirect, false, "")).intValue();
                } else {
                    return lhs.getPyFirst().compareToIgnoreCase(rhs.getPyFirst());
                }
            }

        });
        callback.onResult(dataList, pyFirstList);
    }

    /**
     * 从WebView的Cookie中取出TGC并保存
     */
    private void syncTgcFromCookie() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
            return;
        }
        try {
            String cookiestring;
            cookiestring = CookieManager.getInstance().getCookie(SsoEnvironment.getEnvironment().getSsoHost());
            if (!TextUtils.isEmpty(cookiestring)) {
                int pos = cookiestring.indexOf("");
                if (pos > -1) {
                    String tempTgc = cookiestring.substring(pos + 5);
                    if (tempTgc.contains(";")) {
                        tempTgc = tempTgc.substring(0, tempTgc.indexOf(';'));
                        if (!TextUtils.isEmpty(tempTgc)) {
                            TgcStore.getInstance().setTgc(tempTgc);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            CommonUtils.logException(e);
        }
    }


}
