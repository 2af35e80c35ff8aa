package com.meituan.android.bizpaysdk.recce.framework;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.bizpaysdk.manager.export.MTBizPayManager;
import com.meituan.android.bizpaysdk.manager.inner.MTBizPayManagerInnerProxy;
import com.meituan.android.bizpaysdk.model.CashierResult;
import com.meituan.android.bizpaysdk.model.CashierResultValue;
import com.meituan.android.bizpaysdk.model.MTBizPayFromContainerType;
import com.meituan.android.bizpaysdk.model.MTBizPayInfo;
import com.meituan.android.bizpaysdk.monitor.CashierMonitor;
import com.meituan.android.bizpaysdk.mtbizpaylogger.MTBizPayLogger;
import com.meituan.android.bizpaysdk.ui.base.MTBizPayBaseActivity;
import com.meituan.android.bizpaysdk.utils.ActivityUtils2;
import com.meituan.android.bizpaysdk.utils.BizPayGrayUtils;
import com.meituan.android.bizpaysdk.utils.IntentUtils;
import com.meituan.android.bizpaysdk.utils.JsonUtils2;
import com.meituan.android.bizpaysdk.utils.MTBizPayDataUtils;
import com.meituan.android.bizpaysdk.utils.MonitorUtils;
import com.meituan.android.bizpaysdk.utils.PayLinkInfoUtils;
import com.meituan.android.bizpaysdk.utils.RecceDowngradeUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public class MTBizPayRecceRouterActivity extends MTBizPayBaseActivity
{

    /**
     * Url of the cashier page being routed. It is restored from saved state under "url" or parsed
     * from the intent data string, and onSaveInstanceState writes it back.
     */
    public String mUrl;
    public static final String TAG = "MTBizPayRecceRouterActivity";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Its container name is passed to createMTBizPayInfo; it is fixed to the Recce source here.
     */
    public MTBizPayFromContainerType containerType = MTBizPayFromContainerType.MT_BIZ_PAY_FROM_SOURCE_RECCE;

    /**
     * Read from business_data and set to "" when that is missing. They go into the CashierResult
     * and are also the keys for the pay-link step lookup.
     */
    public String tradeNo;
    public String payToken;
    public String sessionId;

    /**
     * Only built when both tradeNo and payToken are non-empty; onActivityResult attaches the
     * cashier result to it.
     */
    public MTBizPayInfo mtBizPayInfo;

    /**
     * Raw business_data query parameter of mUrl, a JSON string that is parsed again on every field
     * lookup.
     */
    public String businessData;

    static
    {
        Paladin.record(7947293538009607789L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        MTBizPayLogger.info("{0} enter MTBizPayRecceRouterActivity onCreate ", TAG);
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null)
        {
            getSupportActionBar().hide();
        }

        // Zero enter and exit animations keep the router from showing; onDestroy does the same on
        // close.
        overridePendingTransition(0, 0);

        ActivityUtils2.setStatusBar(this, 0);

        // Passing the saved state lets startRecceActivity tell a first creation from a recreation.
        startRecceActivity(getIntent(), savedInstanceState);
    }

    @Override
    public void onNewIntent(final Intent intent)
    {
        MTBizPayLogger.info("{0} enter MTBizPayRecceRouterActivity onNewIntent ", TAG);
        super.onNewIntent(intent);
        // Null state makes a new intent launch the cashier again whenever its url is non-empty.
        startRecceActivity(intent, null);
    }

    private void startRecceActivity(Intent intent, Bundle savedInstanceState)
    {
        Object[] os = {intent, savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect = MTBizPayRecceRouterActivity.changeQuickRedirect;
        // If a runtime patch is registered for this method, the patch handles the call and the
        // body below is skipped.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "4c8430c2e5b76f8931830759f92744bc",
                4611686018427387904L))
        {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "4c8430c2e5b76f8931830759f92744bc");
            return;
        }
        // On recreation the url comes from saved state, because the earlier instance already
        // started the cashier.
        if (savedInstanceState != null)
        {
            mUrl = savedInstanceState.getString("url");
        } else
        {
            mUrl = IntentUtils.parseUrl(intent.getDataString());
        }

        if (!TextUtils.isEmpty(mUrl))
        {

            // Launch only on a fresh start; a recreated instance keeps waiting for the result of
            // the launch made earlier.
            if (null == savedInstanceState)
            {
                Intent srnIntent = new Intent();
                Uri.Builder builder = new Uri.Builder()
                        .scheme("meituanbizpayment")
                        .authority("cashier")
                        .path("launchrecce")
                        .appendQueryParameter("url", mUrl);


                //设置包名
                srnIntent.setPackage(MTBizPayRecceRouterActivity.this.getPackageName());
                srnIntent.setData(builder.build());
                // Request code 1 is never checked in onActivityResult, so any result finishes this
                // router.
                startActivityForResult(srnIntent, 1);
                MTBizPayLogger.info("{0} call startActivityForResult ",TAG);
            }

            Log.i("Recce-Android", "MTBizPayRecceRouterActivity onCreate spend time = " + BizPayGrayUtils.elapsedMillis(MTBizPayManager.startTime));
            Log.i("Recce-Android", "getDataString = " + getIntent().getDataString());
            Log.i("Recce-Android", "url = " + mUrl);


            // business_data is read again on recreation too, so the fields below are rebuilt from
            // the saved url.
            businessData = IntentUtils.getQueryParameter(mUrl, "business_data");

            tradeNo = getDataFromBusinessData("tradeno");
            payToken = getDataFromBusinessData("pay_token");
            sessionId = getDataFromBusinessData("session_id");

            // Must run after the three fields above are set, since it needs tradeNo and payToken.
            initPayInfo();

            CashierMonitor.reportCashierExtra(tradeNo, sessionId);

        }

        MTBizPayLogger.info("{0} enter MTBizPayRecceRouterActivity tradeno = {1} ", TAG, tradeNo);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Suppresses the exit animation, matching onCreate.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        // Paired with afterActivityResult after the try block.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, intent);
        CashierResult cashierPayResult;
        // Defaults for when the intent or its JSON lacks a value: empty strings, result UNKNOWN
        // and time cost -999.
        String payResult = "";
        String jsonErrorCode = "";
        String jsonErrorMsg = "";
        String jsonResult = "";

        // Set below to a fixed value for each outcome (0 success, 400 fail, 300 cancel) and stays
        // -999 otherwise.
        long cashier_time_cost = -999;

        CashierResultValue result = CashierResultValue.CASHIER_RESULT_VALUE_UNKNOWN;

        try
        {
            if (intent != null)
            {
                String resultData = intent.getStringExtra("resultData");
                String errorCode = intent.getStringExtra("errorCode");
                String errorMsg = intent.getStringExtra("errorMsg");
                // The intent extras are the fallback; matching fields in the JSON payload override
                // them below.
                jsonErrorCode = errorCode;
                jsonErrorMsg = errorMsg;

                boolean isTTIDone = intent.getBooleanExtra("isTTI", false);
                int ttiTime = intent.getIntExtra("ttiTime", -1);

                Log.i("Recce-Android", " errorCode = " + errorCode + " errorMsg =  " + errorMsg + " isTTI = " + isTTIDone + " ttiTime = " + ttiTime);


                // With no payload but an error message, the text extracted from the message
                // becomes the payload and is parsed like a result.
                if (TextUtils.isEmpty(resultData) && !TextUtils.isEmpty(errorMsg))
                {
                    String wasmVersion = RecceDowngradeUtils.extractWasmError(errorMsg);
                    resultData = wasmVersion;
                }

                if (!TextUtils.isEmpty(resultData))
                {

                    JsonElement element = JsonUtils2.parse(resultData);

                    // A null or non-object parse leaves payResult empty, which maps to UNKNOWN
                    // below.
                    JsonObject root = (element != null && element.isJsonObject()) ? element.getAsJsonObject() : null;

                    if (root != null)
                    {

                        // remove() takes payResult, errorCode and errorMsg out, so jsonResult
                        // keeps only the other fields. For example,
                        // {"payResult":"fail","errorMsg":"x","a":1} gives payResult fail,
                        // jsonErrorMsg x and jsonResult {"a":1}.
                        JsonElement payResultItem = root.remove("payResult");
                        if (payResultItem != null && !payResultItem.isJsonNull())
                        {
                            payResult = payResultItem.getAsString();
                        }

                        JsonElement errorCodeItem = root.remove("errorCode");
                        if (errorCodeItem != null && !errorCodeItem.isJsonNull())
                        {
                            jsonErrorCode = errorCodeItem.getAsString();
                        }

                        JsonElement errorMsgItem = root.remove("errorMsg");
                        if (errorMsgItem != null && !errorMsgItem.isJsonNull())
                        {
                            jsonErrorMsg = errorMsgItem.getAsString();
                        }

                        jsonResult = root.toString();
                    } else
                    {
                        payResult = "";
                    }

                    // Looks up the pay-link step info stored for this session and trade under key
                    // 108, defaulting to "None". A value of "1" marks the order as already paid,
                    // so a cancel reported after that is turned into success.
                    String cancelStep = (String) PayLinkInfoUtils.getInstance().queryStepInfo(sessionId,
                            tradeNo, 108, "None");
                    boolean isAlreadyPaid = TextUtils.equals(cancelStep, "1");
                    boolean isCancelPayment = TextUtils.equals(payResult, "cancel");

                    if (isCancelPayment && isAlreadyPaid)
                    {
                        payResult = "success";
                    }
                    Log.i("Recce-Android", "payResult = " + payResult);
                    // Any value other than success, fail or cancel, including "", yields UNKNOWN.
                    switch (payResult)
                    {
                        case "success":
                            cashier_time_cost = 0;
                            result = CashierResultValue.CASHIER_RESULT_VALUE_SUCCESS;
                            break;
                        case "fail":
                            cashier_time_cost = 400;
                            result = CashierResultValue.CASHIER_RESULT_VALUE_FAILED;
                            break;
                        case "cancel":
                            result = CashierResultValue.CASHIER_RESULT_VALUE_CANCELED;
                            if (TextUtils.isEmpty(jsonErrorMsg)) {
                                jsonErrorMsg = "cancel";
                            }
                            cashier_time_cost = 300;
                            // Each cancel is also reported with the session parameters parsed from
                            // business_data.
                            CashierMonitor.reportRepeatCancelWithExtra(MTBizPayRecceRouterActivity.this, "bizpay.repeat.canceled",
                                    new MonitorUtils.ParamsBuilder().putAll(RecceDowngradeUtils.parseSessionParams(businessData)).params);
                            break;
                        default:
                            result = CashierResultValue.CASHIER_RESULT_VALUE_UNKNOWN;
                            break;
                    }

                }


                // Built even when no payload came back; it then carries UNKNOWN, -999 and the
                // intent's errorMsg.
                cashierPayResult = new CashierResult(tradeNo,
                        sessionId,
                        payToken,
                        jsonErrorMsg,
                        "FLOATING_CASHIER",
                        result,
                        cashier_time_cost,
                        jsonResult,
                        null,
                        ""
                );
                mtBizPayInfo.setCashierResult(cashierPayResult);

                // Must follow setCashierResult, since the manager receives the pay info with the
                // result attached.
                MTBizPayManagerInnerProxy.INSTANCE.payResult(mtBizPayInfo);

                Gson gson = new Gson();
                // The raw payload string, which still holds payResult and the error fields, is
                // parsed into a map and merged into the report.
                Map resultData2 = gson.fromJson(resultData, Map.class);

                MonitorUtils.ParamsBuilder builder = new MonitorUtils.ParamsBuilder()
                        .put("status", TextUtils.equals(payResult, "success") ? "success" : "fail")
                        .put("cashier_type", "FLOATING_CASHIER")
                        .putAll(resultData2)
                        .put("last_exception", jsonErrorMsg)
                        .putAll(RecceDowngradeUtils.parseSessionParams(businessData));
                // status is success only for a success payResult; cancel and unknown are reported
                // as fail. The last argument is 1 for success and 0 otherwise.
                MonitorUtils.reportMonitorWithHornVersion(this, "bizpay.sdk.finish", builder.params, TextUtils.equals(payResult, "success") ? 1L : 0L);

                Log.i("Recce-Android", "onActivityResult payResult = " + " " + payResult + " " + "jsonErrorMsg = " +
                        jsonErrorMsg + " " + "jsonErrorCode = " + jsonErrorCode);

            } else
            {
                // No intent means no result to deliver; only a runtime exception event is
                // reported, and no CashierResult is passed on.
                MTBizPayLogger.error("MTBizPayRecceRouterActivity intent data is null");
                Map<String, Object> data = new HashMap<>();
                data.put("name", "bizpay.module.custom");
                data.put("error_message", "intent data is null");
                data.put("status", "fail");
                MonitorUtils.reportEvent(this, "recce.running.exception", data);
            }
        } catch (Exception e)
        {
            // Parsing or reporting failures are only logged; the finally block still closes the
            // router.
            MTBizPayLogger.error("MTBizPayRecceRouterActivity onActivityResult exception:{0}", e);
        } finally
        {
            // Finishing here ends the router after every result, whatever its outcome.
            this.finish();
        }
        PrivacyAspect.afterActivityResult();
    }

    private void initPayInfo()
    {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MTBizPayRecceRouterActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "178c2399fc158de47300c285edb48ede",
                4611686018427387904L))
        {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "178c2399fc158de47300c285edb48ede");
            return;
        }
        // Leaves mtBizPayInfo unchanged when either tradeNo or payToken is empty.
        if (!TextUtils.isEmpty(tradeNo) && !TextUtils.isEmpty(payToken))
        {

            mtBizPayInfo = MTBizPayDataUtils.INSTANCE.createMTBizPayInfo(tradeNo, payToken, containerType.getContainerName(), sessionId);
        }
    }

    private String getDataFromBusinessData(String keyName)
    {
        // Returns "" for missing business_data. Otherwise the JSON is parsed on every call and the
        // result is whatever JsonUtils2.getString gives for the key.
        if (TextUtils.isEmpty(businessData))
        {
            return "";
        }

        JsonElement jsonElement = JsonUtils2.parse(businessData);
        return JsonUtils2.getString(jsonElement, keyName);
    }





    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Only the url is saved; the trade fields are derived from it again in startRecceActivity.
        outState.putString("url", mUrl);
    }
}
