/*
 * Dialog button handler that opens a stored URL through the router, from the activity
 * ActivityStackTracker reports as current, and then closes the dialog.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.push;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.wme.router.RouterHelper;

public final class ConfirmRouteClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final String url;

    public ConfirmRouteClickListener(String url) {
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        RouterHelper.openUrl(ActivityStackTracker.getCurrentActivityIfIncluded(), url, (String) null);
        // The null check lets the handler run when no dialog is passed; the URL has already been
        // opened either way.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
