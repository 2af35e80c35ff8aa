/*
 * Main-thread end of the channel 1016 chain built by handleNewOrderMessage. Unless the extension
 * hides the dialog, it plays the once-per-day remind sound keyed by the sender's uid, then shows a
 * popup through showBdMessage in the foreground (when IMManager is not suppressed) or posts an
 * order notification in the background.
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
public final class OrderRemindSubscriber extends Subscriber<Extension> {

    private final MessageReceiveHandler messageHandler;

    private final IMMessage sourceMessage;

    public OrderRemindSubscriber(MessageReceiveHandler messageHandler, IMMessage sourceMessage) {
        this.messageHandler = messageHandler;
        this.sourceMessage = sourceMessage;
    }

    @Override
    public void onCompleted() {

    }

    /**
     * Mapping errors end here with no sound and no log.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Extension extension) {

        // Hidden messages also skip the remind sound, so they do not use up the once-per-day slot.
        if (extension != null && extension.hide_push_dialog) {
            return;
        }

        // Keying by sender uid means each user's first message of the day plays sound 35 and later
        // ones play the default sound.
        MessageReceiveHandler.playRemindOnce(messageHandler,
                (short) 1016, String.valueOf(sourceMessage.getFromUid()));
        if (ActivityStackTracker.hasForegroundActivity()) {
            // When IMManager is suppressed, a foreground app gets only the sound.
            if (!IMManager.getInstance().suppressed) {
                Activity activity = ActivityStackTracker.getCurrentActivityIfIncluded();
                MessageReceiveHandler.getHandler(messageHandler).showBdMessage(activity, extension, sourceMessage, (short) 1016);
            }

        } else if (!ActivityStackTracker.hasForegroundActivity()) {
            // Notification content is built by ImNotificationHelper from the extension and
            // message, on channel 1016.
            ImNotificationHelper.notifyOrderMessage(extension, sourceMessage, (short) 1016);
        }
    }

}
