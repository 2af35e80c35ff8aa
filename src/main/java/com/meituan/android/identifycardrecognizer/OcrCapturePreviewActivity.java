/*
 * Reads query parameters from the launching intent's URI into the shared OcrSessionConfig, opens
 * an H5 page whose URL is the entry URL plus those values, and waits for that page's result.
 * parseParams runs before the query string is built because the string reads the session values it
 * writes. When the page returns, a JSON "status" of success or fail inside its resultData extra,
 * or a bare "status" extra of fail, is passed back to the caller as a "result" extra and the
 * activity finishes. A cancel is tracked and also finishes.
 */
package com.meituan.android.identifycardrecognizer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.identifycardrecognizer.utils.OcrSessionConfig;
import com.meituan.android.identifycardrecognizer.utils.OcrStatistics;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.paybase.common.activity.PayBaseActivity;
import com.meituan.android.paybase.common.analyse.AnalyseUtils;
import com.meituan.android.paybase.utils.UrlUtils2;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class OcrCapturePreviewActivity extends PayBaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String queryParams;
    /**
     * Request code that routes the H5 page's result back to onActivityResult.
     */
    public static final int REQUEST_OPEN_DEMO_H5 = 11;

    static {
        Paladin.record(2081873345022806298L);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Runs before super.onCreate, so the session values are reset and filled before the rest
        // of onCreate reads them.
        parseParams();
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.color.paybase__transparent);

        // Example: a URI with bizId=7 and no needHandIdPhoto gives "?bizId=7&customId=" plus the
        // stored request id plus "&needHandIdPhoto=0", because parseParams stores empty values as
        // "0".
        queryParams = "?" + "bizId" + "=" + OcrSessionConfig.getUserId() +
                "&" + "customId" + "=" + OcrSessionConfig.getRequestId() +
                "&" + "needHandIdPhoto" + "=" + OcrSessionConfig.getToken();
        // The statistics params are set before the first trackEvent call below.
        initStaticsParams();
        OcrStatistics.trackEvent("b_pay_identitycard_begin_sc", null);
        UrlUtils2.openForResult(this, OcrSessionConfig.getEntryUrl() + queryParams, REQUEST_OPEN_DEMO_H5);
    }

    private void initStaticsParams() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bizId", OcrSessionConfig.getUserId());
        map.put("customerId", OcrSessionConfig.getRequestId());
        OcrStatistics.setStatisticsParams(map);
    }

    private void parseParams() {
        // Robust hotfix dispatch
        Object[] patchArgs = new Object[0];
        // When a patch is registered for this method, the patched version runs instead and the
        // body below is skipped.
        if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, false, "3e78517a6b36027bf1ca56818eca5b86", 4611686018427387904L)) {
            PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, false, "3e78517a6b36027bf1ca56818eca5b86");
            return;
        }
        // The reset comes before the URI is read, so values from an earlier launch are cleared
        // even when the intent carries no data.
        OcrSessionConfig.clearAll();
        Uri uri = getIntent().getData();
        if (uri != null) {
            String userId = uri.getQueryParameter("bizId");
            // A missing or empty value is stored as "0". customerId gets no such default and is
            // stored exactly as read.
            if (TextUtils.isEmpty(userId)) {
                userId = "0";
            }
            OcrSessionConfig.setUserId(userId);
            String token = uri.getQueryParameter("needHandIdPhoto");
            if (TextUtils.isEmpty(token)) {
                token = "0";
            }
            OcrSessionConfig.setToken(token);
            OcrSessionConfig.setRequestId(uri.getQueryParameter("customerId"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_OPEN_DEMO_H5) {
            if (resultCode == RESULT_OK) {
                if (!TextUtils.isEmpty(data.getStringExtra("resultData"))) {
                    String resultData = data.getStringExtra("resultData");
                    Intent intent = new Intent();
                    String status = null;
                    // If resultData is not a JSON object or lacks "status", the error is reported
                    // and status stays null. No result is set in that case, so the caller gets
                    // RESULT_CANCELED after finish.
                    try {
                        JSONObject jsonObject = new JSONObject(resultData);
                        status = jsonObject.getString("status");

                    } catch (JSONException e) {
                        AnalyseUtils.reportException(e, "OcrCapture_onActivityResult",null);
                    }
                    // Example: {"status":"success"} yields result=success with RESULT_OK. Any
                    // status other than success or fail still finishes, but sets no result.
                    if (TextUtils.equals(status, "success")) {
                        intent.putExtra("result", "success");
                        setResult(RESULT_OK, intent);
                    } else if (TextUtils.equals(status, "fail")) {
                        intent.putExtra("result", "fail");
                        setResult(RESULT_OK, intent);
                    }
                    finish();
                } else if (TextUtils.equals(data.getStringExtra("status"), "fail")) {
                    Intent intent = new Intent();
                    intent.putExtra("result", "fail");
                    setResult(RESULT_OK, intent);
                    finish();
                }
            } else if (resultCode == RESULT_CANCELED) {
                OcrStatistics.trackEvent("b_pay_identitycard_cancel_sc", null);
                finish();
            }
        }
        // Paired with beforeActivityResult and reached on every path, because finish does not
        // return from this method.
        PrivacyAspect.afterActivityResult();
    }
}
