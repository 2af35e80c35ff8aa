/*
 * Front door for posting, updating and cancelling notifications; each call picks one of two back
 * ends by device manufacturer. When isHuawei holds, the call goes to HWNotificationUtil along with
 * channel id and importance. Otherwise NotificationUtil receives a shorter argument list without
 * them. Cancelling goes through the shared NotificationProxy singleton, which gets its
 * NotificationManager filled in on demand before the cancel runs as a background task. Most
 * methods first offer the call to PatchProxy and skip their own body when it dispatches.
 */
package com.sankuai.wme.utils;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.NotificationProxy;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.thread.ThreadManager;

/**
 * 通知栏工具类:华为设备交给 HWNotificationUtil,其余机型交给 NotificationUtil
 */

public final class NotificationHelper2 {

    static {
        Paladin.record(6464229936139517540L);
    }

    /**
     * Evaluated once at class load from Build.MANUFACTURER, ignoring case. It cannot change while
     * the process runs, so every routing decision in this class agrees.
     */
    public static final boolean isHuawei = "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER);

    public static NotificationProxy notificationProxy;

    public static void showNotification(Context context, int notificationId,
                                        String title, String text, String contentText, String channelId, int importance) {
        // Primitive arguments are boxed into the array handed to PatchProxy; if it dispatches, the
        // routing below is skipped.
        if (PatchProxy.isSupport(new Object[]{context, new Integer(notificationId), title, text, contentText, channelId, new Integer(importance)}, null, changeQuickRedirect, true, "c275fcd188efdcbb3c3c196a56a231f8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(notificationId), title, text, contentText, channelId, new Integer(importance)}, null, changeQuickRedirect, true, "c275fcd188efdcbb3c3c196a56a231f8");
            return;
        }
        // On the other path channelId and importance are dropped, and NotificationUtil gets only
        // the context, the id and the three texts.
        if (isHuawei) {
            HWNotificationUtil.showSimpleNotification(context, notificationId, title, text, contentText, channelId, importance);
        } else {
            NotificationUtil.showNotification2(context, notificationId, title, text, contentText);
        }
    }

    public static void showNotificationWithIntent(Context context, int notificationId,
                                                  String title, String text, Intent intent, String contentText, String channelId, int importance) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(notificationId), title, text, intent, contentText, channelId, new Integer(importance)}, null, changeQuickRedirect, true, "1dd1279bbaca4bd6f76f16d9db8d85ef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(notificationId), title, text, intent, contentText, channelId, new Integer(importance)}, null, changeQuickRedirect, true, "1dd1279bbaca4bd6f76f16d9db8d85ef");
            return;
        }
        // As in showNotification, only the manufacturer path receives channelId and importance;
        // the intent goes to both.
        if (isHuawei) {
            HWNotificationUtil.showIntentNotification(context, notificationId, title, text, intent, contentText, channelId, importance);
        } else {
            NotificationUtil.showNotificationWithIntent(context, notificationId, title, text, intent, contentText);
        }
    }

    /**
     * 通知栏显示,Intent开启,弹出时带点击动作,但是无声音与震动
     *
     * @param context        上下文
     * @param notificationId 通知栏id
     * @param title          通知栏title, 也可以是null
     * @param text           通知栏中描述, 也可以是null
     * @param intent         点击通知栏打开的intent
     * @deprecated
     */
    @Deprecated
    private static NotificationCompat.Builder buildLegacyNotification(Context context, String title, String text, int notificationId,
                                                                      Intent intent) {
        // Always uses normalChannelId, which NotificationChannelHelper creates with IMPORTANCE_MIN
        // and no sound, whatever the caller passes.
        return NotificationBuilders.createFullBuilder(context, title, text, notificationId, intent, NotificationChannelHelper.ChannelConfig.normalChannelId);
    }

    /**
     * 通知栏显示,Intent开启,弹出时带点击动作
     *
     * @param context        上下文
     * @param notificationId 通知栏id
     * @param title          通知栏title, 也可以是null
     * @param text           通知栏中描述, 也可以是null
     * @param intent         点击通知栏打开的intent
     * @deprecated
     */
    @Deprecated
    public static void showLegacyNotification(Context context, String title, String text, int notificationId,
                                              Intent intent, String contentText, String channelId, int importance) {
        if (PatchProxy.isSupport(new Object[]{context, title, text, new Integer(notificationId), intent, contentText, channelId, new Integer(importance)}, null, changeQuickRedirect, true, "045ad8b8cbf4abe0076a74252d362bbe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, title, text, new Integer(notificationId), intent, contentText, channelId, new Integer(importance)}, null, changeQuickRedirect, true, "045ad8b8cbf4abe0076a74252d362bbe");
            return;
        }
        // Behaves as showLegacyNotificationWithSound with enableSound fixed to true on both paths.
        if (isHuawei) {
            HWNotificationUtil.showLegacyNotificationWithSound(context, title, text, notificationId, intent, true, contentText, channelId, importance);
        } else {
            NotificationUtil.showConditionalNotification(context, title, text, notificationId, intent, true, contentText);
        }
    }

    /**
     * 通知栏显示,Intent开启,弹出时带点击动作,,可选择是否有声音与震动
     *
     * @param context        上下文
     * @param notificationId 通知栏id
     * @param title          通知栏title, 也可以是null
     * @param text           通知栏中描述, 也可以是null
     * @param intent         点击通知栏打开的intent
     * @param enableSound    使能声音与震动
     * @deprecated
     */
    @Deprecated
    public static void showLegacyNotificationWithSound(Context context, String title, String text,
                                                       int notificationId, Intent intent, boolean enableSound, String contentText, String channelId, int importance) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, to fit the PatchProxy
        // argument array.
        if (PatchProxy.isSupport(new Object[]{context, title, text, new Integer(notificationId), intent, new Byte(enableSound ? (byte) 1 : (byte) 0), contentText, channelId, new Integer(importance)}, null, changeQuickRedirect, true, "749bf784ddf6900264646edf2acc6b81", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, title, text, new Integer(notificationId), intent, new Byte(enableSound ? (byte) 1 : (byte) 0), contentText, channelId, new Integer(importance)}, null, changeQuickRedirect, true, "749bf784ddf6900264646edf2acc6b81");
            return;
        }
        // enableSound reaches both paths.
        if (isHuawei) {
            HWNotificationUtil.showLegacyNotificationWithSound(context, title, text, notificationId, intent, enableSound, contentText, channelId, importance);
        } else {
            NotificationUtil.showConditionalNotification(context, title, text, notificationId, intent, enableSound, contentText);
        }
    }


    public static void updateNotification(Context context, int notificationId,
                                          NotificationCompat.Builder builder, @Nullable String category, String title, int importance) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(notificationId), builder, category, title, new Integer(importance)}, null, changeQuickRedirect, true, "50ccdaad19d4a3fb1725863a592b9594", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(notificationId), builder, category, title, new Integer(importance)}, null, changeQuickRedirect, true, "50ccdaad19d4a3fb1725863a592b9594");
            return;
        }
        // The other path ignores title and importance and passes normalChannelId as
        // NotificationUtil's last argument, where the two methods below pass title.
        if (isHuawei) {
            HWNotificationUtil.showBuilderNotification(context, notificationId, builder, category, title, importance);
        } else {
            NotificationUtil.postNotification(context, notificationId, builder, category, NotificationChannelHelper.ChannelConfig.normalChannelId);
        }
    }


    public static void updateNotificationStyled(Context context, int notificationId,
                                                NotificationCompat.Builder builder, @Nullable String category, String title, String content, int importance) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(notificationId), builder, category, title, content, new Integer(importance)}, null, changeQuickRedirect, true, "99ffb4581a488041f94069a9e5774d19", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(notificationId), builder, category, title, content, new Integer(importance)}, null, changeQuickRedirect, true, "99ffb4581a488041f94069a9e5774d19");
            return;
        }
        if (isHuawei) {
            // Only this path receives content and importance; NotificationUtil gets builder,
            // category and title.
            HWNotificationUtil.showBuilderNotificationWithCategory(context, notificationId, builder, category, title, content, importance);
        } else {
            NotificationUtil.postNotification(context, notificationId, builder, category, title);
        }
    }

    /**
     * 展示通知栏,同 #updateNotificationStyled 一致, 华为设备额外传入 channelId。
     */
    public static void updateNotificationWithChannel(Context context, int notificationId,
                                                     NotificationCompat.Builder builder, @Nullable String category, String title, String content, int importance, String channelId) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(notificationId), builder, category, title, content, new Integer(importance), channelId}, null, changeQuickRedirect, true, "7fccb4171eff51f5251b0732b1fbe8b6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(notificationId), builder, category, title, content, new Integer(importance), channelId}, null, changeQuickRedirect, true, "7fccb4171eff51f5251b0732b1fbe8b6");
            return;
        }
        // channelId reaches only the manufacturer path. NotificationUtil receives the same
        // arguments as in updateNotificationStyled, so on other devices the two methods act alike.
        if (isHuawei) {
            HWNotificationUtil.showBuilderNotificationOnChannel(context, notificationId, builder, category, title, content, importance, channelId);
        } else {
            NotificationUtil.postNotification(context, notificationId, builder, category, title);
        }
    }

    /**
     * Makes sure the shared proxy has a manager before queueing the cancel. The lookup goes
     * through the application context, so no Activity is held.
     */
    public static void cancelNotification(int notificationId) {
        // The manager is stored on the NotificationProxy singleton, so this lazy fill also serves
        // every later user of that instance.
        if (NotificationProxy.getInstance().notificationManager == null) {
            //尚未初始化时,从应用上下文获取
            NotificationProxy.getInstance().notificationManager =
                    (NotificationManager) AppEnv.getAppContext().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // Only debug builds stop here; in release builds execution continues and the task is
        // queued anyway.
        if (NotificationProxy.getInstance().notificationManager == null && AppEnv.isDebugMode()) {
            throw new RuntimeException("notificationManager = null plz check");
        }

        // The cancel runs as a BACKGROUND task through ThreadManager instead of on the calling
        // thread.
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new NotificationProxy.CancelNotificationTask(NotificationProxy.getInstance(), notificationId));
    }



    /**
     * 删除频道
     */
    @SuppressWarnings("all")
    private static void cancelNotificationChannel(String channelId) {
        if (PatchProxy.isSupport(new Object[]{channelId}, null, changeQuickRedirect, true, "8899e6f6bab186b283ec1dbcee433251", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{channelId}, null, changeQuickRedirect, true, "8899e6f6bab186b283ec1dbcee433251");
            return;
        }
        // NotificationChannelHelper.deleteChannel tolerates a null manager, so a proxy whose
        // manager was never filled in deletes nothing.
        if(NotificationProxy.getInstance() != null) {
            NotificationChannelHelper.deleteChannel(NotificationProxy.getInstance().notificationManager,channelId);
        }
    }

    /**
     * Shared by every PatchProxy guard in this class as the redirect they test and dispatch
     * through.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
