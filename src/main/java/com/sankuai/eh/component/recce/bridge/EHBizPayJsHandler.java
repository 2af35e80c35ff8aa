/*
 * Handles a JS bridge call that checks the cashier parameters from the web page and tests a remote
 * gray-release config against the order number. When the order falls in the gray group, it opens a
 * Recce cashier fragment over the current activity. The base class exec calls innerExec after
 * setting cContext. Each failure path answers the page through jsCallbackError and records a
 * recce.bizpay.finish trace with the elapsed time. On success the page gets two callbacks: an
 * immediate "bridge call success", then later the pay result that the fragment sends to an
 * anonymous BridgeResultListener. getCommonParams reads the shared fields mUrl and isHotReload, so
 * trace values depend on how far innerExec has got when it is called.
 */
package com.sankuai.eh.component.recce.bridge;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.eh.component.recce.horn.RecceHornConfigManager;
import com.sankuai.eh.component.recce.utils.RecceTrace;
import com.sankuai.eh.component.service.database.CallbackRegistry;
import com.sankuai.eh.component.service.tools.EHTrace;
import com.sankuai.eh.component.service.utils.ConfigUtils;
import com.sankuai.eh.component.service.utils.JsonUtils2;
import com.sankuai.ehcore.util.UrlUtils2;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EHBizPayJsHandler extends EHRecceBaseJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6751045868469196333L);
    }

    //当前页面URL
    public String mUrl = "";

    //是否为热更新
    public boolean isHotReload;

    @Override
    public void innerExec() {

        // 设置url
        if (jsHost() != null && jsHost().getUrl() != null) {
            // mUrl is filled before the context check, so every trace carries the page URL through
            // getCommonParams, including the null-context one. If the host gives no URL, mUrl
            // keeps its current value, which is empty by default.
            this.mUrl = jsHost().getUrl();
        }

        // cContext comes from the host activity in the base class, and without it no fragment can
        // be shown. The page gets ERROR_CODE_UNKNOWN (30009) while the trace records 30207.
        // isHotReload has not been computed yet, so the trace carries its current value.
        if (cContext == null) {
            jsCallbackError(BridgeResultListener.ERROR_CODE_UNKNOWN, "context is null");
            EHTrace.report("recce.bizpay.finish", new EHTrace.Builder()
                    .put("name", "ehc.plugin.finish")
                    .put("status", "fail")
                    .put("errorMsg", "context is null")
                    .put("errorCode", BridgeResultListener.ERROR_CODE_30207)
                    .putAll(getCommonParams())
                    .putAll(EHTrace.forType("webview"))
                    .params);
        } else {
            // 开始时间
            long startTime = System.currentTimeMillis();

            // 是否走的Recce热更新包
            isHotReload = RecceTrace.isHotReload("wasai_pay_business_icashier_recce");

            // Empty-string defaults, together with optString returning an empty string for absent
            // keys, mean a missing field fails the required check below.
            String env = "";
            String tradeNo = "";
            String payToken = "";
            String cashierType = "";
            String bizToken = "";
            String loginType = "";
            String paySdkSource = "";
            String extraData = "";
            String extraStatics = "";
            // Argument reading, the gray check and both callbacks share one try. A null argsJson,
            // a short or non-numeric tradeno, or a JSONException while building the result all end
            // in the generic catch at the bottom.
            try {
                env = jsBean().argsJson.optString("env");
                tradeNo = jsBean().argsJson.optString("tradeno");
                payToken = jsBean().argsJson.optString("pay_token");
                cashierType = jsBean().argsJson.optString("cashier_type");
                bizToken = jsBean().argsJson.optString("biz_token");
                loginType = jsBean().argsJson.optString("login_type");
                paySdkSource = jsBean().argsJson.optString("pay_cashier_sdk_source");
                extraData = jsBean().argsJson.optString("extra_data");
                extraStatics = jsBean().argsJson.optString("extra_statics");

                //埋点 jsb开始
                RecceTrace.trackEvent("recce.bizpay.start", new EHTrace.Builder()
                        .put("name", "ehc.plugin.start")
                        .putAll(getCommonParams())
                        .putAll(EHTrace.forType("webview"))
                        .params);

                // jsb参数校验
                if (TextUtils.isEmpty(env) || TextUtils.isEmpty(tradeNo)
                        || TextUtils.isEmpty(payToken) || TextUtils.isEmpty(cashierType)
                        || TextUtils.isEmpty(bizToken) || TextUtils.isEmpty(loginType)
                        || TextUtils.isEmpty(paySdkSource)) {
                    // Seven fields are required; extra_data and extra_statics may be empty and are
                    // forwarded as they are. This path returns early, so registerOfflineListener
                    // at the end of innerExec does not run.
                    jsCallbackError(BridgeResultListener.ERROR_CODE_PARAM, "check param error");
                    Log.d("Recce-Android", "EHBizPayJsHandler exception = 缺少必传参数");
                    RecceTrace.trackEventWithValue("recce.bizpay.finish", new EHTrace.Builder()
                            .put("name", "ehc.plugin.finish")
                            .put("status", "fail")
                            .put("errMsg", "bridge param exception")
                            .put("errorCode", BridgeResultListener.ERROR_CODE_PARAM)
                            .putAll(getCommonParams())
                            .putAll(EHTrace.forType("webview"))
                            .params, ConfigUtils.elapsedSince(startTime));
                    return;
                }

                // If the gray-release config is null, the call ends with ERROR_CODE_CONFIG_NULL
                // and returns before registerOfflineListener. This is the only trace typed recce
                // instead of webview.
                JsonElement recceConfig = RecceHornConfigManager.getBizpayConfig();
                if (recceConfig == null) {
                    jsCallbackError(BridgeResultListener.ERROR_CODE_CONFIG_NULL, "recce config is null");
                    Log.d("Recce-Android", "EHBizPayJsHandler exception = recce config is null");
                    RecceTrace.trackEventWithValue("recce.bizpay.finish", new EHTrace.Builder()
                            .put("name", "ehc.plugin.finish")
                            .put("status", "fail")
                            .put("errMsg", "recce config is null")
                            .put("errorCode", BridgeResultListener.ERROR_CODE_CONFIG_NULL)
                            .putAll(getCommonParams())
                            .putAll(EHTrace.forType("recce"))
                            .params, ConfigUtils.elapsedSince(startTime));
                    return;
                }

                // Picks the entry of list whose pay_cashier_sdk_source equals the request's. The
                // loop has no break, so with duplicate entries the last match wins, and with no
                // match targetConfig stays null.
                JsonArray recceConfigList = JsonUtils2.getAsArray(JsonUtils2.getElement(recceConfig, "list"));
                JsonElement targetConfig = null;
                for (JsonElement item : recceConfigList) {
                    String sdkSource = JsonUtils2.getString(item, "pay_cashier_sdk_source");
                    if (TextUtils.equals(sdkSource, paySdkSource)) {
                        targetConfig = item;
                    }
                }
                // matchList decides which node the gray check reads. When it is false, or false by
                // default because it is absent, the whole config is used; when it is true, the
                // per-source entry found above is used.
                boolean matchFlag = JsonUtils2.getBoolean(JsonUtils2.getElement(recceConfig, "matchList"), false);

                // 订单尾号
                int tradeNoSuffix = Integer.parseInt(tradeNo.substring(tradeNo.length() - 3));
                Log.d("Recce-Android", "EHBizPayJsHandler recce config = " + recceConfig);

                // 灰度验证
                if (TextUtils.equals(cashierType, "FLOATING_CASHIER")
                        && ((!matchFlag && ConfigUtils.isGrayHit(recceConfig, tradeNoSuffix))
                        || (matchFlag && ConfigUtils.isGrayHit(targetConfig, tradeNoSuffix)))) {
                    Log.d("Recce-Android", "EHBizPayJsHandler  灰度通过 ");

                    // All nine arguments, including the optional extra fields, are forwarded to
                    // the fragment as one JSON string under the same keys the page sent.
                    JSONObject resultJson = new JSONObject();
                    resultJson.put("env", env);
                    resultJson.put("tradeno", tradeNo);
                    resultJson.put("pay_token", payToken);
                    resultJson.put("cashier_type", cashierType);
                    resultJson.put("biz_token", bizToken);
                    resultJson.put("login_type", loginType);
                    resultJson.put("pay_cashier_sdk_source", paySdkSource);
                    resultJson.put("extra_data", extraData);
                    resultJson.put("extra_statics", extraStatics);

                    //初始化支付结果监听
                    BridgeResultListener resultListener = new BridgeResultListener() {

                        /** 是否已首屏渲染 */
                        boolean isTti = false;
                        /** TTI 耗时 */
                        int ttiTime = -1;

                        // Turns the fragment's result JSON into the page payload. payResult,
                        // errorCode and errorMsg are added only when non-empty, while isTTI and
                        // ttiTime are always present. A JSONException is printed and no callback
                        // is sent.
                        @Override
                        public void onResult(String r) {
                            try {
                                JsonElement jsonObject = JsonUtils2.parse(r);
                                String payResult = JsonUtils2.getString(jsonObject, "payResult");
                                String errorCode = JsonUtils2.getString(jsonObject, "errorCode");
                                String errorMsg = JsonUtils2.getString(jsonObject, "errorMsg");
                                // isTti and ttiTime are listener fields, and each parse uses the
                                // current value as its default. A later result without isTTI or
                                // ttiTime therefore keeps the earlier values, and ttiTime stays -1
                                // until some result reports it.
                                isTti = JsonUtils2.getBoolean(JsonUtils2.getElement(jsonObject, "isTTI"), isTti);
                                ttiTime = JsonUtils2.getInt(JsonUtils2.getElement(jsonObject, "ttiTime"), ttiTime);

                                JSONObject retObj = new JSONObject();
                                if (!TextUtils.isEmpty(payResult)) {
                                    retObj.put("payResult", payResult);
                                }
                                if (!TextUtils.isEmpty(errorCode)) {
                                    retObj.put("errorCode", errorCode);
                                }
                                if (!TextUtils.isEmpty(errorMsg)) {
                                    retObj.put("errorMsg", errorMsg);
                                }

                                //是否首屏渲染完成
                                retObj.put("isTTI", isTti);
                                retObj.put("ttiTime", ttiTime);

                                // The page receives {data: retObj, status: "action"}. In the
                                // result trace, the status follows isTti rather than the pay
                                // outcome, and the value is 1 only when payResult is exactly
                                // "success", otherwise 0.
                                JSONObject callbackJson = new JSONObject();
                                callbackJson.put("data", retObj);
                                callbackJson.put("status", "action");
                                // 支付结果埋点
                                RecceTrace.trackEventWithValue("recce.bizpay.result", new EHTrace.Builder()
                                                .put("name", "ehc.plugin.load")
                                                .put("status", isTti ? "success" : "fail")
                                                .put("isTTI", isTti)
                                                .put("ttiTime", ttiTime)
                                                .put("payResult", payResult)
                                                .put("errorCode", errorCode)
                                                .put("errorMsg", errorMsg)
                                                .putAll(getCommonParams())
                                                .putAll(EHTrace.forType("webview"))
                                                .params,
                                        TextUtils.equals(payResult, "success") ? 1L : 0L);
                                // The callback goes through EHBizPayJsHandler.this, so each result
                                // reaches the page that made this bridge call, possibly several
                                // times if onResult fires repeatedly.
                                EHBizPayJsHandler.this.jsCallback(callbackJson);
                                Log.i("Recce-Android", "EHBizPayJsHandler payResult =  " + callbackJson.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(int code, String msg) {
                        }

                        @Override
                        public void onEvent(String event) {
                        }
                    };

                    //创建Fragment拉取Recce
                    Fragment recceFragment = BridgeResultFragment.newInstance(cContext, resultListener, resultJson.toString(), mUrl, paySdkSource);
                    Bundle arg = recceFragment.getArguments();
                    if (arg == null) {
                        arg = new Bundle();
                    }
                    arg.putBoolean("isHotReload", isHotReload);

                    // The fragment replaces whatever is in the activity's content view.
                    // commitAllowingStateLoss lets the commit go ahead even after the activity has
                    // saved its state.
                    if (cContext instanceof Activity) {
                        FragmentActivity activityForEH = (FragmentActivity) cContext;
                        FragmentManager fm = activityForEH.getSupportFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        ft.replace(android.R.id.content, recceFragment).commitAllowingStateLoss();
                    }

                    //注册支付结果监听
                    CallbackRegistry.register("bizPayCallBack", resultListener);

                    // bridgeJs回调
                    Log.d("Recce-Android", "EHBizPayJsHandler  拉起Recce收银台");
                    // This finish trace measures only the bridge setup, up to the fragment commit
                    // and listener registration. The pay outcome is traced separately as
                    // recce.bizpay.result.
                    RecceTrace.trackEventWithValue("recce.bizpay.finish", new EHTrace.Builder()
                            .put("name", "ehc.plugin.finish")
                            .put("status", "success")
                            .putAll(getCommonParams())
                            .putAll(EHTrace.forType("webview"))
                            .params, ConfigUtils.elapsedSince(startTime));

                    // This is the first of two callbacks to the page and only confirms that the
                    // cashier was launched; the pay result follows later from
                    // resultListener.onResult.
                    JSONObject ret = new JSONObject();
                    ret.put("data", "bridge call success");
                    jsCallback(ret);
                } else {
                    jsCallbackError(BridgeResultListener.ERROR_CODE_AB_FAIL, "verify AB fail");
                    Log.d("Recce-Android", "EHBizPayJsHandler 灰度放量未通过 ");
                    RecceTrace.trackEventWithValue("recce.bizpay.finish", new EHTrace.Builder()
                            .put("name", "ehc.plugin.finish")
                            .put("status", "fail")
                            .put("errorMsg", "verify AB fail")
                            .put("errorCode", BridgeResultListener.ERROR_CODE_AB_FAIL)
                            .putAll(getCommonParams())
                            .putAll(EHTrace.forType("webview"))
                            .params, ConfigUtils.elapsedSince(startTime));
                }
            } catch (Exception e) {
                // Generic failure path for anything thrown above, including tradeno parse errors.
                // The page sees ERROR_CODE_UNKNOWN (30009) while the trace records 30207.
                jsCallbackError(BridgeResultListener.ERROR_CODE_UNKNOWN, "unknown error");
                Log.d("Recce-Android", "EHBizPayJsHandler 统一支付桥参数错误 ");
                RecceTrace.trackEventWithValue("recce.bizpay.finish", new EHTrace.Builder()
                        .put("name", "ehc.plugin.finish")
                        .put("status", "fail")
                        .put("errorMsg", "unknown error")
                        .put("errorCode", BridgeResultListener.ERROR_CODE_30207)
                        .putAll(getCommonParams())
                        .putAll(EHTrace.forType("webview"))
                        .params, ConfigUtils.elapsedSince(startTime));
            }
        }

        // Runs after the null-context branch, the gray pass and fail branches and the generic
        // catch, but not after the early returns for missing parameters or a null config.
        RecceHornConfigManager.registerOfflineListener();
    }

    /**
     * Builds the shared trace fields for every event in this handler. url and pattern are both
     * mUrl without its query, origin is the full mUrl, query comes from removeQueryKeepFragment,
     * and the JS arguments are added through ConfigUtils.parseArgs. mUrl and isHotReload are read
     * at call time, not when the handler is created.
     */
    public Map<String, Object> getCommonParams() {
        return new EHTrace.Builder()
                .put("url", UrlUtils2.stripQuery(mUrl))
                .put("origin", mUrl)
                .put("pattern", UrlUtils2.stripQuery(mUrl))
                .put("query", UrlUtils2.removeQueryKeepFragment(mUrl))
                .put("plugin", "recce_cashier")
                .put("isHotReload", isHotReload)
                .put("isRebuild", false)
                .put("bundle_name", "wasai_pay_business_icashier_recce")
                .putAll(ConfigUtils.parseArgs(jsBean().args))
                .params;
    }

}
