/*
 * Converts IM SDK events (chat messages, recalls, data messages, additions, connection status
 * changes) and push payloads into JSON strings and delivers them to Flutter through
 * LocalBroadcastManager, in the "data" extra of one of three actions. Incoming customer messages
 * and some data messages also raise local alerts: a system banner, a sound or spoken prompt, and
 * vibration, each gated by ImNotificationSettings switches. Duplicate suppression relies on shared
 * static state: an in-memory LRU of dispatched message ids, a persisted list of recalled ids in
 * SpManager, and the last connection status. Most private helpers and the push senders first ask
 * PatchProxy whether to hand the call off before running their own body.
 */
package com.sankuai.waimai.yiyao.im.flutter;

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
import com.sankuai.waimai.yiyao.im.model.HealthIMAddition;
import com.sankuai.waimai.yiyao.im.model.HealthIMDataModel;
import com.sankuai.waimai.yiyao.im.model.HealthIMMessage;
import com.sankuai.waimai.yiyao.im.model.HealthPushModel;
import com.sankuai.waimai.yiyao.im.utils.ConnectStatusMapper;
import com.sankuai.waimai.yiyao.im.utils.ImNotificationSettings;
import com.sankuai.waimai.yiyao.im.utils.ImSoundUtils;
import com.sankuai.meituan.health.model.HealthPushMessage;
import com.sankuai.waimai.yiyao.utils.ImMonitor;
import com.sankuai.waimai.yiyao.utils.ImNotifier;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.coredata.bean.DataMessage;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.imui.SessionCenter;
import com.sankuai.xm.im.connection.ConnectStatus;
import com.sankuai.xm.im.message.bean.CancelMessage;
import com.sankuai.xm.im.message.bean.EventMessage;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.ImageMessage;
import com.sankuai.xm.im.message.bean.MsgAddition;
import com.sankuai.xm.im.message.bean.TextMessage;
import com.sankuai.xm.im.message.bean.VideoMessage;
import com.sankuai.xm.im.session.SessionId;

import io.reactivex.annotations.NonNull;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

// 通过本地广播向Flutter发送IM消息、连接状态和推送消息
public final class HealthIMFlutterBroadcast {

    /**
     * Passed to every PatchProxy.isSupport/accessDispatch call below. When isSupport reports true
     * for a method, that method returns what accessDispatch produced and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once, when the class is first loaded.
        Paladin.record(2871025473448127977L);
    }

    // 将IM消息封装成HealthIMMessage，之后将其json字符串传给Flutter
    public static final String ACTION_MESSAGE_SEND = "com.meituan.yiyao.mtf.im.message.send";
    // 发送OTO推送消息
    public static final String ACTION_MESSAGE_SEND_OTO = "com.meituan.yiyao.mtf.im.message.send.oto";
    // 通知连接状态
    public static final String ACTION_STATUS_CHANGE = "com.meituan.yiyao.mtf.im.status.change";
    // 发送给Flutter的消息类型
    public static final int TYPE_MESSAGE = 0;
    /**
     * These values tag each payload sent under ACTION_MESSAGE_SEND so the Flutter side can tell
     * message, data, recall and addition payloads apart.
     */
    public static final int TYPE_CANCEL_MESSAGE = 2;
    public static final int TYPE_DATA = 1;
    public static final int TYPE_ADDITION = 3;

    /**
     * Holds up to 32 message ids, evicting the least recently used. A value of 1 marks an id as
     * already dispatched. Both dispatch entry points share this cache, so a message arriving
     * through either is dropped the second time. Its contents are lost when the process restarts.
     */
    public static final LruCache<Long, Integer> shownMessageCache = new LruCache<>(32);
    /**
     * SpManager key holding a JSON array of recalled message ids as strings, capped at 30 entries.
     * Unlike the LRU above, it survives restarts.
     */
    public static final String KEY_CANCEL_MSG_LIST = "healthB2CCancelMsgList";

    /**
     * Push payload tags. The first three go out under ACTION_MESSAGE_SEND; TYPE_PUSH_OTO goes out
     * under ACTION_MESSAGE_SEND_OTO.
     */
    public static final int TYPE_PUSH_SYNC = 100;
    public static final int TYPE_PUSH_NOTICE = 101;
    public static final int TYPE_PUSH_POI = 102;

    public static final int TYPE_PUSH_OTO = 301;

    // 上一次的连接状态
    public static ConnectStatus lastConnectStatus;
    /**
     * Log tags: the first for routine diagnostics, the second for the tracking points along the
     * delivery and alert path.
     */
    public static final String TAG_FLUTTER_BROADCAST = "HealthIMFlutterBroadcastNew";
    public static final String TAG_LOGAN = "yiYaoIMLoganNew";

    //region 向Flutter发送IMMessage相关消息
    public static void dispatchMessage(IMMessage message) {
        // The type only sets the tag on the outgoing HealthIMMessage. Whether the message counts
        // as a recall is decided separately, from its own type and status.
        dispatchIMMessage(message, TYPE_MESSAGE);
    }

    public static void dispatchCancelMessage(IMMessage message) {
        dispatchIMMessage(message, TYPE_CANCEL_MESSAGE);
    }

    /**
     * Handles one IM message in a fixed order: recall dedupe, id dedupe, payload and alert text
     * building, role and alerts, then the broadcast. A null message is ignored.
     */
    private static void dispatchIMMessage(IMMessage message, int type) {
        if (message == null) {
            return;
        }

        boolean isCancel = false;
        // A recall is handled only the first time its id is seen across restarts. A repeat is
        // logged and dropped before it can touch the LRU or trigger any alert.
        if (isCancelMessage(message)) {
            isCancel = checkAndRecordCancelMessage(message);
            if (!isCancel) {
                AppLogger.logInfo(TAG_FLUTTER_BROADCAST, "message isShowCancel 重复的cancel");
                return;
            }
        }
        

        // Example: message 500 is dispatched, so the cache holds 500→1, and a second delivery of
        // 500 returns below. A first-time recall with id 500 still passes, because isCancel
        // overrides the cache hit. Ids of 0 or less are never cached, so such messages are
        // dispatched every time.
        Integer isShowMsg = shownMessageCache.get(message.getMsgId());
        // 已分发过的消息不再处理，新的撤回消息除外
        if (isShowMsg == null || isShowMsg <= 0 || isCancel) {
            if (message.getMsgId() > 0) {
                shownMessageCache.put(message.getMsgId(), 1);
            }
        } else {
            return;
        }

        // This starts true for channel 1149. It is cleared below for general and recall messages,
        // and afterwards only controls the spoken prompt.
        boolean isChatMessage = message.getChannel() == 1149;

        HealthIMMessage healthIMMessage = new HealthIMMessage(type);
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
        // Besides the per-type body built below, the whole SDK message is also sent in
        // Gson-serialized form.
        healthIMMessage.msgObj = GsonProvider2.getGson().toJson(message);

        String poiId = "";
        // The extension may be missing or not valid JSON. In that case poiId stays "" and the jump
        // URL gets no poi parameter.
        try {
            JSONObject temp = new JSONObject(message.getExtension());
            poiId = temp.optString("poiId");
        } catch (JSONException ignore) {
        }

        // showText becomes the notification title and detailText its content. Sender name and
        // message text are passed positionally to notifyIncomingMessage, whose first parameter
        // ends up as the title.
        String showText = "新消息";
        if (!TextUtils.isEmpty(message.getFromName())) {
            showText = message.getFromName();
        }
        boolean isNormalRole = false;
        String detailText = null;
        if (message instanceof TextMessage) {
            isNormalRole = true;
            detailText = ((TextMessage) message).getText();

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("text", detailText);
            healthIMMessage.body = jsonObject.toString();
        } else if (message instanceof ImageMessage) {
            isNormalRole = true;
            ImageMessage imageMessage = (ImageMessage) message;
            detailText = "[图片]";

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("thumbnail", imageMessage.getThumbnailUrl());
            jsonObject.addProperty("normal", imageMessage.getNormalUrl());
            jsonObject.addProperty("original", imageMessage.getOriginUrl());
            healthIMMessage.body = jsonObject.toString();
        } else if (message instanceof VideoMessage) {
            isNormalRole = true;
            VideoMessage videoMessage = (VideoMessage) message;
            detailText = "[视频]";

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("size", videoMessage.getSize());
            jsonObject.addProperty("duration", videoMessage.getDuration());
            jsonObject.addProperty("timestamp", videoMessage.getTimestamp());
            jsonObject.addProperty("videoUrl", videoMessage.getUrl());
            jsonObject.addProperty("screenshortUrl", videoMessage.getScreenshotUrl());
            jsonObject.addProperty("width", videoMessage.getWidth());
            jsonObject.addProperty("height", videoMessage.getHeight());
            healthIMMessage.body = jsonObject.toString();
        } else if (message instanceof GeneralMessage) {
            detailText = "[其他消息]";
            GeneralMessage generalMsg = (GeneralMessage) message;

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("type", generalMsg.getType());
            jsonObject.addProperty("summary", generalMsg.getSummary());
            // The raw data bytes are decoded with the platform default charset and embedded as a
            // string.
            jsonObject.addProperty("data", new String(generalMsg.getData()));
            healthIMMessage.body = jsonObject.toString();
            if (!TextUtils.isEmpty(generalMsg.getSummary())) {
                detailText = generalMsg.getSummary();
            }
            // General messages count as a normal role unless their extension says the sender is
            // system or robot.
            isNormalRole = isSystemRoleMessage(generalMsg) ? false : true;
            isChatMessage = false;
        } else if (message instanceof CancelMessage) {
            isNormalRole = true;
            detailText = "撤回了一条消息";
            isChatMessage = false;
        } else if (message instanceof EventMessage) {
            isNormalRole = false;
            EventMessage eventMessage = (EventMessage) message;

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("text", eventMessage.getText());
            jsonObject.addProperty("type", eventMessage.getType());
            healthIMMessage.body = jsonObject.toString();
        }

        // 消息角色，可能值有：staff、customer、system
        if (isNormalRole) {
            // Direction 1 is labelled staff and gets no alert. Direction 2 is labelled customer
            // and gets the latency report plus local alerts. Any other direction leaves role
            // unset.
            if (message.getDirection() == 1) {
                healthIMMessage.role = "staff";
            } else if (message.getDirection() == 2) {
                healthIMMessage.role = "customer";
                reportMessageLatency(message.getSts());

                String url = buildJumpUrl(message, poiId);
                notifyIncomingMessage(
                        showText,
                        detailText,
                        url,
                        message.getChannel(),
                        message.getMsgId(),
                        poiId,
                        isChatMessage
                );
            }
        } else {
            healthIMMessage.role = "system";
        }

        // 1149 频道的消息不发给Flutter
        if (message.getChannel() != 1149) {
            Intent intent = new Intent(ACTION_MESSAGE_SEND);
            String messageJsonString = GsonProvider2.getGson().toJson(healthIMMessage);
            intent.putExtra("data", messageJsonString);
            LocalBroadcastManager.getInstance(AppEnv.getApplication()).sendBroadcast(intent);
            AppLogger.logInfo(TAG_LOGAN, String.format("yiYaoIMLogan point:消息发送给Flutter messageJsonString:%s", messageJsonString));
        }
    }

    /**
     * Returns true only when the extension JSON has senderUserRole equal to "system" or "robot". A
     * null message, a missing role (optString gives ""), or extension text that fails to parse all
     * give false.
     */
    private static boolean isSystemRoleMessage(GeneralMessage message) {
        if (PatchProxy.isSupport(
                new Object[]{message},
                null,
                changeQuickRedirect,
                true,
                "e187172d55cd69d03641ec299e6bdfc9",
                4611686018427387904L
        )) {
            return (boolean) PatchProxy.accessDispatch(
                    new Object[]{message},
                    null,
                    changeQuickRedirect,
                    true,
                    "e187172d55cd69d03641ec299e6bdfc9"
            );
        }

        if (message == null) {
            return false;
        }

        try {
            JSONObject extension = new JSONObject(message.getExtension());
            String role = extension.optString("senderUserRole");
            return role.equals("system") || role.equals("robot");
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Picks the tap target for a notification. Channel 1149 always gets the chat page URL.
     * Otherwise the main IM tab is used, with the poi appended when known, e.g. poiId "123" gives
     * "...tab=im&flutter_poiId=123". A null message yields "".
     */
    private static String buildJumpUrl(final IMMessage message, String poiId) {
        if (PatchProxy.isSupport(
                new Object[]{message, poiId},
                null,
                changeQuickRedirect,
                true,
                "0465924a32891fe8b0d2b7668bede000",
                4611686018427387904L
        )) {
            return (String) PatchProxy.accessDispatch(
                    new Object[]{message, poiId},
                    null,
                    changeQuickRedirect,
                    true,
                    "0465924a32891fe8b0d2b7668bede000"
            );
        }

        if (message == null) {
            return "";
        }

        String url = "itakeawaybiz://biz.example/main?yiyaoChannel=b2c&tab=im";
        if (message.getChannel() == 1149) {
            url = buildChatPageUrl();

        } else if (!TextUtils.isEmpty(poiId)) {
            url = String.format("%s&flutter_poiId=%s", url, poiId);
        }
        return url;
    }

    /**
     * Builds "/pages/index/index?" plus four fixed parameters joined by "&", then URL-encodes that
     * whole path and query into targetPath. Because a HashMap is used, the parameter order inside
     * targetPath is not fixed.
     */
    private static String buildChatPageUrl() {
        if (PatchProxy.isSupport(
                new Object[]{},
                null,
                changeQuickRedirect,
                true,
                "225c7c6ada58fe1737a777b51ae31d2c",
                4611686018427387904L
        )) {
            return (String) PatchProxy.accessDispatch(
                    new Object[]{},
                    null,
                    changeQuickRedirect,
                    true,
                    "225c7c6ada58fe1737a777b51ae31d2c"
            );
        }

        String url = "itakeawaybiz://biz.example/msc?appId=YOUR_APP_ID&targetPath=";
        StringBuilder builder = new StringBuilder();
        builder.append("/pages/index/index");
        builder.append("?");

        Map<String, String> params = new HashMap<>();
        params.put("channel", "1149");
        params.put("chatID", "138625930504");
        params.put("sessionType", "pub-service");
        params.put("entranceSource", "b2c_merchant_app");

        for (Map.Entry<String, String> item : params.entrySet()) {
            String key = item.getKey();
            String value = item.getValue();

            builder.append(key);
            builder.append("=");
            builder.append(value);
            builder.append("&");
        }
        // Removes the "&" left after the last parameter.
        builder.deleteCharAt(builder.length() - 1);

        // Encoding turns "/", "?", "=" and "&" into %2F, %3F, %3D and %26, so the inner query
        // stays inside targetPath. If encoding throws, the URL keeps the prefix with an empty
        // targetPath.
        try {
            url = "itakeawaybiz://biz.example/msc?appId=YOUR_APP_ID&targetPath=" +
                    URLEncoder.encode(builder.toString(), "UTF-8");
        } catch (Throwable ignore) {
        }
        return url;
    }

    /**
     * Returns true when this recall id has not been seen before, and records it. Returns false
     * when the id is already in the persisted list. Any exception is logged, and the method
     * returns whatever isShowCancel held at that point: false if reading or parsing failed, true
     * if only the write failed.
     */
    private static boolean checkAndRecordCancelMessage(final IMMessage message) {
        boolean isShowCancel = false;
        try {
            final String cancelCacheKey = KEY_CANCEL_MSG_LIST;
            String localCancelMsgStr = SpManager.getInstance().getString(cancelCacheKey, "");
            AppLogger.logInfo(TAG_FLUTTER_BROADCAST,
                    "isHandleCancelMsg localCancelMsgStr is" + localCancelMsgStr);
            List<String> localMsgList = new ArrayList<>();
            // An empty or absent stored string means no recall has been recorded yet, so this one
            // is new.
            if (!TextUtils.isEmpty(localCancelMsgStr)) {
                localMsgList = GsonProvider2.getGson().fromJson(localCancelMsgStr,
                        new TypeToken<List<String>>() {
                        }.getType());
                isShowCancel = !localMsgList.contains(String.valueOf(message.getMsgId()));
            } else {
                isShowCancel = true;
            }
            if (isShowCancel) {
                List<String> realCacheList = localMsgList;
                // Drops the oldest id before adding, keeping at most 30. For example, with 30
                // stored ids the first one is removed and the new id becomes the 30th.
                if (realCacheList.size() >= 30) {
                    realCacheList.remove(0);
                }
                realCacheList.add(String.valueOf(message.getMsgId()));
                SpManager.getInstance().putString(
                        cancelCacheKey,
                        GsonProvider2.getGson().toJson(realCacheList)
                );
            }
        } catch (Throwable e) {
            AppLogger.logInfo(TAG_FLUTTER_BROADCAST, "isHandleCancelMsg fail " + e);
        }
        return isShowCancel;
    }

    /**
     * Two patterns count as a recall: type 12 with status 15, or type -100 with any status.
     */
    private static boolean isCancelMessage(IMMessage message) {
        final int type = message.getMsgType();
        final int status = message.getMsgStatus();
        if (type == 12 && status == 15) {
            return true;
        } else if (type == -100) {
            return true;
        }
        return false;
    }

    /**
     * Always reports 0 first, then reports 60 when the message timestamp is more than a minute
     * old, or 1 when it is under a second old. Delays from one second to one minute add nothing
     * beyond the 0.
     */
    private static void reportMessageLatency(long messageTimestamp) {
        ImMonitor.reportMessageDuration(0);
        long delay = System.currentTimeMillis() - messageTimestamp;
        if (delay > 60 * 1000) {
            //超过1分钟
            ImMonitor.reportMessageDuration(60);
        } else if (delay < 1000) {
            //小于1S
            ImMonitor.reportMessageDuration(1);
        }
    }

    /**
     * The first parameter becomes the notification title and the second its content, whatever the
     * caller's variable names. The steps below are independent, so disabling the banner does not
     * silence sound or vibration.
     */
    private static void notifyIncomingMessage(
            String detailText,
            String showText,
            String url,
            short channel,
            long messageId,
            String poiId,
            boolean isChatMessage
    ) {
        if (PatchProxy.isSupport(
                new Object[]{detailText, showText, url, channel, messageId, poiId, (byte) (isChatMessage ? 1 : 0)},
                null,
                changeQuickRedirect,
                true,
                "ba29c122bdbb0e1519152caf99a1f65a",
                4611686018427387904L
        )) {
            PatchProxy.accessDispatch(
                    new Object[]{detailText, showText, url, channel, messageId, poiId, (byte) (isChatMessage ? 1 : 0)},
                    null,
                    changeQuickRedirect,
                    true,
                    "ba29c122bdbb0e1519152caf99a1f65a"
            );
            return;
        }

        SessionId currentSessionId = SessionCenter.getInstance().getSessionId();
        // Alerts for channel 1149 are suppressed while the open chat session is itself on channel
        // 1149. The early return skips every alert and the final status log.
        if (channel == 1149 && currentSessionId != null && currentSessionId.getChannel() != 0 && currentSessionId.getChannel() == 1149) {
            AppLogger.logInfo(TAG_FLUTTER_BROADCAST, "当前是在聊天页面 channel = " + currentSessionId.getChannel());
            return;
            // 如果现在是在此会话的聊天页面内，则不需要通知
        }

        boolean enableBanner = ImNotificationSettings.isBannerNotificationEnabled();
        if (enableBanner) {
            AppLogger.logInfo(TAG_LOGAN, String.format("yiYaoIMLogan point:弹出通知横幅 messageID:%s", messageId));
            showSystemNotification(detailText, showText, url, messageId, poiId);
        }

        boolean enableVoice = ImNotificationSettings.isVoiceNotificationEnabled();

        // 开关都为true且不是1149频道时播放提示音
        if (enableVoice && ImNotificationSettings.isRingtoneRemindEnabled() && channel != 1149) {
            ImSoundUtils.playMessageSound(messageId);
        }

        if (isChatMessage && enableVoice && ImNotificationSettings.isRingtoneRemindEnabled() && channel == 1149) {
            // TTS播放语音
            SoundManager.playTTSSound(0, "您有悦康医药快送电商专属运营的消息未查看，请尽快处理", false);
        }

        boolean enableVibration = ImNotificationSettings.isCustomerVibrationRemindEnabled();
        // Vibrates for 1000 ms, and only when both vibration switches are on.
        if (enableVibration && ImNotificationSettings.isVibrationRemindEnabled()) {
            ImSoundUtils.vibrate(AppEnv.getAppContext(), 1000);
            AppLogger.logInfo(TAG_LOGAN, String.format("yiYaoIMLogan point:播放震动 messageID:%s", messageId));
        }

        // The system notification permission is only logged here. It does not gate any of the
        // alerts above.
        boolean enableNotification = NotificationManagerCompat.from(AppEnv.getAppContext()).areNotificationsEnabled();
        AppLogger.logInfo(TAG_LOGAN, String.format("yiYaoIMLogan point:获取开关状态 messageID:%s 系统通知权限状态:%s 横幅开关:%s 声音开关:%s 震动开关:%s", messageId, enableNotification, enableBanner, enableVoice,
                enableVibration));
    }

    /**
     * Skipped entirely while the SpManager flag FlutterChatPage is true. Otherwise it posts a
     * notification whose tap opens the URL as a VIEW intent in a new task. Any failure, including
     * a malformed URL, is swallowed.
     */
    private static void showSystemNotification(String title, String content, String url, long msgId, String poiId) {
        if (PatchProxy.isSupport(
                new Object[]{title, content, url, msgId, poiId},
                null,
                changeQuickRedirect,
                true,
                "47673ff660cee581fa5c661afe78b83d",
                4611686018427387904L
        )) {
            PatchProxy.accessDispatch(
                    new Object[]{title, content, url, msgId, poiId},
                    null,
                    changeQuickRedirect,
                    true,
                    "47673ff660cee581fa5c661afe78b83d"
            );
            return;
        }

        boolean isInFlutterChatPage = SpManager.getInstance().getBoolean("FlutterChatPage", false);
        if (isInFlutterChatPage) {
            return;
        }

        try {
            Intent intent2 = new Intent(Intent.ACTION_VIEW);
            intent2.setData(Uri.parse(url));
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The cast keeps only the low 32 bits of the id. Two ids with equal low bits therefore
            // share one notification id.
            int notificationId = (int) msgId;
            AppLogger.logInfo(TAG_LOGAN, "yiYaoIMLogan notificationId=" + notificationId);
            ImNotifier.showNotification(intent2, title, content, notificationId);
        } catch (Throwable ignore) {
        }
    }
    //endregion

    //region 向Flutter发送Data消息
    public static void handleDataMessage(final DataMessage dataMessage) {
        if (dataMessage == null) {
            return;
        }

        HealthIMDataModel healthIMDataModel = new HealthIMDataModel(TYPE_DATA);
        String dataString = new String(dataMessage.getData());
        try {
            healthIMDataModel.data = GsonProvider2.getGson().fromJson(dataString, JsonObject.class);

            if (healthIMDataModel.data != null) {
                // A missing "data" member makes get return null. That null, or a non-object value,
                // throws here and is caught below, so no alert is raised.
                JsonObject jsonObject = healthIMDataModel.data.get("data").getAsJsonObject();
                if (jsonObject != null) {

                    AppLogger.logInfo(TAG_FLUTTER_BROADCAST, "---🐅---data=" + jsonObject.toString());

                    String connectType = "";
                    if (jsonObject.has("connectType")) {
                        connectType = jsonObject.get("connectType").getAsString();
                    }
                    String poiName = "";
                    if (jsonObject.has("poiName")) {
                        poiName = jsonObject.get("poiName").getAsString();
                    }
                    // Alerts only when connectType is present and differs from STAFF_CONNECT. For
                    // example, an absent connectType or STAFF_CONNECT gives no banner, while any
                    // other non-empty value does.
                    if (!TextUtils.isEmpty(connectType) && !TextUtils.equals("STAFF_CONNECT", connectType)) {
                        // connectType 非空且不是 STAFF_CONNECT 时展示横幅
                        long msgId = new Random().nextInt(123456789);
                        String url = "itakeawaybiz://biz.example/main?yiyaoChannel=b2c&tab=im";
                        String poiId = "";
                        // poiId is read from the top-level payload, not from the nested "data"
                        // object.
                        if (healthIMDataModel.data.has("poiId")) {
                            poiId = healthIMDataModel.data.get("poiId").getAsString();
                            if (!TextUtils.isEmpty(poiId)) {
                                url = String.format("%s&flutter_poiId=%s", url, poiId);
                            }
                        }

                        notifyIncomingMessage(
                                poiName,
                                "您有一条新的会话消息",
                                url,
                                dataMessage.getChannel(),
                                msgId,
                                poiId,
                                false
                        );
                    }
                }
            }


        } catch (Throwable t) {
            AppLogger.logInfo(TAG_FLUTTER_BROADCAST, "---🐅---show tt notification fail");
        }

        Intent intent = new Intent(ACTION_MESSAGE_SEND);
        intent.putExtra("data", GsonProvider2.getGson().toJson(healthIMDataModel));
        LocalBroadcastManager.getInstance(AppEnv.getApplication()).sendBroadcast(intent);
    }
    //endregion

    //region 向Flutter发送增值消息
    public static void sendAdditionMessage(MsgAddition msgAddition){
        if (msgAddition == null){
            return;
        }
        HealthIMAddition healthIMAddition = new HealthIMAddition(TYPE_ADDITION);
        try {
            healthIMAddition.additionInfo = GsonProvider2.getGson().fromJson(msgAddition.getAdditionData(),JsonObject.class);
        } catch (Throwable t) {//保护逻辑
        }
        healthIMAddition.messageId = String.valueOf(msgAddition.getMsgId());
        healthIMAddition.sendTime = msgAddition.getSts();
        Intent intent = new Intent(ACTION_MESSAGE_SEND);
        intent.putExtra("data", GsonProvider2.getGson().toJson(healthIMAddition));
        LocalBroadcastManager.getInstance(AppEnv.getApplication()).sendBroadcast(intent);
    }
    //endregion

    //region 向flutter发送连接状态变化消息
    public static void sendConnectStatusChange(ConnectStatus newStatus) {
        if (newStatus == null) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("oldStatus", ConnectStatusMapper.toStatusCode(lastConnectStatus));
        } catch (JSONException ignore) {
        }
        try {
            jsonObject.putOpt("newStatus", ConnectStatusMapper.toStatusCode(newStatus));
        } catch (JSONException ignore) {
        }

        Intent intent = new Intent(ACTION_STATUS_CHANGE);
        intent.putExtra("data", jsonObject.toString());
        LocalBroadcastManager.getInstance(AppEnv.getApplication()).sendBroadcast(intent);
        // This is updated only after the broadcast, so the payload always pairs the previous
        // status with the new one.
        lastConnectStatus = newStatus;
    }
    //endregion

    //region 推送相关消息
    // 向Flutter传递推送消息
    public static void sendPushMessage(HealthPushModel pushModel) {
        if (PatchProxy.isSupport(
                new Object[]{pushModel},
                null,
                changeQuickRedirect,
                true,
                "5d55f3cc172fdf700a8ace3904f48b6c",
                4611686018427387904L
        )) {
            PatchProxy.accessDispatch(
                    new Object[]{pushModel},
                    null,
                    changeQuickRedirect,
                    true,
                    "5d55f3cc172fdf700a8ace3904f48b6c"
            );
            return;
        }

        HealthPushMessage pushMessage = new HealthPushMessage(TYPE_PUSH_SYNC);
        if (pushModel != null && pushModel.extra != null) {
            pushMessage.extra = GsonProvider2.getGson().toJson(pushModel.extra);
        }
        Intent intent = new Intent(ACTION_MESSAGE_SEND);
        intent.putExtra("data", GsonProvider2.getGson().toJson(pushMessage));
        LocalBroadcastManager.getInstance(AppEnv.getApplication()).sendBroadcast(intent);
    }

    // 向Flutter传递推送消息
    public static void sendPushNotice(HealthPushModel pushModel) {
        if (PatchProxy.isSupport(
                new Object[]{pushModel},
                null,
                changeQuickRedirect,
                true,
                "78e290944e0f05ad468969bbb00b6e9f",
                4611686018427387904L
        )) {
            PatchProxy.accessDispatch(
                    new Object[]{pushModel},
                    null,
                    changeQuickRedirect,
                    true,
                    "78e290944e0f05ad468969bbb00b6e9f"
            );
            return;
        }

        HealthPushMessage pushMessage = new HealthPushMessage(TYPE_PUSH_NOTICE);
        if (pushModel != null && pushModel.extra != null) {
            pushMessage.extra = GsonProvider2.getGson().toJson(pushModel.extra);
        }

        Intent intent = new Intent(ACTION_MESSAGE_SEND);
        intent.putExtra("data", GsonProvider2.getGson().toJson(pushMessage));
        LocalBroadcastManager.getInstance(AppEnv.getApplication()).sendBroadcast(intent);
    }

    // 向Flutter传递PoiID
    public static void sendPoiMessage(@NonNull String poiId) {
        AppLogger.logInfo(TAG_FLUTTER_BROADCAST, "消息页 Native poiId=" + poiId);
        HealthPushMessage pushMessage = new HealthPushMessage(TYPE_PUSH_POI);
        pushMessage.poiId = poiId;
        Intent intent = new Intent(ACTION_MESSAGE_SEND);
        intent.putExtra("data", GsonProvider2.getGson().toJson(pushMessage));
        LocalBroadcastManager.getInstance(AppEnv.getApplication()).sendBroadcast(intent);
    }

    /**
     * Tagged TYPE_PUSH_OTO and sent under ACTION_MESSAGE_SEND_OTO, so only receivers registered
     * for that action get it.
     */
    public static void sendOtoPushMessage(HealthPushModel pushModel) {
        if (PatchProxy.isSupport(
                new Object[]{pushModel},
                null,
                changeQuickRedirect,
                true,
                "6a708cf11a24bfcfc1fe38cb5d5caec0",
                4611686018427387904L
        )) {
            PatchProxy.accessDispatch(
                    new Object[]{pushModel},
                    null,
                    changeQuickRedirect,
                    true,
                    "6a708cf11a24bfcfc1fe38cb5d5caec0"
            );
            return;
        }
        // 生成推送消息 标识 301
        HealthPushMessage pushMessage = new HealthPushMessage(TYPE_PUSH_OTO);
        if (pushModel != null && pushModel.extra != null) {
            pushMessage.extra = GsonProvider2.getGson().toJson(pushModel.extra);
        }

        Intent intent = new Intent(ACTION_MESSAGE_SEND_OTO);
        intent.putExtra("data", GsonProvider2.getGson().toJson(pushMessage));
        LocalBroadcastManager.getInstance(AppEnv.getApplication()).sendBroadcast(intent);
    }
    //endregion
}
