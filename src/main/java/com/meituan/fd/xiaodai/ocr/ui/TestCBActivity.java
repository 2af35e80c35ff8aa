/*
 * Shows one button that finishes the screen with RESULT_OK and a hard-coded JSON result. The
 * result holds result, frontUrl, backUrl, holdUrl, userName and userIdCard under the "resultData"
 * extra.
 */
package com.meituan.fd.xiaodai.ocr.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.meituan.fd.xiaodai.base.ui.BaseActivity;
import com.meituan.fd.xiaodai.base.utils.ErrorReporter;
import com.meituan.fd.xiaodai.ocr.R;

import org.json.JSONObject;

public class TestCBActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.xiaodai_ocr_activity_test_cb;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Button ok = findViewById(R.id.success_btn);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // JSONObject.put declares a checked JSONException. On failure the error is
                // reported, and the screen stays open with no result set.
                try {
                    JSONObject data = new JSONObject();
                    data.put("result", true);
                    data.put("frontUrl", "abc");
                    data.put("backUrl", "abc");
                    data.put("holdUrl", "abc");
                    data.put("userName", "def");
                    data.put("userIdCard", "123");
                    Intent data1 = new Intent(TestCBActivity.this,TestCBActivity.class);
                    // The payload is sent as a JSON string, so the receiver must parse it back.
                    data1.putExtra("resultData", data.toString());
                    data1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    TestCBActivity.this.setResult(RESULT_OK, data1);
                    TestCBActivity.this.finish();
                } catch (Exception e) {
                    ErrorReporter.report(getClass(), e);
                }
            }
        });

    }
}
