/*
 * Adapts the order module to the IOrder interface, mostly by forwarding each call to a static
 * helper, singleton or repository. Count observers wrap subjects held by OrderRepository, keeping
 * only the newest value and delivering it on the main thread. The entry fragment is chosen from a
 * debug preference first, then the dynamic downgrade config, and is built as a Flutter route
 * fragment from a URI. Order-info lookups read one of two local tables, chosen by
 * OrderGrayManager's isNotRetail flag, and fall back to a network request. The only instance state
 * is pollingPaused, which gates setCurrentTab's timer jobs and is what isSelectionMode reports.
 */
package com.sankuai.wme.order;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.sankuai.meituan.meituanwaimaibusiness.bean.order.OrderDbUtils;
import com.sankuai.meituan.meituanwaimaibusiness.bean.record.OrderFingerPrintUtils;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.SettlementDialog;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.model.CompensateSPModel;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter.OrderUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderBroadcasts;
import com.sankuai.meituan.meituanwaimaibusiness.modules.pay.controller.RefundOrderCounter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.reminder.ReminderManager;
import com.sankuai.meituan.meituanwaimaibusiness.sharkpush.SharkPushDispatcher;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.meituanwaimaibusiness.util.ContactHelper;
import com.sankuai.meituan.meituanwaimaibusiness.util.OrderDialogFragment;
import com.sankuai.meituan.meituanwaimaibusiness.util.OrderNotificationUtil;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.mtflutter.mt_flutter_route.container.FlutterRouteFragment;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.OrderRingRecordUtil;
import com.sankuai.wme.data.OrderRepository;
import com.sankuai.wme.data.syncreason.SyncReasonsApi;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.im.IMProvider;
import com.sankuai.wme.order.common.db.CommonOrderDBHelper;
import com.sankuai.wme.order.common.query.CommonOrderManager;
import com.sankuai.wme.order.gray.SecondGrayManager;
import com.sankuai.wme.order.horn.OrderDynamicDowngradeConfig;
import com.sankuai.wme.order.horn.OrderHornManager;
import com.sankuai.wme.order.plugins.external.OrderFlutterPlugin;
import com.sankuai.wme.order.sound.OrderSoundHelper;
import com.sankuai.wme.order.today.logistic.CancelLogisticsReasonsActivity;
import com.sankuai.wme.order.view.OrderManagerFlutterFragment;
import com.sankuai.wme.orderapi.CustomerDisplay;
import com.sankuai.wme.orderapi.IOrder;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.OrderOperations;
import com.sankuai.wme.orderapi.ProgressView;
import com.sankuai.wme.orderapi.RefreshableIntentHandler;
import com.sankuai.wme.orderapi.SimpleIntentHandler;
import com.sankuai.wme.orderapi.bean.GetPrivateInformation;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.SettleDynamicVO;
import com.sankuai.wme.orderapi.bean.common.CommonOrderTable;
import com.sankuai.wme.orderapi.bean.common.IMOrderInfo;
import com.sankuai.wme.orderapi.bean.common.IMOrderInfoFactory;
import com.sankuai.wme.orderapi.bean.common.OrderGrayManager;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.polling.PollingUtil2;
import com.sankuai.wme.printer.PrintConfig;
import com.sankuai.wme.printer.group.PrinterHelper;
import com.sankuai.wme.push.PushMessage;
import com.sankuai.wme.raptor.OrderReceiveMetrics;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ConvertUtils;
import com.sankuai.wme.utils.ObjectIdentity;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Instances carry no state besides pollingPaused, so any two instances behave the same except for
 * that flag.
 */
public class OrderAdapterManager implements IOrder {
	public static final String TAG = "OrderAdapterManager";

	@Override
	public String getOrderTag() {
		// The tag is the current web host, so it changes whenever HostHelper's host changes; it is
		// not the TAG constant.
		return HostHelper.getWebHost();
	}

	/**
	 * Starts false. Inside this class it is written only by setAutoRefresh, and only in debug
	 * mode. Because the field is public, other code can also set it.
	 */
	public boolean pollingPaused = false;

	@NonNull
	@Override
	public OrderOperations getOrderOperations() {
		// The shared OrderServiceImpl singleton serves as the operations object, so every caller
		// gets the same instance.
		return OrderServiceImpl.getInstance();
	}

	@Override
	public Fragment getOrderFragment() {
		return createEntryFragment();
	}

	@Override
	public Fragment getOrderAutoAccept() {
		return IMProvider.getIM().getFragment();
	}

	@Override
	public void showFragmentWithIntent(Fragment fragment, Intent intent) {
		// A fragment that is not a SimpleIntentHandler ignores the intent without any error.
		if (fragment != null && fragment instanceof SimpleIntentHandler) {
			SimpleIntentHandler intentHandler = (SimpleIntentHandler) fragment;
			intentHandler.handleIntent(intent);
		}
	}

	@Override
	public void requestAction(String tag, ResponseSubscriber<BaseResponse> subscriber) {
		SyncReasonsApi.fetchReasons(tag, subscriber);
	}

	@Override
	public void setFragments(List<Fragment> fragments) {
		// A null list means there is nothing to scan.
		if (fragments == null) {
			return;
		}
		for (Fragment fragment : fragments) {
			// Only direct children of SimpleIntentHandler fragments are checked. For each
			// ProgressView child, its identity is passed to ObjectIdentity.setBaseUrl before its
			// progress is hidden, so when there are several matches the last one's identity is the
			// value left set.
			if (fragment instanceof SimpleIntentHandler) {
				List<Fragment> childFragments = fragment.getChildFragmentManager().getFragments();
				// This guard keeps a null child list from throwing in the loop.
				if (childFragments != null) {
					for (Fragment child : childFragments) {
						if (child instanceof ProgressView) {
							ObjectIdentity.setBaseUrl(ObjectIdentity.identityOf(child));
							ProgressView progressView = (ProgressView) child;
							progressView.hideProgress();
						}
					}

				}

			}

		}
	}

	@Override
	public void refreshTodayOrders(Fragment fragment) {
		// Only direct children that are RefreshableIntentHandler get refreshData; deeper
		// descendants are not reached.
		if (fragment != null && fragment instanceof SimpleIntentHandler) {
			List<Fragment> childFragments = fragment.getChildFragmentManager().getFragments();
			if (childFragments != null) {
				for (int i = 0; i < childFragments.size(); i++) {
					if (childFragments.get(i) instanceof RefreshableIntentHandler) {
						((RefreshableIntentHandler) childFragments.get(i)).refreshData();
					}
				}

			}
		}
	}

	@Override
	public void refresh() {
		// Only uploads order fingerprints; it does not reload any order list.
		OrderFingerPrintUtils.upload();
	}

	@Override
	public void handleLogisticCancel(String message, long orderViewId) {
		ContactHelper.showAutoDismissDialog(message, orderViewId);
	}

	@Override
	public boolean canAccept(Order order) {
		// Accepting is allowed only when OrderUtil reports the order's logistics as complete.
		return OrderUtil.isLogisticsComplete(order);
	}

	/**
	 * orderViewId.hashCode() is passed as the notification id, so orderViewId must be non-null or
	 * this throws NullPointerException.
	 */
	@Override
	public void handleRefundNotice(Context context, String title, String message, int jumpType, int refundType, String orderViewId) {
		// Tapping opens the main page on the page code the push names.
		OrderNotificationUtil.showNotification(context, title, message, orderViewId.hashCode(), jumpType, null, "wm_ntf_sound");
	}

	@Override
	public void notifyStatusChange(int action, String orderViewId, int count) {
		// Only actions 2, 3 and 4 react; any other action does nothing. Sound 90 plays with count
		// and orderViewId as the session. A ring record is saved only when that sound has
		// non-empty text. The order is then updated with code 70000 and the "orderCancelRing"
		// metric is counted.
		if (action == 2
				|| action == 3
				|| action == 4) {
			SoundManager.playSoundWithSessionId(90, count, orderViewId);
			if (!TextUtils.isEmpty(SoundManager.getSoundText(90))) {
				OrderRingRecordUtil.saveRingRecord(90);
			}
			AppLogger.logInfo("订单取消" + count, "订单取消铃声播放");

			OrderApi.getOrderOperations().updateOrder(70000, orderViewId, 0, null);
			OrderReceiveMetrics.reportCount("orderCancelRing", null);
		}
	}

	@Override
	public void updateRefund(int action, String orderViewId, int count, int status, String poiId) {
		// Actions 2 to 4 run the same steps as notifyStatusChange. Actions 7 to 10 play sound 116
		// with status and poiId instead, and skip the ring record and the log. Both branches then
		// update the order with code 70000 and count the same "orderCancelRing" metric. For
		// example, action 8 plays 116, updates and reports, while action 5 does nothing.
		if (action == 2
				|| action == 3
				|| action == 4) {
			SoundManager.playSoundWithSessionId(90, count, orderViewId);
			if (!TextUtils.isEmpty(SoundManager.getSoundText(90))) {
				OrderRingRecordUtil.saveRingRecord(90);
			}
			AppLogger.logInfo("订单取消" + count, "订单取消铃声播放");
			OrderApi.getOrderOperations().updateOrder(70000, orderViewId, 0, null);
			OrderReceiveMetrics.reportCount("orderCancelRing", null);
		} else if (action == 7
				|| action == 8
				|| action == 9
				|| action == 10
		) {
			SoundManager.playSound(116, status, true, poiId, true, null, null);
			OrderApi.getOrderOperations().updateOrder(70000, orderViewId, 0, null);
			OrderReceiveMetrics.reportCount("orderCancelRing", null);
		}
	}

	@Override
	public void handleLogisticMessage(Context context, boolean isPreOrder, long expectDeliveryTime, int logisticsStatus, String title, String message) {
		// The fixed id 10009 is passed for every logistic notice. Only context, title and message
		// reach the notification here.
		OrderNotificationUtil.showNotification(context, title, message, 10009, RouterHelper.DEFAULT_PAGE_CODE, null, "wm_ntf_sound");
	}

	@Override
	public Observable<Integer> observeNewCount() {
		// onBackpressureLatest drops intermediate counts when a subscriber lags and keeps the
		// newest. observeOn moves delivery to the main thread, so UI code can apply the value
		// directly.
		return OrderRepository.getInstance().newOrderCountSubject.asObservable().onBackpressureLatest()
				.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Method names and subjects do not match by name: compensate reads delivering, responsible
	 * reads abnormal, reminder reads pending, refund reads pendingRefund, and abnormal-logistic
	 * reads completed. Check this mapping before relying on a name.
	 */
	@Override
	public Observable<Integer> observeCompensateCount() {
		return OrderRepository.getInstance().deliveringOrderCountSubject.asObservable().onBackpressureLatest()
				.observeOn(AndroidSchedulers.mainThread());
	}

	@Override
	public Observable<Integer> observeResponsibleCount() {
		return OrderRepository.getInstance().abnormalOrderCountSubject.asObservable().onBackpressureLatest()
				.observeOn(AndroidSchedulers.mainThread());
	}

	@Override
	public Observable<Integer> observeReminderCount() {
		return OrderRepository.getInstance().pendingOrderCountSubject.asObservable().onBackpressureLatest()
				.observeOn(AndroidSchedulers.mainThread());
	}

	@Override
	public Observable<Integer> observeRefundCount() {
		return OrderRepository.getInstance().pendingRefundCountSubject.asObservable().onBackpressureLatest()
				.observeOn(AndroidSchedulers.mainThread());
	}

	@Override
	public Observable<Integer> observeAbnormalLogisticCount() {
		return OrderRepository.getInstance().completedOrderCountSubject.asObservable().onBackpressureLatest()
				.observeOn(AndroidSchedulers.mainThread());
	}

	@Override
	public int getNewCount() {
		return OrderRepository.getInstance().getNewOrderNum();
	}

	/**
	 * The pending count comes from the refund counter, and getCancelCount below comes from the
	 * reminder count.
	 */
	@Override
	public int getPendingCount() {
		return RefundOrderCounter.getRefundCount();
	}

	@Override
	public int getCancelCount() {
		return ReminderManager.getReminderCount();
	}

	/**
	 * 根据客户端gray值功能配置使用Flutter版本或者Flap版本
	 */
	private Fragment createEntryFragment() {
		// The returned instance is discarded; only the effects of the call matter here.
		CommonOrderManager.getInstance();
		if (AppEnv.isDebugMode()) {
			// A debug preference overrides the remote config. 0 or 1 gives the Flutter entry
			// without tab flap, 2 gives the flap page, and 3 gives Flutter with
			// orderEntryTabFlap=true. The default -1, or any other value, falls through to the
			// downgrade config.
			int debugEntryFlutterConfig = SpManager.clearObservers().getInt("debugEntryFlutterConfig", -1);
			if (debugEntryFlutterConfig == 0 || debugEntryFlutterConfig == 1) {
				return createEntryFlutterFragment(false);
			} else if (debugEntryFlutterConfig == 2) {
				return createFlapFragment();
			} else if (debugEntryFlutterConfig == 3) {
				return createEntryFlutterFragment(true);
			}
		}
		// A null config, or an OrderEntryCtrl outside 0 to 3, ends in the Flutter entry without
		// tab flap. For example, OrderEntryCtrl=2 returns the flap page, and 7 returns Flutter
		// with false.
		OrderDynamicDowngradeConfig downgradeConfig = OrderHornManager.getDynamicDowngradeConfig();
		if (downgradeConfig != null) {
			AppLogger.logInfo("createOrderManagerFragment" , downgradeConfig.OrderEntryCtrl + "");
		}
		if (downgradeConfig != null) {
			switch (downgradeConfig.OrderEntryCtrl) {
				case 0:
				case 1:
					return createEntryFlutterFragment(false);
				case 2:
					return createFlapFragment();
				case 3:
					return createEntryFlutterFragment(true);
				default:
					return createEntryFlutterFragment(false);
			}
		}
		return createEntryFlutterFragment(false);
	}

	private Fragment createEntryFlutterFragment(boolean orderEntryTabFlap) {
		final FlutterRouteFragment.FlutterRouteFragmentBuilder builder =
				new FlutterRouteFragment.FlutterRouteFragmentBuilder(OrderManagerFlutterFragment.class);
		// Both booleans are appended as the text "true" or "false". isNewOrderStrategy carries the
		// same isNotRetail flag that getOrderInfo uses to pick its table.
		builder.uri =
				Uri.parse("itakeawaybiz://router.example/mtf?mtf_page=order/entry" +
						"&moduleName=waimai_e_flutter_order" +
						"&orderEntryTabFlap=" + orderEntryTabFlap +
             "&isNewOrderStrategy=" + OrderGrayManager.getInstance().isNotRetail()
				);
		return builder.build();
	}

	private Fragment createFlapFragment() {
		final FlutterRouteFragment.FlutterRouteFragmentBuilder builder =
				new FlutterRouteFragment.FlutterRouteFragmentBuilder(OrderManagerFlutterFragment.class);
		// Uses the same fragment class and module name as the Flutter entry, but routes to a flap
		// page id and entry with a minimum flap version. No gray flag is passed.
		builder.uri =
				Uri.parse("itakeawaybiz://router.example/mtf?" +
						"mtf_page=flap" +
						"&flap_id=order_entry" +
						"&flap_entry=OrderEntryPage" +
						"&moduleName=waimai_e_flutter_order" +
						"&flap_min_version=6.26.14"
				);
		return builder.build();
	}

	@Override
	public String getSpModelName() {
		return CompensateSPModel.class.getName();
	}

	@Override
	public List<Order> findOrders(String userId) {
		// The singleton call's result is discarded before each OrderDbUtils read. The same pattern
		// appears in getOrderById, getOrderInfo, getStatusCount and getSelectedOrderIds.
		OrderServiceImpl.getInstance();
		return OrderDbUtils.getOrdersByUserId(userId);
	}

	@Override
	public Order getOrderById(String userId) {
		// The argument is treated as a user id, and the result is that user's latest order, not a
		// lookup by order id.
		OrderServiceImpl.getInstance();
		return OrderDbUtils.getLatestOrderByUser(userId);
	}

	@Override
	public boolean canCancel(Order order) {
		// Only pickType 1 can be cancelled; a null order throws.
		return order.pickType == 1;
	}

	@Override
	public Observable<IMOrderInfo> observeOrderInfo(final String wmOrderViewId) {
		// 订单二期状态
		if (SecondGrayManager.getInstance().isSecondGrayOn()) {
			// The Flutter plugin returns a map that is cast to Map and converted by the factory.
			// Both error and notImplemented call onError(null), so subscribers receive a null
			// Throwable.
			return Observable.create(new Observable.OnSubscribe<IMOrderInfo>() {
				@Override
				public void call(final Subscriber<? super IMOrderInfo> subscriber) {
					OrderFlutterPlugin.findImOrderByID(wmOrderViewId, false, new MethodChannel.Result() {
						@Override
						public void success(@Nullable Object result) {
							subscriber.onNext(IMOrderInfoFactory.createFromMap((Map) result));
							subscriber.onCompleted();
						}

						@Override
						public void error(String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
							subscriber.onError(null);
						}

						@Override
						public void notImplemented() {
							subscriber.onError(null);
						}
					});
				}
			}).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
		} else {
			return Observable.create(new Observable.OnSubscribe<IMOrderInfo>() {
				@Override
				public void call(final Subscriber<? super IMOrderInfo> subscriber) {
					// The local table is tried first. A null result, such as a missing non-retail
					// row, triggers the network request with TAG as the port.
					long orderViewId = ConvertUtils.parseLong(wmOrderViewId);
					IMOrderInfo orderInfo = getOrderInfo(orderViewId);
					if (orderInfo != null) {
						subscriber.onNext(orderInfo);
						subscriber.onCompleted();
					} else {
						// The id string is parsed again here rather than reusing orderViewId; both
						// parses give the same value.
						requestOrderInfo(TAG, AppEnv.getAppContext(), ConvertUtils.parseLong(wmOrderViewId), new ResponseSubscriber<IMOrderInfo>() {

							@Override
							public void onSuccess(@NonNull IMOrderInfo response) {
								onOrderLoaded(response);
							}

							private void onOrderLoaded(@NonNull IMOrderInfo response) {
								subscriber.onNext(response);
								subscriber.onCompleted();
							}

							@Override
							public void handleError(@NonNull ResponseWrapper response) {
								// super.handleError runs before the error is forwarded, so the
								// base handling happens first, then the subscriber gets
								// response.error.
								super.handleError(response);
								subscriber.onError(response.error);
							}
						});
					}
				}
			}).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());

		}
	}

	@Override
	public IMOrderInfo getOrderInfo(long orderViewId) {
		// Non-retail orders come from the common order table as stored JSON, and a missing row
		// returns null. Otherwise the Order row is looked up and transformed.
		if (OrderGrayManager.getInstance().isNotRetail()) {
			CommonOrderTable com = CommonOrderDBHelper.getOrderByViewId(orderViewId);
			if (com != null) {
				return IMOrderInfo.createFromJSON(com.orderInfo);
			}
			return null;
		} else {
			OrderServiceImpl.getInstance();
			Order order = OrderDbUtils.getOrderByViewId(orderViewId);
			return IMOrderInfo.orderTransformOrderInfo(order);
		}
	}

	@Override
	public void init(Application context) {
		// The print config is loaded before the printer reset, which may depend on it.
		PrintConfig.loadPrintConfig(context);
		PrinterHelper.resetPrinterIfNeeded(context);
	}

	@Override
	public void reload() {
		// Only sync timestamps are cleared; order rows are removed only by dropAllTables.
		OrderDbUtils.clearSyncTimestamps();
	}

	@Override
	public void dropAllTables() {
		OrderDbUtils.clearAllOrderData();
	}

	@Override
	public void notifyRemind(String submitType) {
		// Broadcasts a count-changed event tagged with submitType; nothing is counted here.
		OrderBroadcasts.broadcastOrderCountChanged(submitType);
	}

	@Override
	public void updateOrderStatus(Order order, String status) {
		OrderBroadcasts.broadcastOrderChanged(order, status);
	}

	@Override
	public int getStatusCount(String status) {
		OrderServiceImpl.getInstance();
		// The status string is passed as the argument to countValidOrdersByUser.
		return OrderDbUtils.countValidOrdersByUser(status);
	}

	@Override
	public HashSet<String> getSelectedOrderIds() {
		OrderServiceImpl.getInstance();
		return OrderDbUtils.getImValidUserIds();
	}

	@Override
	public void showOrderNotification(Context context, String title, String message, String orderViewId) {
		// Like handleRefundNotice, orderViewId's hash is the id argument, and the jump target is
		// the default page code.
		OrderNotificationUtil.showNotification(context, title, message, orderViewId.hashCode(), RouterHelper.DEFAULT_PAGE_CODE, null, "wm_ntf_sound");
	}

	@Override
	public void confirmAction(Context context, String orderViewIn, String action, Action1<Boolean> subscribe, String title) {
		// The Boolean result of the reminder update is delivered to subscribe.
		ReminderManager.updateReminderStatus(context, orderViewIn, action, subscribe, title);
	}

	@Override
	public void fetchPrivateInfo(Context context, long orderViewId, Action1<GetPrivateInformation> action) {
		OrderUtil.getPrivateInformation(context, orderViewId, action);
	}

	@Override
	public void fetchPrivateInfoWithOptions(Context context,
									  long orderViewId,
									  boolean showProgress,
									  boolean showErrorToast,
									  Action1<GetPrivateInformation> action) {
		OrderUtil.fetchPrivateInformation(context, orderViewId, showProgress, showErrorToast, action);
	}

	@Override
	public void setCurrentTab(int currentTab) {
		// Each call runs the polling timer jobs unless pollingPaused is set.
		if (!pollingPaused) {
			PollingUtil2.runTimerJobs();
		}
	}

	@Override
	public void setAutoRefresh(boolean refresh) {
		// In release builds this call changes nothing.
		if (AppEnv.isDebugMode()) {
			pollingPaused = refresh;
		}
	}

	@Override
	public boolean isSelectionMode() {
		return pollingPaused;
	}

	@Override
	public void setLoading(boolean loading) {
		// true disables shark push dispatching; false enables it again.
		SharkPushDispatcher.setSharkPushDisabled(loading);
	}

	@Override
	public void handlePushWithType(PushMessage pushMessage, int actionType) {
		AppLogger.logInfo("processAsyncAction", "pushMessage: " + pushMessage + "actionType: " + actionType);
		// Null messages, and messages whose originWmPoiId differs from wmPoiId, are dropped after
		// logging.
		if (pushMessage == null || pushMessage.originWmPoiId != pushMessage.wmPoiId) {
			return;
		}
		AppLogger.logInfo("processAsyncAction", "order_id: " + pushMessage.wm_order_view_id);
		Activity activity = ActivityStackTracker.getCurrentActivityIfIncluded();
		// A push needs a live foreground activity; a missing or finishing one ends handling.
		if (activity == null || activity.isFinishing()) {
			return;
		}
		switch (actionType) {
			// Type 1003 reaches processAsyncPush only when the current activity is
			// CancelLogisticsReasonsActivity; otherwise it is a no-op. Other types are only
			// logged.
			case 1003:
				if (activity instanceof CancelLogisticsReasonsActivity) {
					((CancelLogisticsReasonsActivity) activity).processAsyncPush(pushMessage.wm_order_view_id);
				}
				break;
			default:
				AppLogger.logInfo("processAsyncAction", "actionType: " + actionType);
				break;

		}

	}

	@Override
	public void requestOrderInfo(String port, Context context, long orderId, ResponseSubscriber<IMOrderInfo> subscriber) {
		// Only port, orderId and subscriber are passed on; context is not forwarded.
		OrderInfoLoader.loadOrderInfo(port, orderId, subscriber);
	}

	@Override
	public DialogFragment getOrderDialog() {
		return new OrderDialogFragment();
	}

	@Override
	public android.support.design.widget.BottomSheetDialog createSettleDialog(Context context, SettleDynamicVO settleDynamicVO) {
		// Returns whatever bindData returns for the new SettlementDialog.
		return new SettlementDialog(context).bindData(settleDynamicVO);
	}

	@Override
	public void handleSlowOrderPush(PushMessage pushMessage) {
		OrderSoundHelper.handlePushSound(pushMessage);

	}

	@Override
	public boolean isEditing() {
		// Short-circuiting avoids dereferencing a null config: no config yields true, otherwise
		// the enableLocationKeepAlive flag decides.
		return OrderHornManager.getOrderConfig() == null || OrderHornManager.getOrderConfig().enableLocationKeepAlive;

	}

	@Override
	public Observable<List<CustomerDisplay>> queryOrderSummaries(List<String> orderViewIds) {
		// Returns null, so callers must check the result before subscribing.
		return null;
	}
}
