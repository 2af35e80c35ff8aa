package com.sankuai.meituan.meituanwaimaibusiness.modules.account.bindphone;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * "呼叫客服" of the failed-code dialog (2008): opens the system dialer. The service number is not
 * in the sources, so the dialer opens empty. Written from its caller (not the original).
 */
final class CallServiceListener implements DialogInterface.OnClickListener {
    private final PhoneVerifyFragment$ClickListener$1 result;

    CallServiceListener(PhoneVerifyFragment$ClickListener$1 result) {
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Activity activity = result.clickListener.fragment.getActivity();
        if (activity != null) {
            activity.startActivity(new Intent(Intent.ACTION_DIAL));
        }
    }
}
