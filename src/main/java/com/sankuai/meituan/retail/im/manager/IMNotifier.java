/*
 * Posts IM notifications that open RetailIMMessageTransferActivity. Each public notify method
 * picks a short channel code, builds an Intent carrying chatId and channel plus optional chat or
 * group extras, and chooses a large icon. A URL icon is loaded asynchronously and falls back to a
 * drawable on failure. A drawable icon is decoded at once. Every path ends in showNotification,
 * which uses the fixed id 10014 for both the PendingIntent request code and the notification.
 */
package com.sankuai.meituan.retail.im.manager;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.retail.domain.bean.IMSession;
import com.sankuai.meituan.retail.domain.bean.IMSessionExtend;
import com.sankuai.meituan.retail.im.content.MsgContentFactory;
import com.sankuai.meituan.retail.im.transfer_page.RetailIMMessageTransferActivity;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.im.manager.GrayStrategyManager;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.notification.NotificationHelper;
import com.sankuai.wme.utils.NotificationBuilders;
import com.sankuai.wme.utils.NotificationHelper2;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.session.SessionId;

public final class IMNotifier {

    static {
        Paladin.record(7246846255833752385L);
    }

    public static void postNotification(Intent intent, String title, String content, Bitmap bitmap) {
        showNotification(intent, title, content, bitmap);
    }

    /**
     * 直接发送收到提醒push
     */
    public static void notifyChatMessage(
            String msg,
            long sessionId,
            @Nullable String imageUrl,
            boolean isOnline,
            long cts,
            String chatSceneCode) {

        String title = TextResources.getString(R.string.app_name);
        // Channel 1001 plus isOnline, cts and chatSceneCode go to the transfer page. The title is
        // always the app name, and msg is shown as given.
        Intent intent = buildChatIntent(sessionId, (short) 1001, isOnline, cts, chatSceneCode);
        postNotificationWithUrlIcon(intent, title, msg, imageUrl, Paladin.trace(R.drawable.retail_im_cus_header));
    }

    /**
     * This differs from notifyGroupEvent only in channel code, 1027 against 1029. data must be
     * non-null because its groupIcon is read as the icon URL.
     */
    public static void notifyGroupMessage(String title, String content, long sessionId, SessionId groupId, @NonNull IMSession.GroupExtend data) {
        Intent intent = buildGroupIntent(sessionId, (short) 1027, groupId, data);
        postNotificationWithUrlIcon(intent, title, content, data.groupIcon, Paladin.trace(R.drawable.retail_img_defalut));
    }

    public static void notifyBusinessMessage(IMSessionExtend sessionExtend, IMMessage message) {
        String title = TextResources.getString(R.string.app_name);
        // An empty or null c_name falls back to a default title string. For example, c_name
        // "Store" and display text "hi" give the content "Store:hi".
        String subTitle = TextUtils.isEmpty(sessionExtend.c_name) ? TextResources.getString(R.string.retail_im_bd_default_title) : sessionExtend.c_name;
        String content = subTitle + ":" + MsgContentFactory.buildDisplayText(AppEnv.getAppContext(), message);
        // A transfer intent carries only chatId and channel, with no group extras.
        Intent intent = buildTransferIntent(message.getChatId(), (short) 1016);
        postNotificationWithResIcon(intent, title, content, Paladin.trace(R.drawable.retail_im_bd_header));
    }

    public static void notifyCustomerMessage(String title, String content, long cid) {
        Intent intent = buildTransferIntent(cid, (short) 1038);
        postNotificationWithResIcon(intent, title, content, Paladin.trace(R.drawable.retail_im_cus_header));
    }

    public static void notifyGroupEvent(String title, String content, long sessionId, SessionId groupId, @NonNull IMSession.GroupExtend data) {
        Intent intent = buildGroupIntent(sessionId, (short) 1029, groupId, data);
        postNotificationWithUrlIcon(intent, title, content, data.groupIcon, Paladin.trace(R.drawable.retail_img_defalut));
    }

    public static void notifyOrderMessage(String title, String content, String orderId, long chatId, SessionId sessionId) {
        // The target is set by package and class name, not by a Context. Channel 1159 and order_id
        // are added, but no group or gray extras.
        Intent intent = new Intent();
        intent.setClassName("com.sankuai.meituan.meituanwaimaibusiness",
                "com.sankuai.meituan.retail.im.transfer_page.RetailIMMessageTransferActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("chatId", chatId);
        intent.putExtra("channel", (short) 1159);
        intent.putExtra("order_id", orderId);
        postNotificationWithResIcon(intent, title, content, Paladin.trace(R.drawable.retail_img_defalut));
    }

    /**
     * Passing null for both optional arguments makes buildGroupIntent leave out the sessionId and
     * group_info_key extras.
     */
    private static Intent buildTransferIntent(long id, short channel) {
        return buildGroupIntent(id, channel, null, null);
    }

    private static Intent buildChatIntent(long chatId, short channel, boolean isOnline, long cts, String chatSceneCode) {
        Intent intent = new Intent(AppEnv.getAppContext(), RetailIMMessageTransferActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("chatId", chatId);
        intent.putExtra("channel", channel);
        intent.putExtra("isOnline", isOnline);
        intent.putExtra("cts", cts);
        intent.putExtra("chatSceneCode", chatSceneCode);
        // entranceSource is added only while the gray switch is on, so the receiver must also
        // handle its absence.
        if (GrayStrategyManager.getInstance().isGrayEnabled()) {
            intent.putExtra("entranceSource", "offline_push");
        }
        return intent;
    }

    /**
     * A null groupId or data leaves that extra out entirely; it is not stored as null.
     */
    private static Intent buildGroupIntent(long chatId, short channel, @Nullable SessionId groupId, @Nullable IMSession.GroupExtend data) {
        Intent intent = new Intent(AppEnv.getAppContext(), RetailIMMessageTransferActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("chatId", chatId);
        intent.putExtra("channel", channel);
        if (groupId != null) {
            intent.putExtra("sessionId", groupId);
        }
        if (data != null) {
            intent.putExtra("group_info_key", data);
        }
        return intent;
    }

    private static Intent buildFullChatIntent(long sessionId, short channel, boolean isOnline, long cts, @Nullable SessionId groupId, @Nullable IMSession.GroupExtend data, String chatSceneCode) {
        Intent intent = new Intent(AppEnv.getAppContext(), RetailIMMessageTransferActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("chatId", sessionId);
        intent.putExtra("channel", channel);
        intent.putExtra("isOnline", isOnline);
        intent.putExtra("cts", cts);
        intent.putExtra("chatSceneCode", chatSceneCode);
        if (GrayStrategyManager.getInstance().isGrayEnabled()) {
            intent.putExtra("entranceSource", "offline_push");
        }
        if (groupId != null) {
            intent.putExtra("sessionId", groupId);
        }
        if (data != null) {
            intent.putExtra("group_info_key", data);
        }
        return intent;
    }

    private static void postNotificationWithUrlIcon(final Intent intent, final String title, final String content, @Nullable String imageUrl, @DrawableRes final int defaultBitmapResId) {
        // A null or empty URL skips loading and uses the drawable at once.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageConfig.Builder builder = ImageLoaderConfig.createConfig().load(imageUrl);
            // supportGif lets a GIF URL load here; the callback still posts whatever Bitmap the
            // loader returns.
            builder.supportGif = true;
            // The notification is posted from the callback, after the load finishes, not before
            // this method returns. The parameters are final so the anonymous callback can capture
            // them.
            builder.loadBitmap(new ImageConfig.LoadCallback() {

                @Override
                public final void onLoadSuccess(Bitmap bitmap) {
                    postNotification(intent, title, content, bitmap);
                }

                @Override
                public final void onLoadFailed() {
                    // On a failed load the default drawable is used, so a notification is still
                    // posted.
                    Bitmap bitmap = BitmapFactory.decodeResource(AppEnv.getAppContext().getResources(), defaultBitmapResId);
                    postNotification(intent, title, content, bitmap);
                }
            });
        } else {
            postNotificationWithResIcon(intent, title, content, defaultBitmapResId);
        }
    }

    private static void postNotificationWithResIcon(Intent intent, String title, String content, @DrawableRes int defaultBitmapResId) {
        Bitmap bitmap = BitmapFactory.decodeResource(AppEnv.getAppContext().getResources(), defaultBitmapResId);
        showNotification(intent, title, content, bitmap);
    }

    public static void postTextNotification(Intent intent, String title, String content) {
        // A null large icon makes showNotification skip setLargeIcon, leaving the builder's
        // default.
        showNotification(intent, title, content, null);
    }

    private static void showNotification(Intent intent, String title, String content, @Nullable Bitmap largeIcon) {
        final NotificationCompat.Builder builder = NotificationBuilders.createDefaultBuilder(AppEnv.getAppContext());
        builder.setContentTitle(title).setContentText(content)
                .setContentIntent(PendingIntent.getActivity(AppEnv.getAppContext(), 10014, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }
        // A fixed id of 10014 with the IM tag means each call targets the same notification slot
        // rather than adding a new one.
        NotificationHelper2.updateNotification(AppEnv.getAppContext(), 10014, builder, NotificationHelper.NotificationTag.IM.toString(),
                "msg", 3);
    }
}
