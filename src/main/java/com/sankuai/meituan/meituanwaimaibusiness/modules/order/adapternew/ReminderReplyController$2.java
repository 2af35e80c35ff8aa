/*
 * Positive-button listener of the IM switch prompt: a click reports the click event and asks the
 * IM provider to turn the switch on, sending the session id captured when the dialog was built,
 * and ReminderReplyController$2$1 handles the reply.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.wme.im.IMProvider;
import com.sankuai.wme.ocean.OceanBuilder;

public final class ReminderReplyController$2 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ReminderReplyController this$0;
    /**
     * Identity of the activity that showed the prompt, captured at creation and sent with the
     * switch request.
     */
    public final String val$sessionId;

    public ReminderReplyController$2(ReminderReplyController reminderReplyController, String sessionId) {
        this.this$0 = reminderReplyController;
        this.val$sessionId = sessionId;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        OceanBuilder.forPageWithIds(ReminderReplyController.getContext(this.this$0), "c_22sq1zqj", "b_waimai_e_1xej3trp_mc").build().reportClick();
        IMProvider.getIM().requestSwitch(true, new ReminderReplyController$2$1(this, NetworkErrorAlertType.TOAST), this.val$sessionId);
    }
}
