package com.sankuai.meituan.meituanwaimaibusiness.modules.account.bindphone;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * "我知道了" after the new phone was bound: closes the dialog and the rebinding screen with
 * RESULT_OK. Written from its caller (not the original).
 */
final class RebindSuccessAckListener implements DialogInterface.OnClickListener {
    private final RebindBindPhoneListener request;

    RebindSuccessAckListener(RebindBindPhoneListener request) {
        this.request = request;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Activity activity = request.fragment.getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
