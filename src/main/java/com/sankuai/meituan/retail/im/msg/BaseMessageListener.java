/*
 * Receives batches of IM messages, moves each batch onto the UI thread and reacts only to its last
 * message. Batches are dropped when they are empty, when no user is logged in, when the last
 * message is null, has direction 1 or is an event, or, by default, when no activity is tracked.
 * For an accepted message it closes any open chat dialog and lets the subclass show a foreground
 * notice or a background notification. It then plays a ring through either the gray-enabled path
 * or the legacy business-hours path. Subclasses supply the message type and may override the sound
 * type and the no-activity rule, and the message type also scopes the once-per-day ring key stored
 * through SpManager.
 */
package com.sankuai.meituan.retail.im.msg;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.mrn.container.MRNBaseActivity;
import com.meituan.android.ptcommonim.router.monitor.RouterMetricReporter;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.domain.bean.IMSessionExtend;
import com.sankuai.meituan.retail.im.manager.ChatDialogManager;
import com.sankuai.meituan.retail.session.center.ImSettingsStore;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.im.manager.GrayStrategyManager;
import com.sankuai.wme.im.manager.VoiceSettingManager;
import com.sankuai.wme.im.utils.TgMessageFilter;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.EventMessage;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.imui.session.SessionActivity;
import com.sankuai.xm.login.AccountManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * desc: 基本的消息接收监听器，主要用于处理一种特定类型的消息，实现了处理一条消息的基本逻辑
 */
public abstract class BaseMessageListener implements IMClient.ReceiveMessageListener {

    public static final String TAG = "BasicMessageReceiverListener";

    /**
     * 是否已经响过铃声提醒
     */
    public static final String HAS_PLAYED_REMIND_KEY = "key_im_has_played_remind";


    /**
     * Every batch is handled on the UI thread, whichever thread delivered it, so the dialog and
     * notice code below always runs there.
     */
    private void postHandleMessages(final List<IMMessage> messages, final boolean fromRefresh) {
        ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
            @Override
            public void run() {
                handleMessageInner(messages, fromRefresh);
            }
        });
    }

    private void handleMessageInner(List<IMMessage> messages, boolean fromRefresh) {
        AppLogger.logInfo(TAG, "handleMessageInner");
        if (shouldIntercept(messages)) {
            AppLogger.logInfo(TAG, "intercept");
            return;
        }
        // shouldIntercept returned true for a null or empty list, so at least one element exists
        // here; earlier messages in the batch get no notice or ring.
        IMMessage lastMessage = messages.get(messages.size() - 1);
        if (lastMessage != null) {
            // Any open chat dialog is closed before the notice and ring for the new message.
            ChatDialogManager.getInstance().dismissDialog();
            hookMessageReceived(lastMessage);
        }
    }

    /**
     * 是否拦截
     *
     * @param messages 消息列表
     * @return true-拦截，false-不拦截
     */
    private boolean shouldIntercept(List<IMMessage> messages) {
        if (CollectionUtils2.isEmpty(messages)) {
            AppLogger.logInfo(TAG, "messages is empty!");
            return true;
        }
        IMMessage lastMessage = messages.get(messages.size() - 1);
        // A uid of 0 means no logged-in user; each of these four cases stops the batch.
        if (AccountManager.getInstance().getUid() == 0L || lastMessage == null || lastMessage.getDirection() == 1 ||
                lastMessage instanceof EventMessage) {
            AppLogger.logInfo(TAG, "intercept : true");
            return true;
        }
        Activity topActivity = ActivityStackTracker.getCurrentActivityIfIncluded();
        AppLogger.logInfo(TAG, "topActivity : " + topActivity);
        // When a tracked top activity exists, the batch always passes this check.
        if (topActivity != null) {
            return false;
        }

        // The result is used as the intercept flag itself. The default of true therefore drops
        // batches that arrive with no tracked activity, and a subclass that returns false lets
        // them continue.
        return canPlaySound();
    }

    /**
     * 没有顶层页面时的拦截结果，true-拦截
     */
    public boolean canPlaySound() {
        return true;
    }


    /**
     * 处理最后一条消息：展示提醒并播放提示音
     */
    public void hookMessageReceived(IMMessage message) {
        AppLogger.logInfo(TAG, "hookMessageReceived");
        // If the extension JSON does not parse to an object, no notice is shown, but the ring
        // logic below still runs.
        IMSessionExtend extend = JsonUtils2.fromJson(message.getExtension(), IMSessionExtend.class);
        if (extend != null && TgMessageFilter.shouldShowOnlinePush(message)) {
            Activity topActivity = ActivityStackTracker.getCurrentActivityIfIncluded();
            if (ActivityStackTracker.hasForegroundActivity()) {
                // No foreground notice appears over a finishing page, the MRN chat list page or a
                // SessionActivity. The SessionActivity check compares canonical names, so it
                // matches only that exact class and not a subclass.
                if (topActivity != null && !topActivity.isFinishing() && !topActivity.getClass().getCanonicalName().equals(SessionActivity.class.getCanonicalName()) && !isMrnChatListPage(topActivity)) {
                    onForegroundMessage(topActivity, extend, message, getMessageType());
                }
            } else if (!ActivityStackTracker.hasForegroundActivity()) {
                // In the background topActivity may be null, which the callback's @Nullable
                // parameter allows.
                onBackgroundMessage(topActivity, extend, message, getMessageType());
            }
        }

        // Gray-enabled accounts take the new path; every other account goes through the legacy poi
        // and business-hours checks.
        if (GrayStrategyManager.getInstance().isGrayEnabled()) {
            //走新链路播放语音
            AppLogger.logInfo(TAG, "走新链路播放语音");
            short channel = -1;
            if (message != null) {
                channel = message.getChannel();
            }
            //需要对消息过滤
            if (TgMessageFilter.canPlayRing(message)) {
                AppLogger.logInfo(TAG, "新链路------新消息提醒开关true");
                // When playFirstMessageSound returns false, the code falls back to sound 21 if the
                // voice setting allows it. It reports 1 when the sound plays and 4 when the
                // setting is off.
                boolean logPlayLastMsg = TgMessageFilter.playFirstMessageSound(message);
                AppLogger.logInfo(TAG, "新链路------首条铃声播放"+logPlayLastMsg);
                if (!logPlayLastMsg) {
                    if (VoiceSettingManager.getInstance().isNewMsgRemindEnabled()) {
                        RouterMetricReporter.reportVoiceReport(channel, true, 1, null);
                        AppLogger.logInfo(TAG, "新链路------isOpenNewMsgRemind true");
                        SoundManager.playSound(21);
                    } else {
                        RouterMetricReporter.reportVoiceReport(channel, true, 4, null);
                    }
                }
            }
            // Runs on this path for every message, whether or not a ring was allowed.
            TgMessageFilter.logRecvMessageState(message);

        } else {
            //走老链路播放语音
            AppLogger.logInfo(TAG, "走老链路播放语音");
            // The sender uid becomes the session id that scopes the once-per-day ring key.
            playLegacySound(String.valueOf(message.getFromUid()), message);
        }
    }

    /**
     * 判断是否是 MRN ChatList 页面
     */
    private boolean isMrnChatListPage(Activity activity) {
        // Only an MRN container can count as the chat list page; a null intent, a null URI or an
        // empty URI string also gives false.
        if (activity instanceof MRNBaseActivity) {
            Intent intent = ((MRNBaseActivity)activity).getIntent();
            if (intent == null) return false;
            
            Uri data = intent.getData();
            if (data == null) return false;
            
            String dataString = data.toString();
            if (TextUtils.isEmpty(dataString)) return false;
            
            // The entry parameter may appear anywhere in the full data URI string.
            return dataString.contains("mrn_entry=retail-im-chatlist");
        }
        return false;
    }

    /**
     * 老逻辑播放铃声的过程
     */
    private void playLegacySound(String sessionId, IMMessage message) {
        // A null message, as passed by playLegacySoundForUid, leaves the reported channel at -1.
        short channel = -1;
        if (message != null) {
            channel = message.getChannel();
        }
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        // A missing store or a disabled reminder switch reports code 3 and returns before any
        // sound plays.
        if (null == poiInfo) {
            AppLogger.logInfo(TAG, "老链路------poiInfo为空");
            RouterMetricReporter.reportVoiceReport(channel, false, 3, null);
            return;
        }
        if (!ImSettingsStore.INSTANCE.isNewMsgRemindEnabled()) {
            RouterMetricReporter.reportVoiceReport(channel, false, 3, null);
            AppLogger.logInfo(TAG, "老链路------新消息提醒开关没打开");
            return;
        }
        //仅营业中可用
        if (isWithinBusinessHours(poiInfo)) {
            //当天首次铃声
            String isDayFirstPlay = buildDayFirstKey(PoiManager.getInstance().getPoiInfo(), sessionId);
            //营业时间播放语音
            RouterMetricReporter.reportVoiceReport(channel, false, 2, null);
            AppLogger.logInfo(TAG, "老链路------播放语音 isDayFirstPlay:" + isDayFirstPlay);
            // A non-empty key means no ring has been recorded yet for this store, day, message
            // type and session. In that case the subclass sound plays once, and storing 1 under
            // the key sends later messages that day to the default sound 21.
            if (!TextUtils.isEmpty(isDayFirstPlay)) {
                playRemindSound();
                SpManager.clearObservers().saveEncrypted(isDayFirstPlay, 1);
            } else {
                playDefaultSound();
            }

        } else {
            //非营业时间
            RouterMetricReporter.reportVoiceReport(channel, false, 3, null);
            // Outside business hours, code 3 is reported and nothing plays.
            AppLogger.logInfo(TAG, "老链路------不在时间段里面");
        }
    }

    private void playNewChannelSound(IMMessage message) {
        short channel;
        if (message != null) {
            channel = message.getChannel();
        } else {
            channel = -1;
        }
        if (TgMessageFilter.canPlayRing(message)) {
            AppLogger.logInfo(TAG, "新链路------新消息提醒开关true");
            boolean logPlayLastMsg = TgMessageFilter.playFirstMessageSound(message);
            AppLogger.logInfo(TAG, "新链路------首条铃声播放" + logPlayLastMsg);
            if (!logPlayLastMsg) {
                if (VoiceSettingManager.getInstance().isNewMsgRemindEnabled()) {
                    RouterMetricReporter.reportVoiceReport(channel, true, 1, null);
                    AppLogger.logInfo(TAG, "新链路------isOpenNewMsgRemind true");
                    SoundManager.playSound(21);
                } else {
                    RouterMetricReporter.reportVoiceReport(channel, true, 4, null);
                }
            }
        }
        TgMessageFilter.logRecvMessageState(message);
    }

    /**
     * True whenever the business-hours-only setting is off. When the setting is on, the store must
     * have status 1 and subStatus 0, so status 1 with subStatus 2 gives false.
     */
    private boolean isWithinBusinessHours(PoiInfo info) {
        return !ImSettingsStore.INSTANCE.isOnlyBizHourRemindEnabled()
                || (ImSettingsStore.INSTANCE.isOnlyBizHourRemindEnabled()
                && info.status == 1
                && info.subStatus == 0
        );
    }

    private void playRemindSound() {
        // Uses getSoundType so a subclass chooses the first-of-day sound, while playDefaultSound
        // always uses 21.
        SoundManager.playSound(getSoundType());
    }

    /**
     * 铃声类型，提供给子类做特殊处理
     */
    public int getSoundType() {
        return 21; // 提示消息铃声
    }

    private void playDefaultSound() {
        SoundManager.playSound(21);
    }

    /**
     * 构建当天首次类型的SP的key
     *
     * @param poiInfo   门店信息
     * @param sessionId 会话ID
     * @return 返回key，如果已经提醒过，返回null
     */
    private String buildDayFirstKey(PoiInfo poiInfo, String sessionId) {
        if (poiInfo != null) {
            // The day string uses the device's default time zone, so a fresh key, and with it a
            // fresh first ring, begins at local midnight.
            String currentDayString = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            // For example, store id 100, message type 1016 and session "42" give the prefix, then
            // 100, the day string, 1016 and 42, joined with no separators.
            String keyString = HAS_PLAYED_REMIND_KEY +
                    poiInfo.wmPoiId +
                    currentDayString +
                    getMessageType() +
                    sessionId;
            // Any non-zero stored value means the first ring already played, so null is returned
            // and the caller falls back to the default sound.
            if (SpManager.clearObservers().getInt(keyString, 0) != 0) {
                return null;
            }
            return keyString;
        }
        return null;

    }

    /**
     * The returned value becomes the channelId argument of both callbacks and is part of the
     * day-first key.
     */
    public abstract short getMessageType();

    /**
     * Does nothing by default. It is called only for a non-null, unfinished top activity whose
     * message extension parsed.
     */
    public void onForegroundMessage(final Activity topActivity, final IMSessionExtend extend, final IMMessage message, short channelId) {}

    /**
     * Does nothing by default. It is called when no activity is in the foreground, and topActivity
     * may then be null.
     */
    public void onBackgroundMessage(@Nullable final Activity topActivity, final IMSessionExtend extend, final IMMessage message, short channelId) {}

    @Override
    public void onReceived(final List<IMMessage> list, final boolean fromSearch) {
        // Entry point from the IM client; all handling is deferred to the UI thread.
        postHandleMessages(list, fromSearch);
    }

    /**
     * 主动播放老逻辑语音
     */
    public final void playLegacySoundForUid(String sessionId) {
        // Runs only the legacy checks and ring with a null message, so the channel is reported as
        // -1 and no notice is shown. The poi, switch and business-hours rules still apply.
        playLegacySound(sessionId, null);
    }
}
