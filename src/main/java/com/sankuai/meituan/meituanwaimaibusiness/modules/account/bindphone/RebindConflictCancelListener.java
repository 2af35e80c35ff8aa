package com.sankuai.meituan.meituanwaimaibusiness.modules.account.bindphone;

import android.content.DialogInterface;

/** RebindNewPhoneFragment's SMS step, code 2009: cancelling only closes the dialog. Written from its caller (not the original). */
final class RebindConflictCancelListener implements DialogInterface.OnClickListener {
    private final RebindCaptchaListener request;

    RebindConflictCancelListener(RebindCaptchaListener request) {
        this.request = request;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
