package com.meituan.android.identifycardrecognizer.jshandler;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.meituan.android.identifycardrecognizer.OcrCapturePreviewActivity;
import com.meituan.android.identifycardrecognizer.utils.OcrSessionConfig;
import com.meituan.android.identifycardrecognizer.utils.RecognizerConstants;

import org.json.JSONObject;

/**
 * Bridge "pay.identifyIdCard": runs the ID-card recognition flow of OcrCapturePreviewActivity with
 * the page's bizId, needHandIdPhoto and customerId, and answers with {"status": "success" | "fail"
 * | "cancel"}.
 */
public class IdCardOcrJSHandler extends BaseJsHandler {

    public static final int REQUEST_CODE = RecognizerConstants.requestCodeTwo;

    @Override
    public void exec() {
        Activity activity = jsHost() == null ? null : jsHost().getActivity();
        if (activity == null) {
            jsCallbackError(-1, "activity is null");
            return;
        }
        JSONObject args = jsBean() == null || jsBean().argsJson == null ? new JSONObject() : jsBean().argsJson;
        // The preview page reads its session values from these query parameters.
        Uri uri = Uri.parse("examplepay://identify/idcard").buildUpon()
                .appendQueryParameter(OcrSessionConfig.bizIdKey, args.optString(OcrSessionConfig.bizIdKey))
                .appendQueryParameter(RecognizerConstants.needHandIdPhotoKey, args.optString(RecognizerConstants.needHandIdPhotoKey))
                .appendQueryParameter(OcrSessionConfig.customerIdKey, args.optString(OcrSessionConfig.customerIdKey))
                .build();
        Intent intent = new Intent(activity, OcrCapturePreviewActivity.class);
        intent.setData(uri);
        intent.putExtra(RecognizerConstants.fromJsHandlerKey, true);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * RESULT_OK carries "success" or "fail" under "result"; anything else counts as cancelled.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        String status = RecognizerConstants.cancelValue;
        if (resultCode == Activity.RESULT_OK) {
            String result = data == null ? null : data.getStringExtra(RecognizerConstants.resultKey);
            status = TextUtils.isEmpty(result) ? RecognizerConstants.failValue : result;
        }
        JSONObject response = new JSONObject();
        try {
            response.put(RecognizerConstants.statusKey, status);
        } catch (Exception e) {
            // put only fails for a null key
        }
        jsCallback(response);
    }
}
