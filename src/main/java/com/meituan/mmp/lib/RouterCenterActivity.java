package com.meituan.mmp.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Entry for mini-program links: takes appId from the "appId" extra or the link's query, opens
 * HeraActivity with the same extras and closes itself.
 */
public class RouterCenterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent source = getIntent();
        String appId = source.getStringExtra("appId");
        Uri data = source.getData();
        if (TextUtils.isEmpty(appId) && data != null) {
            appId = data.getQueryParameter("appId");
        }
        if (!TextUtils.isEmpty(appId)) {
            Intent target = new Intent(this, HeraActivity.class);
            if (source.getExtras() != null) {
                target.putExtras(source.getExtras());
            }
            target.putExtra("appId", appId);
            startActivity(target);
        }
        finish();
    }
}
