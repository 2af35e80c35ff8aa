package com.meituan.fd.xiaodai.ocr.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.meituan.fd.xiaodai.base.utils.ErrorReporter;
import com.meituan.fd.xiaodai.ocr.R;
import com.meituan.fd.xiaodai.ocr.ui.idcard.IdCardTipBaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entry page of the ID-card flow: shows how to take the photo and starts the capture. The flow's
 * later screens come back here through startActivity; with goH5 the page hands "resultData" back
 * to its caller and closes, as LivenessDetectionDemonstrationActivity does for the face check.
 */
public class IdCardDemoActivity extends IdCardTipBaseActivity implements View.OnClickListener {

    private static final int CAPTURE_REQ = 101;

    public static void startActivity(Activity activity, String parameter, boolean goH5) {
        Intent intent = new Intent(activity, IdCardDemoActivity.class);
        intent.putExtra("resultData", parameter);
        intent.putExtra("goH5", goH5);
        // An existing instance gets onNewIntent instead of a new one being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.xiaodai_ocr_activity_id_card_demo;
    }

    @Override
    public void initView() {
        text1 = "拍摄示范";
        text2 = "请拍摄身份证人像面";
        super.initView();
        findViewById(R.id.start_capture).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.start_capture) {
            startTakePhotoStat();
            CaptureActivity.startActivityForResult(this, null, CAPTURE_REQ);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getBooleanExtra("goH5", false)) {
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Backing out hands {"result":false} back as "resultData" with RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        goBackStat();
        JSONObject parameter = new JSONObject();
        try {
            parameter.put("result", false);
        } catch (JSONException e) {
            ErrorReporter.reportException(getClass(), e);
        }
        Intent intent = new Intent();
        intent.putExtra("resultData", parameter.toString());
        setResult(RESULT_CANCELED, intent);
        finish();
    }
}
