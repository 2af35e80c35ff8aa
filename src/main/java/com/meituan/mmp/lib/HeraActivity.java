package com.meituan.mmp.lib;

import android.app.Activity;
import android.os.Bundle;

/**
 * Page that hosts one mini program, named by the "appId" extra and opened at "targetPath".
 */
public class HeraActivity extends Activity {

    public String appId;
    public String targetPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appId = getIntent().getStringExtra("appId");
        targetPath = getIntent().getStringExtra("targetPath");
    }

    /**
     * Called when the mini program cannot be loaded; the page is closed.
     */
    public void downgrade(int code, String message, Exception exception) {
        finish();
    }
}
