/*
 * Turns health push messages into sound, vibration, system notification banners and Flutter
 * broadcasts for the merchant app. onMessage drops the push unless the store is category 3, parses
 * the JSON into a HealthPushModel, then picks one path: important-notice reload, the
 * other-category path, or the order, ticket and remaining-message paths, each gated by its own
 * ImNotificationSettings switches. Banners go through showReminderBanner, which shares the lazily
 * created random field for notification ids. Order alerts go through playAlertSound, which skips
 * non-positive remind counts.
 */
package com.sankuai.waimai.yiyao.push.filter;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.sankuai.meituan.retail.common.health.notice.HealthMsgNoticeManager;
import com.sankuai.meituan.waimaib.account.PoiCategoryChecker;
import com.sankuai.waimai.yiyao.im.flutter.HealthIMFlutterBroadcast;
import com.sankuai.waimai.yiyao.im.model.HealthPushModel;
import com.sankuai.waimai.yiyao.im.utils.ImNotificationSettings;
import com.sankuai.waimai.yiyao.im.utils.ImSoundUtils;
import com.sankuai.waimai.yiyao.utils.ImNotifier;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.push.PushCallback;
import com.sankuai.wme.push.PushMessage;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.Random;

import org.json.JSONObject;

/**
 * 推送消息过滤器
 */
public final class YiYaoPushHandler implements PushCallback {

  /**
   * Every log call in this class uses this tag, so one filter collects the whole decision trail of
   * a push.
   */
  public static final String LOG_TAG = "yiYaoPushLoganNew";

  /** 新服务工单 */
  public static final String CATEGORY_SERVICE_NEW = "1";
  /** 服务工单即将超时 */
  public static final String CATEGORY_SERVICE_TIMEOUT = "2";
  /** 新的待申诉服务工单 */
  public static final String CATEGORY_SERVICE_COMPLAINT = "4";

  /**
   * getTags returns this scheme as its only tag.
   */
  public static final String PUSH_SCHEME = "itakeawaybiz://push.im.healthm.merchang.msg";

  /**
   * Created on the first banner and reused afterwards to draw notification ids.
   */
  public Random random = null;

  @Override
  public boolean isEnabled() {
    return false;
  }

  @Override
  public String[] getTags() {
    return new String[] {PUSH_SCHEME};
  }

  @Override
  public void onMessage(
      final PushMessage msg, final String jsonStr, final JSONObject json, final String rawMsg) {
    // Stores outside category 3 return here before anything is logged or parsed.
    if (!PoiCategoryChecker.isPoiCategory(3)) {
      return;
    }

    AppLogger.logInfo(LOG_TAG, "yiYaoPushLogan point:收到推送 pushInfo:" + jsonStr);

    HealthPushModel healthPushModel = null;
    // A null or empty payload leaves the model null, so the push ends at the next check with no
    // sound and no broadcast.
    if (!TextUtils.isEmpty(jsonStr)) {
      healthPushModel = GsonProvider2.getGson().fromJson(jsonStr, HealthPushModel.class);
    }
    if (null == healthPushModel) {
      return;
    }
    Application application = AppEnv.getApplication();
    // Falls back to an empty id when extra is absent; the id is only used in log lines.
    String msgTaskId = (null == healthPushModel.extra) ? "" : healthPushModel.extra.msgTaskId;

    // Important-notice dialog messages only trigger a notice reload and return, so they get no
    // sound, banner or Flutter broadcast.
    if (healthPushModel.isImportantNoticeDialogMsg()) {
      // 执行加载逻辑
      HealthMsgNoticeManager.getInstance().loadNoticeData();
      return;
    }

    // This path plays sound 20 without reading any ImNotificationSettings switch. Its banner
    // depends only on isReminder, and it broadcasts with sendOtoPushMessage, returning before the
    // shared sendPushMessage call at the end.
    if (PoiCategoryChecker.isOtherCategory()) {
      SoundManager.playSound(20);
      if (healthPushModel.isReminder()) {
        AppLogger.logInfo(LOG_TAG, String.format("yiYaoPushLogan point:弹出通知横幅 msgTaskId:%s", msgTaskId));
        showReminderBanner(application, healthPushModel);
      }

      if (healthPushModel.isNoticeTipDialogMsg()) {
        // 执行加载逻辑
        HealthMsgNoticeManager.getInstance().loadTipData();
      }

      HealthIMFlutterBroadcast.sendOtoPushMessage(healthPushModel);
      return;
    }

    // Order messages need both the main switch and the order-specific switch for sound and for
    // vibration, but the banner needs only the order notification switch.
    if (healthPushModel.isOrderMsg()) {

      AppLogger.logInfo(
          LOG_TAG,
          String.format(
              "yiYaoPushLogan point:获取开关状态 msgTaskId:%s main_ringtone:%s main_vibration:%s order_banner:%s order_ringtone:%s order_vibration:%s",
              msgTaskId,
              ImNotificationSettings.isRingtoneRemindEnabled(),
              ImNotificationSettings.isVibrationRemindEnabled(),
              ImNotificationSettings.isOrderSystemNotificationEnabled(),
              ImNotificationSettings.isOrderRingtoneRemindEnabled(),
              ImNotificationSettings.isOrderVibrationRemindEnabled()));

      if (ImNotificationSettings.isRingtoneRemindEnabled()
          && ImNotificationSettings.isOrderRingtoneRemindEnabled()) {
        // The volume is computed here only to be written into the log line.
        int volume = ImSoundUtils.computeVolumeLevel(application);
        // A missing secondCategory becomes an empty string, because a switch on a null String
        // throws a NullPointerException; the empty string falls to default and plays nothing.
        String secondCategory = null == healthPushModel.extra.secondCategory
            ? "" : healthPushModel.extra.secondCategory;
        AppLogger.logInfo(
            LOG_TAG,
            String.format(
                "yiYaoPushLogan point:播放声音 msgTaskId:%s volume:%s secondCategory:%s",
                msgTaskId, volume, secondCategory));
        // Codes 203 to 206 map to sound types 0 to 3. Each remind count is read from shared
        // settings with its own default. For example, "204" with no stored count yields the
        // default 0, so playAlertSound returns silently, while "203" defaults to 1 and plays once.
        switch (secondCategory) {
          case "203":
            playAlertSound(
                0,
                ImNotificationSettings.getSharedIntValue(
                    "yiyao_im_message_order_remind_count_new", 1),
                "您有新的示例药房快递订单，请及时处理");
            break;
          case "204":
            playAlertSound(
                1,
                ImNotificationSettings.getSharedIntValue(
                    "yiyao_im_message_order_remind_count_received", 0),
                "您有示例药房快递订单用户已确认收货，请关注");
            break;
          case "205":
            playAlertSound(
                2,
                ImNotificationSettings.getSharedIntValue(
                    "yiyao_im_message_order_remind_count_refund", 1),
                "您有示例药房快递订单用户申请退款，请及时处理");
            break;
          case "206":
            playAlertSound(
                3,
                ImNotificationSettings.getSharedIntValue(
                    "yiyao_im_message_order_remind_count_agree_refund", 0),
                "您有示例药房快递订单退款成功，请关注");
            break;
          default:
            break;
        }
      }

      if (ImNotificationSettings.isVibrationRemindEnabled() &&
          ImNotificationSettings.isOrderVibrationRemindEnabled()) {
        AppLogger.logInfo(
            LOG_TAG, String.format("yiYaoPushLogan point:播放震动 msgTaskId:%s", msgTaskId));
        ImSoundUtils.vibrate(application, 1000L);
      }

      // The banner also requires isReminder, so an order push with the switch on can still show no
      // banner.
      if (ImNotificationSettings.isOrderSystemNotificationEnabled() &&
          healthPushModel.isReminder()) {
        AppLogger.logInfo(
            LOG_TAG, String.format("yiYaoPushLogan point:弹出通知横幅 msgTaskId:%s", msgTaskId));
        showReminderBanner(application, healthPushModel);
      }
    } else if (healthPushModel.isTicketMsg()) {
      AppLogger.logInfo(
          LOG_TAG,
          String.format(
              "yiYaoPushLogan point:获取开关状态 msgTaskId:%s main_ringtone:%s main_vibration:%s",
              msgTaskId,
              ImNotificationSettings.isRingtoneRemindEnabled(),
              ImNotificationSettings.isVibrationRemindEnabled()));

      // Ticket messages check only the main ringtone switch. They never vibrate or show a banner,
      // and they speak fixed text through TTS instead of playAlertSound.
      if (ImNotificationSettings.isRingtoneRemindEnabled()) {
        int volume = ImSoundUtils.computeVolumeLevel(application);
        String secondCategory = null == healthPushModel.extra.secondCategory
            ? "" : healthPushModel.extra.secondCategory;
        AppLogger.logInfo(
            LOG_TAG,
            String.format(
                "yiYaoPushLogan point:播放声音 msgTaskId:%s volume:%s secondCategory:%s",
                msgTaskId, volume, secondCategory));
        // Only codes "1", "2" and "4" speak, as TTS types 0 to 2; any other code, including "3",
        // is silent.
        switch (secondCategory) {
          case CATEGORY_SERVICE_NEW:
            SoundManager.playTTSSound(
                0,
                "您有新的服务工单，请及时处理",
                true);
            break;
          case CATEGORY_SERVICE_TIMEOUT:
            SoundManager.playTTSSound(
                1,
                "您有一个服务工单即将超时，请及时处理",
                true);
            break;
          case CATEGORY_SERVICE_COMPLAINT:
            SoundManager.playTTSSound(
                2,
                "您有新的待申诉服务工单，请及时处理",
                true);
            break;
          default:
            break;
        }
      }
      // Returns so that ticket messages are never passed to sendPushMessage.
      return;
    } else {
      // All other messages are gated by the main switches combined with the platform-specific
      // switches.
      AppLogger.logInfo(
          LOG_TAG,
          String.format(
              "yiYaoPushLogan point:获取开关状态 msgTaskId:%s main_ringtone:%s main_vibration:%s "
                  + "platform_banner:%s platform_ringtone:%s platform_vibration:%s",
              msgTaskId,
              ImNotificationSettings.isRingtoneRemindEnabled(),
              ImNotificationSettings.isVibrationRemindEnabled(),
              ImNotificationSettings.isPlatformSystemNotificationEnabled(),
              ImNotificationSettings.isPlatformRingtoneRemindEnabled(),
              ImNotificationSettings.isPlatformVibrationRemindEnabled()));

      if (ImNotificationSettings.isRingtoneRemindEnabled() &&
          ImNotificationSettings.isPlatformRingtoneRemindEnabled()) {
        AppLogger.logInfo(
            LOG_TAG,
            String.format(
                "yiYaoPushLogan point:播放声音 msgTaskId:%s volume:%s",
                msgTaskId, ImSoundUtils.computeVolumeLevel(application)));
        // Uses the same fixed sound 20 as the other-category path.
        SoundManager.playSound(20);
      }

      if (ImNotificationSettings.isVibrationRemindEnabled() &&
          ImNotificationSettings.isPlatformVibrationRemindEnabled()) {
        AppLogger.logInfo(
            LOG_TAG, String.format("yiYaoPushLogan point:播放震动 msgTaskId:%s", msgTaskId));
        ImSoundUtils.vibrate(application, 1000L);
      }

      if (ImNotificationSettings.isPlatformSystemNotificationEnabled() &&
          healthPushModel.isReminder()) {
        AppLogger.logInfo(
            LOG_TAG, String.format("yiYaoPushLogan point:弹出通知横幅 msgTaskId:%s", msgTaskId));
        showReminderBanner(application, healthPushModel);
      }
    }

    // Reached only by the order path and the final else path.
    HealthIMFlutterBroadcast.sendPushMessage(healthPushModel);
  }

  /**
   * 显示通知弹框在系统通知栏上
   */
  private void showReminderBanner(Context context, HealthPushModel healthPushModel) {
    // Guards against a null model.
    if (healthPushModel == null) {
      return;
    }

    // A non-empty detailUrl becomes the VIEW intent's data; otherwise tapping the banner opens the
    // app's launch activity.
    Intent intent = new Intent(Intent.ACTION_VIEW);
    if (healthPushModel.extra != null && !TextUtils.isEmpty(healthPushModel.extra.detailUrl)) {
      intent.setData(Uri.parse(healthPushModel.extra.detailUrl));
    } else {
      intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }
    // The caller passes the Application context, and starting an activity from a non-Activity
    // context requires FLAG_ACTIVITY_NEW_TASK.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    if (random == null) {
      random = new Random();
    }
    // Draws a random id in [0, 123456789) so separate banners usually get distinct ids; two draws
    // of the same value can still coincide.
    int notifyId = random.nextInt(123456789);
    ImNotifier.showNotification(intent, healthPushModel.title, healthPushModel.content, notifyId);
  }

  /**
   * A remindCount of zero or less plays nothing. Otherwise the sound type, repeat count and spoken
   * text are passed to SoundManager.playSound, with true and two nulls for the remaining
   * arguments.
   */
  private void playAlertSound(int soundType, int remindCount, String specialVioceText) {
    if (remindCount <= 0) {
      return;
    }
    SoundManager.playSound(
        soundType, remindCount, true, specialVioceText, null, null);
  }
}
