/*
 * Opens a guide's nativeUrl as an activity. A value containing a slash is split into package and
 * class for an explicit component, and any other value becomes the intent action. A start failure
 * is logged through SnifferUtil, not thrown.
 */
package com.sankuai.meituan.keepalive.product;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.keepalive.sniffer.SnifferUtil;

public final class SettingGuideNavigator {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-60502882399589306L);
    }

    public static void open(Context context, SettingGuide settingGuide) {
        String nurl = settingGuide.nativeUrl;
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // For example, "com.app/com.app.Settings" gives ComponentName("com.app",
        // "com.app.Settings"), extra parts after the second are ignored, and "a/" splits into one
        // part, so nothing opens.
        if (nurl.contains("/")) {

            String[] split = nurl.split("/");
            if (split == null || split.length < 2) {
                return;
            }

            ComponentName componentName = new ComponentName(split[0], split[1]);
            intent.setComponent(componentName);

        } else {
            intent.setAction(nurl);
        }

        try {
            context.startActivity(intent);
        } catch (Exception e) {
            SnifferUtil.logSmellDetail("keepalive", "job_service_compat", "start_Activity_exception", e.getMessage());
        }
    }
}
