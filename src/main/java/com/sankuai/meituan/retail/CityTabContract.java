/*
 * Declares the view and presenter roles of a tabbed city selector. The view replaces its tabs with
 * a given initially selected position, takes a pager adapter, and exposes its FragmentManager and
 * current city. The presenter supplies the adapter and reports whether its tabs are ready.
 */
package com.sankuai.meituan.retail;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.domain.bean.CityBean;
import com.sankuai.wme.tab.PageTab;

import java.util.List;

public interface CityTabContract {
	interface CityTabView extends ViewHost {
		void clearTabs();

		void setTabs(List<PageTab.TabItem> tabs, int initialPosition);

		void setPagerAdapter(FragmentPagerAdapter adapter);

		FragmentManager getFragmentManager();

		CityBean getCity();
	}

	interface CitySelectPresenterApi extends MarkerInterface {

		FragmentPagerAdapter getPagerAdapter();

		boolean isTabsReady();
	}
}
