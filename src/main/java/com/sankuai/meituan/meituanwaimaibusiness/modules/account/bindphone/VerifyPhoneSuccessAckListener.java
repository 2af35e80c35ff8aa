package com.sankuai.meituan.meituanwaimaibusiness.modules.account.bindphone;

import android.content.DialogInterface;

/** "我知道了" after the phone was verified: closes the dialog and VerifyPhoneActivity. Written from its caller (not the original). */
final class VerifyPhoneSuccessAckListener implements DialogInterface.OnClickListener {
    private final VerifyPhoneResultListener result;

    VerifyPhoneSuccessAckListener(VerifyPhoneResultListener result) {
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        result.listener.activity.finish();
    }
}
