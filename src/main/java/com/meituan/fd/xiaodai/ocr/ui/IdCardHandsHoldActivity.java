package com.meituan.fd.xiaodai.ocr.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.meituan.fd.xiaodai.ocr.R;
import com.meituan.fd.xiaodai.ocr.ui.idcard.IdCardTipBaseActivity;

/**
 * Step of the ID-card flow for the photo of the user holding the card: shows how to take it and
 * starts PeopleCaptureActivity. Back asks for confirmation (IdCardBaseActivity).
 */
public class IdCardHandsHoldActivity extends IdCardTipBaseActivity implements View.OnClickListener {

    private static final int CAPTURE_REQ = 102;

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, IdCardHandsHoldActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.xiaodai_ocr_activity_id_card_hands_hold;
    }

    @Override
    public void initView() {
        text1 = "拍摄示范";
        text2 = "请手持身份证拍摄";
        super.initView();
        findViewById(R.id.start_capture).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.start_capture) {
            startTakePhotoStat();
            PeopleCaptureActivity.startActivityForResult(this, null, CAPTURE_REQ);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BACK_REQ && resultCode == RESULT_OK) {
            IdCardDemoActivity.startActivity(this, null, false);
            finish();
        }
    }
}
