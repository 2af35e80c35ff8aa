package com.sankuai.meituan.meituanwaimaibusiness.modules.account.bindphone;

import android.app.Activity;
import android.content.DialogInterface;

import com.sankuai.wme.utils.PhoneNumberUtil;

/** "呼叫BD经理" of the failed-code dialog (2008): dials the restaurant's BD manager (PoiInfo.bdPhone). Written from its caller (not the original). */
final class CallBdManagerListener implements DialogInterface.OnClickListener {
    private final PhoneVerifyFragment$ClickListener$1 result;

    CallBdManagerListener(PhoneVerifyFragment$ClickListener$1 result) {
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Activity activity = result.clickListener.fragment.getActivity();
        if (activity != null) {
            PhoneNumberUtil.makeCall(activity, result.clickListener.fragment.bdPhone);
        }
    }
}
