/*
 * Entry point for received IM messages: handleMessages drops empty batches or batches with no
 * tracked activity, and skips null, direction-1 and event messages and stale offline ones. It
 * picks the message with the greatest sts and dispatches it by channel. Most channels run an Rx
 * chain that parses the extension on the computation scheduler, filters it, and hands it to a
 * subscriber on the main thread; food safety posts a Runnable to the UI thread instead. The static
 * helpers let those package classes reach the private sound and formatting methods, and playRing
 * serves the new-link path of PushReminderSubscriber.
 */
package com.sankuai.wme.im.manager;

import com.meituan.android.ptcommonim.router.monitor.RouterMetricReporter;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.im.utils.TgMessageFilter;
import com.sankuai.wme.orderapi.bean.common.IMOrderInfo;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.message.bean.EventMessage;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.imui.session.SessionActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class MessageReceiveHandler {
    public static final String TAG = "IMReceiveMessageHandler";

    /**
     * 24 * 60 * 60 * 1000 ms, one day.
     */
    public static final int ONE_DAY_MILLIS = 86400000;

    public static final String SESSION_ACTIVITY_CLASS_NAME = SessionActivity.class.getCanonicalName();

    public static final String MEDIA_ACTIVITY_CLASS_NAME = "com.sankuai.titans.widget.media.MediaActivity";

    /**
     * Shared by every chain; subscribers call its show*Message methods to display popups.
     */
    public GeneralMsgManager handler;

    public MessageReceiveHandler(GeneralMsgManager handler) {
        this.handler = handler;
    }

    /**
     * Static accessors like this one let the subscriber and action classes reach this instance's
     * members.
     */
    public static GeneralMsgManager getHandler(MessageReceiveHandler receiveHandler) {
        return receiveHandler.handler;
    }

    public static String orderNumText(MessageReceiveHandler receiveHandler, IMOrderInfo imOrderInfo) {
        return receiveHandler.getOrderNumText(imOrderInfo);
    }

    /**
     * Plays the order remind sound 35 only the first time per store, day, channel and user (only
     * for channel 1016); see playRemindSound.
     */
    public static void playRemindOnce(MessageReceiveHandler receiveHandler, short channel, String userId) {
        receiveHandler.playRemindSound(channel, userId);
    }

    public static void playDefaultSound(MessageReceiveHandler receiveHandler) {
        receiveHandler.playSoundDefault();
    }

    /**
     * Plays sound 39; group messages that mention the user use it.
     */
    public static void playNewOrderSound(MessageReceiveHandler receiveHandler) {
        receiveHandler.playSoundDefaultInternal();
    }

    /**
     * 处理收到的消息
     */
    public void handleMessages(List<IMMessage> imMessages, short channel, boolean isOffline) {
        // A null or empty batch causes no alert and no unread update.
        if (imMessages == null || imMessages.size() == 0) {
            //如果是空消息，不处理.
            return;
        }

        // 当前没有前台Activity时不处理
        if (ActivityStackTracker.getCurrentActivityIfIncluded() == null) {
            // This early return also skips the unread-count update below.
            return;
        }

        //选择时间戳最新的一条消息.
        //离线时只提醒带有gray_bar_remind_common标记的消息
        IMMessage maxMessage = null;
        // Tracks the urgent offline message among the successive maxima; it is set only when
        // maxMessage changes and that message is urgent.
        IMMessage maxInsistCallMessage = null;
        int size = imMessages.size();
        // Scans from the end; strict > means that with equal sts the message with the higher
        // index, seen first, wins, e.g. sts [5,9,9] keeps index 2.
        for (int i = size - 1; i >= 0; i--) {
            //跳过空消息、方向为1的消息和系统事件消息
            if (imMessages.get(i) == null
                    || imMessages.get(i).getDirection() == 1
                    || imMessages.get(i) instanceof EventMessage) {
                continue;
            }
            IMMessage imMessage = imMessages.get(i);
            //离线消息中状态为9或超过一天的不提示
            if (isTimeExceptional(isOffline, imMessage)) {
                continue;
            }
            if (maxMessage == null) {
                maxMessage = imMessages.get(i);
                if (isUrgentOfflineMessage(channel, isOffline, maxMessage)) {
                    maxInsistCallMessage = maxMessage;
                }
            } else if (imMessages.get(i).getSts() > maxMessage.getSts()) {
                // Example: index0 sts 7 not urgent, index1 sts 3 urgent; scan sets max and urgent
                // to sts 3, then max to sts 7; urgent stays sts 3 and an offline call alerts that
                // one.
                maxMessage = imMessages.get(i);
                if (isUrgentOfflineMessage(channel, isOffline, maxMessage)) {
                    maxInsistCallMessage = maxMessage;
                }
            }
        }

        // Every message was null, outgoing (direction 1), an event, or stale.
        if (maxMessage == null) {
            return;
        }

        // Offline batches alert only an urgent message; if the list order is index0 sts 3 urgent,
        // index1 sts 7 not, sts 3 never becomes max, so nothing is alerted.
        if (isOffline && maxInsistCallMessage != null) {
            maxMessage = maxInsistCallMessage;
        } else if (isOffline && maxInsistCallMessage == null) {
            return;
        }

        AppLogger.logInfo("IM_MESSAGE", maxMessage.toString());
        // Only these six channels are dispatched; any other channel gets no alert but still
        // reaches the unread update.
        if (channel == 1001) {
            handleRemindMessage(maxMessage);

        } else if (channel == 1016) {
            handleNewOrderMessage(maxMessage);

            //群聊消息
        } else if (channel == 1025) {
            handleGroupMessage(maxMessage);

            //粉丝群消息
        } else if (channel == 1036) {
            handleFansGroupMessage(maxMessage);

            //食安消息
        } else if (channel == 1050) {
            handleFoodSafetyMessage(maxMessage);

        } else if (channel == 1059) {
            handleFansMessage(maxMessage);
        }

        // The unread info is updated for the batch's channel after the dispatch, only under the
        // gray strategy.
        if (GrayStrategyManager.getInstance().isGrayEnabled()) {
            UnreadCountManager.getInstance().updateUnReadInfo(channel);
        }
    }

    // 是否是不需提示的异常消息
    private boolean isTimeExceptional(boolean isOffline, IMMessage message) {
        // Same value as ONE_DAY_MILLIS, as a long.
        long onedayMills = 86400000L;
        // Online messages are never treated as exceptional.
        if (isOffline && message != null) {
            long currentTimeMills = System.currentTimeMillis();
            // Example: an offline message whose sts is 25 hours old gives a difference above
            // 86400000 and is skipped; status 9 is skipped at any age.
            return message.getMsgStatus() == 9
                    || currentTimeMills - message.getSts() >= onedayMills;
        }
        return false;
    }

    /**
     * True only for an offline channel 1001 message whose extension JSON has a
     * gray_bar_remind_common key.
     */
    private boolean isUrgentOfflineMessage(short channel, boolean isOffline, IMMessage imMessage) {
        // 仅1001渠道的离线消息
        if (channel == 1001
                && isOffline
                && imMessage != null) {
            try {
                // extension中带有gray_bar_remind_common字段的消息
                JSONObject jExension = new JSONObject(imMessage.getExtension());
                if (jExension.has("gray_bar_remind_common")) {
                    return true;
                }
            } catch (Exception e) {
                // Any parse failure is logged and treated as not urgent.
                AppLogger.logError(TAG, "isOfflineUrgentMessage error:" + e);
            }
        }
        return false;
    }

    /**
     * Channel 1001 chain: Gson mapping and null filter on the computation scheduler, then
     * PushReminderSubscriber on the main thread.
     */
    private void handleRemindMessage(IMMessage imMessage) {
        Observable.just(imMessage.getExtension())
                .subscribeOn(Schedulers.computation())
                .map(new ExtensionJsonMapper(this))
                .filter(new ExtensionFilter(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PushReminderSubscriber(this, imMessage));
    }

    /**
     * Channel 1016 chain ending in OrderRemindSubscriber, which uses playRemindOnce for its sound.
     */
    private void handleNewOrderMessage(final IMMessage imMessage) {
        Observable.just(imMessage.getExtension())
                .subscribeOn(Schedulers.computation())
                .map(new StringToExtensionMapper(this))
                .filter(new NonNullExtensionFilter(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrderRemindSubscriber(this, imMessage));
    }

    /**
     * Channel 1059 chain ending in FansOrderRemindSubscriber.
     */
    private void handleFansMessage(final IMMessage imMessage) {
        Observable.just(imMessage.getExtension())
                .subscribeOn(Schedulers.computation())
                .map(new ExtensionMapper(this))
                .filter(new ExtensionPresenceFilter(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FansOrderRemindSubscriber(this, imMessage));
    }

    private void handleGroupMessage(final IMMessage imMessage) {
        // observeOn rather than subscribeOn: just emits on the caller's thread and only the map
        // and filter move to the computation scheduler.
        Observable.just(imMessage.getExtension())
                .observeOn(Schedulers.computation())
                .map(new GroupJsonMapper(this))
                .filter(new GroupRoleFilter(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GroupMessageSubscriber(this, imMessage));
    }

    /**
     * Channel 1036 chain ending in FansGroupSubscriber.
     */
    private void handleFansGroupMessage(final IMMessage imMessage) {
        Observable.just(imMessage.getExtension())
                .subscribeOn(Schedulers.computation())
                .map(new FansGroupJsonMapper(this))
                .filter(new FansGroupFilter(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FansGroupSubscriber(this, imMessage));
    }

    private void handleFoodSafetyMessage(final IMMessage imMessage) {
        // Food safety skips Rx; parsing and alerting both run inside the Runnable on the UI
        // thread.
        ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new FoodSafetyRunnable(this, imMessage));
    }

    private void playRemindSound(short channel, String userId) {
        // The date uses the device's default time zone, so "one day" resets at local midnight.
        String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        // Without store info no sound plays at all.
        if (poiInfo == null) {
            return;
        }

        // 同一门店、同一天、同一渠道和用户只播放一次提醒音
        String key = "key_im_has_played_remind" + poiInfo.wmPoiId + dateStr + channel + userId;
        if (SpManager.clearObservers().getInt(key, 0) == 0) {
            // On the first hit only channel 1016 plays sound 35; any other channel plays nothing
            // but still marks the key.
            if (channel == 1016) {
                playSoundOrderRemind();
            }
            SpManager.clearObservers().putInt(key, 1);
        } else {
            // Repeat hits within the same day play the default sound 20.
            playSoundDefault();
        }
    }

    private void playSoundDefault() {
        IMManager.getInstance();
        SoundManager.playSound(20);
    }

    private void playSoundDefaultInternal() {
        SoundManager.playSound(39);
    }

    private void playSoundOrderRemind() {
        SoundManager.playSound(35);
    }

    private String getOrderNumText(IMOrderInfo imOrderInfo) {
        // A null info or an order_num of 0 or below gives an empty prefix, so the notification
        // starts with the sender name.
        if (imOrderInfo == null || imOrderInfo.order_num <= 0) {
            return "";
        }
        return TextResources.getFormattedString(R.string.im_list_order_num,
                imOrderInfo.order_num);
    }

    // 新链路下按提醒开关和首条铃声状态决定是否播放铃声
    void playRing(IMMessage imMessage) {

        // -1 is reported as the channel when the message is null.
        short channel = -1;
        if (imMessage != null) {
            channel = imMessage.getChannel();
        }

        // Nothing plays unless TgMessageFilter allows the ring for this message.
        if (TgMessageFilter.canPlayRing(imMessage)) {
            AppLogger.logInfo(TAG, "新链路------新消息提醒开关true");
            // If the first-message sound was already played, the default sound is not played
            // again.
            boolean hasPlayFirstSound = TgMessageFilter.playFirstMessageSound(imMessage);
            AppLogger.logInfo(TAG, "新链路------首条铃声播放" + hasPlayFirstSound);
            if (!hasPlayFirstSound) {
                // The report code is 1 when the sound plays and 4 when the remind setting blocks
                // it.
                if (VoiceSettingManager.getInstance().isNewMsgRemindEnabled()) {
                    RouterMetricReporter.reportVoiceReport(channel, true, 1, null);
                    AppLogger.logInfo(TAG, "新链路------isOpenNewMsgRemind true");
                    IMManager.getInstance();
                    SoundManager.playSound(20);
                } else {
                    RouterMetricReporter.reportVoiceReport(channel, true, 4, null);
                }
            }
        }

        // Receive state is logged whether or not a sound played.
        TgMessageFilter.logRecvMessageState(imMessage);
    }
}
