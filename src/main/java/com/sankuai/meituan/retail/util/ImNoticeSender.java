/*
 * Turns an incoming IM message into an in-app reach notice. It checks the channel, message and
 * text, and drops any message whose getSts() time is not today. It then copies the fields into a
 * ReachNoticeItem with message type 2 and passes it to the ReachNoticeManager singleton to show.
 * The call to the manager also goes through that class's own redirect check before showNotice
 * runs.
 */
package com.sankuai.meituan.retail.util;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.ReachNoticeManager;
import com.sankuai.meituan.retail.bean.ReachNoticeItem;
import com.sankuai.meituan.retail.common.util.DateUtils2;
import com.sankuai.xm.im.message.bean.IMMessage;

/**
 * IM通知相关
 */
public final class ImNoticeSender {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3809629817297221396L);
    }

    public static void sendReachNotice(short channel, IMMessage message, String sender, String msg, String title) {
        Object[] args = {new Short(channel), message, sender, msg, title};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "91beeb9dbb471123a16b9cf3f1fb396e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "91beeb9dbb471123a16b9cf3f1fb396e");
            return;
        }
        // The channel must be positive and both text fields non-empty, but sender may be null or
        // empty, since it is only stored as the icon URL.
        if (channel <= 0 || message == null || TextUtils.isEmpty(msg) || TextUtils.isEmpty(title)) {
            return;
        }
        // 排除非当天的消息
        if (!DateUtils2.isToday(message.getSts())) {
            return;
        }
        ReachNoticeItem reachNoticeItem = new ReachNoticeItem();
        reachNoticeItem.setMsgType(2);
        reachNoticeItem.setTitle(title);
        // The numeric message id is stored as a string.
        reachNoticeItem.setMsgId(String.valueOf(message.getMsgId()));
        reachNoticeItem.setContent(msg);
        // The sender argument is used as the notice's icon URL.
        reachNoticeItem.setIconUrl(sender);
        reachNoticeItem.setImMessage(message);
        reachNoticeItem.setImChannel(channel);
        ReachNoticeManager reachNoticeManager = ReachNoticeManager.getInstance();
        Object[] noticeArgs = {reachNoticeItem};
        // The redirect check for the manager's showNotice uses the manager instance as the target.
        // When it is taken, showNotice itself is not called.
        if (PatchProxy.isSupport(noticeArgs, reachNoticeManager, ReachNoticeManager.changeQuickRedirect, false,
                "64249d96799d08678916d7ab4dc53933", 4611686018427387904L)) {
            PatchProxy.accessDispatch(noticeArgs, reachNoticeManager, ReachNoticeManager.changeQuickRedirect, false,
                    "64249d96799d08678916d7ab4dc53933");
        } else {
            reachNoticeManager.showNotice(reachNoticeItem, 2);
        }
    }
}
