/*
 * Connects the views in a CompleteMagicCubeFragment layout to the fragment's fields in ButterKnife
 * style. The constructor looks up each view by id in `source`, stores it on the target and makes
 * the reload button call `reloadData`. `unbind` nulls those fields and detaches the click
 * listener. It must be called once per binding, because a second call throws.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.recyclerpopup.CombinePopupWindowView;
import com.sankuai.meituan.retail.widget.recyclerview.EmptyRecyclerView;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

public class CompleteMagicCubeFragment_ViewBinding implements Unbinder {

	static {
		Paladin.record(3131841248691754181L);
	}

	public CompleteMagicCubeFragment target;

	public View reloadView;

	@UiThread
	public CompleteMagicCubeFragment_ViewBinding(CompleteMagicCubeFragment target, View source) {
		this.target = target;

		// Each lookup throws if the id is missing or the view has another type; the quoted text
		// names the field in that error.
		target.mRecyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'mRecyclerViewGoods'", EmptyRecyclerView.class);
		target.mPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_goods, "field 'mPullToRefreshView'", PullToRefreshView.class);
		target.mErrorView = Utils.findRequiredView(source, R.id.ll_error_view, "field 'mErrorView'");
		target.mRlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mRlLoading'", RelativeLayout.class);
		target.firstCategoryPopup = Utils.findRequiredViewAsType(source, R.id.cpwv_first_category, "field 'firstCategoryPopup'", CombinePopupWindowView.class);
		target.secondCategoryPopup = Utils.findRequiredViewAsType(source, R.id.cpwv_second_category, "field 'secondCategoryPopup'", CombinePopupWindowView.class);
		target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
		reloadView = Utils.findRequiredView(source, R.id.retail_system_error_reload_btn, "method 'reloadData'");
		// The debouncing listener ignores clicks that repeat in quick succession, so one tap
		// triggers at most one reload.
		reloadView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public final void doClick(View view) {
				// Uses the constructor parameter rather than this.target, but unbind removes this
				// listener, so it cannot fire after unbinding.
				target.reloadData();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		CompleteMagicCubeFragment target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Clearing the reference before the fields makes any later unbind hit the check above.
		this.target = null;

		target.mRecyclerViewGoods = null;
		target.mPullToRefreshView = null;
		target.mErrorView = null;
		target.mRlLoading = null;
		target.firstCategoryPopup = null;
		target.secondCategoryPopup = null;
		target.mEmptyView = null;

		// Removing the listener drops the lambda's hold on the fragment along with the view
		// reference.
		reloadView.setOnClickListener(null);
		reloadView = null;
	}
}
