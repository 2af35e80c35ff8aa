/*
 * Alert for a channel 1050 (food safety) message, posted by handleFoodSafetyMessage to the UI
 * thread instead of going through an Rx chain. It parses the extension only to check
 * hide_push_dialog, then plays the default sound and shows either the default popup in the
 * foreground or a notification titled with the default name string in the background.
 */
package com.sankuai.wme.im.manager;

import android.app.Activity;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.wme.im.bean.FoodSafetyExtension;
import com.sankuai.wme.im.utils.IMUtils2;
import com.sankuai.wme.im.utils.ImNotificationHelper;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.message.bean.IMMessage;

final class FoodSafetyRunnable implements Runnable {

    private final MessageReceiveHandler messageHandler;

    /**
     * The message chosen by handleMessages; the popup and the notification both read from it.
     */
    private final IMMessage message;

    FoodSafetyRunnable(MessageReceiveHandler messageHandler, IMMessage message) {
        this.messageHandler = messageHandler;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            // Parsing happens here on the UI thread; the parsed object is used only for the hide
            // flag.
            FoodSafetyExtension extension = GsonProvider2.getGson().fromJson(message.getExtension(), FoodSafetyExtension.class);
            if (extension != null && extension.hide_push_dialog) {
                return;
            }
        } catch (Exception ignored){

        }

        MessageReceiveHandler.playDefaultSound(messageHandler);
        if (ActivityStackTracker.hasForegroundActivity()) {
            // When IMManager is suppressed, a foreground app gets only the sound.
            if (!IMManager.getInstance().suppressed) {
                Activity activity = ActivityStackTracker.getCurrentActivityIfIncluded();
                MessageReceiveHandler.getHandler(messageHandler).showDefaultMessage(activity, message, (short) 1050);
            }

        } else {
                // The title is the im_c_name_default string, giving "defaultName:summary", with
                // channel 1050.
                ImNotificationHelper.showOfflineMessageNotification(TextResources.getString13(R.string.im_c_name_default)
                                + ":" + IMUtils2.getMessageSummary(message),
                        message.getChatId(),
                        (short) 1050
                );
        }
    }
}
