/*
 * Main-thread end of the channel 1001 chain built by handleRemindMessage. It drops type-17
 * messages whose body type is 301 or 302, hidden messages and robot replies. Otherwise it plays
 * the sound directly on the old link or through playRing under the gray strategy. Then, if
 * TgMessageFilter allows an online push, it shows a popup or notification, and it reports whether
 * user_id was empty.
 */
package com.sankuai.wme.im.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.meituan.android.ptcommonim.router.monitor.RouterMetricReporter;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.wme.im.bean.Extension;
import com.sankuai.wme.im.utils.ImMonitor;
import com.sankuai.wme.im.utils.ImNotificationHelper;
import com.sankuai.wme.im.utils.TgMessageFilter;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.im.message.bean.IMMessage;

import org.json.JSONObject;

import rx.Observer;

// subscribeOn Schedulers.computation(), observeOn AndroidSchedulers.mainThread()
public final class PushReminderSubscriber implements Observer<Extension> {
    private final MessageReceiveHandler messageHandler;

    private final IMMessage sourceMessage;

    public PushReminderSubscriber(MessageReceiveHandler messageHandler, IMMessage sourceMessage) {
        this.messageHandler = messageHandler;
        this.sourceMessage = sourceMessage;
    }

    @Override
    public void onCompleted() {

    }

    /**
     * Gson parse errors from ExtensionJsonMapper arrive here and are sent to the monitor; no alert
     * is given.
     */
    @Override
    public void onError(Throwable e) {
        MonitorManager2.getInstance().reportError(e, "IMManager.handleReceiveMessage.WM_CHANNEL");
    }

    @Override
    public void onNext(Extension extension) {

        //消息类型17且内容type为301或302时，不弹窗也不播放提示音
        if (null != sourceMessage && sourceMessage instanceof GeneralMessage &&
                sourceMessage.getMsgType() == 17) {

            // The body must be UTF-8 JSON with an int "type"; a failure only prints the stack
            // trace and the message goes on as a normal alert.
            try {
                byte[] msgContent = ((GeneralMessage) sourceMessage).getData();
                String messageStr = new String(msgContent, "utf-8");
                JSONObject messageJson = new JSONObject(messageStr);
                int opType = messageJson.getInt("type");
                if (opType == 301 || opType == 302) {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //自动回复消息无需播放铃声
        if (extension != null && extension.hide_push_dialog) {
            return;
        }
        // Robot replies get no sound, popup, notification or user-id report.
        if (extension.isInRobotReply()) {
            return;
        }

        AppLogger.logInfo("IMReceiveMessageHandler", "收到消息提醒，准备播放铃声");

        // The gray flag is read once and used for both the sound choice and the popup rule below.
        boolean isGrayEnabled = GrayStrategyManager.getInstance().isGrayEnabled();
        if (!isGrayEnabled) {
            AppLogger.logInfo("IMReceiveMessageHandler", "老链路直接播放音频");
            // Old link: report code 2, then sound 20 with no further checks.
            RouterMetricReporter.reportVoiceReport(sourceMessage.getChannel(), true, 2, null);
            IMManager.getInstance();
            SoundManager.playSound(20);
        } else {
            AppLogger.logInfo("IMReceiveMessageHandler", "新链路播放音频，执行判断逻辑");
            // New link: playRing applies TgMessageFilter and the remind setting before any sound.
            messageHandler.playRing(sourceMessage);
        }

        // The sound has already been decided; this check controls only the popup or notification.
        if (TgMessageFilter.shouldShowOnlinePush(sourceMessage)) {
            if (ActivityStackTracker.hasForegroundActivity()) {
                // In the foreground, the popup shows under the gray strategy or when IMManager is
                // not suppressed. Otherwise only the sound is given.
                if (isGrayEnabled || !IMManager.getInstance().suppressed) {
                    Activity activity = ActivityStackTracker.getCurrentActivityIfIncluded();
                    MessageReceiveHandler.getHandler(messageHandler).showBdMessage(activity, extension, sourceMessage, (short) 1001);
                }
            } else if (!ActivityStackTracker.hasForegroundActivity()) {
                // Background case posts the notification on channel 1001.
                ImNotificationHelper.notifyBdMessage(extension, sourceMessage, (short) 1001);
            }

        }
        // Reported for every message that got past the early returns, with 1 for an empty user_id
        // and 0 otherwise, whether or not a push was shown.
        ImMonitor.reportResult("im_message_userId",
                TextUtils.isEmpty(extension.user_id) ? 1 : 0,
                "1001", "handleReceiveMessage", null);
    }

}
