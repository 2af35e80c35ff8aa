/*
 * Handles one health-scene push payload. It deserializes the JSON text into a HealthPushModel with
 * Gson and takes a numeric message id from extra.msgId. It then plays a sound, vibrates and shows
 * a banner, each gated by ImNotificationSettings switches read at call time. Finally it forwards
 * the model to the Flutter side whatever the switches say. An empty payload or a null parse result
 * ends the call before any alert or broadcast.
 */
package com.sankuai.waimai.yiyao.push.filter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.sankuai.waimai.yiyao.im.flutter.HealthIMFlutterBroadcast;
import com.sankuai.waimai.yiyao.im.model.HealthPushModel;
import com.sankuai.waimai.yiyao.im.utils.ImNotificationSettings;
import com.sankuai.waimai.yiyao.im.utils.ImSoundUtils;
import com.sankuai.waimai.yiyao.utils.ImNotifier;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.push.PushCallback;
import com.sankuai.wme.push.PushMessage;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONObject;

public final class HealthPushMessageFilter implements PushCallback {

    /**
     * Serves as the only tag returned by getTags.
     */
    public static final String DETAIL_SCHEME_URL = "itakeawaybiz://app.example/main?yiyaoChannel=b2c&tab=im";

    public static final String LOG_TAG = "yiYaoPushLoganNew";

    public HealthPushMessageFilter() {
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final String[] getTags() {
        return new String[]{DETAIL_SCHEME_URL};
    }

    @Override
    public final void onMessage(final PushMessage message, String data, JSONObject msgBody, String tag) {
        AppLogger.logInfo(LOG_TAG, "yiYaoPushLogan point:收到推送 pushInfo:" + data);
        HealthPushModel pushModel = null;
        if (!TextUtils.isEmpty(data)) {
            // A Gson parse error is not caught here, so it propagates out of onMessage.
            pushModel = GsonProvider2.getGson().fromJson(data, HealthPushModel.class);
        }
        if (pushModel == null) {
            return;
        }
        Context context = AppEnv.getApplication();
        // Stays 0 when extra or msgId is missing or empty, or when msgId is not a valid long, such
        // as "abc", because the parse error is swallowed.
        long msgId = 0;
        if (pushModel.extra != null && !TextUtils.isEmpty(pushModel.extra.msgId)) {
            try {
                msgId = Long.parseLong(pushModel.extra.msgId);
            } catch (Throwable ignore) {}
        }
        AppLogger.logInfo(LOG_TAG, String
                .format("yiYaoPushLogan point:获取开关状态 msgId:%s main_ringtone:%s main_vibration:%s im_banner:%s " +
                                "im_ringtone:%s im_vibration:%s", msgId, ImNotificationSettings.isRingtoneRemindEnabled(),
                        ImNotificationSettings.isVibrationRemindEnabled(),
                        ImNotificationSettings.isBannerNotificationEnabled(),
                        ImNotificationSettings.isVoiceNotificationEnabled(),
                        ImNotificationSettings.isCustomerVibrationRemindEnabled()));
        //推送声音实时播放
        if (ImNotificationSettings.isRingtoneRemindEnabled() && ImNotificationSettings.isVoiceNotificationEnabled()) {
            // Both the general ringtone switch and the IM voice switch must be on; if either is
            // off, only the sound is skipped.
            ImSoundUtils.playMessageSound(msgId);
        }
        //推送震动实时播放
        if (ImNotificationSettings.isCustomerVibrationRemindEnabled() && ImNotificationSettings.isVibrationRemindEnabled()) {
            AppLogger.logInfo(LOG_TAG, String.format("yiYaoPushLogan point:播放震动 msgId:%s", msgId));
            // Vibrates for 1000 ms, and only when both vibration switches are on.
            ImSoundUtils.vibrate(context, 1000L);
        }
        //通知横幅实时展示
        if (ImNotificationSettings.isBannerNotificationEnabled()) {
            AppLogger.logInfo(LOG_TAG, String.format("yiYaoPushLogan point:弹出通知横幅 msgId:%s", msgId));
            // The banner depends on a single switch, unlike sound and vibration.
            showNotification(context, pushModel, msgId);
        }
        //推送数据同步分发给 Flutter 侧
        HealthIMFlutterBroadcast.sendPushNotice(pushModel);
    }

    private void showNotification(Context context, HealthPushModel model, long msgId) {
        if (model == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // With a detailUrl the intent views that URI; without one, the app's own launch intent
        // replaces the ACTION_VIEW intent.
        if (model.extra != null && !TextUtils.isEmpty(model.extra.detailUrl)) {
            intent.setData(Uri.parse(model.extra.detailUrl));
        } else {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        }
        // Required because the context is the Application, not an Activity, and Android needs a
        // new task to start an activity from it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The cast keeps only the low 32 bits of msgId, so 4294967297 becomes notification id 1
        // and a default msgId of 0 gives id 0.
        ImNotifier.showNotification(intent, model.title, model.content, (int) msgId);
    }

}
