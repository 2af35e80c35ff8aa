/*
 * Holds the intent and activity handed over when the permission dialog is built, and acts on them
 * only when the positive button is clicked, so the target is fixed at build time.
 */
package com.meituan.mmp.lib.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 打开设置页的点击事件
 * 没有设置页的 intent 时，则直接打开帮助页
 */

public final class SettingsClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Intent intent;
    public final Activity activity;

    public SettingsClickListener(Intent intent, Activity activity) {
        this.intent = intent;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent settingsIntent = intent;
        // In the permission dialog this is null when the redirect path gave no intent; the button
        // then carries the know-more label, which matches the help-page fallback.
        if (settingsIntent != null) {
            activity.startActivity(settingsIntent);
        } else {
            ShortcutHelper.openHelpPage(activity);
        }
    }
}
