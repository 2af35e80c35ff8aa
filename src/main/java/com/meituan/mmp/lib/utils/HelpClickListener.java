/*
 * Click handler that opens the help page for its activity through ShortcutHelper.openHelpPage; the
 * permission dialog attaches it to its whole message view.
 */
package com.meituan.mmp.lib.utils;

import android.app.Activity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 知道更多按钮点击事件
 */
public final class HelpClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Activity activity;

    public HelpClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ShortcutHelper.openHelpPage(activity);

    }
}
