/*
 * Runs the pay cashier from a fragment with no view. newInstance stores the caller's context,
 * listener, business data, origin URL and SDK source. onCreate then opens an in-app URI for the
 * recce pay bundle with startActivityForResult. onActivityResult turns the returned extras into a
 * JSON string for the listener and removes the fragment from its activity. Failures while
 * delivering the result are reported through RecceTrace instead of being thrown.
 */
package com.sankuai.eh.component.recce.bridge;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.eh.component.recce.PayConstants;
import com.sankuai.eh.component.recce.horn.RecceHornConfigManager;
import com.sankuai.eh.component.recce.utils.RecceTrace;
import com.sankuai.eh.component.service.tools.EHTrace;
import com.sankuai.eh.component.service.utils.JsonUtils2;
import com.sankuai.ehcore.util.UrlUtils2;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Description: 收银台回调的Fragment
 */
public class BridgeResultFragment extends Fragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-4853730087974929572L);
    }

// Fragment必须有一个默认空构造函数
    public BridgeResultListener listener;

    /**
     * These fields are set only by newInstance and are not kept in arguments, so a fragment the
     * framework recreates through the empty constructor has them all null.
     */
    public Context context;
    public String businessData;
    public String originUrl;
    public String payCashierSdkSource;

    public static  BridgeResultFragment newInstance(Context context, BridgeResultListener listener, String businessData, String originUrl, String payCashierSdkSource) {
        Object[] objArr = {context, listener, businessData, originUrl, payCashierSdkSource};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy has a replacement for this method, that result is returned and the normal
        // construction is skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7c9b44a0d10b8c9cdac6c958364ed61b", 4611686018427387904L)) {
            return (BridgeResultFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7c9b44a0d10b8c9cdac6c958364ed61b");
        }
        BridgeResultFragment bridgeResultFragment = new BridgeResultFragment();
        bridgeResultFragment.context = context;
        bridgeResultFragment.listener = listener;
        bridgeResultFragment.businessData = businessData;
        bridgeResultFragment.originUrl = originUrl;
        bridgeResultFragment.payCashierSdkSource = payCashierSdkSource;
        return bridgeResultFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation context is null, so the cashier is not launched again; only a fragment
        // built by newInstance starts it.
        if (context != null) {
            launchCashier();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns no view; the fragment exists only to start the cashier and receive its result.
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void launchCashier() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "29dafbb82a7cc0ac5e2a24542eace459", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "29dafbb82a7cc0ac5e2a24542eace459");
            return;
        }
        Intent intent = new Intent();
        Uri.Builder bundleUrl = new Uri.Builder().scheme("imeituan").authority("www.meituan.com").path("eh");
        bundleUrl = bundleUrl.appendQueryParameter("url",
                UrlUtils2.appendQueryParam("recce://pay/" + PayConstants.BUSINESS_ID + "?", "business_data", businessData));
        // Offline bundle info is looked up by business id and SDK source from the Horn config.
        String bundleInfo = getBundleInfo(PayConstants.BUSINESS_ID,payCashierSdkSource);
        bundleUrl = bundleUrl.appendQueryParameter("bundle_info",bundleInfo)
                .appendQueryParameter("originUrl", originUrl)
                .appendQueryParameter("payCashierSdkSource", payCashierSdkSource);
        // isHotReload=1 is added only when arguments exist and hold isHotReload true; newInstance
        // sets no arguments itself.
        if (getArguments() != null && getArguments().getBoolean("isHotReload")) {
            bundleUrl = bundleUrl.appendQueryParameter("isHotReload", "1");
        }
        if (context != null) {
            // setPackage limits the intent to activities in the host app's own package.
            intent.setPackage(context.getPackageName());
        }
        intent.setData(bundleUrl.build());
        // onActivityResult checks neither this request code nor resultCode; it handles any result
        // it receives.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The PrivacyAspect calls bracket the handler, and any Exception inside is caught and
        // reported, so afterActivityResult still runs.
        PrivacyAspect.beforeActivityResult();
        try {
            if (data != null && listener != null) {
                String resultData = data.getStringExtra("resultData");
                // payResult starts empty because no plain extra supplies it; only resultData can.
                String payResult = "";
                String errorCode = data.getStringExtra("errorCode");
                String errorMsg = data.getStringExtra("errorMsg");
                // values inside resultData take precedence over the plain extras
                if (!TextUtils.isEmpty(resultData)) {
                    // Where getStringValue returns null, the earlier value is kept: if it yields
                    // success for payResult and null for errorCode, the result carries success and
                    // the errorCode extra.
                    JsonElement resultElement = JsonUtils2.parseElement(resultData);
                    String _payResult = JsonUtils2.getStringValue(resultElement, "payResult");
                    String _errorCode = JsonUtils2.getStringValue(resultElement, "errorCode");
                    String _errorMsg = JsonUtils2.getStringValue(resultElement, "errorMsg");
                    payResult = _payResult != null ? _payResult : payResult;
                    errorCode = _errorCode != null ? _errorCode : errorCode;
                    errorMsg = _errorMsg != null ? _errorMsg : errorMsg;
                }
                try {
                    // JSONObject.put with a null value leaves the key out, so a missing errorCode
                    // or errorMsg is simply absent from the string.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("payResult", payResult);
                    jsonObject.put("errorCode", errorCode);
                    jsonObject.put("errorMsg", errorMsg);
                    listener.onResult(jsonObject.toString());
                } catch (Exception e) {
                    reportException(e);
                    e.printStackTrace();
                }
                // The log reads resultData from the intent again, so it shows the raw extra beside
                // the merged errorCode and errorMsg.
                Log.i("Recce-Android", "onActivityResult resultData " + data.getStringExtra("resultData") + " errorCode = " + errorCode + " errorMsg = " + errorMsg);
            }
            // With no data intent, the listener still gets a result: errorCode 30207 as a number
            // and a default message, with no payResult key.
            if (data == null && listener != null) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("errorCode", 30207);
                    jsonObject.put("errorMsg", "default errorMsg");
                    listener.onResult(jsonObject.toString());
                } catch (Exception e) {
                    reportException(e);
                    e.printStackTrace();
                }
            }
            // Removes itself once handled; commitAllowingStateLoss avoids the exception a plain
            // commit throws after the activity has saved its state.
            if (context != null) {
                ((FragmentActivity)context).getSupportFragmentManager()
                        .beginTransaction().remove(this).commitAllowingStateLoss();
            }
        } catch (Exception e) {
            reportException(e);
            e.printStackTrace();
        }
        PrivacyAspect.afterActivityResult();
    }

    /**
     * Sends recce.activity.result.exception with status fail, the exception message (empty for
     * null), the origin URL, isRebuild false, the hot-reload flag and the common webview params;
     * any Throwable while doing so is swallowed.
     */
    private void reportException(Exception e) {
        Object[] objArr = {e};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f65bcd78bfb1d4cd4f783491c2ac4855", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f65bcd78bfb1d4cd4f783491c2ac4855");
            return;
        }
        try {
            HashMap<String, Object> traceBusiness = new HashMap<>();
            traceBusiness.put("errorMsg", e == null ? "" : e.getMessage());
            traceBusiness.put("status", "fail");
            traceBusiness.put("name", "ehc.module.custom");
            traceBusiness.put("category", "ehc");
            traceBusiness.put("origin", originUrl);
            traceBusiness.put("isRebuild", false);
            traceBusiness.put("isHotReload", getArguments() != null && getArguments().getBoolean("isHotReload"));
            traceBusiness.putAll(EHTrace.getCommonParams("webview"));
            RecceTrace.trackEvent("recce.activity.result.exception", traceBusiness);
        } catch (Throwable throwable) {
        }
    }

    /**
     * Delegates to RecceHornConfigManager; the result goes unchanged into the bundle_info query
     * parameter.
     */
    private String getBundleInfo(String businessId, String payCashierSdkSource) {
        Object[] objArr = {businessId, payCashierSdkSource};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6352ff68cd7e5c31e953c05456dd6953", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6352ff68cd7e5c31e953c05456dd6953");
        }
        return RecceHornConfigManager.getRecceOfflineBundleInfo(businessId, payCashierSdkSource);
    }
}
