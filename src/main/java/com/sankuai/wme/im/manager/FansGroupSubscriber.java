/*
 * Final step of the channel 1036 chain, run on the main thread for the single message chosen by
 * handleMessages. It first reads the message body as JSON and stays silent for body type 1005,
 * then stays silent when the extension asks to hide the dialog. Otherwise it plays the default
 * sound and either shows an in-app popup (foreground, IMManager not suppressed) or posts a system
 * notification titled with the nickname (background).
 */
package com.sankuai.wme.im.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.wme.im.bean.FansGroupExtension;
import com.sankuai.wme.im.utils.IMUtils2;
import com.sankuai.wme.im.utils.ImNotificationHelper;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.im.message.bean.IMMessage;

import org.json.JSONObject;

import rx.Subscriber;

// subscribeOn Schedulers.computation()
// observeOn AndroidSchedulers.mainThread()
public final class FansGroupSubscriber extends Subscriber<FansGroupExtension> {

    /**
     * Gives access to the shared sound helpers and to GeneralMsgManager for the popup.
     */
    private final MessageReceiveHandler messageHandler;

    /**
     * The message picked by handleMessages; its raw body and chat id drive the checks and the
     * notification.
     */
    private final IMMessage sourceMessage;

    public FansGroupSubscriber(MessageReceiveHandler messageHandler, IMMessage sourceMessage) {
        this.messageHandler = messageHandler;
        this.sourceMessage = sourceMessage;
    }

    @Override
    public void onCompleted() {

    }

    /**
     * Errors from parsing or filtering end here without any alert or log.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(FansGroupExtension extension) {

        try {
            // Only GeneralMessage carries a byte body; other message types skip straight to the
            // extension check.
            if (sourceMessage instanceof GeneralMessage) {
                byte[] msgContent = ((GeneralMessage) sourceMessage).getData();
                // The body is decoded as UTF-8 and must be a JSON object with an int "type"; a
                // missing key or bad JSON throws and is logged below.
                String messageStr = new String(msgContent, "utf-8");
                JSONObject messageJson = new JSONObject(messageStr);
                int opType = messageJson.getInt("type");

                if (opType == 1005) {
                    // type为1005的消息不提醒
                    return;
                }
            }
        } catch (Exception e) {
            // A failed body check does not stop the alert: the code falls through and treats the
            // message as a normal one.
            AppLogger.logThrowableWithTag(e);
        }

        if (extension != null && extension.hide_push_dialog) {
            return;
        }

        // The sound plays before the foreground check, so it is given in both the popup and the
        // notification path.
        MessageReceiveHandler.playDefaultSound(messageHandler);
        if (ActivityStackTracker.hasForegroundActivity()) {
            // When IMManager is suppressed, a foreground app gets only the sound.
            if (!IMManager.getInstance().suppressed) {
                Activity activity = ActivityStackTracker.getCurrentActivityIfIncluded();
                MessageReceiveHandler.getHandler(messageHandler).showFansGroupMessage(activity, extension, sourceMessage, (short) 1036);
            }

        } else {
            // In the background path the title comes from cNickName; an empty nickname means no
            // notification, though the sound has already played.
            String senderDisplayName = extension.cNickName;
            if (!TextUtils.isEmpty(senderDisplayName)) {
                // Notification text is "nickname:summary", e.g. "Amy:hello", tied to the chat id
                // and channel 1036.
                ImNotificationHelper.showOfflineMessageNotification(senderDisplayName
                                + ":" + IMUtils2.getMessageSummary(sourceMessage),
                        sourceMessage.getChatId(),
                        (short) 1036
                );
            }
        }
    }

}
