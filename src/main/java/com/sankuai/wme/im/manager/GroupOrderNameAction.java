/*
 * Success branch of the order lookup started by GroupMessageSubscriber in the background path. It
 * builds the notification title from the order info and the extension, then posts "orderNumber +
 * name:summary" on channel 1026 for anonymous messages or 1025 otherwise.
 */
package com.sankuai.wme.im.manager;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.im.bean.GroupExtension;
import com.sankuai.wme.im.utils.IMUtils2;
import com.sankuai.wme.im.utils.ImNotificationHelper;
import com.sankuai.wme.orderapi.bean.common.IMOrderInfo;
import com.sankuai.wme.utils.text.TextResources;

import rx.functions.Action1;

final class GroupOrderNameAction implements Action1<IMOrderInfo> {

    private final GroupMessageSubscriber subscriber;

    private final GroupExtension extension;

    GroupOrderNameAction(GroupMessageSubscriber subscriber, GroupExtension extension) {
        this.subscriber = subscriber;
        this.extension = extension;
    }

    @Override
    public void call(@Nullable IMOrderInfo imOrderInfo) {

        String senderDisplayName;
        // Anonymous messages never show the real sender name, only the anonymous notification
        // title string.
        if (extension.isAnonymous()) {
            senderDisplayName = TextResources.getString13(R.string.name_anonymous_notification_title);
        } else {
            senderDisplayName = IMUtils2.getSenderDisplayName(extension, subscriber.message, imOrderInfo);
        }

        // Empty name means no notification at all.
        if (!TextUtils.isEmpty(senderDisplayName)) {
            // The prefix comes from orderNumText: with order_num 12 it is im_list_order_num
            // formatted with 12; with null info or order_num 0 it is "", leaving "name:summary".
            ImNotificationHelper.showOfflineMessageNotification(MessageReceiveHandler.orderNumText(subscriber.messageHandler, imOrderInfo) + senderDisplayName
                            + ":" + IMUtils2.getMessageSummary(subscriber.message),
                    subscriber.message.getChatId(),
                    extension.isAnonymous() ? (short) 1026 : (short) 1025
            );
        }
    }

}
