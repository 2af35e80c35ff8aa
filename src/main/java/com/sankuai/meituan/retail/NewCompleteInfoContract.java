/*
 * Declares the presenter and view interfaces for a complete-info page. The presenter is driven
 * through init, onActivityResult and release. The view hands out its activity and its product
 * RecyclerView, and accepts an adapter, loading, refreshing, submit and empty-view state, a tab
 * index, a header title, a count map, messages and a MagicCubeVerifiedBean result.
 */
package com.sankuai.meituan.retail;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeVerifiedBean;
import com.sankuai.meituan.retail.view.NewCompleteInfoActivity;

import java.util.HashMap;

public interface NewCompleteInfoContract {

	interface NewCompleteInfoPresenter extends MarkerInterface {

		int getView();

		void init();

		void onActivityResult(int requestCode, int resultCode, Intent data);

		void release();
	}

	interface NewCompleteInfoView extends ViewHost {

		NewCompleteInfoActivity getCompleteActivity();

		RecyclerView getProductList();

		void hideLoading();

		void refreshData();

		void setCountMap(HashMap<String, Integer> map);

		void setHeaderTitle(String str);

		void setRecyclerAdapter(RecyclerView.Adapter adapter);

		void setRefreshing(boolean refreshing);

		void setSubmitEnabled(boolean enabled);

		void setTabIndex(int index);

		void showEmptyView(boolean show);

		void showMessage(String str);

		void showVerifyResult(boolean success, MagicCubeVerifiedBean magicCubeVerifiedBean);
	}
}
