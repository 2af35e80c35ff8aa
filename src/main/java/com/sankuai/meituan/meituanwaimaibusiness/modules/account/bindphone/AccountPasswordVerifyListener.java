package com.sankuai.meituan.meituanwaimaibusiness.modules.account.bindphone;

import android.content.DialogInterface;

/** "账号密码验证" of the failed-code dialog (2008): switches to account-and-password verification. Written from its caller (not the original). */
final class AccountPasswordVerifyListener implements DialogInterface.OnClickListener {
    private final PhoneVerifyFragment$ClickListener$1 result;

    AccountPasswordVerifyListener(PhoneVerifyFragment$ClickListener$1 result) {
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (result.clickListener.fragment.listener != null) {
            result.clickListener.fragment.listener.selectAccVerify();
        }
    }
}
