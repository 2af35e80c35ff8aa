/*
 * Builds the parameter set for a cashier request. The constructor records the session id, trade
 * number, token and source. It then fills the environment and display fields from a configuration
 * delegate, and uses built-in defaults wherever the delegate returns null or empty. Values stored
 * per session id in MTBizPayDataUtils then replace a few of these, so the session id must be set
 * before the delegate step runs. Every instance built by the five-argument constructor gets the
 * two fixed result URLs, and toString turns the object into JSON with Gson.
 */
package com.meituan.android.bizpaysdk.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.bizpaysdk.delegate.MTBizPayConfigDelegate;
import com.meituan.android.bizpaysdk.mtbizpaylogger.MTBizPayLogger;
import com.meituan.android.bizpaysdk.utils.CommonUtils;
import com.meituan.android.bizpaysdk.utils.MTBizPayDataUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * 收银台请求参数
 */
public final class CashierRequestParams {

    public static final String PAY_FAILURE_URL = "http://pay.example/__payresult.failure__";
    public static final String PAY_SUCCESS_URL = "http://pay.example/__payresult.success__";
    /**
     * Passed to each PatchProxy check below. When PatchProxy reports support, the call goes to
     * accessDispatch and the method body is skipped. Being static, this field is left out of the
     * Gson output.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The five-argument constructor sets both URLs from the class constants once initFromDelegate
     * has returned. The no-argument constructor leaves them null.
     */
    public String redirectUrl;
    public String paySuccessUrl;


    // 环境
    public String env;

    public String bizName;

    public String bizVersion;

    public String payCashierSdkSource;

    public String tradeNo;

    public String token;

    // 用于获取当前传递参数的唯一标识
    public String sessionId;

    public String bizToken;

    public String loginType;

    // nb平台，用于区分使用哪个NB平台
    public String nbPlatform;

    // nb来源
    public String nbSource;

    public String clientId;

    public String nbApp;

    public String nbUuid;

    //自定义参数
    public String nbCustomParams;

    public String nbShowNav;

    public String nbColor;

    public String webSite;

    public String nbOpenType;

    public String nbAppVersion;
    public String source;

    /**
     * Wall-clock milliseconds, taken as the last step of the five-argument constructor.
     */
    public long timestamp;

    static {
        Paladin.record(6002566949355834505L);
    }

    /**
     * Leaves every field at its Java default, null or 0. Gson can use this constructor when it
     * builds instances from JSON.
     */
    public CashierRequestParams() {
    }

    private String getLoginType() {
        return loginType;
    }

    private String getNbAppVersion() {
        return nbAppVersion;
    }

    private String getBizToken() {
        return bizToken;
    }

    private String getClientId() {
        return clientId;
    }

    private String getBizName() {
        return bizName;
    }

    private String getBizVersion() {
        return bizVersion;
    }

    private String getPayCashierSdkSource() {
        return payCashierSdkSource;
    }

    private String getNbShowNav() {
        return nbShowNav;
    }

    private String getRedirectUrl() {
        return redirectUrl;
    }

    private String getPaySuccessUrl() {
        return paySuccessUrl;
    }

    private String getNbApp() {
        return nbApp;
    }

    private String getTradeNo() {
        return tradeNo;
    }

    private String getToken() {
        return token;
    }

    private String getEnv() {
        return env;
    }

    private String getNbPlatform() {
        return nbPlatform;
    }

    private String getNbSource() {
        return nbSource;
    }

    /**
     * sessionId is stored before initFromDelegate because that method looks up per-session data
     * through this field. A NullPointerException anywhere in the body is printed and swallowed, so
     * the object is still returned with only the fields assigned before the failure.
     */
    public CashierRequestParams(String sessionId, String tradeNo, String token, String source, MTBizPayConfigDelegate delegate) {
        if (PatchProxy.isSupport(new Object[]{sessionId, tradeNo, token, source, delegate}, this, changeQuickRedirect, false, "062a66d5afd4b9d9bb42ca402dc0dcd1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{sessionId, tradeNo, token, source, delegate}, this, changeQuickRedirect, false, "062a66d5afd4b9d9bb42ca402dc0dcd1");
            return;
        }
        try {
            this.sessionId = sessionId;
            initFromDelegate(delegate);
            this.tradeNo = tradeNo;
            this.token = token;
            this.redirectUrl = PAY_FAILURE_URL;
            this.paySuccessUrl = PAY_SUCCESS_URL;
            this.source = source;
            this.timestamp = System.currentTimeMillis();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    /**
     * With a null delegate nothing is set, so env, the nb fields, bizToken and the biz fields all
     * stay null. Otherwise each delegate value is used unless it is null or empty, in which case
     * the listed default applies; for example, getEnvironment() returning "" gives env "prod".
     */
    private void initFromDelegate(MTBizPayConfigDelegate delegate) {

        if (PatchProxy.isSupport(new Object[]{delegate}, this, changeQuickRedirect, false, "c6a38afcb1b49bee6c0c47a606344682", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{delegate}, this, changeQuickRedirect, false, "c6a38afcb1b49bee6c0c47a606344682");
            return;
        }

        if (delegate != null) {
            env = valueOrDefault(delegate.getEnvironment(), "prod");
            nbPlatform = valueOrDefault(delegate.getNBPlatform(), "touch");
            nbSource = valueOrDefault(delegate.getNBSource(), "i_biz_cashier");
            // bizToken has no delegate source. It starts empty and can only be filled from the
            // session data below.
            bizToken = "";
            loginType = valueOrDefault(delegate.getLoginType(), "1");
            clientId = valueOrDefault(delegate.getClientId(), "");
            nbApp = valueOrDefault(delegate.getNBApp(), "kuailv");
            nbUuid = valueOrDefault(delegate.getNBUUID(), "");
            nbCustomParams = valueOrDefault(delegate.getNBCustomParams(), "");
            nbShowNav = valueOrDefault(delegate.getNBShowNav(), "0");
            nbColor = valueOrDefault(delegate.getNBColor(), "FF3B0A");
            webSite = valueOrDefault(delegate.getWebSite(), "");
            nbOpenType = valueOrDefault(delegate.getNBOpenType(), "");
            nbAppVersion = valueOrDefault(delegate.getNBAppVersion(), "");
            // Session data keyed by sessionId takes precedence over the delegate for bizToken,
            // loginType, clientId and nbShowNav, each passing its current value as the fallback
            // argument. The three biz fields get their own fallbacks, "99" and "None", instead. A
            // null map leaves payCashierSdkSource, bizName and bizVersion null.
            HashMap<String, Object> mRequestBizData = MTBizPayDataUtils.INSTANCE.getRequestParams(sessionId);
            if (mRequestBizData != null) {
                bizToken = (String) CommonUtils.safeGet(mRequestBizData, "biz_token", bizToken);
                loginType = (String) CommonUtils.safeGet(mRequestBizData, "login_type", loginType);
                clientId = (String) CommonUtils.safeGet(mRequestBizData, "client_id", clientId);
                nbShowNav = (String) CommonUtils.safeGet(mRequestBizData, "nb_show_nav", nbShowNav);
                payCashierSdkSource = (String) CommonUtils.safeGet(mRequestBizData, "pay_cashier_sdk_source", "99");
                bizName = (String) CommonUtils.safeGet(mRequestBizData, "biz_name", "None");
                bizVersion = (String) CommonUtils.safeGet(mRequestBizData, "biz_version", "None");
            }
        }
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both fall back to the default. A value of " "
     * is kept as it is.
     */
    private String valueOrDefault(String override, String defaultValue) {
        if (PatchProxy.isSupport(new Object[]{override, defaultValue}, this, changeQuickRedirect, false, "69af51c73a170e3e2c5932e1c92d14fb", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{override, defaultValue}, this, changeQuickRedirect, false, "69af51c73a170e3e2c5932e1c92d14fb");
        }
        return TextUtils.isEmpty(override) ? defaultValue : override;
    }

    /**
     * Maps fields to request keys, renaming some of them: token becomes pay_token, redirectUrl
     * becomes redr_url and nbCustomParams becomes nb_custparam. clientId, nbUuid, webSite,
     * sessionId, source, timestamp and the biz fields are not included. Null fields are stored as
     * null values, which HashMap accepts.
     */
    private Map<String, String> toMap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a5171eb22188314c90d8e959569aaadf", 4611686018427387904L)) {
            return (Map<String, String>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a5171eb22188314c90d8e959569aaadf");
        }
        Map<String, String> map = new HashMap<>();
        map.put("env", env);
        map.put("tradeno", tradeNo);
        map.put("pay_token", token);
        map.put("pay_success_url", paySuccessUrl);
        map.put("redr_url", redirectUrl);
        map.put("nb_platform", nbPlatform);
        map.put("nb_source", nbSource);
        map.put("biz_token", bizToken);
        map.put("login_type", loginType);
        map.put("nb_app", nbApp);
        map.put("nb_show_nav", nbShowNav);
        map.put("nb_color", nbColor);
        map.put("nb_custparam", nbCustomParams);
        map.put("nb_open_type", nbOpenType);
        map.put("nb_appversion", nbAppVersion);
        return map;
    }


    /**
     * Gson writes the public instance fields and skips the static ones. On any exception the error
     * is logged and an empty string is returned instead of an exception being thrown.
     */
    @Override
    public final String toString() {
        try {
            return new Gson().toJson(this);
        } catch (Exception e) {
            MTBizPayLogger.b("CashierRequestParams, toString exception:{0}", e);
        }
        return "";
    }
}
