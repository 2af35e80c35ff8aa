/*
 * Shows one Horn config, chosen by the type extra, as a read-only published text and an editable
 * custom text, both JSON-formatted. init reads the extras, loads the config map through
 * HornDebugManager.loadConfig, and wires the save and back controls. Saving copies the config to
 * test and then writes the custom text under the same type.
 */
package com.sankuai.meituan.dev.horn;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Map;

public class HornConfigEditActivity extends Activity {

    public static final String SP_NAME = "HORN_DEBUG";

    public TextView pubConfig;
    public EditText customConfig;
    public CIPStorageCenter cipStorageCenter = CIPStorageCenter.instance(this, SP_NAME, 0);
    public Button button;
    public String type;

    /**
     * These defaults are overwritten in init by intent extras that use the same values as
     * fallbacks.
     */
    public boolean isEditable = true;
    public boolean isDebug = false;
    public boolean isAuto = true;

    public TextView tv_name;
    public ImageView iv_back;

    static {
        Paladin.record(6754259069650264009L);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_horn_config_edit_or_check));

        init();
    }

    private void init() {
        type = getIntent().getStringExtra("type");
        isDebug = getIntent().getBooleanExtra("isDebug", false);
        isAuto = getIntent().getBooleanExtra("isAuto", true);
        isEditable = getIntent().getBooleanExtra("isEditable", true);
        pubConfig = (TextView) findViewById(R.id.horn_config);
        customConfig = (EditText) findViewById(R.id.custom_config);
        button = (Button) findViewById(R.id.save);
        tv_name = findViewById(R.id.tv_name1);
        iv_back = findViewById(R.id.iv_back1);
        // Both early returns come before the save, title and back wiring, so a missing type or a
        // null config map leaves empty views and a back icon with no handler.
        if (type == null) return;
        Map<String, String> sp = HornDebugManager.loadConfig(type, isDebug, isAuto);
        if (sp == null) return;
        // The map's horn entry fills the published view and its customer entry the editable one;
        // each is formatted only when present.
        String horn = sp.get("horn");
        String custom = sp.get("customer");
        if (horn != null) pubConfig.setText(JsonFormatter.formatJson(horn));
        if (custom != null) customConfig.setText(JsonFormatter.formatJson(custom));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed text is saved even when empty; copyConfigToTest runs before
                // saveCustomerConfig.
                String content = customConfig.getText().toString().trim();
                if (type != null && content != null) {
                    HornDebugManager.copyConfigToTest(type);
                    HornDebugManager.saveCustomerConfig(type, content);
                    Toast.makeText(HornConfigEditActivity.this, "修改已另存至Debug文件", Toast.LENGTH_LONG).show();
                }
            }
        });
        tv_name.setText(type);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Read-only mode hides save and disables the field, after the loaded text is already
        // shown.
        if (!isEditable) {
            button.setVisibility(View.GONE);
            customConfig.setEnabled(false);
        }
    }
}
