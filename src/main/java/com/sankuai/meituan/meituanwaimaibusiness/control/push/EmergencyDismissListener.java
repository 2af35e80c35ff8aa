/*
 * Starts an emergency check through EmgcyCheckApi whenever the dialog it is attached to is
 * dismissed, however the dismissal happens.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.push;

import android.content.Context;
import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.EmgcyCheckApi;

public final class EmergencyDismissListener implements DialogInterface.OnDismissListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final Context context;

    public EmergencyDismissListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The first argument is passed as null, so the captured context is the only value this
        // call supplies.
        EmgcyCheckApi.requestEmgcyCheck(null, context);
    }
}
