/*
 * Shows in-app banner notices from broadcast messages in a single shared PopupWindow pinned to the
 * top of the current foreground Activity, and reports quality and analytics metrics. The flow
 * starts when registerReceiver attaches a ReachNoticeReceiver. That receiver calls
 * dispatchMessage, which leads to processMessage, which parses and validates the JSON and then
 * calls showNotice, which builds the view through createNoticeView. The popupWindow field and the
 * static mainHandler are shared by every path. The 7-second dismissRunnable, the swipe and button
 * listeners, and unregisterReceiver all end in dismissPopup, which nulls popupWindow so that the
 * next showNotice builds a fresh one.
 */
package com.sankuai.meituan.retail;

import com.meituan.robust.ChangeQuickRedirect;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.retail.bean.ReachNoticeItem;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.quality.QualityMonitor;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.view.ReachBaseNoticeView;
import com.sankuai.meituan.retail.view.ReachCommonNoticeView;
import com.sankuai.meituan.retail.view.ReachIMNoticeView;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.baseui.manager.TopTabType;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * 通知管理器
 */
public final class ReachNoticeManager {
	public static ChangeQuickRedirect changeQuickRedirect;

	public static final String TAG = "ReachNoticeManager";

	/**
	 * 横幅通知展示成功率
	 */
	public static final String EVENT_SUCCESS_RATE = "reachNoticeSuccessRate";

	/**
	 * 处理端侧接收到的运营横幅消息的成功率
	 */
	public static final String EVENT_OPERATION_MSG_PROCESS = "reachOperationMsgProcess";

	/**
	 * 横幅通知运营消息的广播Action
	 */
	public static final String ACTION_REACH_NOTICE_MSG = "kRetailReachNoticeMsg";
	/**
	 * 通知type-通用
	 */
	public static final int TYPE_COMMON = 1;
	/**
	 * 通知type-IM消息
	 */
	public static final int TYPE_IM = 2;

	/**
	 * 横幅通知cid
	 */
	public static final String CID_REACH_NOTICE = "c_ixvoza_online_e_ij8pry9a";

	/**
	 * The delay before an unattended banner is dismissed, restarted on every successful
	 * showNotice.
	 */
	public static final long DISMISS_DELAY_MS = 7000l;

	public BroadcastReceiver receiver;

	/**
	 * Holds at most one banner at a time; it is null after any dismissPopup and is created lazily
	 * by showNotice.
	 */
	public PopupWindow popupWindow;

	/**
	 * 主线程Handler，用于处理UI操作
	 */
	public static Handler mainHandler;

	/**
	 * 当前所在tab
	 */
	public TopTabType currentTab = TopTabType.WORKBENCH;

	/**
	 * 自动消失的Runnable
	 */
	public Runnable dismissRunnable = () -> {
		dismissPopup();
	};

	/**
	 * The holder class is initialised only on the first getInstance call, and JVM class
	 * initialisation makes that creation happen once even across threads.
	 */
	private static final class SingletonHolder {
		public static final ReachNoticeManager INSTANCE = new ReachNoticeManager();

		public static ReachNoticeManager getInstance() {
			return INSTANCE;
		}
	}

	public static ReachNoticeManager getInstance() {
		return SingletonHolder.getInstance();
	}

	/**
	 * 供广播接收器转发接收到的消息
	 */
	public static void dispatchMessage(ReachNoticeManager manager, int type, String source, String msgModelStr) {
		// Static entry point that lets the receiver reach the private processMessage without
		// exposing it.
		manager.processMessage(type, source, msgModelStr);
	}

	public void registerReceiver(@NonNull Context context) {
		// The receiver is reused across calls, but each call registers it again with the given
		// context.
		if (receiver == null) {
			receiver = new ReachNoticeReceiver(this);
		}
		final IntentFilter filter = new IntentFilter(ACTION_REACH_NOTICE_MSG);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			// From Android 13 a dynamic receiver must declare its export state, and here only
			// broadcasts from this app are accepted.
			context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			// On older versions, delivery is limited to senders holding this package-scoped
			// permission, passing a null Handler so onReceive runs on the main thread.
			context.registerReceiver(receiver, filter, context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
		}
	}

	public void unregisterReceiver(@NonNull Context context) {
		if (receiver != null) {
			try {
				context.unregisterReceiver(receiver);
			} catch (Exception e) {
				AppLogger.logThrowable(e);
			}

			receiver = null;
		}

		// Unregistering also removes any visible banner, so none outlives the receiver.
		dismissPopup();

		popupWindow = null;
	}

	/**
	 * 处理接收到的横幅通知运营消息
	 */
	private void processMessage(int type, String source, String msgModelStr) {
		// 解析消息
		if (TextUtils.isEmpty(msgModelStr)) {
			AppLogger.logError(TAG, "接收到的msgModelStr为空");
			return;
		}
		// Each exit path reports EVENT_OPERATION_MSG_PROCESS tagged with source: 0 for a parse
		// failure, missing title or content, or a failed show, and 1 when the banner is shown.
		ReachNoticeItem item = null;
		try {
			item =  JsonUtils2.fromJson20(msgModelStr, ReachNoticeItem.class);
		} catch (Exception e) {
			final Map<String, String> errorTags = new HashMap<>();
			errorTags.put("source", source);
			errorTags.put("error", e.getMessage());
			errorTags.put("status", "error");
			QualityMonitor.reportValue(EVENT_OPERATION_MSG_PROCESS, 0, errorTags);
			AppLogger.logExceptionWithTag(TAG, e);
			return;
		}

		// 校验消息
		if (item == null
				||TextUtils.isEmpty(item.getTitle())
				|| TextUtils.isEmpty(item.getContent())
		) {
			final Map<String, String> errorTags = new HashMap<>();
			errorTags.put("source", source);
			errorTags.put("error", "重要字段缺失，title或者content");
			errorTags.put("status", "error");
			QualityMonitor.reportValue(EVENT_OPERATION_MSG_PROCESS, 0, errorTags);
			return;
		}

		// 展示横幅通知
		boolean showSuccess = showNotice(item, type);
		// 上报指标
		if (showSuccess) {
			// 上报成功
			final Map<String, String> errorTags = new HashMap<>();
			errorTags.put("source", source);
			errorTags.put("status", "success");
			errorTags.put("error", "");
			QualityMonitor.reportValue(EVENT_OPERATION_MSG_PROCESS, 1, errorTags);
		} else {
			// 上报展示失败错误
			final Map<String, String> errorTags = new HashMap<>();
			errorTags.put("source", source);
			// Separates a background app, where showNotice returned early, from other display
			// failures such as a missing or finished Activity or a view exception.
			errorTags.put("error", ActivityStackTracker.hasForegroundActivity() ? "横幅通知展示失败" : "App不在前台");
			errorTags.put("status", "error");
			QualityMonitor.reportValue(EVENT_OPERATION_MSG_PROCESS, 0, errorTags);
		}
	}

	/**
	 * 展示IM消息横幅
	 */
	private void showImNotice(ReachNoticeItem item) {
		if (item == null) {
			return;
		}
		showNotice(item, TYPE_IM);

	}

	public final boolean showNotice(@NonNull final ReachNoticeItem item, int type) {
		// 仅允许在App可见的时候展示通知
		if (!ActivityStackTracker.hasForegroundActivity()) {
			AppLogger.logError(TAG, "App不在前台");
			return false;
		}

		// Handler
		if (mainHandler == null) {
			// Created once on the main looper so the dismiss timer runs on the UI thread whatever
			// thread calls showNotice.
			mainHandler = new Handler(Looper.getMainLooper());
		}

		if (popupWindow != null && popupWindow.isShowing()) {
			// A new notice replaces the visible one; dismiss alone keeps the field, so the
			// existing window is reused below.
			popupWindow.dismiss();
		}

		// PopupWindow
		if (popupWindow == null) {
			popupWindow = new PopupWindow();
			popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
			popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
			popupWindow.setAnimationStyle(R.style.retail_popupTopAnim);
		}
		Map<String, String> metricTag = new HashMap<>();
		Activity currentActivity = ActivityStackTracker.getCurrentActivityIfIncluded();
		// Each Activity check below reports EVENT_SUCCESS_RATE as 0 and returns false before
		// anything is shown.
		if (currentActivity == null) {
			metricTag.put("error", "Activity为空");
			metricTag.put("status", "error");
			QualityMonitor.reportValue(EVENT_SUCCESS_RATE, 0, metricTag);
			AppLogger.logError(TAG, "栈顶Activity为空，横幅通知展示失败");
			return false;
		}
		// 校验Activity
		if(currentActivity.isFinishing()) {
			metricTag.put("error", "Activity已结束：" + currentActivity.getClass().getSimpleName());
			metricTag.put("status", "error");
			QualityMonitor.reportValue(EVENT_SUCCESS_RATE, 0, metricTag);
			AppLogger.logError(TAG, "栈顶Activity已结束，横幅通知展示失败");
			return false;
		}
		if(currentActivity.isDestroyed()) {
			metricTag.put("error", "Activity已销毁" + currentActivity.getClass().getSimpleName());
			metricTag.put("status", "error");
			QualityMonitor.reportValue(EVENT_SUCCESS_RATE, 0, metricTag);
			AppLogger.logError(TAG, "栈顶Activity已销毁，横幅通知展示失败");
			return false;
		}
		// 展示View
		try {
			View content = createNoticeView(currentActivity, item, type);
			popupWindow.setContentView(content);
			// Anchored to the decor view with zero offsets, so the full-width banner sits at the
			// very top of the window.
			popupWindow.showAtLocation(currentActivity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
		} catch (Exception e) {
			metricTag.put("error", e.getMessage());
			metricTag.put("status", "error");
			QualityMonitor.reportValue(EVENT_SUCCESS_RATE, 0, metricTag);
			AppLogger.logExceptionWithTag(TAG, "无法显示PopupWindow", e);
			return false;
		}

        // 告警监控
        metricTag.put("error", "");
        metricTag.put("status", "success");
        QualityMonitor.reportValue(EVENT_SUCCESS_RATE, 1, metricTag);

		// 上报查看
		final Map<String, Object> viewProperties = new HashMap<>();
		final long poiId = RestaurantManager.getRetailPoiInfo().getRetailPoiId();
		final String acctId = UserCenter2.getAcctId();
		viewProperties.put("poi_id", poiId);
		viewProperties.put("accout_id", acctId);
		viewProperties.put("msg_id", item.getMsgId());
		// Maps TYPE_COMMON to "0" and TYPE_IM to "1".
		viewProperties.put("push_noti_type", String.valueOf(type - 1));
		AnalyticsHelper.createBuilder(CID_REACH_NOTICE,
				"b_ixvoza_online_e_u6twuq5n_mv",
				viewProperties,
				currentActivity
		).sendView();

		// 重置dismiss的runnable
		mainHandler.removeCallbacks(dismissRunnable);
		// Removing the pending callback first restarts the timer, so a notice shown 5 s after
		// another still gets the full 7000 ms.
		mainHandler.postDelayed(dismissRunnable, DISMISS_DELAY_MS);

		return true;
	}


	public final void dismissPopup() {
		try {
			if (popupWindow != null && popupWindow.isShowing()) {
				// Android 5.0特有处理
				if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
					View contentView = popupWindow.getContentView();
					if (contentView != null && contentView.isAttachedToWindow()) {
						popupWindow.dismiss();
					} else {
						AppLogger.logError(TAG, "Android 5.0特有处理: PopupWindow的视图未附加到窗口管理器，跳过dismiss调用");
					}
				} else {
					popupWindow.dismiss();
				}
			}
		} catch (Exception e) {
			final Map<String, String> errorTags = new HashMap<>();
			errorTags.put("error", e.getMessage());
			errorTags.put("status", "error");
			QualityMonitor.reportValue(EVENT_SUCCESS_RATE, 0, errorTags);
			AppLogger.logExceptionWithTag(TAG, "无法关闭PopupWindow", e);
		} finally {
			// Runs even when dismiss throws, so the next showNotice always builds a new
			// PopupWindow.
			popupWindow = null;
		}
	}


	private View createNoticeView(@NonNull Context context, @NonNull ReachNoticeItem item, int type) {
		final ReachBaseNoticeView contentView;
		// Any type other than TYPE_COMMON, such as 2 or 3, gets the IM layout.
		if (type == TYPE_COMMON) {
			contentView = new ReachCommonNoticeView(context);
		} else {
			contentView = new ReachIMNoticeView(context);
		}
		contentView.setNoticeItem(item);

		// 滑动关闭事件
		contentView.setOnDismissScrollListener(() -> {
			// 上报关闭
			final Map<String, Object> clickProperties = new HashMap<>();
			final long poiId = RestaurantManager.getRetailPoiInfo().getRetailPoiId();
			final String acctId = UserCenter2.getAcctId();
			clickProperties.put("poi_id", poiId);
			clickProperties.put("accout_id", acctId);
			clickProperties.put("msg_id", item.getMsgId());
			clickProperties.put("push_noti_type", String.valueOf(type - 1));
			AnalyticsHelper.createBuilder(CID_REACH_NOTICE,
					"b_shangou_online_e_8j0f16l8_mc",
					clickProperties,
					ActivityStackTracker.getCurrentActivityIfIncluded()
			).sendClick();

			// dismiss
			dismissPopup();
		});

		// 点击按钮事件
		contentView.setOnButtonClickListener(v -> {
			// 上报点击按钮
			final Map<String, Object> clickProperties = new HashMap<>();
			final long poiId = RestaurantManager.getRetailPoiInfo().getRetailPoiId();
			final String acctId = UserCenter2.getAcctId();
			clickProperties.put("poi_id", poiId);
			clickProperties.put("accout_id", acctId);
			clickProperties.put("msg_id", item.getMsgId());
			clickProperties.put("push_noti_type", String.valueOf(type - 1));
			AnalyticsHelper.createBuilder(CID_REACH_NOTICE,
					"b_ixvoza_online_e_u6twuq5n_mc",
					clickProperties,
					ActivityStackTracker.getCurrentActivityIfIncluded()
			).sendClick();
			// dismiss
			dismissPopup();
		});

		// Only the common layout has the extra button; its event always sends push_noti_type "0",
		// which matches TYPE_COMMON.
		if (contentView instanceof ReachCommonNoticeView) {
			((ReachCommonNoticeView) contentView).setOnAllButtonClickListener(v -> {
				// 上报点击全部
				final Map<String, Object> clickProperties = new HashMap<>();
				final long poiId = RestaurantManager.getRetailPoiInfo().getRetailPoiId();
				final String acctId = UserCenter2.getAcctId();
				clickProperties.put("poi_id", poiId);
				clickProperties.put("accout_id", acctId);
				clickProperties.put("msg_id", item.getMsgId());
				clickProperties.put("push_noti_type", String.valueOf(0));
				AnalyticsHelper.createBuilder(CID_REACH_NOTICE,
						"b_ixvoza_online_e_5gj4enzk_mc",
						clickProperties,
						ActivityStackTracker.getCurrentActivityIfIncluded()
				).sendClick();
				// dismiss
				dismissPopup();
			});
		}

		return contentView;
	}
	/**
	 * 设置当前Tab
	 */
	private void setCurrentTab(TopTabType tab) {
		currentTab = tab;
	}

	/**
	 * 获取当前Tab
	 */
	private TopTabType getCurrentTab() {
		return currentTab;
	}
}
