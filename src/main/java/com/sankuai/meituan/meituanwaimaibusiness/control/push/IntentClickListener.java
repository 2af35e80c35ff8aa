/*
 * Dialog button handler that builds the router's main-screen intent, tags it with a page code, and
 * launches it from the current tracked activity.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.push;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.wme.router.RouterHelper;

public final class IntentClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final Context context;

    public IntentClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = RouterHelper.createMainIntent(context);
        // The value 17 travels under extra_page_code to whichever activity the main intent starts,
        // and that activity reads it.
        intent.putExtra("extra_page_code", 17);
        // The stored context is used only to build the intent; the launch itself goes through
        // ActivityStackTracker's activity.
        ActivityStackTracker.getCurrentActivityIfIncluded().startActivity(intent);
    }
}
