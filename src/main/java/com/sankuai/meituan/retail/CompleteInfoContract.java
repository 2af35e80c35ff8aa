/*
 * Declares the MVP contract between a complete-info page and its presenter. The presenter side
 * loads data, saves it, forwards activity results and releases itself. The view side exposes its
 * activity, intent and RecyclerView, and takes an adapter, a title, progress text and error or
 * progress visibility.
 */
package com.sankuai.meituan.retail;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.view.CompleteInfoActivity;

public interface CompleteInfoContract {

	/**
	 * setSpuId is this presenter's only setter, while getView, getCubeId, getSpuId and getState
	 * are read-only queries.
	 */
	interface CompleteInfoPresenter2 extends MarkerInterface {

		int getView();

		long getCubeId();

		long getSpuId();

		boolean getState();

		void loadData();

		void onActivityResult(int requestCode, int resultCode, Intent data);

		void release();

		void saveData();

		void setSpuId(long spuId);
	}

	interface CompleteInfoView extends ViewHost {

		void finishActivityAfterCache(boolean cached);

		CompleteInfoActivity getPageActivity();

		Intent getPagetIntent();

		RecyclerView getRecyclerView();

		void onInitRecyclerViewAdapter(RecyclerView.Adapter adapter);

		void setPageTitle(String str);

		void setTopProgressView(String str);

		void showErrorView(boolean show);

		void showNewProgress(boolean show);
	}
}
