package com.sankuai.waimai.yiyao.im.flutter;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.retail.session.center.SessionCenter2;
import com.sankuai.waimai.yiyao.im.manager.HealthIMManager;
import com.sankuai.waimai.yiyao.im.model.HealthIMSendExtension;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.ImageMessage;
import com.sankuai.xm.im.message.bean.VideoMessage;
import com.sankuai.xm.imui.common.util.IMKitMessageUtils;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * Static handlers for Flutter method channel calls. Each one answers through the given Result.
 */
public final class FlutterIMChannelHandler {
    static {
        Paladin.record(-6598470293524116539L);
    }

    /**
     * A missing unread value notifies no listeners. The reply is always an empty string.
     */
    public static void updateUnreadCount(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        Integer unread = call.argument("unread");
        if (unread != null) {
            SessionCenter2.getInstance().dispatchCountChanged(unread, 0);
        }
        result.success("");
    }

    /**
     * A null key skips the write, but the call still answers true.
     */
    public static void saveBooleanSetting(@NonNull MethodCall call, @NonNull MethodChannel.Result result, Activity activity) {
        String key = call.argument("key");
        Boolean value = call.argument("value");
        if (key != null) {
            SpManager.clearObservers().putBoolean(key, value);
        }
        result.success(true);
    }

    public static void getNotificationSettings(@NonNull MethodCall call, @NonNull MethodChannel.Result result, Activity activity) {
        // Each switch defaults to true until a value is stored. The JSON keys match the stored
        // keys, so Flutter can save them back through saveBooleanSetting.
        boolean bannerStatus = SpManager.clearObservers().getBoolean("Yiyao_BTC_IM_Message_Notification_Switch_Key", true);
        boolean voiceStatus = SpManager.clearObservers().getBoolean("Yiyao_BTC_IM_Message_Notification_Voice_Key", true);
        boolean vibrateStatus = SpManager.clearObservers().getBoolean("Yiyao_BTC_IM_Message_Notification_Banner_Key", true);
        JSONObject value = new JSONObject();
        try {
            value.put("Yiyao_BTC_IM_Message_Notification_Switch_Key", bannerStatus);
            value.put("Yiyao_BTC_IM_Message_Notification_Voice_Key", voiceStatus);
            value.put("Yiyao_BTC_IM_Message_Notification_Banner_Key", vibrateStatus);
        } catch (Exception ignored) {
        }
        result.success(value.toString());
    }


    /**
     * Same behaviour as the overload that takes an Activity.
     */
    public static void saveBooleanSetting(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        String key = call.argument("key");
        Boolean value = call.argument("value");
        if (key != null) {
            SpManager.clearObservers().putBoolean(key, value);
        }
        result.success(true);
    }

    public static void getSystemVolume(@NonNull MethodCall call, @NonNull MethodChannel.Result result, Activity activity) {
        // This uses the application context, not the activity. If the service is unavailable, the
        // reply is an empty JSON object.
        AudioManager audioManager = (AudioManager) (AppEnv.getApplication().getSystemService(Context.AUDIO_SERVICE));

        JSONObject returnValue = new JSONObject();
        if (audioManager != null) {
            int systemCurrentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            int systemMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            try {
                returnValue.put("system_volume", systemCurrentVolume);
                returnValue.put("system_max_volume", systemMaxVolume);
            } catch (Exception ignored) {

            }
        }
        AppLogger.logInfo("getSystemVolume", returnValue.toString());
        result.success(returnValue.toString());
    }


    public static void sendHealthIMMessage(@NonNull MethodCall call, @NonNull MethodChannel.Result result, Activity activity) {
        String rawMsg = call.argument("message");
        byte[] contextData = null;
        HealthIMFlutterMessage message = new Gson().fromJson(rawMsg, HealthIMFlutterMessage.class);
        // Gson returns null for null or empty input. In that case nothing is sent.
        if (message == null) {
            result.success(null);
            return;
        }
        IMMessage msg = null;
        String generalType = null;
        int generalContentType = 0;
        // Types 1 and 11 become text, 4 image, 3 video and 17 general. Any other type leaves msg
        // null, so nothing is sent.
        switch (message.type) {
            case 1:
            case 11:
                msg = IMKitMessageUtils.createTextMessage(message.text);
                break;
            case 4:
                ImageMessage imageMsg = IMKitMessageUtils.createImageMessage(message.original, true);
                imageMsg.setOperationType(0);
                imageMsg.setNormalUrl(message.normal);
                imageMsg.setThumbnailUrl(message.thumbnail);
                imageMsg.setOriginUrl(message.original);
                msg = imageMsg;
                break;
            case 3:
                long nowTime = System.currentTimeMillis();
                // The screenshot URL doubles as the video's cover. Duration is cast to int and
                // width and height to short before creation, and the send time is the current
                // clock.
                VideoMessage videoMessage = IMKitMessageUtils.createVideoMessage(null, message.screenshotUrl, nowTime, (int) message.duration, (short) message.width, (short) message.height, 0);
                videoMessage.setScreenshotUrl(message.screenshotUrl);
                videoMessage.setUrl(message.videoUrl);
                videoMessage.setOperationType(0);
                msg = videoMessage;
                break;
            case 17:
                // Only generalType 0, 1 or 2 with its matching info object fills the payload. Any
                // other case still builds a general message, with null data, content type 0 and a
                // null summary.
                if (message.generalType == 0 && message.productInfo != null) {
                    Object data = message.productInfo.getData();
                    // The payload is used only when the data is a String, and it is encoded as
                    // UTF-8 bytes.
                    if (data != null && data instanceof String) {
                        contextData = ((String) data).getBytes(StandardCharsets.UTF_8);
                    }
                    generalContentType = message.productInfo.type;
                    generalType = message.productInfo.summary;
                } else if (message.generalType == 1 && message.orderInfo != null) {
                    Object data = message.orderInfo.getData();
                    if (data != null && data instanceof String) {
                        contextData = ((String) data).getBytes(StandardCharsets.UTF_8);
                    }
                    generalContentType = message.orderInfo.type;
                    generalType = message.orderInfo.summary;
                } else if (message.generalType == 2 && message.couponInfo != null) {
                    Object data = message.couponInfo.getData();
                    if (data != null && data instanceof String) {
                        contextData = ((String) data).getBytes(StandardCharsets.UTF_8);
                    }
                    generalContentType = message.couponInfo.type;
                    generalType = message.couponInfo.summary;
                }
                msg = IMKitMessageUtils.createGeneralMessage(contextData, generalContentType, generalType);
            // Case 17 falls into default, which only breaks, so this has no effect.
            default:
                break;
        }
        if (msg != null) {
            // A channel of 0 is treated as unset and replaced by the fixed default.
            if (message.channel != 0) {
                msg.setChannel(message.channel);
            } else {
                msg.setChannel((short) 1068);
            }
            // The pub id serves as sender, recipient and chat id. The peer id identifies the
            // customer side.
            msg.setFromPubId(message.pubDXID);
            msg.setToUid(message.pubDXID);
            msg.setChatId(message.pubDXID);
            msg.setPeerUid(message.peerDXID);
            msg.setFromAppId((short) 4);
            msg.setToAppId((short) 4);
            msg.setCategory(3);
            msg.setPubCategory(5);
            msg.setFromName(PoiLicenseHelper.getPoiInfo().poiName);
            // An extension is attached only for a non-empty poiId. Otherwise the message carries
            // none.
            if (!TextUtils.isEmpty(message.poiId)) {
                HealthIMSendExtension extension = new HealthIMSendExtension();
                extension.poiId = message.poiId;
                String extensionJson = new Gson().toJson(extension);
                msg.setExtension(extensionJson);
            }
            // the manager sends the message and answers the Flutter result itself
            HealthIMManager.getInstance().sendMessage(msg, false, result);
            AppLogger.logInfo("sendMessage", new Gson().toJson(msg));
        } else {
            result.success(null);
        }
    }

}
