package com.sankuai.waimai.mach.assistant.bundle.bundlelock;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.mach.common.ContextHolder;
import com.sankuai.waimai.mach.common.DevSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the bundles locked to a chosen version (MachLockBundleActivity), one row each: template,
 * version and environment.
 */
public class LoackedBundleActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mach_assistant_locked_bundle_layout);
        List<String> rows = new ArrayList<>();
        DevSettings devSettings = ContextHolder.getInstance().devSettings;
        if (devSettings != null) {
            for (DevSettings.LockBundleInfo info : devSettings.getLockBundleInfos()) {
                rows.add(info.templateId + "  " + info.version + "  " + info.env);
            }
        }
        ListView listView = findViewById(R.id.mach_assistant_locked_bundle_list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
