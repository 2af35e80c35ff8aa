package com.sankuai.meituan.meituanwaimaibusiness.modules.account.bindphone;

import android.content.DialogInterface;

/**
 * PhoneVerifyFragment's SMS step, code 2009 (phone already bound): confirming requests the code
 * again with showBind 1, as RegisterActivity's confirm does. Written from its caller (not the
 * original).
 */
final class DialogConfirmListener implements DialogInterface.OnClickListener {
    private final PhoneVerifyFragment$2 request;

    DialogConfirmListener(PhoneVerifyFragment$2 request) {
        this.request = request;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        request.fragment.showBind = 1;
        request.fragment.requestVerifyCode(request.mobilePhone, null, request.smsEntranceType);
    }
}
