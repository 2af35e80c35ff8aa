/*
 * Offers a debug screen with two editable fields, one for a demo page address and one for a server
 * host, each prefilled from the defaults held in this activity. Tapping one of the three preset
 * text views under a field copies that view's text into the field, and the confirm button pushes
 * the current text of both fields to DebugConfig. Nothing reaches DebugConfig until confirm is
 * pressed, so typing or picking a preset alone has no effect outside this screen.
 */
package com.meituan.android.identifycardrecognizer.utils;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.android.identifycardrecognizer.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 调试页面：设置演示页地址和服务端地址
 */
public class OCRDebugActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText demoEDT;
    private EditText serverEDT;
    /**
     * These are the initial field contents, and onClick replaces them with the confirmed text when
     * the confirm button is pressed.
     */
    private String demoUrl = "https://npay.vendor.example/resource/sdk-inside-pages/index.html";
    private String serverHost = "https://pay.vendor.example";
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // When a redirect is installed and accepts this call, the whole method runs there instead,
        // and the layout and listeners below are never set up.
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "6a15a6d5f8d50b191aa7736b891ed408", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "6a15a6d5f8d50b191aa7736b891ed408");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.identifycard_recognizer_debug_settings);

        demoEDT = findViewById(R.id.ocr_debug_edt_demo);
        serverEDT = findViewById(R.id.ocr_debug_edt_server);

        demoEDT.setText(demoUrl);
        serverEDT.setText(serverHost);

        // The activity handles all seven taps itself, and onClick tells them apart only by view
        // id.
        findViewById(R.id.ocr_debug_btn_confirm).setOnClickListener(this);

        findViewById(R.id.ocr_debug_txt_demo_pay).setOnClickListener(this);
        findViewById(R.id.ocr_debug_txt_demo_test).setOnClickListener(this);
        findViewById(R.id.ocr_debug_txt_demo_online).setOnClickListener(this);

        findViewById(R.id.ocr_debug_txt_server_pay).setOnClickListener(this);
        findViewById(R.id.ocr_debug_txt_server_test).setOnClickListener(this);
        findViewById(R.id.ocr_debug_txt_server_online).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "2d580962989ee125633825ed5f6f080e", 4611686018427387906L)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "2d580962989ee125633825ed5f6f080e");
            return;
        }
        // The presets are plain TextViews whose visible text is the address itself, so copying
        // getText into the field is enough; the cast is reached only for these ids.
        if (v.getId() == R.id.ocr_debug_txt_demo_pay
                || v.getId() == R.id.ocr_debug_txt_demo_test
                || v.getId() == R.id.ocr_debug_txt_demo_online) {
            demoEDT.setText(((TextView) v).getText());
        }

        if (v.getId() == R.id.ocr_debug_txt_server_pay
                || v.getId() == R.id.ocr_debug_txt_server_test
                || v.getId() == R.id.ocr_debug_txt_server_online) {
            serverEDT.setText(((TextView) v).getText());
        }

        if (v.getId() == R.id.ocr_debug_btn_confirm) {
            // Both values are read from the fields at press time, so earlier preset taps and
            // typing reach DebugConfig only now.
            DebugConfig.setDemoUrl(demoEDT.getText().toString());
            DebugConfig.setServerHost(serverEDT.getText().toString());

            demoUrl = demoEDT.getText().toString();
            serverHost = serverEDT.getText().toString();
        }
    }
}
