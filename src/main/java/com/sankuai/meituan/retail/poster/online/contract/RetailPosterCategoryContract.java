/*
 * Declares the category screen: its view exposes the tab layout, the view pager and the fragment
 * manager for the pager's pages, plus showing and hiding progress, while its presenter is handed
 * the category list to display.
 */
package com.sankuai.meituan.retail.poster.online.contract;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.poster.list.RetailShopPosterCategoryVo;

import java.util.List;

public interface RetailPosterCategoryContract {
    interface CategoryView extends ViewHost {

        TabLayout getTabLayout();

        ViewPager getViewPager();

        FragmentManager getPagerFragmentManager();

        void showLoading();

        void hideProgress();
    }

    interface CategoryPresenter extends MarkerInterface {

        void showCategories(List<RetailShopPosterCategoryVo> categoryList);

    }
}
