package com.sankuai.meituan.meituanwaimaibusiness.modules.account.bindphone;

import android.content.DialogInterface;

/** "我知道了" of the bind step's code 2009 notice (phone already bound): closes the notice. Written from its caller (not the original). */
final class RebindBoundAckListener implements DialogInterface.OnClickListener {
    private final RebindBindPhoneListener request;

    RebindBoundAckListener(RebindBindPhoneListener request) {
        this.request = request;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
