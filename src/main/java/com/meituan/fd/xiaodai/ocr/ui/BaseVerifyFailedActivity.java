package com.meituan.fd.xiaodai.ocr.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.fd.xiaodai.base.ui.BaseActivity;
import com.meituan.fd.xiaodai.ocr.R;

/**
 * Failure page of a verification step: an icon, a headline, the reason and a confirm button.
 * Subclasses set the texts and the button's action after super.onCreate; the reason starts as the
 * "errorInfo" extra the subclasses' startActivity put in.
 */
public class BaseVerifyFailedActivity extends BaseActivity {

    protected ImageView img_fail_tips;
    protected TextView txt_fail_tips;
    protected TextView txt_error_info;
    protected Button confirm_btn;

    @Override
    public int getLayoutId() {
        return R.layout.xiaodai_ocr_activity_verify_failed;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        img_fail_tips = findViewById(R.id.img_fail_tips);
        txt_fail_tips = findViewById(R.id.txt_fail_tips);
        txt_error_info = findViewById(R.id.txt_error_info);
        confirm_btn = findViewById(R.id.confirm_btn);
        String errorInfo = getIntent().getStringExtra("errorInfo");
        if (!TextUtils.isEmpty(errorInfo)) {
            txt_error_info.setText(errorInfo);
        }
    }
}
