/*
 * Declares the contract between the recommended-product screen's presenter and its view. The
 * presenter loads pages of recommendations, records which products are checked and exposes the
 * selection. The view shows the list, the loading dialog and pull-refresh state, and a bottom line
 * fed with the selected count.
 */
package com.sankuai.meituan.retail.recommend;

import android.arch.lifecycle.Lifecycle;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.model.RecommendProductBean;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCubeVerifiedBean;

import java.util.List;

/**
 * 推荐商品界面需要的数据定义
 */
public interface RecommendContract {

    //最大可提交获选的商品个数
    int MAX_ITEMS = 40;

    //推荐商品列表中一次加载的个数
    int PAGE_SIZE = 20;

    interface Presenter extends MarkerInterface {
        void loadRecommends();

        /**
         * Delivers one loaded page; the request id and page index come with the items so the
         * implementation can tell which load they answer.
         */
        void onRecommendsLoaded(long requestId, int pageIndex, List<RecommendProductBean> recommendProductBeans);

        void setProductChecked(RecommendProductBean bean, boolean isChecked);

        void setMoreClickListener(Runnable runnable);

        RecommendProductBean getSelectedProduct();

        int getView();

        String getTitle();
    }

    interface View2 extends ViewHost {
        void cancelLoadingDialog();

        RetailRecommendCreateActivity getActivity();

        Lifecycle getLifecycle();

        void jumpToEditProductsActivity(RubikCubeVerifiedBean rubikCubeVerifiedBean);

        /**
         * Receives the number of currently selected products.
         */
        void refreshBtmLine(int selectedCount);

        void refreshList(List<Object> dataListItems);

        void showLoadingDialog();

        void stopPullRefresh();
    }
}
