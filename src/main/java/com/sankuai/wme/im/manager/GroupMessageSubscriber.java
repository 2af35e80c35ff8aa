/*
 * Main-thread consumer of the channel 1025 (group chat) chain. It reports the order-id metric,
 * stops on hide_push_dialog, and picks the sound: playNewOrderSound for a message that mentions
 * the user, the default sound otherwise. In the foreground it shows a popup only for anonymous or
 * mention messages; in the background it fetches order info and hands the result to
 * GroupOrderNameAction or GroupErrorAction, which both read the message and handler fields.
 */
package com.sankuai.wme.im.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.wme.im.bean.GroupExtension;
import com.sankuai.wme.im.utils.IMUtils2;
import com.sankuai.wme.im.utils.ImMonitor;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.imui.common.util.IMKitMessageUtils;

import rx.functions.Action1;

// observeOn AndroidSchedulers.mainThread()
final class GroupMessageSubscriber implements Action1<GroupExtension> {

    /**
     * Package-visible so GroupOrderNameAction can read it for the order-number prefix.
     */
    final MessageReceiveHandler messageHandler;

    /**
     * Package-visible so both order-lookup callbacks can read it for the summary and chat id.
     */
    final IMMessage message;

    GroupMessageSubscriber(MessageReceiveHandler messageHandler, IMMessage message) {
        this.messageHandler = messageHandler;
        this.message = message;
    }

    @Override
    public void call(GroupExtension extension) {

        // 订单号上报值固定为0
        TextUtils.isEmpty(extension.orderId);
        // The metric is sent before the hide check, so it is reported even for hidden messages.
        ImMonitor.reportResult("im_message_orderId", 0, "1025", "handleReceiveMessage", null);
        if (extension != null && extension.hide_push_dialog) {
            return;
        }
        // Mention messages get sound 39 through playNewOrderSound; all others get the default
        // sound 20.
        if (IMKitMessageUtils.isAtMeMsg(message)) {
            MessageReceiveHandler.playNewOrderSound(messageHandler);
        } else {
            MessageReceiveHandler.playDefaultSound(messageHandler);
        }
        if (ActivityStackTracker.hasForegroundActivity()) {
            // Suppressed IMManager in the foreground leaves only the sound.
            if (!IMManager.getInstance().suppressed) {
                Activity activity = ActivityStackTracker.getCurrentActivityIfIncluded();
                // Channel choice example: an anonymous message shows with 1026; a non-anonymous
                // mention message shows with 1025; an ordinary group message shows no popup.
                if (extension.isAnonymous() || IMKitMessageUtils.isAtMeMsg(message)) {
                    // 匿名消息或@我的消息才弹出提醒
                    MessageReceiveHandler.getHandler(messageHandler).showGroupMessage(activity, extension, message, extension.isAnonymous() ? (short) 1026 : (short) 1025);
                }
            }
        } else {
            // The order lookup decides the notification title; success goes to
            // GroupOrderNameAction and failure to GroupErrorAction, so exactly one of them posts
            // the notification.
            IMUtils2.getOrderInfo(extension.orderId).subscribe(new GroupOrderNameAction(this, extension), new GroupErrorAction(this, extension));
        }
    }
}
