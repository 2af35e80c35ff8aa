package com.meituan.android.bizpaysdk.manager.export;

import android.app.Activity;
import android.text.TextUtils;

import com.meituan.android.bizpaysdk.adapter.BuildConfig;
import com.meituan.android.bizpaysdk.delegate.ArbiterErrorDelegate;
import com.meituan.android.bizpaysdk.delegate.BaseLiteConfigDelegate;
import com.meituan.android.bizpaysdk.delegate.MTBizPayConfigDelegate;
import com.meituan.android.bizpaysdk.delegate.MTBizPayResultDelegate;
import com.meituan.android.bizpaysdk.interfaceimpl.config.MTBizPayConfigDelegateWrapper;
import com.meituan.android.bizpaysdk.manager.inner.MTBizPayManagerInnerProxy;
import com.meituan.android.bizpaysdk.manager.inner.PayManagerInner;
import com.meituan.android.bizpaysdk.model.MTBizPayFromContainerType;
import com.meituan.android.bizpaysdk.model.MTBizPayInfo;
import com.meituan.android.bizpaysdk.utils.ArbiterErrorHandler;
import com.meituan.android.bizpaysdk.utils.MTBizPayDataUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Entry point of the pay SDK for the host app.
 */
public final class MTBizPayManager {
    public static final MTBizPayManager INSTANCE = new MTBizPayManager();

    /**
     * Wall-clock time of the last pay call; the cashier pages report their times from it.
     */
    public static volatile long startTime;

    private volatile MTBizPayResultDelegate resultDelegate;

    private MTBizPayManager() {
    }

    /**
     * Receives the errors the Arbiter instrumentation hook reports, so the cashier pages can
     * recover from a failed activity start.
     */
    public ArbiterErrorDelegate getMTBizPayThirdPartyEventUtils() {
        return ArbiterErrorHandler.getInstance();
    }

    public String getSDKVersion() {
        return BuildConfig.VERSION_NAME;
    }

    public void enableDebugMode(boolean debug) {
        MTBizPayManagerInnerProxy.INSTANCE.setDebug(debug);
    }

    /**
     * Sets up the SDK from the host's lite config.
     */
    public void liteInit(BaseLiteConfigDelegate delegate) {
        MTBizPayManagerInnerProxy.INSTANCE.init(new MTBizPayConfigDelegateWrapper(delegate));
    }

    public MTBizPayConfigDelegate getMtBizPayConfigDelegate() {
        return MTBizPayManagerInnerProxy.INSTANCE.getMtBizPayConfigDelegate();
    }

    /**
     * The result delegate of the last pay call.
     */
    public MTBizPayResultDelegate getMtBizPayResultDelegate() {
        return resultDelegate;
    }

    /**
     * Pays with session params (trade_no, pay_token, session_id, pay_cashier_sdk_source, biz_*
     * ...): they are cached for the session, the delegate is kept for its result and the native
     * cashier is opened.
     */
    public void pay(Map<String, Object> params, MTBizPayResultDelegate delegate) {
        startTime = System.currentTimeMillis();
        resultDelegate = delegate;
        if (params == null) {
            return;
        }
        String tradeNo = stringOf(params.get("trade_no"));
        String payToken = stringOf(params.get("pay_token"));
        if (TextUtils.isEmpty(tradeNo) || TextUtils.isEmpty(payToken)) {
            return;
        }
        String source = MTBizPayFromContainerType.MT_BIZ_PAY_FROM_SOURCE_NATIVE.getContainerName();
        MTBizPayInfo info = MTBizPayDataUtils.INSTANCE.createMTBizPayInfo(tradeNo, payToken, source,
                stringOf(params.get("session_id")));
        HashMap<String, Object> sessionParams = new HashMap<>(params);
        sessionParams.put("session_id", info.getSessionId());
        MTBizPayDataUtils.INSTANCE.cacheRequestParams(info.getSessionId(), sessionParams);
        MTBizPayDataUtils.INSTANCE.cacheResultDelegate(info.getSessionId(), delegate);
        PayManagerInner manager = MTBizPayManagerInnerProxy.INSTANCE.getPayManager();
        if (manager != null) {
            manager.pay(tradeNo, payToken, info.getSessionId(), source);
        }
    }

    /**
     * Pay from a container (knb, msi, mmp): the arguments become the session params of
     * {@link #pay(Map, MTBizPayResultDelegate)}; from_container_type names the container.
     */
    public void pay(Activity activity, String env, String tradeNo, String payToken, String source,
                    String bizName, String bizVersion, String bizToken, String cashierType,
                    String loginType, String clientId, String nbShowNav, Map<String, Object> extParams,
                    String fromContainer, MTBizPayResultDelegate delegate) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("env", env);
        params.put("trade_no", tradeNo);
        params.put("pay_token", payToken);
        params.put("pay_cashier_sdk_source", source);
        params.put("biz_name", bizName);
        params.put("biz_version", bizVersion);
        params.put("biz_token", bizToken);
        params.put("cashier_type", cashierType);
        params.put("login_type", loginType);
        params.put("client_id", clientId);
        params.put("nb_show_nav", nbShowNav);
        params.put("extParams", extParams);
        params.put("from_container_type", fromContainer);
        pay(params, delegate);
    }

    /**
     * Merchant pay (adapter): orderNo is the trade number; the other values go along as session
     * params.
     */
    public void pay(String merchantNo, String orderNo, String payToken, String industryType,
                    String businessSource, String extend, String channel, String environment,
                    String experimentFilterTag, Map<String, Object> extParams, MTBizPayResultDelegate delegate) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("merchant_no", merchantNo);
        params.put("trade_no", orderNo);
        params.put("pay_token", payToken);
        params.put("industry_type", industryType);
        params.put("pay_cashier_sdk_source", businessSource);
        params.put("extend", extend);
        params.put("channel", channel);
        params.put("env", environment);
        params.put("experiment_filter_tag", experimentFilterTag);
        params.put("extParams", extParams);
        pay(params, delegate);
    }

    private static String stringOf(Object value) {
        return value == null ? null : String.valueOf(value);
    }
}
