/*
 * Turns IM SDK events into JSON strings and sends them as local broadcasts for the Flutter side:
 * chat messages, custom data messages, message additions, connection status changes and several
 * kinds of push. Chat messages go through broadcastMessageOfType. It drops repeated cancel
 * messages using a list kept in SpManager, skips message ids already in the shared recentMsgIds
 * cache, and builds a HealthIMMessage with a body that depends on the message type. For customer
 * messages it also reports delay and raises banner, sound and vibration alerts.
 * broadcastStatusChange keeps the previous status in lastConnectStatus, so each status broadcast
 * carries both the old and the new code.
 */
package com.sankuai.meituan.health.manager;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.LruCache;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.health.model.HealthIMAddition;
import com.sankuai.meituan.health.model.HealthIMDataModel;
import com.sankuai.meituan.health.model.HealthIMMessage;
import com.sankuai.meituan.health.model.HealthPushMessage;
import com.sankuai.meituan.health.model.HealthPushModel;
import com.sankuai.waimai.yiyao.im.utils.ConnectStatusMapper;
import com.sankuai.waimai.yiyao.im.utils.ImNotificationSettings;
import com.sankuai.waimai.yiyao.utils.ImMonitor;
import com.sankuai.waimai.yiyao.im.utils.ImSoundUtils;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.coredata.bean.DataMessage;
import com.sankuai.xm.im.connection.ConnectStatus;
import com.sankuai.xm.im.message.bean.CancelMessage;
import com.sankuai.xm.im.message.bean.EventMessage;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.ImageMessage;
import com.sankuai.xm.im.message.bean.MsgAddition;
import com.sankuai.xm.im.message.bean.TextMessage;
import com.sankuai.xm.im.message.bean.VideoMessage;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * IM Java 侧广播发送器
 *
 * 通过本地广播把 IM 消息、附加信息、数据消息、连接状态变更和推送发送给 Flutter 侧
 */
public final class ImBroadcaster {
    // ==================== 常量 ====================
    /** 接收的消息 */
    public static final int SOURCE_RECEIVED = 0;
    /** 发送的消息 */
    public static final int SOURCE_SENT = 2;
    /** 自定义数据 */
    public static final int MODEL_TYPE_DATA = 1;
    /** 自定义Addition */
    public static final int ADDITION_TYPE = 3;
    /** 推送 */
    public static final int PUSH_TYPE_PUSH = 100;
    /**
     * Model type that broadcastExtraPush puts into HealthPushMessage; it goes out on the same
     * action as PUSH_TYPE_PUSH, so this value is what tells the two apart in the payload.
     */
    public static final int PUSH_TYPE_EXTRA = 101;
    /**
     * 在消息页如果存在推送变更了poiId的时候，native通知到flutter
     */
    public static final int PUSH_TYPE_POI = 102;//在消息页如果存在推送变更了poiId的时候，native通知到flutter
    /**
     * oto推送
     */
    public static final int PUSH_TYPE_OTO = 301; // oto推送
    /**
     * SpManager key under which tryRecordCancelMessage stores a Gson JSON array of at most 30
     * cancel message ids, held as strings.
     */
    public static final String CANCEL_MSG_LIST_KEY = "healthB2CCancelMsgList";
    /**
     * Passed to every PatchProxy.isSupport and accessDispatch call below; nothing in this class
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // ==================== 静态属性 ====================
    public static final LruCache<Long, Integer> recentMsgIds;
    /**
     * Sent as oldStatus by the next broadcastStatusChange; it is null until the first non-null
     * status has been broadcast.
     */
    public static ConnectStatus lastConnectStatus;

    static {
        Paladin.record(-6743710557817205575L);
        // Holds the 32 most recently broadcast message ids, each mapped to 1; LruCache evicts the
        // least recently used entry beyond that, so an id that comes back after 32 newer ones is
        // broadcast again.
        recentMsgIds = new LruCache<>(32);
    }

    // ==================== 广播动作 ====================
    public static final String ACTION_MESSAGE_SEND = "com.meituan.yiyao.mtf.im.message.send";
    /**
     * Only broadcastOtoPush uses this action; every other message, data, addition and push
     * broadcast here goes out on ACTION_MESSAGE_SEND.
     */
    public static final String ACTION_MESSAGE_SEND_OTO = "com.meituan.yiyao.mtf.im.message.send.oto";
    /**
     * Action for the oldStatus/newStatus JSON built by broadcastStatusChange.
     */
    public static final String ACTION_STATUS_CHANGE = "com.meituan.yiyao.mtf.im.status.change";
    public static final String FLUTTER_BROADCAST_TAG = "HealthIMFlutterBroadcast";

    // ==================== 消息广播 ====================
    /**
     * 接收到消息广播
     */
    public static void broadcastReceivedMessage(IMMessage message) {
        Object[] args = {message};
        // When PatchProxy reports a redirect for this method, accessDispatch runs instead and the
        // body below is skipped; the same guard opens every method in this class.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "fa705d62f29deb6f45602f6fb26c62b0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "fa705d62f29deb6f45602f6fb26c62b0");
            return;
        }
        // Received messages are tagged SOURCE_RECEIVED (0); the role that Flutter sees still comes
        // from the message direction, not from this tag.
        broadcastMessageOfType(message, SOURCE_RECEIVED);
    }

    /**
     * 发送消息广播
     */
    public static void broadcastSentMessage(IMMessage message) {
        Object[] args = {message};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "f79137759f72d83122de0ee93a2acc51", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "f79137759f72d83122de0ee93a2acc51");
            return;
        }
        // Same path as for received messages, tagged SOURCE_SENT (2); a sent message whose id is
        // already in recentMsgIds is dropped just like a received one.
        broadcastMessageOfType(message, SOURCE_SENT);
    }

    /**
     * Main path for chat messages: filter duplicates, map the SDK message onto HealthIMMessage,
     * raise alerts for customer messages, then broadcast on ACTION_MESSAGE_SEND with the JSON in
     * the data extra.
     */
    private static void broadcastMessageOfType(IMMessage message, int source) {
        Object[] args = {message, new Integer(source)};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "d69340b2f176142025a519ed7fe8a330", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "d69340b2f176142025a519ed7fe8a330");
            return;
        }
        if (message == null) {
            return;
        }
        boolean isShowCancel = false;
        // Cancel messages are checked against the stored cancel list first; a cancel already
        // recorded, or one whose list could not be read, stops here with only a log line.
        if (isCancelMessage(message)) {
            isShowCancel = tryRecordCancelMessage(message);
            if (!isShowCancel) {
                AppLogger.logInfo(FLUTTER_BROADCAST_TAG, "message isShowCancel 重复的cancel");
                return;
            }
        }
        Integer recentHit = recentMsgIds.get(message.getMsgId());
        // A non-cancel message whose id is in the cache is skipped. A cancel that passed the check
        // above bypasses this test, so it is broadcast even if its id is already cached.
        if (null != recentHit && recentHit > 0 && !isShowCancel) {
            return;
        }
        // Ids of 0 or below are never cached, so such messages are never dropped as duplicates.
        if (message.getMsgId() > 0) {
            recentMsgIds.put(message.getMsgId(), 1);
        }
        // 构建消息对象
        HealthIMMessage healthIMMessage = new HealthIMMessage(source);
        healthIMMessage.mid = String.valueOf(message.getMsgId());
        healthIMMessage.senderId = String.valueOf(message.getDefaultSenderUid());
        healthIMMessage.nickname = message.getFromName();
        healthIMMessage.sendTime = message.getSts();
        healthIMMessage.type = message.getMsgType();
        healthIMMessage.msgStatus = message.getMsgStatus();
        healthIMMessage.extension = message.getExtension();
        healthIMMessage.toUid = String.valueOf(message.getPeerUid());
        healthIMMessage.pubId = String.valueOf(message.getFromPubId());
        healthIMMessage.pubName = message.getFromPubName();
        healthIMMessage.msgUuid = message.getMsgUuid();
        // msgObj carries the whole SDK message as Gson JSON next to the fields copied out above.
        healthIMMessage.msgObj = GsonProvider2.getGson().toJson(message);
        String poiId = "";
        // poiId is read from the extension JSON; an empty or non-JSON extension throws
        // JSONException, which is ignored and leaves poiId empty.
        try {
            JSONObject json = new JSONObject(message.getExtension());
            poiId = json.optString("poiId");
        } catch (JSONException ignored) {
        }

        // 解析消息体
        boolean shouldReport = false;
        // The title falls back to a fixed text and is replaced by the sender name when one is
        // present; the summary is set per message class below.
        String notificationTitle = "新消息", notificationSummary = null;
        if (!TextUtils.isEmpty(message.getFromName())) {
            notificationTitle = message.getFromName();
        }
        // Each known class gets a JSON body with its own keys; the first matching instanceof wins,
        // so reordering these branches changes which body a subclass gets.
        if (message instanceof TextMessage) {
            notificationSummary = ((TextMessage) message).getText();
            JsonObject bodyObject = new JsonObject();
            bodyObject.addProperty("text", notificationSummary);
            healthIMMessage.body = bodyObject.toString();
        } else if (message instanceof ImageMessage) {
            ImageMessage imageMessage = (ImageMessage) message;
            JsonObject bodyObject = new JsonObject();
            bodyObject.addProperty("thumbnail", imageMessage.getThumbnailUrl());
            bodyObject.addProperty("normal", imageMessage.getNormalUrl());
            bodyObject.addProperty("original", imageMessage.getOriginUrl());
            healthIMMessage.body = bodyObject.toString();
            notificationSummary = "[图片]";
        } else if (message instanceof VideoMessage) {
            VideoMessage videoMessage = (VideoMessage) message;
            JsonObject bodyObject = new JsonObject();
            bodyObject.addProperty("size", videoMessage.getSize());
            bodyObject.addProperty("duration", videoMessage.getDuration());
            bodyObject.addProperty("timestamp", videoMessage.getTimestamp());
            bodyObject.addProperty("videoUrl", videoMessage.getUrl());
            bodyObject.addProperty("screenshortUrl", videoMessage.getScreenshotUrl());
            bodyObject.addProperty("width", videoMessage.getWidth());
            bodyObject.addProperty("height", videoMessage.getHeight());
            healthIMMessage.body = bodyObject.toString();
            notificationSummary = "[视频]";
        } else if (message instanceof GeneralMessage) {
            GeneralMessage generalMessage = (GeneralMessage) message;
            JsonObject bodyObject = new JsonObject();
            bodyObject.addProperty("type", generalMessage.getType());
            bodyObject.addProperty("summary", generalMessage.getSummary());
            // The data bytes are decoded with the platform default charset.
            bodyObject.addProperty("data", new String(generalMessage.getData()));
            healthIMMessage.body = bodyObject.toString();
            notificationSummary = !TextUtils.isEmpty(generalMessage.getSummary()) ? generalMessage.getSummary() : "[其他消息]";
        } else if (message instanceof CancelMessage) {
            // Cancel messages get a fixed summary and no body, but still take the staff/customer
            // role path and can trigger alerts.
            notificationSummary = "撤回了一条消息";
        } else {
            // Any class not matched above, EventMessage included, gets the system role; only
            // EventMessage gets a body, so other unknown types go out without one.
            if (message instanceof EventMessage) {
                EventMessage eventMessage = (EventMessage) message;
                JsonObject bodyObject = new JsonObject();
                bodyObject.addProperty("text", eventMessage.getText());
                bodyObject.addProperty("type", eventMessage.getType());
                healthIMMessage.body = bodyObject.toString();
            }
            shouldReport = true;
        }

        if (!shouldReport) {
            // Direction 1 maps to staff and 2 to customer; any other direction leaves role unset.
            // Only customer messages report delay and raise alerts.
            if (message.getDirection() == 1) {
                healthIMMessage.role = "staff";
            } else if (message.getDirection() == 2) {
                healthIMMessage.role = "customer";
                // 接收到客户消息：上报延迟并提醒
                reportMessageDelay(message.getSts());
                // The message id doubles as the notification request code.
                showNotificationIfEnabled(notificationTitle, notificationSummary, message.getMsgId(), poiId);
            }
        } else {
            healthIMMessage.role = "system";
        }
        // 通过广播发送消息
        Intent messageIntent = new Intent(ACTION_MESSAGE_SEND);
        // Flutter receives the serialized HealthIMMessage as a string under the data extra.
        String messageJsonString = GsonProvider2.getGson().toJson(healthIMMessage);
        messageIntent.putExtra("data", messageJsonString);
        LocalBroadcastManager.getInstance(AppEnv.getApplication()).sendBroadcast(messageIntent);
        AppLogger.logInfo(String.format("yiYaoIMLogan point:消息发送给Flutter messageJsonString:%s", messageJsonString));
    }

    /**
     * Returns true and records the id when this cancel has not been seen before. Returns false
     * when the id is already stored or the list cannot be read or parsed. A failure while saving
     * still returns true, so that cancel is broadcast but not remembered.
     */
    private static boolean tryRecordCancelMessage(IMMessage message) {
        Object[] args = {message};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "4e31b5ea3a7a923804bbc6827f12eb7e", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "4e31b5ea3a7a923804bbc6827f12eb7e");
        }
        boolean result = true;
        List<String> cancelList;
        try {
            String localMsgList = SpManager.clearObservers().getString(CANCEL_MSG_LIST_KEY, "");
            AppLogger.logInfo(FLUTTER_BROADCAST_TAG, "isHandleCancelMsg localCancelMsgStr is"+ localMsgList);
            cancelList = new ArrayList<String>();
            if (!TextUtils.isEmpty(localMsgList)) {
                // Ids are compared as strings, so msgId 42 matches the stored entry "42".
                cancelList = GsonProvider2.getGson().fromJson(localMsgList, new TypeToken<List<String>>() {}.getType());
                if (cancelList.contains(String.valueOf(message.getMsgId()))) {
                    result = false;
                }
            }
        } catch (Throwable e) {
            // 读取失败时不处理该撤回消息
            AppLogger.logInfo(FLUTTER_BROADCAST_TAG, "isHandleCancelMsg fail "+ e);
            return false;
        }
        if (!result) {
            return result;
        }
        try {
            // Keeps at most 30 ids: when 30 are stored, the oldest at index 0 is removed before
            // the new one is appended, so the 31st distinct cancel pushes out the first.
            if (cancelList.size() >= 30) {
                cancelList.remove(0);
            }
            cancelList.add(String.valueOf(message.getMsgId()));
            SpManager.clearObservers().putString(CANCEL_MSG_LIST_KEY, GsonProvider2.getGson().toJson(cancelList));
        } catch (Throwable e) {
            AppLogger.logInfo(FLUTTER_BROADCAST_TAG, "isHandleCancelMsg fail "+ e);
        }
        return result;
    }

    /**
     * A message counts as a cancel when its type is 12 with status 15, or when its type is -100,
     * whatever its status.
     */
    private static boolean isCancelMessage(IMMessage message) {
        Object[] args = {message};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "8b3f90e17d60e48ba777cc0122f7825d", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "8b3f90e17d60e48ba777cc0122f7825d");
        }
        int type = message.getMsgType();
        int status = message.getMsgStatus();
        return (type == 12 && status == 15 || type == -100);
    }

    /**
     * Reports 0 for every call, then may report a second value based on the gap between now and
     * the given server timestamp. Over 60000 ms reports 60, under 1000 ms reports 1, and anything
     * in between reports nothing more. For example, a timestamp 5 s old gives a delay of 5000, so
     * only the 0 is reported.
     */
    private static void reportMessageDelay(long timestamp) {
        Object[] args = {new Long(timestamp)};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "ae16e460dd91645b5ab4efddca7e3ad8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "ae16e460dd91645b5ab4efddca7e3ad8");
            return;
        }
        ImMonitor.reportMessageDuration(0);
        long delay = System.currentTimeMillis() - timestamp;
        if (delay > 60000) {
            ImMonitor.reportMessageDuration(60);
        } else if (delay < 1000) {
            ImMonitor.reportMessageDuration(1);
        }
    }

    /**
     * Each alert has its own guard. The banner needs one switch, sound needs both the voice and
     * ringtone switches, and vibration needs both the customer vibration and vibration switches.
     * The system notification permission is only read for the log line; it does not gate any
     * alert.
     */
    private static void showNotificationIfEnabled(String title, String summary, long messageId, String poiId) {
        Object[] args = {title, summary, new Long(messageId), poiId};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "a5d1b2b50d385109638fa8ffae2ab8a6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "a5d1b2b50d385109638fa8ffae2ab8a6");
        } else {
            boolean bannerEnabled = ImNotificationSettings.isBannerNotificationEnabled();
            if (bannerEnabled) {
                AppLogger.logInfo(String.format("yiYaoIMLogan point:弹出通知横幅 messageID:%s", messageId));
                launchNotificationIntent(title, summary, messageId, poiId);
            }
            boolean voiceEnabled = ImNotificationSettings.isVoiceNotificationEnabled();
            if (voiceEnabled) {
                boolean ringtoneRemindEnabled = ImNotificationSettings.isRingtoneRemindEnabled();
                if (ringtoneRemindEnabled) {
                    ImSoundUtils.playMessageSound(messageId);
                }
            }
            boolean vibrationEnabled = ImNotificationSettings.isCustomerVibrationRemindEnabled();
            if (vibrationEnabled) {
                boolean vibrationRemindEnabled = ImNotificationSettings.isVibrationRemindEnabled();
                if (vibrationRemindEnabled) {
                    ImSoundUtils.vibrate(AppEnv.getAppContext(), 1000);
                    AppLogger.logInfo(String.format("yiYaoIMLogan point:播放震动 messageID:%s", messageId));
                }
            }
            boolean systemNotificationEnabled = NotificationManagerCompat.from(AppEnv.getAppContext()).areNotificationsEnabled();
            AppLogger.logInfo(String.format("yiYaoIMLogan point:获取开关状态 messageID:%s 系统通知权限状态:%s 横幅开关:%s 声音开关:%s 震动开关:%s", messageId, systemNotificationEnabled, bannerEnabled, voiceEnabled, vibrationEnabled));
        }
    }

    /**
     * Shows a notification that opens the IM tab through a deep link when tapped; nothing is shown
     * when the FlutterChatPage flag in SpManager is true.
     */
    private static void launchNotificationIntent(String title, String content, long requestCode, String poiId) {
        Object[] args = {title, content, new Long(requestCode), poiId};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "a062aa2ac9333ced5322cd6091377374", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "a062aa2ac9333ced5322cd6091377374");
        } else {
            boolean b = SpManager.clearObservers().getBoolean("FlutterChatPage", false);
            if (b) {
                return;
            }
            try {
                Intent navigationIntent = new Intent("android.intent.action.VIEW");
                // The base link selects the b2c channel and the im tab; flutter_poiId is appended
                // only when poiId is non-empty.
                StringBuilder builder = new StringBuilder("itakeawaybiz://deeplink.example/main?yiyaoChannel=b2c&tab=im");
                if (!TextUtils.isEmpty(poiId)) {
                    builder.append(String.format("&flutter_poiId=%s", poiId));
                }
                Uri target = Uri.parse(builder.toString());
                navigationIntent.setData(target);
                navigationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The cast keeps only the low 32 bits of the long, so 4294967297 becomes
                // notification id 1.
                int notificationId = (int) requestCode;
                AppLogger.logInfo("yiYaoIMLogan notificationId=" + notificationId);
                ImNotificationHelper.showNotification(navigationIntent, title, content, notificationId);
            } catch (Throwable throwable) {
            }
        }
    }

    // ==================== 数据消息广播 ====================

    /**
     * 自定义数据消息
     */
    public static void broadcastDataMessage(DataMessage dataMessage) {
        Object[] args = {dataMessage};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "8d70bb5387293430556516f1808a9dea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "8d70bb5387293430556516f1808a9dea");
            return;
        }
        if (dataMessage == null) {
            return;
        }
        // The data model below is broadcast whether or not parsing and the notification step
        // succeed; any exception between them is only logged.
        HealthIMDataModel dataModel = new HealthIMDataModel(MODEL_TYPE_DATA);
        // The payload bytes are decoded with the platform default charset before Gson parses them
        // as a JSON object.
        String dataStr = new String(dataMessage.getData());
        try {
            dataModel.data = GsonProvider2.getGson().fromJson(dataStr, JsonObject.class);
            if (null != dataModel.data) {
                // connectType and poiName are read from the nested data object, while poiId is
                // taken from the top level of the payload.
                JsonObject jsonObject = dataModel.data.get("data").getAsJsonObject();
                if (null != jsonObject) {
                    AppLogger.logInfo(FLUTTER_BROADCAST_TAG, "---🐅---data=" + jsonObject.toString());
                    String connectType = "";
                    if (jsonObject.has("connectType")) {
                        connectType = jsonObject.get("connectType").getAsString();
                    }
                    String poiName = "";
                    if (jsonObject.has("poiName")) {
                        poiName = jsonObject.get("poiName").getAsString();
                    }
                    // A notification is raised only when connectType is present and is not
                    // STAFF_CONNECT; the title is poiName, which is empty when missing.
                    if (!TextUtils.isEmpty(connectType) && !TextUtils.equals("STAFF_CONNECT", connectType)) {
                        String title = poiName;
                        String summary = "您有一条新的会话消息";
                        // With no message id available, a random value in [0, 123456789) serves as
                        // the notification id, so separate data messages seldom share one.
                        showNotificationIfEnabled(title, summary, new Random().nextInt(123456789),
                                dataModel.data.has("poiId") ? dataModel.data.get("poiId").getAsString() : "");
                    }
                }
            }
        } catch (Throwable e) {
            AppLogger.logInfo(FLUTTER_BROADCAST_TAG, "---🐅---show tt notification fail");
        }
        Intent dataIntent = new Intent(ACTION_MESSAGE_SEND);
        dataIntent.putExtra("data", GsonProvider2.getGson().toJson(dataModel));
        LocalBroadcastManager.getInstance(AppEnv.getApplication())
                .sendBroadcast(dataIntent);
    }

    // ==================== 附加信息广播 ====================

    /**
     * 消息附加信息
     */
    public static void broadcastAddition(MsgAddition addition) {
        Object[] args = {addition};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "8c2cae5f04e8b15bd0bd8bb6b9325797", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "8c2cae5f04e8b15bd0bd8bb6b9325797");
            return;
        }
        if (addition == null) {
            return;
        }

        HealthIMAddition healthIMAddition = new HealthIMAddition(ADDITION_TYPE);
        try {
            // If the addition data is not valid JSON, additionInfo is left as it was, and the
            // message id and time are still filled in and broadcast.
            healthIMAddition.additionInfo = GsonProvider2.getGson().fromJson(addition.getAdditionData(), JsonObject.class);
        } catch (Throwable ignored) {
        }
        healthIMAddition.messageId = String.valueOf(addition.getMsgId());
        healthIMAddition.sendTime = addition.getSts();
        Intent itakeawaybizIntent = new Intent(ACTION_MESSAGE_SEND);
        itakeawaybizIntent.putExtra("data", GsonProvider2.getGson().toJson(healthIMAddition));
        LocalBroadcastManager.getInstance(AppEnv.getApplication())
                .sendBroadcast(itakeawaybizIntent);
    }

    // ==================== 连接状态广播 ====================

    public static void broadcastStatusChange(ConnectStatus currentStatus) {
        Object[] args = {currentStatus};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "340c67f25bb7ce38177909a62030b276", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "340c67f25bb7ce38177909a62030b276");
            return;
        }
        if (currentStatus == null) {
            return;
        }

        JSONObject statusChangeJson = new JSONObject();
        try {
            // Each status is mapped to a code by ConnectStatusMapper; on the first call
            // lastConnectStatus is still null and is passed to the mapper as it is.
            statusChangeJson.putOpt("oldStatus", ConnectStatusMapper.toStatusCode(lastConnectStatus));
        } catch
        (JSONException ignored) {
        }
        try {
            statusChangeJson.putOpt("newStatus", ConnectStatusMapper.toStatusCode(currentStatus));
        } catch
        (JSONException ignored) {
        }
        Intent statusIntent = new Intent(ACTION_STATUS_CHANGE);
        statusIntent.putExtra("data", statusChangeJson.toString());
        LocalBroadcastManager.getInstance(AppEnv.getApplication())
                .sendBroadcast(statusIntent);
        // Updated only after the broadcast, so the next call reports this status as oldStatus.
        lastConnectStatus = currentStatus;
    }

    // ==================== 推送广播 ====================
    /**
     * 普通推送
     */
    public static void broadcastPush(HealthPushModel pushModel) {
        Object[] args = {pushModel};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "fbd762043d65264ef5c5ed9f53ca99f3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "fbd762043d65264ef5c5ed9f53ca99f3");
            return;
        }
        // Only extra is filled, as Gson JSON of pushModel.extra; a null model or a null extra
        // still sends a push of this type with no extra.
        HealthPushMessage push = new HealthPushMessage(PUSH_TYPE_PUSH);
        if (pushModel != null && pushModel.extra != null) {
            push.extra = GsonProvider2.getGson().toJson(pushModel.extra);
        }
        Intent pushIntent = new Intent(ACTION_MESSAGE_SEND);
        pushIntent.putExtra("data", GsonProvider2.getGson().toJson(push));
        LocalBroadcastManager.getInstance(AppEnv.getApplication())
                .sendBroadcast(pushIntent);
    }

    /**
     * 扩展推送
     */
    public static void broadcastExtraPush(HealthPushModel pushModel) {
        Object[] args = {pushModel};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "34e68bc819eadfddd7b74b4ee8db6cef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "34e68bc819eadfddd7b74b4ee8db6cef");
            return;
        }
        // Built the same way as a plain push; only the type value differs.
        HealthPushMessage push = new HealthPushMessage(PUSH_TYPE_EXTRA);
        if (pushModel != null && pushModel.extra != null) {
            push.extra = GsonProvider2.getGson().toJson(pushModel.extra);
        }
        Intent pushIntent = new Intent(ACTION_MESSAGE_SEND);
        pushIntent.putExtra("data", GsonProvider2.getGson().toJson(push));
        LocalBroadcastManager.getInstance(AppEnv.getApplication())
                .sendBroadcast(pushIntent);
    }

    /**
     * 在消息页如果存在推送变更了poiId的时候，native通知到flutter
     */
    public static void broadcastPoiPush(@NonNull String poiId) {
        Object[] args = {poiId};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "9fe3b29687fc28b669158478963e32e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "9fe3b29687fc28b669158478963e32e2");
            return;
        }
        AppLogger.logInfo(FLUTTER_BROADCAST_TAG, "消息页 Native poiId="+ poiId);
        // Carries the given poiId directly and no extra; the value is passed on without any null
        // check.
        HealthPushMessage push = new HealthPushMessage(PUSH_TYPE_POI);
        push.poiId = poiId;
        Intent pushIntent = new Intent(ACTION_MESSAGE_SEND);
        pushIntent.putExtra("data", GsonProvider2.getGson().toJson(push));
        LocalBroadcastManager.getInstance(AppEnv.getApplication())
                .sendBroadcast(pushIntent);
    }

    /**
     * OTO 推送
     */
    public static void broadcastOtoPush(HealthPushModel pushModel) {
        Object[] args = {pushModel};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "9089c290a5a2dd146146f23ad7a0d06d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "9089c290a5a2dd146146f23ad7a0d06d");
            return;
        }
        HealthPushMessage push = new HealthPushMessage(PUSH_TYPE_OTO);
        if (pushModel != null && pushModel.extra != null) {
            push.extra = GsonProvider2.getGson().toJson(pushModel.extra);
        }
        // OTO pushes use their own action, so listeners on ACTION_MESSAGE_SEND never receive them.
        Intent pushIntent = new Intent(ACTION_MESSAGE_SEND_OTO);
        pushIntent.putExtra("data", GsonProvider2.getGson().toJson(push));
        LocalBroadcastManager.getInstance(AppEnv.getApplication())
                .sendBroadcast(pushIntent);
    }
}
