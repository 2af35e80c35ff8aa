/*
 * Pages reminder orders into orderData, using reminderId as a cursor. In reminderMode each page is
 * requested from ReminderUseCase with the cursor; otherwise UnresolvedReminderUseCase is called
 * with no request. A cursor of 0 marks a first page, whose result replaces the list, while later
 * pages are appended. A page of 20 or more reminders counts as having a next page.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.modules.reminder.Reminder;
import com.sankuai.meituan.retail.common.arch.mvp.LongRequest;
import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.workbench2.common.OrderQueries;
import com.sankuai.meituan.retail.workbench2.common.PagedListView;
import com.sankuai.meituan.retail.workbench2.usecase.ReminderUseCase;
import com.sankuai.meituan.retail.workbench2.usecase.UnresolvedReminderUseCase;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.List;

public final class ReminderOrderPagePresenter extends BasePagingPresenter<PagedListView> {

	static {
		Paladin.record(-3310355117773836123L);
	}

	/**
	 * Cursor for the next request: 0 on any load other than load-more, otherwise the reminderId of
	 * the last loaded item.
	 */
	public long reminderId;

	/**
	 * 为 true 时按 reminderId 分页加载提醒单
	 */
	public boolean reminderMode = false;

	@Nullable
	@Override
	public final OrderQueries.OrderQuery getQuery() {
		return null;
	}

	@Override
	public final void onPagingLoadResult(final int pageNum, final PagingLoader.PagingLoadType loadType, final boolean orderStatusFilterFlag) {
		if (loadType == PagingLoader.PagingLoadType.LOAD_MORE) {
			// A load-more with nothing loaded yet sends no request and reports loadPage false at
			// once.
			if (CollectionUtil.isEmpty(orderData.getValue())) {
				loadPage(loadType, false);
				return;
			}
			List<Order> orders = orderData.getValue();
			Order order = orders.get(orders.size() - 1);

			// If the last item is not a Reminder, the cursor keeps its previous value.
			if (order instanceof Reminder) {
				reminderId = ((Reminder) order).reminderId;
			}
		} else {
			reminderId = 0;
		}

		ModelCallback callback = new ModelCallback(this) {
			@Override
			public final void handleResult(@NonNull Object baseModel) {
				UnresolvedReminderUseCase.UnresolvedReminderResult result = (UnresolvedReminderUseCase.UnresolvedReminderResult) baseModel;
				boolean empty = CollectionUtil.isEmpty(result.reminders);
				// The up-to-date toast shows only for an empty refresh outside reminderMode.
				if (empty && !reminderMode && loadType == PagingLoader.PagingLoadType.REFRESH) {
					ToastUtils2.showToast("已是最新数据");
				}
				if (!empty) {
					if (reminderId == 0) {
						orderData.setValue(result.reminders);
					} else {
						// An appended page is dropped if the list is null.
						if (orderData.getValue() != null) {
							orderData.getValue().addAll(result.reminders);
							orderData.setValue(orderData.getValue());
						}
					}

				}else if(reminderId == 0){
					// An empty first page clears the list to null rather than to an empty list.
					orderData.setValue(null);
				}
				// Passes true even for an empty page.
				loadPage(loadType,true);
				//满 20 条时认为还有下一页
				loadingState.setValue(CollectionUtils2.getSize(result.reminders) >= 20);
			}

			@Override
			public final void handleComplete() {
				loadPage(loadType, false);

			}
		};
		if (reminderMode) {
			PresenterManager.getInstance().attach(new ReminderUseCase(ObjectIdentity.identityOf(view.getContext())),new LongRequest(reminderId), callback);
		} else {
			PresenterManager.getInstance().attach(new UnresolvedReminderUseCase(ObjectIdentity.identityOf(view.getContext())), callback);
		}
	}

	private void setReminderMode(boolean reminderMode) {
		this.reminderMode = reminderMode;
	}
}
