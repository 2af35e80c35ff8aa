/*
 * Adapter front end over MTBizPayManager, reached through one shared instance created when the
 * class loads. init wraps the Application and environment object in an MTBizPaySDKAdapterEnvInfo,
 * sets debug mode and hands the env info to liteInit. pay forwards the order fields to
 * MTBizPayManager.pay and turns the CashierResult it receives into an int code plus a JSON object
 * for a PayResultCallback. State shared across calls is the bInitialized flag and the env info
 * stored by the first init to get past the flag. pay does not read either of them.
 */
package com.meituan.android.bizpaysdk.adapter;

import android.app.Application;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.bizpaysdk.delegate.MTBizPayResultDelegate;
import com.meituan.android.bizpaysdk.manager.export.MTBizPayManager;
import com.meituan.android.bizpaysdk.model.CashierResult;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 适配层入口类
 */
public class MTBizPaySDKAdapterManager {
    /**
     * Passed to every PatchProxy.isSupport check in this class; when a check reports support,
     * accessDispatch handles the call and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays null until an init call gets past the bInitialized check; the same object is then
     * given to liteInit.
     */
    public MTBizPaySDKAdapterEnvInfo bizPaySDKEnvInfo;

    /**
     * Both init overloads read this flag and return early once it is true, so in sequential calls
     * only the first init of either kind takes effect.
     */
    public final AtomicBoolean bInitialized = new AtomicBoolean(false);

    public static final MTBizPaySDKAdapterManager INSTANCE;

    static {
        Paladin.record(-8864879990566178877L);
        INSTANCE = new MTBizPaySDKAdapterManager();
    }

    /**
     * 单例
     */
    public static MTBizPaySDKAdapterManager getInstance() {
        return INSTANCE;
    }

    /**
     * 初始化
     */
    @Deprecated
    public void init(@NonNull Application application, @NonNull IMTBizPaySDKAdapterEnvironment bizPaySDKEnvInfo) {
        Object[] params = {application, bizPaySDKEnvInfo};
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "dc7831d260a9eef403cd2f6ec60a4b31", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "dc7831d260a9eef403cd2f6ec60a4b31");
            return;
        }
        if (bInitialized.get()) {
            return;
        }
        // The flag is set before the env info is built and the SDK is called, so if either step
        // throws, later init calls still return early.
        this.bInitialized.set(true);
        this.bizPaySDKEnvInfo = new MTBizPaySDKAdapterEnvInfo(application, bizPaySDKEnvInfo);
        // The null check means a null environment turns debug mode off rather than throwing here.
        MTBizPayManager.INSTANCE.enableDebugMode(bizPaySDKEnvInfo != null ? bizPaySDKEnvInfo.isDebug() : false);
        MTBizPayManager.INSTANCE.liteInit(this.bizPaySDKEnvInfo);
    }

    /**
     * 初始化
     */
    public void init(@NonNull Application application, @NonNull IMTBizPaySDKAdapterEnvironmentV2 bizPaySDKEnvInfo) {
        Object[] params = {application, bizPaySDKEnvInfo};
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "44bd5ec23643a3cddbe3291b939ebaf9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "44bd5ec23643a3cddbe3291b939ebaf9");
            return;
        }
        if (bInitialized.get()) {
            return;
        }
        // This overload shares the flag with the deprecated one; after one of them runs, the other
        // does nothing.
        this.bInitialized.set(true);
        this.bizPaySDKEnvInfo = new MTBizPaySDKAdapterEnvInfo(application, bizPaySDKEnvInfo);
        MTBizPayManager.INSTANCE.enableDebugMode(bizPaySDKEnvInfo != null ? bizPaySDKEnvInfo.isDebug() : false);
        MTBizPayManager.INSTANCE.liteInit(this.bizPaySDKEnvInfo);
    }

    //使用默认的渠道、环境和实验标记发起支付
    public final void pay(@NonNull String merchantNo,
                     @NonNull String orderNo,
                     @NonNull String payToken,
                     @NonNull String industryType,
                     @NonNull String businessSource,
                     @NonNull String extend,
                     PayResultCallback callback) {
        Object[] params = {merchantNo, orderNo, payToken, industryType, businessSource, extend, callback};
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "a9209661763659cb9238f04f96683cf9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "a9209661763659cb9238f04f96683cf9");
            return;
        }
        // Fills the defaults: channel "1", environment "" and experimentFilterTag "0", with the
        // same callback.
        pay(merchantNo, orderNo, payToken, industryType, businessSource, extend, "1", "", "0", callback);
    }

    /**
     * 统一支付入口, 含 环境和实验开关流量 支持设定
     *
     * @param merchantNo  商户号，必传
     * @param orderNo     订单号，必传
     * @param payToken    token，必传
     * @param extend  延展信息
     * @param channel     渠道
     * @param environment 环境
     * @param experimentFilterTag   实验标记
     * @param callback 支付结果回调
     */
    public void pay(@NonNull String merchantNo,
                    @NonNull String orderNo,
                    @NonNull String payToken,
                    @NonNull String industryType,
                    @NonNull String businessSource,
                    @NonNull String extend,
                    String channel,
                    String environment,
                    String experimentFilterTag,
                    PayResultCallback callback) {
        Object[] params = {merchantNo, orderNo, payToken, industryType, businessSource, extend, channel, environment, experimentFilterTag, callback};
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "1c13072d4ae1761fc0800a4f99cbe4ca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "1c13072d4ae1761fc0800a4f99cbe4ca");
            return;
        }
        // Anything thrown while MTBizPayManager.pay is running in this call is caught below and
        // reported through the callback instead of reaching the caller.
        try {
            MTBizPayManager.INSTANCE.pay(merchantNo,
                    orderNo,
                    payToken,
                    industryType,
                    businessSource,
                    extend,
                    channel,
                    environment,
                    experimentFilterTag,
                    null,
                    new MTBizPayResultDelegate() {
                        @Override
                        public final void mtBizPayResult(@NonNull CashierResult mtCashierResult) {
                            // Starts as a failure with an empty JSON object. A null result then
                            // reports FAILED_CODE with no keys. If cashierResultValue is null,
                            // getResultCode throws before code changes, and the catch below keeps
                            // it at FAILED_CODE.
                            int code = PayResultConstants.FAILED_CODE;
                            JSONObject result = new JSONObject();
                            try {
                                if (mtCashierResult != null) {
                                    code = mtCashierResult.cashierResultValue.getResultCode();
                                    result.put(PayResultConstants.ERROR_CODE_KEY, mtCashierResult.errorCode);
                                    result.put(PayResultConstants.ERROR_MSG_KEY, mtCashierResult.resultMsg);
                                    result.put(PayResultConstants.CASHIER_ERROR_CODE_KEY, mtCashierResult.cashierErrorCode);
                                    // A null or empty cashier message is stored as "", so the key
                                    // is present whenever a result was read this far.
                                    result.put(PayResultConstants.CASHIER_ERROR_MSG_KEY, TextUtils.isEmpty(mtCashierResult.cashierErrorMsg) ? "" : mtCashierResult.cashierErrorMsg);
                                }
                            } catch (Throwable ignored) {
                            }
                            // With a null callback the converted result is dropped.
                            if (callback != null) {
                                callback.onPayResult(code, result);
                            }
                        }
                    });
        } catch (Throwable t) {
            // Failure path: FAILED_CODE, error_code -999 (the same value as
            // PayResultConstants.ERROR_CODE_EXCEPTION) and the throwable's localized message. The
            // cashier keys are absent, and the callback runs on the caller's thread before pay
            // returns.
            JSONObject result = new JSONObject();
            int code = PayResultConstants.FAILED_CODE;
            if (callback != null) {
                try {
                    result.put(PayResultConstants.ERROR_CODE_KEY, -999);
                    result.put(PayResultConstants.ERROR_MSG_KEY, t.getLocalizedMessage());
                } catch (Throwable tx) {
                }
                callback.onPayResult(code, result);
            }
        }
    }
}
