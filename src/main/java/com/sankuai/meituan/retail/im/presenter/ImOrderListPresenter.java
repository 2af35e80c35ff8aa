/*
 * Loads one user's order history page by page into a RecyclerView and reports paging state back to
 * the view. attachView reads the user id from the view's intent and builds the use case with the
 * view's network tag. It then shows a progress dialog and requests the first page. Each loadData
 * call sends the current cursor, and the callback merges the returned orders, stores the next
 * cursor and hasMore, and pushes the whole list into the adapter. Results only reach the list once
 * createAdapter has run, and refresh restarts paging from an empty cursor.
 */
package com.sankuai.meituan.retail.im.presenter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.meituan.retail.card2.OrderCardAdapter;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.im.contract.ImContract;
import com.sankuai.meituan.retail.workbench2.usecase.UserOrderHistoryUseCase;
import com.sankuai.wme.baseui.ProgressIndicator;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.ArrayList;
import java.util.List;

public final class ImOrderListPresenter extends BasePresenter2<ImContract.View> implements ImContract.Presenter {
	public static final String EXTRA_USER_ID = "user_id";
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Sentinel user id meaning no usable id came from the intent; loadData stops early while
	 * userId still equals it.
	 */
	public static int UNSET_ID;

	static {
		Paladin.record(8938272908935534592L);
		UNSET_ID = -1;
	}

	/**
	 * Paging cursor sent with each request and replaced by the server's value after every non-null
	 * result; refresh resets it to empty.
	 */
	private String maskDivideOrderId;
	private boolean hasMore;
	private UserOrderHistoryUseCase orderUseCase;
	private long userId;
	/**
	 * Orders accumulated across pages; this same list instance is handed to the adapter on each
	 * update.
	 */
	private List<Order> orders;
	private String networkTag;
	/**
	 * Set only by createAdapter; while it is null, refreshAdapterData skips the update and loaded
	 * orders are kept only in the list.
	 */
	private RecyclerView.Adapter adapter;

	public ImOrderListPresenter() {
		Object[] objArr = new Object[0];
		ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
		// If PatchProxy reports a replacement for this method, the call is dispatched to it and
		// the body below is skipped; the same guard opens every method here.
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "49f01648ebf32d9d0a048c797a380ac1", 6917529027641081856L)) {
			PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "49f01648ebf32d9d0a048c797a380ac1");
			return;
		}
		this.maskDivideOrderId = "";
		this.hasMore = true;
		// userId holds the sentinel until attachView parses the intent.
		this.userId = (long) UNSET_ID;
		this.orders = new ArrayList();
	}

	@Override
	public final void attachView(ImContract.View view, @Nullable Bundle bundle) {
		Object[] objArr = {view, bundle};
		ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e6daf263516cda2b2e2c3b1dc5176e61", 4611686018427387904L)) {
			PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e6daf263516cda2b2e2c3b1dc5176e61");
			return;
		}
		super.attachView(view, bundle);
		// The tag is read before the use case is built, since the use case is constructed with it.
		this.networkTag = view.getNetWorkTag();
		this.orderUseCase = new UserOrderHistoryUseCase(this.networkTag);
		// Must run before loadData, which compares userId against UNSET_ID to decide whether to
		// request anything.
		getView();
		this.view.showProgressDialog();
		loadData();
	}

	private void getView() {
		Object[] objArr = new Object[0];
		ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ae66a88a897dca49129409b86c5f58a3", 4611686018427387904L)) {
			PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ae66a88a897dca49129409b86c5f58a3");
			return;
		}
		// The extra is read under the same key as EXTRA_USER_ID, with UNSET_ID passed as the
		// fallback, so a fallback makes loadData hide the dialog and request nothing.
		this.userId = NumberUtils.parseLong(this.view.getIntent().getStringExtra("user_id"), (long) UNSET_ID);
	}

	@Override
	public final RecyclerView.Adapter createAdapter(Context context, ProgressIndicator progressIndicator) {
		Object[] objArr = {context, progressIndicator};
		ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dd6821de9fc21831ace60e6c16b62d1c", 4611686018427387904L)) {
			return (RecyclerView.Adapter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dd6821de9fc21831ace60e6c16b62d1c");
		}
		// Keeping this reference is what lets refreshAdapterData push each loaded page into the
		// list.
		this.adapter = new OrderCardAdapter(context, 1, true);
		return this.adapter;
	}

	@Override
	public final void loadData() {
		Object[] objArr = new Object[0];
		ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1dff7726d60051e8df18b1305a34759b", 4611686018427387904L)) {
			PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1dff7726d60051e8df18b1305a34759b");
			return;
		}
		// Results are reported through the view, so nothing is requested without one.
		if (this.view == null) {
			return;
		}
		// The dialog shown by attachView is hidden here, because no callback will run to hide it.
		if (this.userId == UNSET_ID) {
			this.view.hiddenProgressDialog();
			return;
		}
		BasePresenter3.PresenterCallback<UserOrderHistoryUseCase.UserOrderHistoryResult> callback = new BasePresenter3.PresenterCallback<UserOrderHistoryUseCase.UserOrderHistoryResult>() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public final void onResult(@NonNull UserOrderHistoryUseCase.UserOrderHistoryResult result) {
				Object[] objArr = {result};
				ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
				if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2288cf3ed9b8bf66d0742b8ad14f1314", 4611686018427387904L)) {
					PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2288cf3ed9b8bf66d0742b8ad14f1314");
					return;
				}
				// A null history ends paging: hasMore becomes false, and orders and the cursor are
				// left as they were.
				if (result.history != null) {
					List<Order> loadedOrders = result.history.orders;
					// An empty page leaves orders untouched, but hasMore and the cursor are still
					// taken from the response. Example: the first call sends "" and gets 20
					// orders, so the list is cleared and then holds 20; the next call sends the
					// returned cursor and 20 more are appended, giving 40.
					if (!CollectionUtils2.isEmpty(loadedOrders)) {
						// an empty cursor means the first page, so the list is replaced
						if (TextStyleUtils.isEmptyOrNull(maskDivideOrderId)) {
							orders.clear();
						}
						orders.addAll(loadedOrders);
					}
					hasMore = result.history.hasMore;
					maskDivideOrderId = result.history.maskDivideOrderId;
					refreshAdapterData();
				} else {
					hasMore = false;
				}
				view.loadFinish(hasMore);
				view.hiddenProgressDialog();
			}

			@Override
			public final void onComplete() {
				Object[] objArr = new Object[0];
				ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
				if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c9f71dd6cbdcab2d4f6edcb564045466", 4611686018427387904L)) {
					PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c9f71dd6cbdcab2d4f6edcb564045466");
					return;
				}
				// Whenever this runs, paging is marked finished and the loading indicators are
				// closed, whatever onResult set before.
				hasMore = false;
				view.loadFinish(false);
				view.hiddenProgressDialog();
			}
		};
		// An empty cursor here asks for the first page.
		UserOrderHistoryUseCase.UserOrdersRequest request = new UserOrderHistoryUseCase.UserOrdersRequest(this.userId, this.maskDivideOrderId);
		this.orderUseCase.execute(request, callback);
	}

	@Override
	public final void refresh() {
		Object[] objArr = new Object[0];
		ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cbc4a605207b0614c40092b3524d1322", 4611686018427387904L)) {
			PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cbc4a605207b0614c40092b3524d1322");
			return;
		}
		// With the cursor empty, the next non-empty result clears orders before adding, so the
		// list is replaced rather than extended.
		this.maskDivideOrderId = "";
		loadData();
	}

	private void refreshAdapterData() {
		Object[] objArr = new Object[0];
		ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1f97f4c8d17ef9414d82182a00ab3844", 4611686018427387904L)) {
			PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1f97f4c8d17ef9414d82182a00ab3844");
			return;
		}
		RecyclerView.Adapter adapter2 = this.adapter;
		// The full accumulated list is passed each time, not only the newest page.
		if (adapter2 != null && (adapter2 instanceof OrderCardAdapter)) {
			((OrderCardAdapter) adapter2).setOrders(this.orders);
		}
	}
}
