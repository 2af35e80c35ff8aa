package com.sankuai.meituan.meituanwaimaibusiness.modules.account.bindphone;

import android.content.DialogInterface;

/** VerifyPhoneActivity's SMS step, code 2009: cancelling only closes the dialog. Written from its caller (not the original). */
final class VerifyConflictCancelListener implements DialogInterface.OnClickListener {
    private final VerifyPhoneActivity activity;

    VerifyConflictCancelListener(VerifyPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
