/*
 * Declares the view and presenter sides of a poster category screen. The view hands out its
 * TabLayout, its ViewPager and the FragmentManager for the pager's pages, and it shows or hides
 * progress. The presenter is given the category list through showCategories.
 */
package com.sankuai.meituan.retail.health.poster.online.contract;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.health.poster.list.RetailHealthShopPosterCategoryVo;

import java.util.List;

public interface PosterCategoryContract {

    interface PosterCategoryView extends ViewHost {

        TabLayout getTabLayout();

        ViewPager getViewPager();

        FragmentManager getPagerFragmentManager();

        /**
         * Default alias that only forwards to showLoadingProgress, so implementers need not
         * override it.
         */
        default void showProgress3() {
            showLoadingProgress();
        }

        void showLoadingProgress();

        void hideProgress();
    }

    interface PosterCategoryPresenter extends MarkerInterface {

        void showCategories(List<RetailHealthShopPosterCategoryVo> categoryVos);

    }
}
