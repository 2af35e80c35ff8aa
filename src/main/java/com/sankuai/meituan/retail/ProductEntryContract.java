/*
 * Declares the presenter and view interfaces for a product entry page. The presenter exposes spuId
 * and source and is driven through loadData, onActivityResult and release. The view supplies its
 * intent, activity and RecyclerView, can show error or progress states, and can finish with a
 * string.
 */
package com.sankuai.meituan.retail;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;

public interface ProductEntryContract {

	interface ProductEntryPresenter extends MarkerInterface {

		int getView();

		long getSpuId();

		String getSource();

		void loadData();

		void onActivityResult(int requestCode, int resultCode, Intent data);

		void release();
	}

	interface ProductEntryView extends ViewHost {

		void finishActivity(String str);

		Intent getPageIntent();

		FragmentActivity getPageActivity();

		RecyclerView getRecyclerView();

		void onInitRecyclerViewAdapter(RecyclerView.Adapter adapter);

		void showErrorView(boolean show);

		void showNewProgress(boolean show);
	}
}
