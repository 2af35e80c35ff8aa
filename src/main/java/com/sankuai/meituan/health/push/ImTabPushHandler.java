/*
 * Handles IM-tab push messages: it parses the JSON in the pushId argument into a HealthPushModel
 * and extracts a numeric message id. It then plays sound, vibrates and shows a banner as
 * ImNotificationSettings allows, and finishes with broadcastExtraPush. Unlike
 * HealthIMPushDataFilter, it applies no store-category check, and its banner ignores isReminder.
 * The message id drives both the sound call and the notification id.
 */
package com.sankuai.meituan.health.push;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.health.manager.ImBroadcaster;
import com.sankuai.meituan.health.manager.ImNotificationHelper;
import com.sankuai.meituan.health.model.HealthPushModel;
import com.sankuai.waimai.yiyao.im.utils.ImNotificationSettings;
import com.sankuai.waimai.yiyao.im.utils.ImSoundUtils;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.push.PushCallback;
import com.sankuai.wme.push.PushMessage;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONObject;

public final class ImTabPushHandler implements PushCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returned as the single entry of getTags.
     */
    public static final String IM_TAB_URL = "itakeawaybiz://waimaieapi.meituan.com/main?yiyaoChannel=b2c&tab=im";

    static {
        Paladin.record(-5968551277514171792L);
    }

    @Override
    public void onMessage(PushMessage pushMessage, String pushId, JSONObject pushInfoJson, String extra) {

        AppLogger.logInfo("yiYaoPushLogan point:收到推送 pushInfo:" + pushId);
        HealthPushModel healthPushModel = null;
        // As in the category-3 handler, the payload comes from pushId. An empty pushId or a JSON
        // null ends processing before any alert.
        if (!TextUtils.isEmpty(pushId)) {
            healthPushModel = GsonProvider2.getGson().fromJson(pushId, HealthPushModel.class);
        }
        if (healthPushModel == null) {
            return;
        }
        Context context = AppEnv.getApplication();
        // msgId stays 0 when extra or its msgId is missing. For example, "12345" parses to 12345,
        // while "12a" throws NumberFormatException, which is swallowed and leaves 0.
        long msgId = 0;
        if (healthPushModel.extra != null) {
            try {
                msgId = TextUtils.isEmpty(healthPushModel.extra.msgId) ? 0 : Long.parseLong(healthPushModel
                        .extra.msgId);
            } catch (Throwable e) {
                //Ignore
            }
        }
        AppLogger.logInfo(String.format("yiYaoPushLogan point:获取开关状态 msgId:%s main_ringtone:%s main_vibration:%s im_banner:%s im_ringtone:%s im_vibration:%s",
                msgId,
                ImNotificationSettings.isRingtoneRemindEnabled(),
                ImNotificationSettings.isVibrationRemindEnabled(),
                ImNotificationSettings.isBannerNotificationEnabled(),
                ImNotificationSettings.isVoiceNotificationEnabled(),
                ImNotificationSettings.isCustomerVibrationRemindEnabled()
        ));
        // Sound requires both the global ringtone switch and the voice switch, and the parsed
        // message id is handed to playMessageSound.
        if (ImNotificationSettings.isRingtoneRemindEnabled() && ImNotificationSettings.isVoiceNotificationEnabled()) {
            ImSoundUtils.playMessageSound(msgId);
        }

        // Vibration likewise needs both the customer vibration switch and the global vibration
        // switch.
        if (ImNotificationSettings.isCustomerVibrationRemindEnabled() && ImNotificationSettings.isVibrationRemindEnabled()) {
            AppLogger.logInfo(String.format("yiYaoPushLogan point:播放震动 msgId:%s", msgId));
            ImSoundUtils.vibrate(context, 1000L);
        }

        // 直接弹推送栏
        if (ImNotificationSettings.isBannerNotificationEnabled()) {
            AppLogger.logInfo(String.format("yiYaoPushLogan point:弹出通知横幅 msgId:%s", msgId));
            showPushBanner(context, healthPushModel, msgId);
        }

        // Sent for every parsed push, even when all alerts are switched off.
        ImBroadcaster.broadcastExtraPush(healthPushModel);
    }

    private void showPushBanner(Context context, HealthPushModel healthPushModel, long msgId) {
        // When changeQuickRedirect supplies a replacement for this method, PatchProxy runs it with
        // the same three arguments and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{context, healthPushModel, msgId}, this,
                changeQuickRedirect, false, "cce36a7e7aaba5db475abe0685a7cb8c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, healthPushModel, msgId}, this, changeQuickRedirect, false,
                    "cce36a7e7aaba5db475abe0685a7cb8c");
            return;
        }
        if (healthPushModel == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A non-empty detailUrl opens that URI. Otherwise the app's launch intent replaces the
        // VIEW intent.
        if (healthPushModel.extra != null && !TextUtils.isEmpty(healthPushModel.extra.detailUrl)) {
            intent.setData(Uri.parse(healthPushModel.extra.detailUrl));
        } else {
            intent = context.getPackageManager()
                    .getLaunchIntentForPackage(context.getPackageName());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The notification id is the message id cast to int, which keeps its low 32 bits: 12345
        // stays 12345, but 4294967297 becomes 1. A missing or unparsable id gives 0 every time.
        ImNotificationHelper.showNotification(intent, healthPushModel.title,
                healthPushModel.content, (int) msgId);
    }

    /**
     * Fixed at false for every push.
     */
    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public String[] getTags() {
        return new String[]{IM_TAB_URL};
    }
}
