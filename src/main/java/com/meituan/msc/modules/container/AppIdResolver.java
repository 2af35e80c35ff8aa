/*
 * Wraps an Intent and reads its "appId" string extra through IntentUtils on first request, then
 * keeps it in appId for later calls.
 */
package com.meituan.msc.modules.container;

import android.content.Intent;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.utils.IntentUtils;

public final class AppIdResolver {
    static {
        Paladin.record(-8947600607230943834L);
    }

    public Intent intent;
    public String appId;

    public AppIdResolver(Intent intent) {
        this.intent = intent;
    }

    private String getAppId() {
        // A null result is not kept, so the lookup runs again on the next call.
        if (appId == null) {
            appId = IntentUtils.getStringExtra(intent, "appId");
        }
        return appId;
    }
}
