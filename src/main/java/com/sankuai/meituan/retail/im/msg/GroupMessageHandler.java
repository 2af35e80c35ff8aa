/*
 * Reacts to an incoming group chat message by parsing its extension JSON into IMSessionExtend and
 * reading the group info from the message, then choosing whether to play a sound and whether to
 * show anything. hookMessageReceived drives the flow. It hands visible-app cases to
 * onForegroundMessage, which shows an in-app notice with the group icon and name, and
 * no-visible-app cases to onBackgroundMessage, which posts a system notification titled with the
 * group name and a preview. Both fall back to a default group title resource when the group name
 * is empty.
 */
package com.sankuai.meituan.retail.im.msg;

import android.app.Activity;
import android.text.TextUtils;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.retail.domain.bean.IMSession;
import com.sankuai.meituan.retail.domain.bean.IMSessionExtend;
import com.sankuai.meituan.retail.im.MsgUtils;
import com.sankuai.meituan.retail.im.content.MsgContentFactory;
import com.sankuai.meituan.retail.im.manager.IMNotifier;
import com.sankuai.meituan.retail.util.ImNoticeSender;
import com.sankuai.meituan.retail.utils.ImAllGroupMsgStore;
import com.sankuai.meituan.retail.utils.ImMessageUtils;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.session.SessionActivity;

/**
 * @Description: 处理群聊消息
 */
public final class GroupMessageHandler extends BaseMessageListener {

    @Override
    public final void hookMessageReceived(IMMessage message) {
        // Stays null when the extension fails to parse; the exception is only logged, and the null
        // check below then drops the message with no sound and no notice.
        IMSessionExtend sessionExtend = null;
        try {
            sessionExtend = JsonUtils2.fromJson(message.getExtension(), IMSessionExtend.class);
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
        // A group id of zero or less ends the method before any sound or notice, even when the
        // extension parsed.
        long groupId = ImMessageUtils.parseGroupExtend(message).groupId;
        // The same @-me flag feeds both store checks, so the store decides per group whether a
        // message sounds and whether it shows.
        boolean isRemindAll = MsgUtils.isAtMeMessage(message);
        if (groupId <= 0) {
            return;
        }
        if (sessionExtend != null) {
            // The sound check is independent of the notice check below. A message can sound
            // without a notice, or show without a sound, depending on the two store answers and
            // the hide flags.
            if (!sessionExtend.hideNotification && ImAllGroupMsgStore.getInstance()
                    .shouldNotifyAtMe(groupId, isRemindAll)) {
                playLegacySoundForUid(String.valueOf(message.getFromUid()));
            }

            // Read before the foreground test. In the background branch it may be null, and it is
            // passed on to the preview builder in onBackgroundMessage.
            Activity curActivity = ActivityStackTracker.getCurrentActivityIfIncluded();
            if (ImAllGroupMsgStore.getInstance().shouldNotify(groupId, isRemindAll)) {
                if (ActivityStackTracker.hasForegroundActivity()) {
                    // 有可见界面 当前界面是Activity并且不是IM界面，显示悬浮窗
                    if (curActivity != null && !curActivity.isFinishing()
                            && !curActivity.getClass().getCanonicalName().equals(SessionActivity.class.getCanonicalName())
                            && !sessionExtend.hideDropDownBoxShow) {
                        // 1027 is the same value getMessageType returns.
                        onForegroundMessage(curActivity, sessionExtend, message, (short) 1027);
                    }
                } else if (!ActivityStackTracker.hasForegroundActivity()) {
                    // 全消失 推送通知栏消息
                    if (!sessionExtend.hideOnlinePush) {
                        onBackgroundMessage(curActivity, sessionExtend, message, (short) 1027);
                    }
                }
            }
        }
    }

    @Override
    public final void onForegroundMessage(Activity curActivity, IMSessionExtend sessionExtend, final IMMessage message, short sid) {
        if (curActivity != null && !curActivity.isFinishing()) {
            IMSession.GroupExtend groupExtend = ImMessageUtils.parseGroupExtend(message);
            String title = MsgContentFactory.buildDisplayText(curActivity, message);
            // An empty groupName, for example "", yields the retail_im_group_default_title string
            // instead.
            String nickName = TextUtils.isEmpty(groupExtend.groupName) ? TextResources
                    .getString(R.string.retail_im_group_default_title) : groupExtend.groupName;
            ImNoticeSender.sendReachNotice(sid, message, groupExtend.groupIcon, title, nickName);
        }
    }

    @Override
    public final void onBackgroundMessage(final Activity curActivity, IMSessionExtend sessionExtend, IMMessage message, short sid) {
        IMSession.GroupExtend groupExtend = ImMessageUtils.parseGroupExtend(message);
        // The app name becomes the notification content, and the title is group name, colon, then
        // preview. For example, group "Store A" with preview "hi" gives "Store A:hi".
        final String content = TextResources.getString(R.string.app_name);
        final String title = (TextUtils.isEmpty(groupExtend.groupName) ? TextResources.getString(R.string.retail_im_group_default_title) : groupExtend.groupName)
                + ":" + MsgContentFactory.buildPreviewSpannable(curActivity, message);
        final long groupId = message.getChatId();
        // The group extend is parsed again here rather than reusing the value from the first line
        // of the method.
        IMNotifier.notifyGroupMessage(content, title, groupId, SessionId.obtain(message), ImMessageUtils.parseGroupExtend(message));
    }

    @Override
    public final int getSoundType() {
        return 21;
    }

    @Override
    public final short getMessageType() {
        return 1027;
    }

}
