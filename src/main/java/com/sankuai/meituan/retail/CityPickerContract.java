/*
 * Declares the presenter and view roles of a city picker. The presenter owns the list adapter,
 * reports search mode and receives the picked city. The view takes that adapter and exposes its
 * lifecycle owner and hosting activity.
 */
package com.sankuai.meituan.retail;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.domain.bean.CityBean;

public interface CityPickerContract {
	interface CityPickerPresenter extends MarkerInterface {

		boolean isSearchMode();

		void setActivity(FragmentActivity activity);

		void onCityPicked(CityBean city);

		RecyclerView.Adapter getAdapter();
	}

	interface CitySearchView extends ViewHost {
		void setAdapter(RecyclerView.Adapter adapter);

		android.arch.lifecycle.LifecycleOwner getLifecycleOwner();

		FragmentActivity getActivity10();
	}
}
