package com.sankuai.wme.qrscan.zxing.decoding;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Closes the scanning screen when its camera error dialog is confirmed or cancelled.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

    public final Activity activity;

    public DialogActionListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        activity.finish();
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        activity.finish();
    }
}
