/*
 * Click listener for the install prompt's confirm button that keeps the download URL and activity
 * given to create. On click it hands them, with the dialog, to PaymentWebClient.openUrlAndDismiss,
 * which closes the dialog and then opens the URL with a view intent.
 */
package com.meituan.android.mtb.container.uniffi;

import android.app.Activity;
import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;

public final class InstallAppClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String url;
    public final Activity activity;

    private InstallAppClickListener(String url, Activity activity) {
        this.url = url;
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(String url, Activity activity) {
        return new InstallAppClickListener(url, activity);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PaymentWebClient.openUrlAndDismiss(url, activity, dialog, which);
    }
}
