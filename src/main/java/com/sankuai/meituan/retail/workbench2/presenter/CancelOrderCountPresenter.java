/*
 * Shows how many of today's refund-type orders appeared since the count was last saved for the
 * current store. loadCancelCount first drops saved counts whose timestamp is not the server's
 * today. It then counts matching orders through OrderCountLoader and passes the view the
 * difference from the saved per-store count. saveCancelCount stores the last loaded total with a
 * timestamp, so calling it after a load makes the next load start from zero new orders. Filter
 * menu items are added on each attachView.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;
import com.sankuai.meituan.retail.common.arch.mvp.ValueBox;
import com.sankuai.meituan.retail.common.poi.MenuConfig;
import com.sankuai.meituan.retail.workbench2.OrderCountLoader;
import com.sankuai.meituan.retail.workbench2.common.OrderQueries;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class CancelOrderCountPresenter extends BasePresenter2<WorkbenchContract.CancelCountView> implements WorkbenchContract.CancelCountBaseView {

	public static final String KEY_ORDER_CANCEL_COUNT = "key_order_cancel_count";

	public static final String KEY_ORDER_CANCEL_COUNT_TIME = "key_order_cancel_count_time";

	public static final String KEY_FILTER = "filter";


	public static final String KEY_DATE = "date";


	static {
		Paladin.record(1553910046434200037L);
	}

	public List<MenuConfig> filterItems;

	/**
	 * Last non-zero total from loadCancelCount, which saveCancelCount persists. It stays 0 until a
	 * load returns a non-zero count while store info is known.
	 */
	public int cancelCount;

	public static final int FILTER_ALL = 0;
	public static final int FILTER_CANCELLED = 1;


	public CancelOrderCountPresenter() {
		filterItems = new ArrayList<>();
	}

	@Override
	public final void attachView(WorkbenchContract.CancelCountView view, @Nullable Bundle savedInstanceState) {
		super.attachView(view, savedInstanceState);
		addFilterItems();
	}

	private void addFilterItems() {
		filterItems.add(new MenuConfig("全部", 0));
		filterItems.add(new MenuConfig("已取消", 0));
	}

	private List<MenuConfig> getFilterItems() {
		return filterItems;
	}


	public final void loadCancelCount(Date currentDay) {
		// Saved counts whose timestamp is not the server's today are cleared, so the first load of
		// a day subtracts nothing and shows the full total; a missing timestamp reads as 0.
		if (!TimeUtil2.isSameDayAsServer(SpManager.getInstance().getLong(KEY_ORDER_CANCEL_COUNT_TIME, 0))) {
			SpManager.getInstance().clearFile(KEY_ORDER_CANCEL_COUNT);
		}
		// A null or non-today date skips the query and shows 0, posted to the UI thread and only
		// if a view is still attached.
		if (currentDay == null || !TimeUtil2.isSameDayAsServer(currentDay.getTime())) {
			ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
				@Override
				public void run() {
					if (view != null) {
						view.showCancelCount(FILTER_CANCELLED, 0);
					}
				}
			});
			return;
		}
		OrderQueries.OrderQuery query = OrderQueries.dayQuery(TimeUtil2.getTodayMonthDay(), 14);
		//追加退款类型过滤条件
		query.where += String.format("and refundType in ('%s', '%s', '%s', '%s', '%s')", Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3), Integer.valueOf(4), Integer.valueOf(5));
		PresenterManager.getInstance().attach(new OrderCountLoader(), query, new ModelCallback<ValueBox<Integer>>(this) {
			@Override
			public final void handleResult(@NonNull ValueBox<Integer> model) {
				AppLogger.logDebug("sqllll", "count:" + model.value);
				if (model.value == null) {
					view.showCancelCount(FILTER_CANCELLED, 0);
					return;
				}
				PoiInfo info = PoiManager.getInstance().getPoiInfo();
				int count = model.value;
				// Worked example: 7 matching orders with 4 saved for this store shows 3. A zero
				// count or missing store info shows 0 and leaves cancelCount unchanged.
				if (info != null && count != 0) {
					cancelCount = count;
					int lastOrderCancelCount = SpManager.getInstance().getIntValue(KEY_ORDER_CANCEL_COUNT, info.wmPoiId, 0);
					view.showCancelCount(FILTER_CANCELLED, count - lastOrderCancelCount);
				} else {
					view.showCancelCount(FILTER_CANCELLED, 0);
				}
			}

			@Override
			public final void handleComplete() {
			}
		});
	}

	/**
	 * Records the current total and the server time; with no store info nothing is written.
	 */
	public final void saveCancelCount() {
		PoiInfo info = PoiManager.getInstance().getPoiInfo();
		if (info == null) {
			return;
		}
		SpManager.getInstance().putIntValue(KEY_ORDER_CANCEL_COUNT, info.wmPoiId, cancelCount);
		SpManager.getInstance().putLong(KEY_ORDER_CANCEL_COUNT_TIME, TimeUtil2.getServerTimeMillis());
	}

}
