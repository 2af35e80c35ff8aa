/*
 * Declares the view and presenter roles of the city selection screen. The view supplies its
 * activity and a network tag, shows or hides a search-result fragment and takes activity result
 * data. The presenter handles keyword changes, clearing the search, country tag choice, result
 * display and city selection.
 */
package com.sankuai.meituan.retail;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.domain.bean.CityBean;

import java.util.ArrayList;

public interface CitySearchContract {
	interface CitySelectView extends ViewHost {

		FragmentActivity getCurrentPage();

		String getNetTag();

		void showSearchResultFragment();

		void hideSearchResultFragment();

		void activityResultData(Intent data);
	}

	interface ICitySelectPresenter extends MarkerInterface {

		void onCitySelected(CityBean city);

		/**
		 * Results arrive together with the country code they were searched under.
		 */
		void showResults(String countryCode, ArrayList<CityBean> cities);

		boolean isSearching();

		void onSearchCleared();

		void onKeywordChanged(String keyword);

		void onTagSelected(String country);
	}
}
