/*
 * Builds and posts IM notifications for incoming chat messages, group offline messages and a
 * rights-center recommendation. The three notify methods compose a summary from the message and
 * its Extension and pick a large icon. That icon is a loaded avatar, or a bundled drawable when
 * there is no avatar or loading fails. They pass everything through sendImNotification or
 * showNotificationForTopActivity to postImNotification. Every path needs a current activity from
 * ActivityStackTracker, and nothing is posted when none is tracked or it is finishing. Chat
 * notifications share IM_NOTIFICATION_ID, while the offline and recommendation notifications use
 * their own ids 10021 and 10022.
 */
package com.sankuai.wme.im.utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.im.bean.Extension;
import com.sankuai.wme.im.chat.detail.IMMessageTransferActivity;
import com.sankuai.wme.im.chat.model.IMApi;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.notification.NotificationHelper;
import com.sankuai.wme.orderapi.CustomerDisplay;
import com.sankuai.wme.utils.NotificationBuilders;
import com.sankuai.wme.utils.NotificationHelper2;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.message.bean.IMMessage;

import rx.Subscriber;

public final class ImNotificationHelper {

	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Serves as both the PendingIntent request code and the notification id. Through
	 * FLAG_UPDATE_CURRENT, a newer chat notification rewrites the extras of the pending intent of
	 * an earlier one.
	 */
	private static final int IM_NOTIFICATION_ID = 10014;

	static {
		Paladin.record(6325361475744280064L);
	}

	/**
	 * 发送IM通知
	 *
	 * @param bitmap  通知icon
	 * @param content 通知内容
	 * @param chatId  会话ID
	 * @param channel 通道ID(Business)
	 */
	public static void sendImNotification(Bitmap bitmap, String content, long chatId, short channel, String userId, long peerDxId) {
		showNotificationForTopActivity(bitmap, content, chatId, channel, userId, peerDxId);
	}

	public static void notifyOrderMessage(final Extension extension, final IMMessage message, final short channel) {
        // The order lookup is asynchronous. On error the notification is still sent with a null
        // customer, which falls back to extension.c_name and omits the order number.
        IMApi.queryOrderById(extension.last_order_id).subscribe(new Subscriber<CustomerDisplay>() {
			@Override
			public void onCompleted() {
				// ignored
			}

			@Override
			public void onError(Throwable e) {
				buildOrderNotification(null);
			}

			@Override
			public void onNext(CustomerDisplay customer) {
				buildOrderNotification(customer);
			}

			private void buildOrderNotification(@Nullable CustomerDisplay customer) {
				StringBuilder summary = new StringBuilder();
				// display stays 0 for a null customer or type 0, and then no prefix is added. For
				// example, type 5 puts the im_list_order_num text formatted with 5 before the
				// name.
				int display = 0;
				if (customer != null && customer.type != 0) {
					display = customer.type;
				}
				if (display != 0) {
					summary.append(TextResources.getFormattedString(R.string.im_list_order_num, display));
				}
				// The name from the order takes priority over extension.c_name. The chosen name is
				// masked, and an empty result is replaced by the default client label.
				String nickName = IMUtils2.maskName(customer == null ? extension.c_name : customer.customerName);
				if (TextUtils.isEmpty(nickName)) {
					nickName = TextResources.getString(R.string.im_role_name_client_default);
				}
				summary.append(nickName).append(":").append(IMUtils2.getMessageSummary(message));
				sendImNotification(BitmapFactory.decodeResource(AppEnv.getAppContext().getResources()
						, Paladin.trace(R.drawable.cus_header)), summary.toString(), message.getChatId(), channel, extension.user_id, message.getFromUid());
			}
		});

	}


	public static void notifyBdMessage(final Extension extension, final IMMessage message, final short channel) {
		// The title is computed once and captured by both image callbacks. An empty bd_name falls
		// back to a default label.
		final String title = (TextUtils.isEmpty(extension.bd_name) ? TextResources.getString(R.string.string_bd_name_default) : extension.bd_name)
				+ ":" + IMUtils2.getMessageSummary(message);
		if (!TextUtils.isEmpty(extension.bd_avatar_url)) {
			// The avatar loads asynchronously. Success uses the downloaded bitmap and failure uses
			// the bundled bd_header drawable, so a notification is posted either way.
			com.sankuai.meituan.mtimageloader.config.ImageConfig.ImageRequestBuilder request = ImageLoaderConfig.createConfig().load(extension.bd_avatar_url);
			request.supportGif = true;
			request.loadBitmap(new com.sankuai.meituan.mtimageloader.config.ImageConfig.LoadCallback() {
						@Override
						public void onLoadSuccess(Bitmap bitmap) {
							sendImNotification(bitmap, title, message.getChatId(), channel, extension.user_id, message.getFromUid());
						}

						@Override
						public void onLoadFailed() {
							sendImNotification(BitmapFactory.decodeResource(AppEnv.getAppContext().getResources()
									, Paladin.trace(R.drawable.bd_header)), title, message.getChatId(), channel, extension.user_id, message.getFromUid());
						}
					});
		} else {
			// Without an avatar URL the bundled icon is used at once. Calling
			// showNotificationForTopActivity directly here has the same effect as going through
			// sendImNotification.
			showNotificationForTopActivity(BitmapFactory.decodeResource(AppEnv.getAppContext().getResources()
					, Paladin.trace(R.drawable.bd_header)), title, message.getChatId(), channel, extension.user_id, message.getFromUid());
		}
	}


	public static void notifyCustomerMessage(final Extension extension, final IMMessage message, final short channel) {
		// The customer name gets a leading space only when present. For example, c_name "abc"
		// gives the default label + " abc:" + summary, and an empty one gives label + ":" +
		// summary.
		String name = TextUtils.isEmpty(extension.c_name) ? "" : (" " + extension.c_name);
		final String title = TextResources.getString(R.string.string_bd_name_default)
				+ name + ":" + IMUtils2.getMessageSummary(message);

		if (!TextUtils.isEmpty(extension.c_avatar_url)) {
			com.sankuai.meituan.mtimageloader.config.ImageConfig.ImageRequestBuilder request = ImageLoaderConfig.createConfig().load(extension.c_avatar_url);
			request.supportGif = true;
			request.loadBitmap(new com.sankuai.meituan.mtimageloader.config.ImageConfig.LoadCallback() {
						@Override
						public void onLoadSuccess(Bitmap bitmap) {
							sendImNotification(bitmap, title, message.getChatId(), channel, extension.user_id, message.getFromUid());
						}

						@Override
						public void onLoadFailed() {
							// A failed load here also falls back to bd_header, the same icon as
							// the branch with no URL.
							sendImNotification(BitmapFactory.decodeResource(AppEnv.getAppContext().getResources()
									, Paladin.trace(R.drawable.bd_header)), title, message.getChatId(), channel, extension.user_id, message.getFromUid());
						}
					});
		} else {
			showNotificationForTopActivity(BitmapFactory.decodeResource(AppEnv.getAppContext().getResources()
					, Paladin.trace(R.drawable.bd_header)), title, message.getChatId(), channel, extension.user_id, message.getFromUid());
		}
	}

	/**
	 * 群聊离线通知实现
	 */
	public static void showOfflineMessageNotification(String content, long chatId, short channel) {

		// Group offline notifications follow the same rule as chat notifications: if no activity
		// is tracked, or it is finishing, the notification is dropped.
		Activity activity = ActivityStackTracker.getCurrentActivityIfIncluded();
		if (activity == null || activity.isFinishing()) {
			return;
		}
		final NotificationCompat.Builder builder = NotificationBuilders.createDefaultBuilder(activity);

		final Intent i = new Intent(activity, IMMessageTransferActivity.class);
		i.putExtra("chatId", chatId);
		i.putExtra("channel", channel);
		// Here sessionId is the chat id as text. postImNotification instead derives sessionId from
		// the user id.
		i.putExtra("sessionId", String.valueOf(chatId));

		builder.setContentTitle(AppEnv.getAppContext().getResources().getString(R.string.app_name))
				.setContentText(content)
				.setContentIntent(PendingIntent.getActivity(activity, 10021, i, PendingIntent.FLAG_UPDATE_CURRENT));
		// 10021 is the request code and the notification id, kept apart from IM_NOTIFICATION_ID
		// used by chat notifications.
		NotificationHelper2.updateNotification(activity, 10021, builder,
				NotificationHelper.NotificationTag.IM_GROUP_OFFLINE.toString(), "msg",
				3);
	}


	/**
	 * 推荐通知，点击进入权益中心页
	 */
	public static void showRecommendationNotification(String content) {

		Activity activity = ActivityStackTracker.getCurrentActivityIfIncluded();
		if (activity == null || activity.isFinishing()) {
			return;
		}
		final NotificationCompat.Builder builder = NotificationBuilders.createDefaultBuilder(activity);

		final Intent i = new Intent();
		// Opens the rights center through a URI built from ImConstants.RIGHT_CENTER_PATH, not an
		// explicit class, so whichever activity handles that URI is opened.
		i.setData(Uri.parse("itakeawaybiz://app.example" + ImConstants.RIGHT_CENTER_PATH));
		i.putExtra("pageFrom", 4);

		builder.setContentTitle(AppEnv.getAppContext().getResources().getString(R.string.app_name))
				.setContentText(content)
				.setContentIntent(PendingIntent.getActivity(activity, 10022, i, PendingIntent.FLAG_UPDATE_CURRENT));

		NotificationHelper2.updateNotification(activity, 10022, builder,
				NotificationHelper.NotificationTag.IM.toString(), "recommendation",
				1);

	}

	/**
	 * 以当前栈顶Activity发送IM通知
	 *
	 * @param bitmap  通知icon
	 * @param content 通知内容
	 * @param chatId  会话Id
	 * @param channel 通道号
	 */
	private static void showNotificationForTopActivity(Bitmap bitmap, String content,
													   long chatId, short channel, String userId, long peerDxId) {

		// The current activity may be null here; postImNotification checks it.
		postImNotification(ActivityStackTracker.getCurrentActivityIfIncluded(),
				AppEnv.getAppContext().getResources().getString(R.string.app_name),
				content,
				bitmap,
				chatId,
				channel,
				userId, peerDxId
		);
	}

	private static void postImNotification(Activity activity, String title, String content,
										  @Nullable Bitmap largeIcon, long chatId, short channel, String userId, long peerDxId) {
		// There is no retry or queueing, so a message that arrives with no usable activity
		// produces no notification.
		if (activity == null || activity.isFinishing()) {
			return;
		}
		final NotificationCompat.Builder builder = NotificationBuilders.createDefaultBuilder(activity);

		final Intent i = new Intent(activity, IMMessageTransferActivity.class);
		i.putExtra("chatId", chatId);
		i.putExtra("channel", channel);
		// userId must be empty or numeric. An empty value becomes 0, and any other text goes to
		// Long.parseLong, which throws NumberFormatException for non-digits.
		i.putExtra("userId", TextUtils.isEmpty(userId) ? 0 : Long.parseLong(userId));
		i.putExtra("peerDxId", peerDxId);
		// sessionId comes from MonitorKeys.buildDailyKey with the user id, not the chat id.
		i.putExtra("sessionId", MonitorKeys.buildDailyKey(userId));

		builder.setContentTitle(title)
				.setContentText(content)
				.setLargeIcon(largeIcon)
				.setContentIntent(PendingIntent.getActivity(activity, IM_NOTIFICATION_ID, i, PendingIntent.FLAG_UPDATE_CURRENT));
		NotificationHelper2.updateNotification(activity, IM_NOTIFICATION_ID, builder,
				NotificationHelper.NotificationTag.IM.toString(), "msg",
				3);
	}
}
