/*
 * Final step of the channel 1059 chain built by handleFansMessage, on the main thread. Unless the
 * extension asks to hide the dialog, it plays the default sound, then shows a customer popup when
 * an activity is in the foreground and IMManager is not suppressed, or posts a customer
 * notification when the app is in the background.
 */
package com.sankuai.wme.im.manager;

import android.app.Activity;

import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.wme.im.bean.Extension;
import com.sankuai.wme.im.utils.ImNotificationHelper;
import com.sankuai.xm.im.message.bean.IMMessage;

import rx.Subscriber;

// subscribeOn Schedulers.computation()
// observeOn AndroidSchedulers.mainThread()
public final class FansOrderRemindSubscriber extends Subscriber<Extension> {

    private final MessageReceiveHandler messageHandler;

    private final IMMessage sourceMessage;

    public FansOrderRemindSubscriber(MessageReceiveHandler messageHandler, IMMessage sourceMessage) {
        this.messageHandler = messageHandler;
        this.sourceMessage = sourceMessage;
    }

    @Override
    public void onCompleted() {

    }

    /**
     * Parse errors from ExtensionMapper end here silently: no sound, popup or notification.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Extension extension) {

        // hide_push_dialog suppresses everything, including the sound.
        if (extension != null && extension.hide_push_dialog) {
            return;
        }

        MessageReceiveHandler.playDefaultSound(messageHandler);
        if (ActivityStackTracker.hasForegroundActivity()) {
            // When IMManager is suppressed, a foreground app gets only the sound.
            if (!IMManager.getInstance().suppressed) {
                Activity activity = ActivityStackTracker.getCurrentActivityIfIncluded();
                // The popup is shown on the current tracked activity with channel 1059.
                MessageReceiveHandler.getHandler(messageHandler).showCustomerMessage(activity, extension, sourceMessage, (short) 1059);
            }

        } else {
                // Background case: the notification content is built by ImNotificationHelper from
                // the extension and message.
                ImNotificationHelper.notifyCustomerMessage(extension, sourceMessage, (short) 1059);
        }
    }

}
