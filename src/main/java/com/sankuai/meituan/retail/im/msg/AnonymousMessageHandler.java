/*
 * Handles anonymous chat messages by giving the shared listener flow a fixed message type and
 * sound type. In the foreground it sends an in-app reach notice, and in the background it posts a
 * system notification, both labelled with the anonymous display name.
 */
package com.sankuai.meituan.retail.im.msg;

import android.app.Activity;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.domain.bean.IMSessionExtend;
import com.sankuai.meituan.retail.im.content.MsgContentFactory;
import com.sankuai.meituan.retail.im.manager.IMNotifier;
import com.sankuai.meituan.retail.util.ImNoticeSender;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.message.bean.IMMessage;

/**
 * desc: 匿名聊天处理器
 */
public final class AnonymousMessageHandler extends BaseMessageListener {

    static {
        Paladin.record(3825220150750972979L);
    }

    @Override
    public final void onForegroundMessage(Activity topActivity, IMSessionExtend extend, IMMessage message, short channelId) {
        // The base class has already checked the activity, but this guard also keeps the notice
        // off a closing page when the method is called directly.
        if (topActivity != null && !topActivity.isFinishing()) {
            ImNoticeSender.sendReachNotice(channelId,
                    message, "",
                    MsgContentFactory.buildDisplayText(topActivity, message),
                    TextResources.getString(R.string.retail_im_anonymous_name));
        }
    }

    @Override
    public final void onBackgroundMessage(Activity topActivity, IMSessionExtend extend, IMMessage message, short channelId) {
        // The title is the app name, and the body joins the anonymous label and the display text
        // with a colon. The notification is keyed by the message's chat id.
        IMNotifier.notifyCustomerMessage(TextResources.getString(R.string.app_name)
                , TextResources.getString(R.string.retail_im_anonymous_name) + ":" +
                        MsgContentFactory.buildDisplayText(topActivity, message), message.getChatId());
    }

    @Override
    public final short getMessageType() {
        // The base class passes this value as the channelId argument of both callbacks and folds
        // it into the once-per-day ring key.
        return 1038;
    }

    @Override
    public final int getSoundType() {
        // Only the legacy ring path reads this, for the first ring of the day in a session.
        return 35;
    }
}
