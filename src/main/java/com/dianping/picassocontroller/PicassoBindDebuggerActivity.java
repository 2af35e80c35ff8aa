/*
 * A screen with no UI that takes an "ip" value from its launch intent, stores it as the debug
 * helper's server address and starts the main JS engine's debugger executor, then closes at once.
 */
package com.dianping.picassocontroller;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dianping.picassocontroller.debug.PicassoDebugHelper;
import com.dianping.picassocontroller.jse.PicassoJSEngineManager;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Deprecated
public class PicassoBindDebuggerActivity extends Activity {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2634047280573171650L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras take priority over the data URI query; see getParam.
        String ip = getParam("ip");
        // Without an address nothing is changed and the activity just closes.
        if (!TextUtils.isEmpty(ip)) {
            // The address is assigned before the debugger executor is initialised.
            PicassoDebugHelper.serverip = ip;
            PicassoJSEngineManager.getInstance(this.getApplicationContext()).getMainEngine().initDebuggerExecutor();
        }
        // Reached on both paths, so the activity never stays on screen.
        finish();
    }

    // Reads the value from the intent extras, falling back to the data URI's query
    public String getParam(String key) {
        // An extra that is present but empty counts as missing and falls through to the URI.
        String value = getIntent().getStringExtra(key);
        if(TextUtils.isEmpty(value)) {
            Uri data = getIntent().getData();
            if(data != null) {
                value = data.getQueryParameter(key);
            }
        }
        // Null when neither the extras nor the data URI supply the key.
        return value;
    }
}
