package com.sankuai.wme.decoration.widget;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.common.KnbWebLauncher;
import com.sankuai.wme.decoration.model.DecorationConfigManager;

/**
 * Shows the decoration good-case (fine case) page: the configured fine-case link, or the default post.
 */
public final class GoodCaseDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void show(Context context) {
        KnbWebLauncher.openUrl(context, DecorationConfigManager.getInstance().getPostUrl());
    }
}
