package com.sankuai.wme.order.today.partrefund;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sankuai.wme.utils.NotificationUtil;

/**
 * Shows the advance (reserved) order reminder: the broadcast carries the notification id, the
 * prompt used as title and the message text.
 */
public final class AdvanceOrderPromptReceiver extends BroadcastReceiver {
    public static final String TAG = "AdvanceOrderPromptReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        String message = intent.getStringExtra(PartRefundConstants.extraAdvanceOrderNotificationMessage);
        if (TextUtils.isEmpty(message)) {
            return;
        }
        int notificationId = intent.getIntExtra(PartRefundConstants.extraAdvanceOrderNotificationId, 0);
        String prompt = intent.getStringExtra(PartRefundConstants.extraAdvanceOrderPrompt);
        NotificationUtil.showNotification2(context, notificationId, prompt, message, TAG);
    }
}
