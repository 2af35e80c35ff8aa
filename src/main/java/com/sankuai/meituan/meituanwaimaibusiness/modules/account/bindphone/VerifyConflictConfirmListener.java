package com.sankuai.meituan.meituanwaimaibusiness.modules.account.bindphone;

import android.content.DialogInterface;

import com.sankuai.meituan.meituanwaimaibusiness.control.user.UserCenter;

/**
 * VerifyPhoneActivity's SMS step, code 2009: confirming requests the code again with showBind 1,
 * as RegisterActivity's confirm does. Written from its caller (not the original).
 */
final class VerifyConflictConfirmListener implements DialogInterface.OnClickListener {
    private final VerifyPhoneActivity activity;

    VerifyConflictConfirmListener(VerifyPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.mShowBind = 1;
        activity.getSmsCode(UserCenter.getBindPhone(), null, VerifyPhoneClickListener.SMS_ENTRANCE_TYPE);
    }
}
