/*
 * Wraps a carrier one-click login SDK client (UmcClient) in a process-wide singleton. On first
 * construction it asks the SDK once for the device's operator type. When a login config result
 * arrives through the exposed LoginConfigCallback, applyLoginConfig checks the per-operator
 * switches and, if the current operator's switch is on, builds the client from the app id and key
 * of a PluginManager hook, reporting each stage through OperatorStateListener. With a client in
 * place, preLogin fetches the masked phone and, for type "3", a token that obtainPhoneResult can
 * reuse once through OperatorLoginCenter instead of calling the SDK login; a listener must be set
 * before the config arrives, since events with no listener are dropped.
 */
package com.meituan.passport.onekeylogin;

import android.content.Context;
import android.text.TextUtils;

import com.dianping.titans.utils.StorageUtil;
import com.meituan.passport.DebugConfig;
import com.meituan.passport.exception.babel.LoginAnalyticsReporter;
import com.meituan.passport.interfaces.UmcLoginListener;
import com.meituan.passport.plugins.LoginConfigCallback;
import com.meituan.passport.plugins.LoginEntryStyle;
import com.meituan.passport.plugins.PluginManager;
import com.meituan.passport.pojo.LoginConfigResult;
import com.meituan.passport.utils.LoadingHelper;
import com.meituan.passport.utils.LogUtils3;
import com.meituan.passport.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.umc.library.UmcClient;
import com.meituan.umc.library.callback.LoginCallback;
import com.meituan.umc.library.callback.PreLoginCallback;
import com.meituan.umc.library.entity.UMCLoginInfo;
import com.meituan.umc.library.entity.UMCPhoneInfo;
import com.meituan.umc.library.manager.QuaretecAuthManager;
import com.sankuai.android.jarvis.Jarvis;
import com.quaretec.impl.CuVerifier;

/**
 * 三网统一认证sdk封装
 */
public final class OperatorLoginUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "OperatorLoginUtil";
    /**
     * Passed unchanged as the builder timeout in both the synchronous and the asynchronous client
     * creation paths.
     */
    private static final int TIMEOUT = 5000;

    private Context appContext;
    /**
     * Volatile because the type "2" path assigns it on a worker thread while hasOperatorClient,
     * preLogin and obtainPhoneResult read it from other threads.
     */
    private volatile UmcClient operatorClient;
    /**
     * Guarded by this object's monitor: set in claimClientCreation and cleared by the worker once
     * build() returns, so at most one asynchronous build runs at a time.
     */
    private boolean clientCreating;
    private OperatorStateListener listener;
    /**
     * Read on the worker thread at the moment the asynchronous client is built, so a grant
     * submitted after that build is not passed to CuVerifier.
     */
    private boolean isAuthorized;
    /**
     * Static, so operator detection runs only the first time a constructor gets a usable
     * application context.
     */
    private static boolean operatorInitialized = false;
    /**
     * Code returned by UmcClient.getOperator; applyLoginConfig acts only on "1", "2" and "3", and
     * it stays null if the constructor returned early.
     */
    private String operatorType;

    private static OperatorLoginUtil instance;

    /**
     * The first context passed wins; later calls ignore their argument and return the same object.
     */
    public static OperatorLoginUtil getInstance(Context context) {
        if (instance == null) {
            instance = new OperatorLoginUtil(context);
        }
        return instance;
    }

    /*
     * private constructor
     */
    private OperatorLoginUtil(Context context) {
        // An early return leaves appContext and operatorType null, so any later initOperatorClient
        // call ends in onClientInitFailed.
        if (context == null || context.getApplicationContext() == null) {
            return;
        }
        appContext = context.getApplicationContext();
        initOperatorTypeOnce(context.getApplicationContext());
    }

    private void initOperatorTypeOnce(Context context) {
        if (!operatorInitialized) {
            initOperatorType(context);
            operatorInitialized = true;
        }
    }

    public boolean hasOperatorClient() {
        return operatorClient != null;
    }

    /**
     * Check-and-set under the monitor: only the caller that sees no client and no build in
     * progress gets true and must start the build.
     */
    private synchronized boolean claimClientCreation() {
        if (operatorClient != null || clientCreating) {
            return false;
        }
        clientCreating = true;
        return true;
    }

    /** Report category of an operator type: "0" telecom, "1" mobile, "2" unicom. */
    public String getCateKey(String operatorType) {
        // Any other value, null included, falls through to LoadingHelper.UNKNOWN.
        if (TextUtils.equals(operatorType, "0")) {
            return "ctcc";
        }
        if (TextUtils.equals(operatorType, "1")) {
            return "cmcc";
        }
        if (TextUtils.equals(operatorType, "2")) {
            return "cucc";
        }
        return LoadingHelper.UNKNOWN;
    }

    /** Full operator name shown to the user, e.g. "中国移动". */
    public String getOperatorName(String operatorType) {
        // The name is looked up by the category key, so a type getCateKey does not map gets
        // whatever LoadingHelper returns for UNKNOWN.
        return LoadingHelper.getInstance().getDisplayName(getCateKey(operatorType));
    }

    /*
     * operatorListener, a null listener is ignored
     */
    public void setStateListener(OperatorStateListener stateListener) {
        // Each non-null call replaces the previous listener; there is no way to clear it.
        if (stateListener != null) {
            this.listener = stateListener;
        }
    }

    public LoginConfigCallback getLoginConfigCallback() {
        return loginConfigCallback;
    }

    /**
     * Only the single-argument onSuccess acts; the cached variant and onFailure do nothing, so a
     * failed config load fires no listener event.
     */
    private LoginConfigCallback loginConfigCallback = new LoginConfigCallback() {

        @Override
        public void onSuccess(LoginConfigResult result, boolean fromCache) {

        }

        @Override
        public void onSuccess(LoginConfigResult result) {
            applyLoginConfig(result);
        }

        @Override
        public void onFailure(Throwable error) {

        }
    };

    //用户同意运营商条款后回调设置该标志位
    public void submitPolicyGrantResult(boolean isAuth) {
        LogUtils3.log("OperatorLoginUtil.submitPolicyGrantResult", "isAuth = " + isAuth, "");
        // Takes effect only for a client built after this call, because the worker reads the flag
        // during creation.
        this.isAuthorized = isAuth;
    }

    /**
     * Filled by preLogin; accessToken, expiredTime (epoch milliseconds) and extraInfo are set only
     * for operator type "3", and toString leaves out extraInfo.
     */
    public static final class UMCPhoneResultBean {
        public String securityPhone;
        public String accessToken;
        public long expiredTime;
        public String extraInfo;


        @Override
        public String toString() {
            return "UMCPhoneResultBean{" +
                "securityphone='" + securityPhone + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", expiredTime=" + expiredTime +
                '}';
        }
    }

    private String getOperatorType() {
        return operatorType;
    }

    private void initOperatorType(Context context) {
        // A throwaway client used only to query the operator; it is not stored in operatorClient.
        UmcClient operator = new UmcClient();
        operatorType = operator.getOperator(context);
        LogUtils3.log("OperatorLoginUtil.initOperatorType", "currentOperator is ", operatorType);
    }

    private void applyLoginConfig(LoginConfigResult result) {
        // A null result or missing switch data returns silently, with no listener event.
        if (result == null || result.operatorSwitchData == null) {
            return;
        }
        // With all three switches off, onNotAvailable fires whatever the operator type.
        if (!result.operatorSwitchData.mobileOperatoeOpen &&
                !result.operatorSwitchData.telecomOperatorOpen &&
                !result.operatorSwitchData.unicomOperatorOpen) {
            if (listener != null) {
                listener.onNotAvailable();
            }
            LogUtils3.log("OperatorLoginUtil.initOperatorSwitch", "switches are closed", "");
            return;
        }
        // A type other than "1", "3" or "2", null included, matches no branch and fires no
        // listener event.
        if (TextUtils.equals(operatorType, "1")) {
            //移动运营商逻辑
            if (result.operatorSwitchData.mobileOperatoeOpen) {
                // For "1" and "3" the listener sees onPrepare, then onClientInitSuccess, then
                // onOperatorReady; onOperatorReady also follows onClientInitFailed, because
                // initOperatorClient returns normally on failure.
                initOperatorClient("1");
                if (listener != null) {
                    listener.onOperatorReady();
                }
            } else {
                if (listener != null) {
                    listener.onNotAvailable();
                }
                LogUtils3.log("OperatorLoginUtil.initOperatorSwitch", "current operator is Mobile but switch is closed", "");
            }
        } else if (TextUtils.equals(operatorType, "3")) {
            //电信逻辑
            if (result.operatorSwitchData.telecomOperatorOpen) {
                initOperatorClient("3");
                if (listener != null) {
                    listener.onOperatorReady();
                }
            } else {
                if (listener != null) {
                    listener.onNotAvailable();
                }
                LogUtils3.log("OperatorLoginUtil.initOperatorSwitch", "current operator is DianXin but switch is closed", "");
            }
        } else if (TextUtils.equals(operatorType, "2")) {
            //联通逻辑
            if (result.operatorSwitchData.unicomOperatorOpen) {
                // For "2" the client is built on a worker thread, so onOperatorReady usually fires
                // before onClientInitSuccess.
                initOperatorClient("2");
                if (listener != null) {
                    listener.onOperatorReady();
                }
            } else {
                if (listener != null) {
                    listener.onNotAvailable();
                }
                LogUtils3.log("OperatorLoginUtil.initOperatorSwitch", "current operator is Unicom but switch is closed", "");
            }
        }
    }

    /*
     * createClient
     */
    public void initOperatorClient(String operatorType) {
        // Both stay null when no hook is registered or the type is unknown, which leads to
        // onClientInitFailed below.
        String appId = null, appKey = null;
        boolean isInter = false;
        LoginEntryStyle operatorHook = null;
        switch (operatorType) {
            case "3":
                operatorHook = PluginManager.getInstance().getTelecomOperatorHook();
                if (null != operatorHook) {
                    appId = operatorHook.getAppId();
                    appKey = operatorHook.getAppKey();
                }
                break;
            case "2":
                operatorHook = PluginManager.getInstance().getUnicomOperatorHook();
                if (null != operatorHook) {
                    appId = operatorHook.getAppId();
                    appKey = operatorHook.getAppKey();
                }
                // Only the "2" case sets isInter, which selects asynchronous creation and moves
                // the success report to the worker.
                isInter = true;
                break;
            case "1":
                operatorHook = PluginManager.getInstance().getMobileOperatorHook();
                if (null != operatorHook) {
                    appId = operatorHook.getAppId();
                    appKey = operatorHook.getAppKey();
                }
                break;
            default:
                break;
        }
        // A null or empty key is logged as is; any real key is replaced by "***" so it never
        // reaches the log or stdout.
        String maskedAppKey = TextUtils.isEmpty(appKey) ? appKey : "***";
        LogUtils3.log("OperatorLoginUtil.initOperatorClient", "parameter's value: ", "appId:" + appId + ", appKey" + maskedAppKey);
        if (DebugConfig.isDebug()) {
            System.out.println("LoginActivity-->OperatorLoginUtil," + "appId:" + appId + ", appKey" + maskedAppKey);
        }

        if (operatorHook != null) {
            // The hook is registered globally before the id and key check, so it is set even when
            // initialization then fails.
            PluginManager.getInstance().setOperatorHook(operatorHook);
            LogUtils3.log("OperatorLoginUtil.initOperatorClient", "parameter's value: ", "operatorHook:" + operatorHook.getClass());
        }
        // Failing here returns before createOperatorClient, so onPrepare is never fired for this
        // attempt.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey) || appContext == null) {
            if (listener != null) {
                listener.onClientInitFailed();
            }
            return;
        }
        createOperatorClient(appId, appKey, isInter);

        // The asynchronous worker calls onOperatorClientInit itself; calling it here would report
        // before build() had finished.
        if (!isInter) {
            onOperatorClientInit();
        }
    }

    private void onOperatorClientInit() {
        if (DebugConfig.isDebug()) {
            System.out.println("LoginActivity-->" + "OperatorLoginUtil:operatorClient init success");
        }
        // Success means any client exists, including one created by an earlier call; with a null
        // listener nothing is logged either.
        if (operatorClient != null) {
            if (listener != null) {
                listener.onClientInitSuccess();
                LogUtils3.log("OperatorLoginUtil.initOperatorClient", "operatorClient has initialized", "");
            }
        } else {
            if (listener != null) {
                listener.onClientInitFailed();
                LogUtils3.log("OperatorLoginUtil.initOperatorClient", "operatorClient init fail", "");
            }
        }

    }

    public interface OperatorStateListener {
        void onPrepare();
        void onClientInitSuccess(); //初始化成功
        void onClientInitFailed(); //初始化失败
        void onOperatorReady(); //完成了类型判断和开关管控
        void onNotAvailable(); //失败了
    }

    /**
     * createUmcClient
     *
     * @param isInter true则在子线程中异步创建，false则同步创建
     */
    private void createOperatorClient(final String appId, final String appKey, boolean isInter) {
        // Fires before either creation path, and before the async build even starts.
        if (listener != null) {
            listener.onPrepare();
        }
        if (isInter) {
            // If another build is already in progress, neither branch runs; that worker will
            // report when it finishes.
            if (claimClientCreation()) {
                Jarvis.newThread("createOperatorClient.operatorClientNew", new Runnable() {
                    @Override
                    public void run() {
                        UmcClient.Builder builder = new UmcClient.Builder();
                        builder.context = appContext;
                        builder.appId = appId;
                        builder.appKey = appKey;
                        builder.debug = false;
                        builder.timeout = TIMEOUT;
                        // The client is assigned before the flag is cleared, so
                        // claimClientCreation never sees both no client and no build while a build
                        // is finishing.
                        operatorClient = builder.build();
                        synchronized (OperatorLoginUtil.this) {
                            clientCreating = false;
                        }

                        //授权与否
                        Object manager = operatorClient.manager;
                        // Privacy acceptance is pushed only when the client's manager is a
                        // QuaretecAuthManager.
                        if (manager instanceof QuaretecAuthManager) {
                            QuaretecAuthManager quaretec = (QuaretecAuthManager) manager;
                            CuVerifier.setPrivacyAccepted(isAuthorized);
                        }
                        onOperatorClientInit();
                        LogUtils3.log("OperatorLoginUtil.createOperatorClient", "create operatorClient 异步", "");
                    }
                }).start();
            } else if (operatorClient != null) {
                onOperatorClientInit();
            }
        } else {
            // The synchronous path takes no claim; an existing client is kept even if this call
            // passed a different appId.
            if (operatorClient == null) {
                UmcClient.Builder builder = new UmcClient.Builder();
                builder.context = appContext;
                builder.appId = appId;
                builder.appKey = appKey;
                builder.debug = false;
                builder.timeout = TIMEOUT;
                operatorClient = builder.build();
                LogUtils3.log("OperatorLoginUtil.createOperatorClient", "create operatorClient 同步", "");
            }
        }
    }

    private boolean isMobileOperator() {
        return !TextUtils.isEmpty(operatorType)
                && TextUtils.equals(this.operatorType, "1");
    }


    /**
     * Receives the preLogin outcome; onFail carries the SDK's code and message unchanged.
     */
    public interface ResultCallback {

        void onSuccess(UMCPhoneResultBean result);

        void onFail(int code, String msg);
    }

    public void preLogin(final ResultCallback callback) {
        // A local copy of the volatile field, so the null check and the call use the same
        // reference.
        UmcClient operatorClient = this.operatorClient;
        if ((operatorClient == null)) {
            if (DebugConfig.isDebug()) {
                System.out.println("LoginActivity-->" + "OperatorLoginUtil:operatorClient" + " not init");
            }
            // With no client the callback is never called, so the caller gets no notice at all.
            return;
        }
        operatorClient.preLogin(new PreLoginCallback() {
            @Override
            public void onSuccess(UMCPhoneInfo phoneInfo) {
                LogUtils3.log("OperatorLoginUtil.preLogin", "onSuccess",
                        "securityphone is " + ((phoneInfo != null) ? phoneInfo.securityPhone : ""));
                UMCPhoneResultBean phoneResult;
                if (callback != null) {
                    phoneResult = new UMCPhoneResultBean();
                    if (phoneInfo != null) {
                        phoneResult.securityPhone = phoneInfo.securityPhone;
                        if (TextUtils.equals(operatorType, "3")) {
                            phoneResult.accessToken = phoneInfo.accessCode;
                            //电信access_token 过期时间往前推60s
                            long tempExpiredTime = (phoneInfo.expiredTime - 60) <= 0 ? 0 : (phoneInfo.expiredTime - 60);
                            phoneResult.expiredTime = System.currentTimeMillis() + (tempExpiredTime) * 1000;
                            phoneResult.extraInfo = phoneInfo.gwAuth;
                        }
                    }
                    callback.onSuccess(phoneResult);
                }
            }

            @Override
            public void onFail(int code, String errorMsg) {
                LogUtils3.log("OperatorLoginUtil.preLogin", "onFail",
                        "code is " + code + ", errorMsg is " + errorMsg);
                if (callback != null) {
                    callback.onFail(code, errorMsg);
                }
            }
        });
    }

    public void obtainPhoneResult(final UmcLoginListener loginListener) {
        // Returns silently without notifying the listener when no client has been built.
        if (this.operatorClient == null) {
            if (DebugConfig.isDebug()) {
                System.out.println("LoginActivity-->" + "OperatorLoginUtil:operatorClient" + " not init");
            }
            return;
        }

        // Cache reuse applies only to operator type "3" with a non-null listener; everything else
        // goes straight to the SDK login.
        if ((TextUtils.equals(operatorType, "3"))
                && (loginListener != null)) {
            UMCPhoneResultBean umcPhoneResultBean = OperatorLoginCenter.INSTANCE.getUmcPhoneResultBean();
            // Reused only if the cached phone still matches the one OperatorLoginCenter holds,
            // both token fields are non-empty, and the margin-adjusted expiry is still in the
            // future.
            if (umcPhoneResultBean != null && TextUtils.equals(umcPhoneResultBean.securityPhone, OperatorLoginCenter.INSTANCE.getSecurityPhone())
                    && !TextUtils.isEmpty(umcPhoneResultBean.accessToken) && !TextUtils.isEmpty(umcPhoneResultBean.extraInfo)
                    && umcPhoneResultBean.expiredTime > System.currentTimeMillis()) {
                UmcLoginListener.UMCLoginResultBean loginResult = new UmcLoginListener.UMCLoginResultBean();
                loginResult.accessToken = umcPhoneResultBean.accessToken;
                loginResult.uniqueId = umcPhoneResultBean.extraInfo;
                loginListener.onLogin(loginResult);
                if (DebugConfig.isDebug()) {
                    System.out.println("LoginActivity-->" + "OperatorLoginUtil" + ",cache UMCLoginResultBean = " + loginResult.toString());
                }
                // Cleared after one use, so the next call goes back to the SDK login.
                OperatorLoginCenter.INSTANCE.setUmcPhoneResultBean(null); //使用完后置空
                return;
            }
        }

        if (DebugConfig.isDebug()) {
            System.out.println("LoginActivity-->" + "OperatorLoginUtil,not use cache UMCLoginResultBean");
        }
        // Reported only on the SDK path; the cached path above sends no analytics event.
        LoginAnalyticsReporter.reportGetOperatorToken("发起");
        this.operatorClient.login(new LoginCallback() {
            @Override
            public void onSuccess(UMCLoginInfo loginInfo) {
                if (loginListener != null) {
                    UmcLoginListener.UMCLoginResultBean loginResult = new UmcLoginListener.UMCLoginResultBean();
                    // A null loginInfo still delivers an empty result bean to onLogin.
                    if (loginInfo != null) {
                        loginResult.accessToken = loginInfo.accessToken;
                        loginResult.uniqueId = loginInfo.uniqueId;
                        loginResult.sessionId = loginInfo.accessCode;
                        loginResult.extraData = loginInfo.extraCode;
                    }
                    loginListener.onLogin(loginResult);
                }
                // Success is reported even with a null listener, while the failure path sends no
                // analytics event.
                LoginAnalyticsReporter.reportGetOperatorToken("成功");
            }

            @Override
            public void onFail(int status, String msg) {
                if (loginListener != null) {
                    loginListener.onResult(status, msg);
                }
            }
        });
        return;
    }


    /**
     * Unlike applyLoginConfig, this maps "0" to telecom; an unknown code gives "" and null gives
     * "-999".
     */
    public String getChinaOperatorName(String operatorType) {
        if (null != operatorType) {
            switch (operatorType) {
                case "1" :
                    return "china_mobile";
                case "0" :
                    return "china_tele";
                case "2" :
                    return "china_unicom";
                default:return "";
            }
        } else {
            return "-999";
        }
    }

    /**
     * A null mobile is ignored; a null result from maskMobile is stored as "", and other results
     * are stored upper-cased under a fixed shared-storage key, using the appContext captured at
     * construction.
     */
    public void saveMaskedMobile(String mobile) {
        if (mobile == null) {
            return;
        }
        String maskMobile = Utils.maskMobile(mobile);
        maskMobile = maskMobile == null ? "" : maskMobile.toUpperCase();
        StorageUtil.putSharedValue(appContext, "Channel.Account.SIMMaskMobile", maskMobile, 0);
    }

}
