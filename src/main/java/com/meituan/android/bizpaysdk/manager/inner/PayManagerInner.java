/*
 * Starts a payment screen by sending an ACTION_VIEW intent to an in-app scheme, and later sends
 * the payment result back to whichever container began the payment. init must run first: it copies
 * the shared proxy into this object and sets up storage, Horn config, Recce config and the Recce
 * bridges. Until then getApplication returns null and launch requests are logged and dropped. pay
 * picks a flow from the Horn-delivered pay type, and startRecce builds a Recce route that carries
 * JSON business data. payResult sends the result, chosen by source, to native delegates, a local
 * broadcast or the H5 JS bridge, sends cancel results to the other containers, then clears cached
 * data in the shared MTBizPayDataUtils singleton, where result delegates are kept by session id.
 */
package com.meituan.android.bizpaysdk.manager.inner;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.dianping.titans.js.JsHandlerFactory;
import com.google.gson.Gson;
import com.meituan.android.bizpaysdk.delegate.MTBizPayResultDelegate;
import com.meituan.android.bizpaysdk.delegate.PayLifecycleDelegate;
import com.meituan.android.bizpaysdk.manager.export.MTBizPayManager;
import com.meituan.android.bizpaysdk.model.CashierResult;
import com.meituan.android.bizpaysdk.model.CashierResultValue;
import com.meituan.android.bizpaysdk.model.MTBizPayFromContainerType;
import com.meituan.android.bizpaysdk.model.MTBizPayInfo;
import com.meituan.android.bizpaysdk.model.MTBizPayType;
import com.meituan.android.bizpaysdk.mtbizpaylogger.MTBizPayLogger;
import com.meituan.android.bizpaysdk.platform.horn.MTBizPayHornManager;
import com.meituan.android.bizpaysdk.platform.horn.RecceConfigManager;
import com.meituan.android.bizpaysdk.recce.RecceManager;
import com.meituan.android.bizpaysdk.utils.CommonUtils;
import com.meituan.android.bizpaysdk.utils.MTBizPayDataUtils;
import com.meituan.android.bizpaysdk.utils.StorageManager2;
import com.meituan.android.bizpaysdk.utils.BridgeConstants;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * biz pay main manager
 * 业务方聚合SDK,pay main API
 */
public final class PayManagerInner implements PayLifecycleDelegate {
    public static final String TAG = "MTBizPayManagerInner";
    /**
     * Base URI for the native cashier; startPayActivityUseScheme adds trade_no, pay_token,
     * pay_session_id and pay_from_source as encoded query parameters.
     */
    public static final String LAUNCH_SCHEME = "meituanbizpayment://cashier/launch";
    public static final String LAUNCH_RECCE_SCHEME = "meituanbizpayment://cashier/launchrecce";

    /**
     * Stays null until init runs. Every launch path gets its Application through it, and
     * buildExtraData reads its config delegate.
     */
    public MTBizPayManagerInnerProxy proxy;
    /**
     * Shared store of result delegates keyed by session id and of cached pay info; the dispatch
     * methods read from it and payResult removes the payment's entry afterwards.
     */
    public final MTBizPayDataUtils dataUtils = MTBizPayDataUtils.INSTANCE;

    /**
     * init object
     */
    final void init() {
        // If the shared proxy is null, init returns before setting up anything, so proxy stays
        // null and later launches only log.
        this.proxy = MTBizPayManagerInnerProxy.INSTANCE;

        if (null == this.proxy) {
            return;
        }
        //init storage manager 2
        StorageManager2.getInstance().init(this.proxy.getApplication());

        //init horn deliver
        MTBizPayHornManager.getInstance().init(this.proxy.getApplication(), this.proxy.isDebug());

        // Recce config is loaded here; startRecceActivityUseScheme later asks RecceConfigManager
        // for the bundle to route to.
        RecceConfigManager.init(this.proxy.getApplication());

        //init the pay bridges and the bizpay js handler
        RecceManager.init(this.proxy.getApplication());
    }

    /**
     * @return Application
     */
    @NonNull
    private Application getApplication() {
        // A null return means init has not set a proxy; callers check for null, log and return.
        if (null == proxy) {
            return null;
        }

        return proxy.getApplication();
    }

    /**
     * 通用支付-native使用
     *
     * @param tradeNo     交易号
     * @param payToken    收银台token
     * @param sessionId   会话id
     * @param fromSource  统计输入来源
     */
    public final void pay(@NonNull String tradeNo, @NonNull String payToken, @NonNull String sessionId,
                          @NonNull String fromSource) {
        // All four arguments must be non-empty. Otherwise the call is logged and nothing is
        // launched, and the caller gets no callback.
        if (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(tradeNo) || TextUtils.isEmpty(payToken)
                || TextUtils.isEmpty(fromSource)) {
            MTBizPayLogger.b("{0} _pay, invalid,{1},{2},{3}", TAG, tradeNo, payToken, sessionId);
            return;
        }
        MTBizPayLogger.a("{0} _pay, {1} {2}, {3}", TAG, tradeNo, payToken, sessionId);

        // The pay type comes from Horn config. Only the COMMON type launches an activity; H5 does
        // nothing here, and UNKNOWN or any other value is only logged.
        MTBizPayType mtBizPayType = MTBizPayHornManager.getInstance().getPayType();
        switch (mtBizPayType) {
            case MT_BIZ_PAY_TYPE_COMMON:
                startCommonPayActivity(tradeNo, payToken, sessionId, fromSource);
                break;
            case MT_BIZ_PAY_TYPE_H5:
                break;
            case MT_BIZ_PAY_TYPE_UNKNOWN:
                MTBizPayLogger.a("unknown type");
                break;
            default:
                MTBizPayLogger.a("default type", "");
        }
    }

    /**
     * @param params 入参map
     */
    public final void startRecce(@NonNull HashMap<String, Object> params) {
        // Failures are caught and logged inside startRecceActivity, so this never throws to the
        // caller.
        startRecceActivity(params);
    }

    /**
     * 创建支付Activity通用方式
     */
    private void startCommonPayActivity(@NonNull String tradeNo, @NonNull String payToken, @NonNull String sessionId,
                                        @NonNull String fromSource) {
        // Any exception from the launch is logged and swallowed; no cancel or failure result is
        // sent to a delegate.
        try {
            Application application = getApplication();

            if (null == application) {
                MTBizPayLogger.b("{0}, application=null,{1},{2},{3}", TAG, tradeNo, payToken, sessionId);
                return;
            }

            MTBizPayLogger.b("{0}, startPayActivity,{1},{2},{3}", TAG, tradeNo, payToken, sessionId);

            if (!TextUtils.isEmpty(tradeNo) && !TextUtils.isEmpty(payToken) && !TextUtils.isEmpty(sessionId)
                    && null != application) {
                startPayActivityUseScheme(tradeNo, payToken, sessionId, fromSource, application);
            } else {
                MTBizPayLogger.b("{0}, startPayActivity,invalid param", TAG);
            }
        } catch (Exception e) {
            MTBizPayLogger.b("{0}, startCommonPayActivity, exception:{1}", TAG, e);
        }
    }

    private void startRecceActivity(@NonNull HashMap<String, Object> params) {
        try {
            // The Application may be null here; startRecceActivityUseScheme checks it and returns.
            startRecceActivityUseScheme(getApplication(), params);
        } catch (Exception e) {
            MTBizPayLogger.b("{0}, startReccePayActivity, exception:{1}", TAG, e);

        }
    }

    /**
     * start recce cashier activity by scheme
     *
     * @param application 应用
     * @param params      入参map
     */
    private void startRecceActivityUseScheme(Application application, @NonNull HashMap<String, Object> params) {
        try {
            if (application == null) {
                MTBizPayLogger.b("{0}, startReccePayActivityUseScheme application=null", TAG);
                return;
            }

            // Each key is read with a default. env falls back to "prod" and login_type to "1"; all
            // other values fall back to null. Each read is cast to String.
            String env = (String) CommonUtils.safeGet(params, "env", "prod");
            String sessionId = (String) CommonUtils.safeGet(params, "session_id", null);
            String tradeNo = (String) CommonUtils.safeGet(params, "trade_no", null);
            String payToken = (String) CommonUtils.safeGet(params, "pay_token", null);
            String fileComeFrom = (String) CommonUtils.safeGet(params, "from_container_type", null);
            String cashierType = (String) CommonUtils.safeGet(params, "cashier_type", null);
            String bizToken = (String) CommonUtils.safeGet(params, "biz_token", null);
            String bizName = (String) CommonUtils.safeGet(params, "biz_name", null);
            String bizVersion = (String) CommonUtils.safeGet(params, "biz_version", null);
            String user_type = (String) CommonUtils.safeGet(params, "login_type", "1");
            String sdkSource = (String) CommonUtils.safeGet(params, "pay_cashier_sdk_source", null);

            // Optional caller-supplied extras; session_id and biz_version are then written into
            // this map, replacing any values already under those keys.
            Map<String, Object> extraData = (Map<String, Object>) CommonUtils.safeGet(params, "extParams", null);
            if (extraData == null) {
                extraData = new HashMap<>();
            }

            extraData.put("session_id", sessionId);
            extraData.put("biz_version", bizVersion);

            // buildExtraData returns null if building fails. JSONObject.put with a null value
            // removes the key, so extra_data, like any other field read as null above, is left out
            // of businessData.
            String extra = buildExtraData(extraData);

            JSONObject businessData = new JSONObject();
            businessData.put("env", env);
            businessData.put("session_id", sessionId);
            businessData.put("tradeno", tradeNo);
            businessData.put("pay_token", payToken);
            businessData.put("cashier_type", cashierType);
            businessData.put("biz_token", bizToken);
            businessData.put("biz_name", bizName);
            businessData.put("biz_version", bizVersion);
            businessData.put("login_type", user_type);
            businessData.put("pay_cashier_sdk_source", sdkSource);
            businessData.put("extra_data", extra);

            //使用动态下发的bundle
            String businessRoute = "recce://pay/wasai_pay_business_icashier_recce?";
            String firstBundle = RecceConfigManager.getFirstBundle(sdkSource);
            if (!TextUtils.isEmpty(firstBundle)) {
                businessRoute = "recce://pay/" + firstBundle + "?";
                Log.i("Recce-Android", " url = " + businessRoute);

            }

            Uri.Builder uriBuilder = new Uri.Builder();
            Uri uri = uriBuilder.scheme("meituanbizpayment").authority("cashier").path("router")
                    .appendQueryParameter("url", BridgeConstants
                            .appendQueryParam(businessRoute,
                                    "business_data",
                                    businessData.toString())).build();

            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from an Application
            // context, not an Activity. setPackage limits resolution to this app's own handlers.
            if (null != application) {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setPackage(application.getPackageName());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                application.startActivity(intent);
                MTBizPayLogger.a("{0} startReccePayActivityUseScheme startActivity ", TAG);
            }
        } catch (Throwable e) {
            // Any throw, such as no activity handling the router URI or a failure while building
            // the JSON, falls back to MTBizPayManager.INSTANCE.pay with the original params and
            // the current result delegate, but only when params is non-empty.
            if (params != null && params.size() > 0) {
                // 唤起失败时改由MTBizPayManager发起支付
                MTBizPayManager.INSTANCE.pay(params, MTBizPayManager.INSTANCE.getMtBizPayResultDelegate());
            }
            MTBizPayLogger.b("{0}, startReccePayActivityUseScheme, exception:{1}", TAG, e);
            e.printStackTrace();
        }
    }

    /**
     * Copies every entry into JSON. app_id is added from the WeChat key only when the caller did
     * not supply one. nb_app and app_name are always set to getNBApp, replacing caller values.
     * Example: {session_id=s1} becomes {"session_id":"s1","app_id":<wechat
     * key>,"nb_app":N,"app_name":N}. Any failure, including a null proxy, returns null.
     */
    private String buildExtraData(Map<String, Object> extraData) {
        if (extraData == null) {
            extraData = new HashMap<>();
        }
        try {
            JSONObject extra = new JSONObject();
            for (Map.Entry<String, Object> entry : extraData.entrySet()) {
                extra.put(entry.getKey(), entry.getValue());
            }
            if (extraData.isEmpty() || !extraData.containsKey("app_id")) {
                extra.put("app_id", proxy.getMtBizPayConfigDelegate().getWechatKey());
                Log.i("Recce-Android",
                        "wechatkey = " + proxy.getMtBizPayConfigDelegate().getWechatKey());
            }
            extra.put("nb_app", proxy.getMtBizPayConfigDelegate().getNBApp());
            extra.put("app_name", proxy.getMtBizPayConfigDelegate().getNBApp());
            return extra.toString();
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * start cashier activity by scheme
     */
    private void startPayActivityUseScheme(@NonNull String tradeNo, @NonNull String payToken,
                                           @NonNull String sessionId, @NonNull String fromSource,
                                           @NonNull Application application) {
        // Repeats the caller's checks so the method stays guarded if it is called from elsewhere.
        if (null == application) {
            MTBizPayLogger.b("{0}, application=null,{1},{2},{3}", TAG, tradeNo, payToken, sessionId);
            return;
        }

        MTBizPayLogger.b("{0}, startPayActivity,{1},{2},{3}", TAG, tradeNo, payToken, sessionId);

        if (TextUtils.isEmpty(tradeNo) || TextUtils.isEmpty(payToken) || TextUtils.isEmpty(sessionId)
                || null == application) {
            MTBizPayLogger.b("{0}, startPayActivityUseScheme,invalid param", TAG);
            return;
        }

        Uri.Builder uriBuilder = Uri.parse(LAUNCH_SCHEME).buildUpon();
        uriBuilder.appendQueryParameter("trade_no", tradeNo);
        uriBuilder.appendQueryParameter("pay_token", payToken);
        uriBuilder.appendQueryParameter("pay_session_id", sessionId);
        uriBuilder.appendQueryParameter("pay_from_source", fromSource);

        String uriString = uriBuilder.build().toString();
        MTBizPayLogger.a("{0}, pay scheme:{1}", TAG, uriString);

        // The target is limited to this app's package, and NEW_TASK is needed because the activity
        // is started from the Application context. No exception is caught here;
        // startCommonPayActivity catches and logs it.
        if (!TextUtils.isEmpty(uriString)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage(application.getPackageName());
            application.startActivity(intent);
        }
    }

    /**
     * 支付处理结果返回通用方式
     *
     * @param mtBizPayInfo 支付信息
     */
    @Override
    public final void payResult(@NonNull MTBizPayInfo mtBizPayInfo) {
        // A null info is logged and ignored, so no container gets a result or a cancel.
        if (null == mtBizPayInfo) {
            MTBizPayLogger.b("{0}, payResult, invalid params", TAG);
            return;
        }

        try {
            MTBizPayLogger.a("MTBizPayManagerInner#payResult, {0}, {1}, {2}", mtBizPayInfo.getTradeNo(),
                    mtBizPayInfo.getPayToken(), mtBizPayInfo.getSessionId());

            // Dispatch runs before removeCache, because dispatch reads this session's delegate
            // from the same dataUtils store.
            dispatchPayResult(mtBizPayInfo);
            dataUtils.removeCache(mtBizPayInfo);
        } catch (Exception e) {
            MTBizPayLogger.b("{0}#payResult, ex:{1}", TAG, e);
        }
    }

    /**
     * 支付结果分发通知
     *
     * @param mtBizPayInfo 支付信息
     */
    private void dispatchPayResult(@NonNull final MTBizPayInfo mtBizPayInfo) {
        try {
            if (null == mtBizPayInfo) {
                MTBizPayLogger.b("{0}, dispatchPayResult,null", TAG);
                return;
            }

            // Routing: a native source goes to its delegate plus a broadcast and cancels H5; a
            // Recce source goes to its delegate only and cancels H5; an H5 source goes to the JS
            // bridge and cancels native. Any other or null source cancels both. The constant is on
            // the left of equals, so a null source takes the else branch.
            if (MTBizPayFromContainerType.MT_BIZ_PAY_FROM_SOURCE_NATIVE.getContainerName()
                    .equals(mtBizPayInfo.getSource())) {
                sendPayResultToNative2(mtBizPayInfo);

                sendCancelToH5();
            } else if (MTBizPayFromContainerType.MT_BIZ_PAY_FROM_SOURCE_RECCE.getContainerName()
                    .equals(mtBizPayInfo.getSource())) {
                sendPayResultToRecce2(mtBizPayInfo);

                sendCancelToH5();
            } else if (MTBizPayFromContainerType.MT_BIZ_PAY_FROM_SOURCE_H5.getContainerName()
                    .equals(mtBizPayInfo.getSource())) {

                sendPayResultToH52(mtBizPayInfo);

                sendCancelToNative();
            } else {
                sendCancelToNative();
                sendCancelToH5();
            }
        } catch (Exception e) {
            MTBizPayLogger.b("{0} dispatchPayResult: ex,{1}", TAG, e);
        }
    }

    private void sendCancelToNative() {
        // Fixed cancel result with empty ids, type TRADITION_CASHIER and the canceled value. It
        // goes to every registered delegate, not only one session's, and on the calling thread,
        // unlike sendPayResultToNative2.
        CashierResult cashierResult = new CashierResult("", "", "", "", "TRADITION_CASHIER",
                CashierResultValue.CASHIER_RESULT_VALUE_CANCELED,
                700L);
        try {
            // An empty or null delegate map means nothing is sent; exceptions from a delegate stop
            // the loop and are only logged.
            Map<String, MTBizPayResultDelegate> allResultDelegates = dataUtils.getAllResultDelegates();
            if (allResultDelegates != null && allResultDelegates.size() > 0) {
                for (String sessionId : allResultDelegates.keySet()) {
                    MTBizPayResultDelegate delegate = allResultDelegates.get(sessionId);
                    if (delegate != null) {
                        delegate.mtBizPayResult(cashierResult);
                    }
                }
            }
        } catch (Exception e) {
            MTBizPayLogger.a("{0}, sendCancelToNative {1}", TAG, e);
        }
    }

    private void sendCancelToH5() {
        try {
            // Same fixed cancel result as sendCancelToNative, but serialized with Gson and
            // published to JS handlers under the key mt_biz_pay_result_action, which H5 pages
            // read.
            CashierResult cashierResult = new CashierResult("", "", "", "", "TRADITION_CASHIER",
                    CashierResultValue.CASHIER_RESULT_VALUE_CANCELED,
                    700L
            );
            JSONObject json = new JSONObject();
            json.put("mt_biz_pay_result_action", new Gson().toJson(cashierResult));
            JsHandlerFactory.publish(json);
        } catch (Exception e) {
            MTBizPayLogger.a("{0} sendPayResultToH5() ex: {1}", TAG, e);
        }
    }

    private boolean isMainThread() {
        // True only when the current thread's Looper is the main Looper; threads without a Looper
        // get null here and count as not main.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * 支付结果回调给native,并发送本地广播
     *
     * @param mtBizPayInfo 支付信息
     */
    private void sendPayResultToNative2(@NonNull final MTBizPayInfo mtBizPayInfo) {
        try {
            if (null == mtBizPayInfo) {
                MTBizPayLogger.b("{0} sendPayResultToNative() null", TAG);
                return;
            }

            MTBizPayLogger.b("{0}, sendPayResultToNative,{1},{2}", TAG, mtBizPayInfo.getTradeNo(),
                    mtBizPayInfo.getSessionId());

            // Looks up the delegate by this payment's session id. If none is registered, no
            // callback runs, but the broadcast below is still sent.
            final MTBizPayResultDelegate delegate = dataUtils.getResultDelegate(mtBizPayInfo.getSessionId());

            if (null != delegate) {
                // Off the main thread, Observable.just("").observeOn(mainThread) posts the
                // callback to the main looper, so delegates always run on the main thread.
                if (isMainThread()) {
                    delegate.mtBizPayResult(mtBizPayInfo.getCashierResult());
                } else {
                    Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(
                            o -> delegate.mtBizPayResult(mtBizPayInfo.getCashierResult()));
                }
            }

            // Runs right after the callback is scheduled. From a background thread, the broadcast
            // can therefore arrive before the delegate callback runs.
            sendPayResultBroadcast(mtBizPayInfo);
        } catch (Exception e) {
            MTBizPayLogger.b("{0} sendPayResultToNative() exception: {1}", TAG, e);
        }
    }

    private void sendPayResultToRecce2(@NonNull final MTBizPayInfo mtBizPayInfo) {
        try {
            if (null == mtBizPayInfo) {
                MTBizPayLogger.b("{0} sendPayResultToRecce() null", TAG);
                return;
            }

            MTBizPayLogger.b("{0}, sendPayResultToRecce,{1},{2}", TAG, mtBizPayInfo.getTradeNo(),
                    mtBizPayInfo.getSessionId());

            // Same delegate lookup and main-thread handoff as the native path, but no local
            // broadcast is sent for Recce results.
            final MTBizPayResultDelegate delegate = dataUtils.getResultDelegate(mtBizPayInfo.getSessionId());

            if (null != delegate) {
                if (isMainThread()) {
                    delegate.mtBizPayResult(mtBizPayInfo.getCashierResult());
                } else {
                    Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(
                            o -> delegate.mtBizPayResult(mtBizPayInfo.getCashierResult()));
                }
            }
        } catch (Exception e) {
            MTBizPayLogger.b("{0} sendPayResultToRecce() exception: {1}", TAG, e);
        }
    }

    /**
     * 支付结果发送广播传达
     *
     * @param mtBizPayInfo 支付信息
     */
    private void sendPayResultBroadcast(@NonNull MTBizPayInfo mtBizPayInfo) {
        if (null == mtBizPayInfo) {
            return;
        }

        MTBizPayLogger.b("{0}, sendPayResultBroadCast,{1},{2}", TAG, mtBizPayInfo.getTradeNo(),
                mtBizPayInfo.getSessionId());

        try {
            // LocalBroadcastManager delivers only to receivers registered in this process. The
            // extra holds the CashierResult's toString text, not JSON built here.
            Intent intent = new Intent("mt_biz_pay_action_pay_result");
            intent.putExtra("mt_biz_pay_action_pay_result_data",
                    mtBizPayInfo.getCashierResult().toString());

            // getApplication can return null before init; any resulting exception is caught and
            // logged.
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getApplication());
            localBroadcastManager.sendBroadcast(intent);
        } catch (Exception e) {
            MTBizPayLogger.b("{0}, send pay result exception,broadcast:{1}", TAG, e);
        }
    }

    /**
     * 支付结果到对应H5
     *
     * @param mtBizPayInfo 支付信息
     */
    private void sendPayResultToH52(@NonNull MTBizPayInfo mtBizPayInfo) {
        try {
            if (null == mtBizPayInfo) {
                MTBizPayLogger.b("{0} sendResultToH5() mtBizPayInfo: null", TAG);
                return;
            }

            MTBizPayLogger.b("{0}, sendPayResultToH5,{1},{2}", TAG, mtBizPayInfo.getTradeNo(),
                    mtBizPayInfo.getSessionId());

            JSONObject json = new JSONObject();
            // Publishes the real cashier result with the same key and Gson format as
            // sendCancelToH5, so H5 listeners read both through one action key.
            json.put("mt_biz_pay_result_action", new Gson().toJson(mtBizPayInfo.getCashierResult()));
            JsHandlerFactory.publish(json);
        } catch (Exception e) {
            MTBizPayLogger.b("{0} sendPayResultToH5() ex: {1}", TAG, e);
        }
    }

    /**
     * Lifecycle callbacks from PayLifecycleDelegate. Both bodies are empty, so entering or leaving
     * the pay activity changes no state here.
     */
    @Override
    public final void enterPayActivity(MTBizPayInfo mtBizPayInfo) {
    }

    @Override
    public final void leavePayActivity(MTBizPayInfo mtBizPayInfo) {
    }
}
