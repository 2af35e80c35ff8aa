/*
 * Reads IM notification preferences from shared storage through StorageUtil, using the application
 * context from AppEnv, and converts the stored strings to typed values. Every boolean switch
 * applies one rule: a null or empty value means enabled, "true" in any letter case means enabled,
 * and any other text means disabled. The volume and integer readers parse the stored text and
 * return a fallback when parsing throws. Nothing is cached in this class, so each call asks
 * storage again.
 */
package com.sankuai.waimai.yiyao.im.utils;

import android.text.TextUtils;

import com.dianping.titans.utils.StorageUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;

/**
 * IM消息通知设置的SharedPreferences键名和获取方法
 */
public final class ImNotificationSettings {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3378302678373421391L);
    }

    /**
     * Storage keys for the general switches and volume; renaming one makes its reader miss values
     * stored under the old name and fall back to the default.
     */
    private static final String IM_MESSAGE_RINGTONE_REMIND = "yiyao_im_message_ringtone_remind";
    private static final String IM_MESSAGE_REMIND_VOLUME = "yiyao_im_message_remind_volume";
    private static final String IM_MESSAGE_VIBRATION_REMIND = "yiyao_im_message_vibration_remind";
    private static final String IM_MESSAGE_CUSTOMER_VIBRATION_REMIND =
            "yiyao_im_message_customer_vibration_remind";

    /**
     * Platform and order messages each have their own system-notification, ringtone and vibration
     * keys, so these switches are read independently of the general ones above.
     */
    private static final String PLATFORM_SYSTEM_NOTIFICATION_KEY =
            "yiyao_im_message_platform_system_notification";
    private static final String PLATFORM_RINGTONE_REMIND_KEY =
            "yiyao_im_message_platform_ringtone_remind";
    private static final String PLATFORM_VIBRATION_REMIND_KEY =
            "yiyao_im_message_platform_vibration_remind";
    private static final String ORDER_SYSTEM_NOTIFICATION_KEY =
            "yiyao_im_message_order_system_notification";
    private static final String ORDER_RINGTONE_REMIND_KEY =
            "yiyao_im_message_order_ringtone_remind";
    private static final String ORDER_VIBRATION_REMIND_KEY =
            "yiyao_im_message_order_vibration_remind";

    /**
     * 获取铃声提醒开关状态
     *
     * @return 是否开启铃声提醒，默认true
     */
    public static boolean isRingtoneRemindEnabled() {
        // When PatchProxy reports support through changeQuickRedirect, its dispatched value is
        // returned and storage is not read; every method in this class starts with this guard.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e0f2e5a3bf6a78c9b66b43a97fff5ceb", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e0f2e5a3bf6a78c9b66b43a97fff5ceb");
        }
        String value = StorageUtil.getSharedValue(AppEnv.getAppContext(), IM_MESSAGE_RINGTONE_REMIND);
        // Defaults to on: null or "" gives true, "TRUE" gives true, while "false", "0" or "yes"
        // give false.
        return TextUtils.isEmpty(value) || "true".equalsIgnoreCase(value);
    }

    /**
     * 获取消息提醒音量
     *
     * @return 提醒音量，默认-1.0
     */
    public static double getRemindVolume() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c8b10f7aa8a04b5d6f06b95927aa169b", 4611686018427387904L)) {
            return (double) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c8b10f7aa8a04b5d6f06b95927aa169b");
        }
        String value = StorageUtil.getSharedValue(AppEnv.getAppContext(), IM_MESSAGE_REMIND_VOLUME);
        // Double.parseDouble throws on null as well as on bad text, and both are caught: a missing
        // value or "loud" gives -1.0, "0.5" gives 0.5, and no range is enforced, so "3" returns
        // 3.0.
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return -1.0;
        }
    }

    /**
     * 获取震动提醒开关状态
     *
     * @return 是否开启震动提醒，默认true
     */
    public static boolean isVibrationRemindEnabled() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2c767eddd3c7ef5bf56ba8da34a57a9c", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2c767eddd3c7ef5bf56ba8da34a57a9c");
        }
        // Reads the general vibration key; the customer and platform vibration switches below are
        // stored apart and do not follow this one.
        String value = StorageUtil.getSharedValue(AppEnv.getAppContext(), IM_MESSAGE_VIBRATION_REMIND);
        return TextUtils.isEmpty(value) || "true".equalsIgnoreCase(value);
    }

    /**
     * 获取横幅通知开关状态
     *
     * @return 是否开启横幅通知，默认true
     */
    public static boolean isBannerNotificationEnabled() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "727e6d8d40c748dea5119b84011c3ca5", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "727e6d8d40c748dea5119b84011c3ca5");
        }
        // The key is an inline literal with a naming pattern unlike the yiyao_im_message_
        // constants, so search for this exact text when tracing where it is stored.
        String value = StorageUtil.getSharedValue(AppEnv.getAppContext(), "Yiyao_BTC_IM_Message_Notification_Banner_Key");
        return TextUtils.isEmpty(value) || "true".equalsIgnoreCase(value);
    }

    /**
     * 获取语音通知开关状态
     *
     * @return 是否开启语音通知，默认true
     */
    public static boolean isVoiceNotificationEnabled() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "26cde2abb1205b84dcb69a82ecc443fe", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "26cde2abb1205b84dcb69a82ecc443fe");
        }
        // Also an inline literal key, read with the same empty-means-on rule as the banner switch.
        String value = StorageUtil.getSharedValue(AppEnv.getAppContext(), "Yiyao_BTC_IM_Message_Notification_Voice_Key");
        return TextUtils.isEmpty(value) || "true".equalsIgnoreCase(value);
    }

    /**
     * 获取消费者消息震动提醒开关状态
     *
     * @return 是否开启消费者消息震动提醒，默认true
     */
    public static boolean isCustomerVibrationRemindEnabled() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e9b172da107f2a7599501be197b91913", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e9b172da107f2a7599501be197b91913");
        }
        // Separate key from the one read by isVibrationRemindEnabled, so one can be off while the
        // other still defaults to on.
        String value = StorageUtil.getSharedValue(AppEnv.getAppContext(), IM_MESSAGE_CUSTOMER_VIBRATION_REMIND);
        return TextUtils.isEmpty(value) || "true".equalsIgnoreCase(value);
    }

    /**
     * 获取平台系统消息开关状态
     *
     * @return 是否开启平台系统消息，默认true
     */
    public static boolean isPlatformSystemNotificationEnabled() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4d5c23c3cdb520adcbf3daee9524efa9", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4d5c23c3cdb520adcbf3daee9524efa9");
        }
        // With nothing stored, all three platform switches report enabled under the shared
        // empty-means-on rule.
        String value = StorageUtil.getSharedValue(AppEnv.getAppContext(), PLATFORM_SYSTEM_NOTIFICATION_KEY);
        return TextUtils.isEmpty(value) || "true".equalsIgnoreCase(value);
    }

    /**
     * 获取平台消息铃声提醒开关状态
     *
     * @return 是否开启平台消息铃声提醒，默认true
     */
    public static boolean isPlatformRingtoneRemindEnabled() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a2104b7f9d360566e6228400d58229ec", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a2104b7f9d360566e6228400d58229ec");
        }
        // Platform ringtone is read apart from isRingtoneRemindEnabled, so turning the general
        // ringtone off leaves this at its own stored or default value.
        String value = StorageUtil.getSharedValue(AppEnv.getAppContext(), PLATFORM_RINGTONE_REMIND_KEY);
        return TextUtils.isEmpty(value) || "true".equalsIgnoreCase(value);
    }

    /**
     * 获取平台消息震动提醒开关状态
     *
     * @return 是否开启平台消息震动提醒，默认true
     */
    public static boolean isPlatformVibrationRemindEnabled() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f13d1daea149787986c7c0b9612a7823", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f13d1daea149787986c7c0b9612a7823");
        }
        String value = StorageUtil.getSharedValue(AppEnv.getAppContext(), PLATFORM_VIBRATION_REMIND_KEY);
        return TextUtils.isEmpty(value) || "true".equalsIgnoreCase(value);
    }

    /**
     * 获取订单消息系统消息开关状态
     *
     * @return 是否开启订单消息系统消息，默认true
     */
    public static boolean isOrderSystemNotificationEnabled() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c9f29099b5717c8438348dcc9b63427e", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c9f29099b5717c8438348dcc9b63427e");
        }
        // Order switches likewise report enabled until a value other than "true" is stored under
        // their own key.
        String value = StorageUtil.getSharedValue(AppEnv.getAppContext(), ORDER_SYSTEM_NOTIFICATION_KEY);
        return TextUtils.isEmpty(value) || "true".equalsIgnoreCase(value);
    }

    /**
     * 获取订单消息铃声提醒开关状态
     *
     * @return 是否开启订单消息铃声提醒，默认true
     */
    public static boolean isOrderRingtoneRemindEnabled() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a80475d149cb25707df7a19aeb4e755c", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a80475d149cb25707df7a19aeb4e755c");
        }
        String value = StorageUtil.getSharedValue(AppEnv.getAppContext(), ORDER_RINGTONE_REMIND_KEY);
        return TextUtils.isEmpty(value) || "true".equalsIgnoreCase(value);
    }

    /**
     * 获取订单消息震动提醒开关状态
     *
     * @return 是否开启订单消息震动提醒，默认true
     */
    public static boolean isOrderVibrationRemindEnabled() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "132fabe06c7af253b1c59a12cb155949", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "132fabe06c7af253b1c59a12cb155949");
        }
        // An empty value stored explicitly counts as on, the same as no value at all.
        String value = StorageUtil.getSharedValue(AppEnv.getAppContext(), ORDER_VIBRATION_REMIND_KEY);
        return TextUtils.isEmpty(value) || "true".equalsIgnoreCase(value);
    }

    /**
     * 获取共享整数值
     *
     * @param key 键名
     * @param defaultValue 默认值
     * @return 整数值
     */
    public static int getSharedIntValue(String key, int defaultValue) {
        // defaultValue is boxed so it can travel with key in the argument array handed to
        // PatchProxy.
        if (PatchProxy.isSupport(new Object[] { key, new Integer(defaultValue) }, null, changeQuickRedirect, true, "aeba1d63b2f1fa640b1308fbdae727f7", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[] { key, new Integer(defaultValue) }, null, changeQuickRedirect, true, "aeba1d63b2f1fa640b1308fbdae727f7");
        }
        // Unlike the switches, the caller names the key and supplies the fallback.
        String value = StorageUtil.getSharedValue(AppEnv.getAppContext(), key);
        try {
            // Integer.parseInt takes only plain decimal text with an optional sign: "12" gives 12,
            // but null, "", " 12", "12.0" or "2147483648" (past int range) throw and return
            // defaultValue.
            return Integer.parseInt(value);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
