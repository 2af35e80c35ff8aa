/*
 * Handles the message type returned below by plugging a fixed type and sound into the shared
 * listener flow. In the foreground it sends an in-app reach notice titled with the session's
 * c_name. In the background it passes the parsed extras and the message to the business
 * notification.
 */
package com.sankuai.meituan.retail.im.msg;

import android.app.Activity;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.domain.bean.IMSessionExtend;
import com.sankuai.meituan.retail.im.content.MsgContentFactory;
import com.sankuai.meituan.retail.im.manager.IMNotifier;
import com.sankuai.meituan.retail.util.ImNoticeSender;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.message.bean.IMMessage;

/**
 * desc: 商务消息处理器
 */
public final class BdMessageHandler extends BaseMessageListener {

    static {
        Paladin.record(5633417962057278772L);
    }

    @Override
    public final void onForegroundMessage(Activity topActivity, IMSessionExtend extend, IMMessage message, short channelId) {
        if (topActivity != null && !topActivity.isFinishing()) {
            // extend is non-null here because the base class calls this only after the extension
            // parsed. A null or empty c_name falls back to the default title string.
            ImNoticeSender.sendReachNotice(channelId,
                    message, "",
                    MsgContentFactory.buildDisplayText(topActivity, message),
                    TextUtils.isEmpty(extend.c_name) ? TextResources.getString(R.string.retail_im_bd_default_title) : extend.c_name);
        }
    }

    @Override
    public final void onBackgroundMessage(Activity topActivity, IMSessionExtend extend, IMMessage message, short channelId) {
        // The parsed extras and the message are passed to the notifier unchanged.
        IMNotifier.notifyBusinessMessage(extend, message);
    }

    @Override
    public final short getMessageType() {
        // The base class uses this value as channelId and in the per-day ring key.
        return 1016;
    }

    @Override
    public final int getSoundType() {
        // Read only by the legacy path, for the first ring of the day in a session.
        return 35;
    }
}
