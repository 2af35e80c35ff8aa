package com.meituan.passport.onekeylogin;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.passport.LoginActivity;
import com.meituan.passport.interfaces.LoginCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * State of the operator (one-key) login: sets up the operator SDK client through
 * OperatorLoginUtil, fetches the masked phone number of the SIM (prelogin) and tells the login
 * page when it may start (LoginCallback.launchLogin), with or without the one-key login.
 */
public enum OperatorLoginCenter implements OperatorLoginUtil.OperatorStateListener {
    INSTANCE;

    /** The operator SDK is not set up (yet). */
    public static final int STATE_NOT_INIT = 1;
    /** The masked phone number is being fetched. */
    public static final int STATE_FETCHING = 2;
    /** The masked phone number is known: one-key login is offered. */
    public static final int STATE_READY = 3;
    /** No one-key login: the operator is off, the SDK failed or gave no number. */
    public static final int STATE_FAILED = 4;

    private final List<LoginCallback> initListeners = new CopyOnWriteArrayList<>();
    private volatile int preloginState = STATE_NOT_INIT;
    private volatile String securityPhone;
    private volatile String sceneType = "";
    private volatile long beginGetPhoneNumTime;
    private volatile OperatorLoginUtil.UMCPhoneResultBean umcPhoneResultBean;
    private volatile OperatorLoginUtil operatorLoginUtil;

    public void init(Context context) {
        initAndPrelogin(context, "init", null);
    }

    /**
     * Sets up the operator client (once) and fetches the masked phone number; source names the
     * scene that asked for it.
     */
    public void initAndPrelogin(Context context, String source, LoginActivity.PreloginListener preloginListener) {
        if (context == null) {
            return;
        }
        sceneType = source == null ? "" : source;
        OperatorLoginUtil util = OperatorLoginUtil.getInstance(context);
        operatorLoginUtil = util;
        util.setStateListener(this);
        if (util.hasOperatorClient()) {
            prelogin(util);
        }
        // Otherwise the client is built once the login config has switched the operator on
        // (onOperatorReady), and the prelogin starts then.
    }

    private void prelogin(OperatorLoginUtil util) {
        if (preloginState == STATE_FETCHING) {
            return;
        }
        preloginState = STATE_FETCHING;
        beginGetPhoneNumTime = System.currentTimeMillis();
        util.preLogin(new OperatorLoginUtil.ResultCallback() {
            @Override
            public void onSuccess(OperatorLoginUtil.UMCPhoneResultBean result) {
                umcPhoneResultBean = result;
                securityPhone = result != null ? result.securityPhone : null;
                preloginState = TextUtils.isEmpty(securityPhone) ? STATE_FAILED : STATE_READY;
                if (preloginState == STATE_READY) {
                    util.saveMaskedMobile(securityPhone);
                }
                notifyLaunch();
            }

            @Override
            public void onFail(int code, String msg) {
                preloginState = STATE_FAILED;
                notifyLaunch();
            }
        });
    }

    private void notifyLaunch() {
        for (LoginCallback listener : initListeners) {
            if (initListeners.remove(listener)) {
                listener.launchLogin();
            }
        }
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onClientInitSuccess() {
    }

    @Override
    public void onClientInitFailed() {
        preloginState = STATE_FAILED;
        notifyLaunch();
    }

    @Override
    public void onOperatorReady() {
        OperatorLoginUtil util = operatorLoginUtil;
        if (util != null && util.hasOperatorClient()) {
            prelogin(util);
        }
    }

    @Override
    public void onNotAvailable() {
        preloginState = STATE_FAILED;
        notifyLaunch();
    }

    /** True when the masked phone number is known, so the one-key login can be offered. */
    public boolean supportOperatorLogin() {
        return preloginState == STATE_READY && !TextUtils.isEmpty(securityPhone);
    }

    public String getSecurityPhone() {
        return securityPhone;
    }

    /** The masked phone number of the SIM's operator ("" when there is none). */
    public String getChinaMobileSecurityPhone() {
        return securityPhone == null ? "" : securityPhone;
    }

    public int getPreloginState() {
        return preloginState;
    }

    public String getSecurityPhoneSceneType() {
        return sceneType;
    }

    public long beginGetPhoneNumTime() {
        return beginGetPhoneNumTime;
    }

    public OperatorLoginUtil.UMCPhoneResultBean getUmcPhoneResultBean() {
        return umcPhoneResultBean;
    }

    public void setUmcPhoneResultBean(OperatorLoginUtil.UMCPhoneResultBean bean) {
        umcPhoneResultBean = bean;
    }

    /**
     * Tells listener when the login page may start: at once when the prelogin has finished,
     * otherwise once it does (it is started here when it has not been).
     */
    public void addOperatorInitListener(Context context, LoginCallback listener) {
        if (listener == null) {
            return;
        }
        initListeners.add(listener);
        int state = preloginState;
        if (state == STATE_READY || state == STATE_FAILED) {
            if (initListeners.remove(listener)) {
                listener.launchLogin();
            }
        } else if (state == STATE_NOT_INIT) {
            initAndPrelogin(context, "login", null);
        }
    }

    public void removeOperatorInitListener(LoginCallback listener) {
        initListeners.remove(listener);
    }
}
