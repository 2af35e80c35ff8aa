/*
 * Handles push messages for stores in category 3: it parses the JSON carried in the pushId
 * argument into a HealthPushModel and then decides which sound, vibration, banner and broadcast
 * follow. Important-notice pushes only trigger a notice reload. Stores that are also in the other
 * category get a fixed sound, an optional banner and a tip reload, and then broadcastOtoPush. All
 * remaining pushes are split into order and platform messages; each is gated by the global switch
 * together with its own per-type switch from ImNotificationSettings, and each ends with
 * broadcastPush. showPushBanner builds the tap intent and posts the notification under a random
 * id.
 */
package com.sankuai.meituan.health.push;

import android.app.Application;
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
import com.sankuai.meituan.retail.common.health.notice.HealthMsgNoticeManager;
import com.sankuai.meituan.waimaib.account.PoiCategoryChecker;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.push.PushCallback;
import com.sankuai.wme.push.PushMessage;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.Random;

import org.json.JSONObject;

/**
 * 医药推送消息处理
 */
public final class HealthIMPushDataFilter implements PushCallback {

    /**
     * Tag passed to every AppLogger entry this class writes.
     */
    public static final String LOG_TAG = "HealthIMPushDataFilter";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created on the first banner in showPushBanner and then reused for every later notification
     * id of this instance.
     */
    public Random random = null;
    /**
     * Returned as the single entry of getTags.
     */
    public static final String MESSAGE_URL = "itakeawaybiz://push.im.healthm.merchang.msg";

    static {
        Paladin.record(-3752524252459931623L);
    }

    @Override
    public void onMessage(PushMessage pushMessage, String pushId, JSONObject pushInfoJson, String extra) {

        // Unless PoiCategoryChecker reports category 3 for the current store, the push is ignored
        // entirely: nothing is logged, alerted or broadcast.
        if (!PoiCategoryChecker.isPoiCategory(3)) {
            return;
        }

        AppLogger.logInfo(LOG_TAG, "yiYaoPushLogan point:收到推送 pushInfo:" + pushId);
        HealthPushModel healthPushModel = null;
        // The push body is read from pushId, not pushInfoJson. An empty pushId, or a JSON null,
        // leaves the model null and the method returns below. Gson parse exceptions from malformed
        // JSON are not caught here, so they leave onMessage.
        if (!TextUtils.isEmpty(pushId)) {
            healthPushModel = GsonProvider2.getGson().fromJson(pushId, HealthPushModel.class);
        }

        if (healthPushModel == null) {
            return;
        }

        Application application = AppEnv.getApplication();
        // Used only in log lines. It stays empty when extra is missing and becomes null when extra
        // lacks msgTaskId, which String.format prints as "null".
        String msgTaskId = "";
        if (healthPushModel.extra != null) {
            msgTaskId = healthPushModel.extra.msgTaskId;
        }

        // This check comes first and returns early, so an important notice (msgType "5") never
        // plays sound, shows a banner or sends any broadcast, whatever its category.
        if (healthPushModel.isImportantNoticeDialogMsg()) {
            // 重要通知：加载通知数据
            HealthMsgNoticeManager.getInstance().loadNoticeData();
            return;
        }

        // In this branch sound 20 plays unconditionally, ahead of and apart from the settings
        // switches used further down. The banner here needs only isReminder, with no settings
        // switch.
        if (PoiCategoryChecker.isOtherCategory()) {
            SoundManager.playSound(20);
            if (healthPushModel.isReminder()) {
                AppLogger.logInfo(LOG_TAG, String.format("yiYaoPushLogan point:弹出通知横幅 msgTaskId:%s", msgTaskId));
                showPushBanner(application, healthPushModel);
            }
            // A tip push (msgType "2") also reloads tip data. Because msgType cannot be both "2"
            // and "5", this never overlaps the early return above.
            if (healthPushModel.isNoticeTipDialogMsg()) {
                // 通知提示：加载提示数据
                HealthMsgNoticeManager.getInstance().loadTipData();
            }

            // This branch returns right after broadcastOtoPush, so it never reaches broadcastPush
            // at the end.
            ImBroadcaster.broadcastOtoPush(healthPushModel);
            return;
        }
        // Category "2" selects the order settings. Every other category, including a missing
        // extra, goes to the platform branch.
        if (healthPushModel.isOrderMsg()) {
            // 订单消息铃声推送逻辑
            AppLogger.logInfo(LOG_TAG, String.format("yiYaoPushLogan point:获取开关状态 msgTaskId:%s main_ringtone:%s main_vibration:%s order_banner:%s order_ringtone:%s order_vibration:%s",
                    msgTaskId,
                    ImNotificationSettings.isRingtoneRemindEnabled(),
                    ImNotificationSettings.isVibrationRemindEnabled(),
                    ImNotificationSettings.isOrderSystemNotificationEnabled(),
                    ImNotificationSettings.isOrderRingtoneRemindEnabled(),
                    ImNotificationSettings.isOrderVibrationRemindEnabled()
            ));

            // Both the global ringtone switch and the order ringtone switch must be on. For
            // example, global on with order off plays nothing.
            if (ImNotificationSettings.isRingtoneRemindEnabled() && ImNotificationSettings.isOrderRingtoneRemindEnabled()) {
                AppLogger.logInfo(LOG_TAG, String.format("yiYaoPushLogan point:播放声音 msgTaskId:%s volume:%s",
                        msgTaskId,
                        ImSoundUtils.computeVolumeLevel(application)
                ));
                // 播放 tts
                SoundManager.playTTSSound(0, "您有新的订单消息，请及时处理", false);
            }

            if (ImNotificationSettings.isVibrationRemindEnabled() && ImNotificationSettings.isOrderVibrationRemindEnabled()) {
                AppLogger.logInfo(LOG_TAG, String.format("yiYaoPushLogan point:播放震动 msgTaskId:%s", msgTaskId));
                ImSoundUtils.vibrate(application, 1000L);
            }
            // The banner needs both the order notification switch and the push's own isReminder
            // flag; if either is false, no banner is shown.
            if (ImNotificationSettings.isOrderSystemNotificationEnabled() && healthPushModel.isReminder()) {
                AppLogger.logInfo(LOG_TAG, String.format("yiYaoPushLogan point:弹出通知横幅 msgTaskId:%s", msgTaskId));
                showPushBanner(application, healthPushModel);
            }
        } else {
            // 其他类型 (平台) 消息铃声推送逻辑
            AppLogger.logInfo(LOG_TAG, String.format("yiYaoPushLogan point:获取开关状态 msgTaskId:%s main_ringtone:%s main_vibration:%s platform_banner:%s platform_ringtone:%s platform_vibration:%s",
                    msgTaskId,
                    ImNotificationSettings.isRingtoneRemindEnabled(),
                    ImNotificationSettings.isVibrationRemindEnabled(),
                    ImNotificationSettings.isPlatformSystemNotificationEnabled(),
                    ImNotificationSettings.isPlatformRingtoneRemindEnabled(),
                    ImNotificationSettings.isPlatformVibrationRemindEnabled()
            ));

            // Platform pushes play sound 20 instead of the spoken order text, under the same
            // two-switch rule.
            if (ImNotificationSettings.isRingtoneRemindEnabled() && ImNotificationSettings.isPlatformRingtoneRemindEnabled()) {
                AppLogger.logInfo(LOG_TAG, String.format("yiYaoPushLogan point:播放声音 msgTaskId:%s volume:%s",
                        msgTaskId,
                        ImSoundUtils.computeVolumeLevel(application)
                ));
                SoundManager.playSound(20);
            }

            if (ImNotificationSettings.isVibrationRemindEnabled() && ImNotificationSettings.isPlatformVibrationRemindEnabled()) {
                AppLogger.logInfo(LOG_TAG, String.format("yiYaoPushLogan point:播放震动 msgTaskId:%s", msgTaskId));
                ImSoundUtils.vibrate(application, 1000L);
            }
            if (ImNotificationSettings.isPlatformSystemNotificationEnabled() && healthPushModel.isReminder()) {
                // 直接弹推送横幅
                AppLogger.logInfo(LOG_TAG, String.format("yiYaoPushLogan point:弹出通知横幅 msgTaskId:%s", msgTaskId));
                showPushBanner(application, healthPushModel);
            }
        }
        // Both order and platform pushes reach this after their alerts, whether or not any alert
        // fired.
        ImBroadcaster.broadcastPush(healthPushModel);
    }

    private void showPushBanner(Context context, HealthPushModel healthPushModel) {
        // When changeQuickRedirect supplies a replacement for this method, PatchProxy runs it with
        // the same arguments and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{context, healthPushModel}, this,
                changeQuickRedirect, false, "521b89020dce92c14ade78c5d95f8574",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, healthPushModel}, this, changeQuickRedirect, false,
                    "521b89020dce92c14ade78c5d95f8574");
            return;
        }
        if (healthPushModel == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A non-empty detailUrl makes the notification open that URI with ACTION_VIEW. Otherwise
        // the VIEW intent is replaced by the app's own launch intent.
        if (healthPushModel.extra != null && !TextUtils.isEmpty(healthPushModel.extra.detailUrl)) {
            intent.setData(Uri.parse(healthPushModel.extra.detailUrl));
        } else {
            intent = context.getPackageManager()
                    .getLaunchIntentForPackage(context.getPackageName());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (random == null) {
            random = new Random();
        }
        // Ids fall in 0 to 123456788 and are not derived from the push, so two pushes with the
        // same content still get independent ids.
        int notificationId = random.nextInt(123456789);
        ImNotificationHelper.showNotification(intent, healthPushModel.title,
                healthPushModel.content, notificationId);
    }

    /**
     * Fixed at false whatever the category or settings; the category check happens inside
     * onMessage instead.
     */
    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public String[] getTags() {
        return new String[]{MESSAGE_URL};
    }
}
