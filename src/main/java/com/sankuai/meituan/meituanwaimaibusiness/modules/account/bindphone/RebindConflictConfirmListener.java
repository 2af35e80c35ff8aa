package com.sankuai.meituan.meituanwaimaibusiness.modules.account.bindphone;

import android.content.DialogInterface;

import com.sankuai.meituan.meituanwaimaibusiness.modules.main.MainNetworkApi;

/**
 * RebindNewPhoneFragment's SMS step, code 2009 (the new phone already has an account): confirming
 * requests the code again with the fragment's entrance type (sent as showBind) set to 1, as
 * RegisterActivity's confirm does. Written from its caller (not the original).
 */
final class RebindConflictConfirmListener implements DialogInterface.OnClickListener {
    private final RebindCaptchaListener request;

    RebindConflictConfirmListener(RebindCaptchaListener request) {
        this.request = request;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RebindNewPhoneFragment fragment = request.fragment;
        fragment.smsEntranceType = 1;
        fragment.tvGetVerify.setEnabled(false);
        MainNetworkApi.requestSmsCode(request.mobilePhone, null, fragment.smsEntranceType, fragment.smsEntranceType,
                new RebindCaptchaListener(fragment, request.mobilePhone, null, fragment.smsEntranceType));
    }
}
