/*
 * Error branch of the order lookup started by GroupMessageSubscriber in the background path. When
 * the order fetch fails it still posts a channel 1025 notification, building the sender name
 * without order info. Unlike GroupOrderNameAction it adds no order-number prefix and does not
 * switch to the anonymous title or channel 1026.
 */
package com.sankuai.wme.im.manager;

import android.text.TextUtils;

import com.sankuai.wme.im.bean.GroupExtension;
import com.sankuai.wme.im.utils.IMUtils2;
import com.sankuai.wme.im.utils.ImNotificationHelper;

import rx.functions.Action1;

final class GroupErrorAction implements Action1<Throwable> {

    private final GroupMessageSubscriber subscriber;

    private final GroupExtension extension;

    GroupErrorAction(GroupMessageSubscriber subscriber, GroupExtension extension) {
        this.subscriber = subscriber;
        this.extension = extension;
    }

    @Override
    public void call(Throwable throwable) {
        // Passing null as the order info means the name is built only from the extension and the
        // message.
        String senderDisplayName = IMUtils2.getSenderDisplayName(extension, subscriber.message, null);
        // An empty name means no notification, though the sound was already played by
        // GroupMessageSubscriber.
        if (!TextUtils.isEmpty(senderDisplayName)) {
            ImNotificationHelper.showOfflineMessageNotification(senderDisplayName
                            + ":" + IMUtils2.getMessageSummary(subscriber.message),
                    subscriber.message.getChatId(),
                    (short) 1025
            );
        }
    }

}
