/*
 * Copies this activity's intent extras into a string map, opens the Flutter session page with that
 * map, and finishes at once.
 */
package com.sankuai.wme.im.utils;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.im.flutter.FlutterSessionNavigator;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class IMStartSessionActivity extends BaseTitleBackActivity {

    static {
        Paladin.record(-3957863871575245539L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        Map<String, String> variables = new HashMap<>();
        Set<String> keySet = bundle.keySet();
        if (keySet != null) {
            for (String key : keySet) {
                // Bundle.getString returns null for an extra that is not a string, so such keys
                // map to null.
                String value = bundle.getString(key);
                variables.put(key, value);
            }
        }

        FlutterSessionNavigator.openFlutterPage(this, variables);
        // Finishing right after the launch keeps this activity out of the back stack.
        finish();
    }
}
