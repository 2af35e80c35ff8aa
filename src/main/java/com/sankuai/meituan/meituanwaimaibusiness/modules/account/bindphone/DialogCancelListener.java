package com.sankuai.meituan.meituanwaimaibusiness.modules.account.bindphone;

import android.content.DialogInterface;

/** PhoneVerifyFragment's SMS step, code 2009: cancelling only closes the dialog. Written from its caller (not the original). */
final class DialogCancelListener implements DialogInterface.OnClickListener {
    private final PhoneVerifyFragment$2 request;

    DialogCancelListener(PhoneVerifyFragment$2 request) {
        this.request = request;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
