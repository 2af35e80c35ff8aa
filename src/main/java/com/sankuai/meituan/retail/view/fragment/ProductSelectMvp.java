package com.sankuai.meituan.retail.view.fragment;

import android.arch.lifecycle.LifecycleOwner;
import android.support.v4.app.FragmentActivity;

import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.view.adapter.ProductSelectAdapter;

/**
 * Contract between ProductSelectPresenter and the product picking list (ProductSelectFragment):
 * the view methods carry the names ProductSelectFragment implements.
 */
public interface ProductSelectMvp {

    interface ProductSelectView extends ViewHost {

        ProductSelectAdapter getAdapter();

        void setProductAdapter(ProductSelectAdapter adapter);

        void stopRefreshing();

        void stopLoadingMore();

        void setNoMoreData(boolean noMoreData);

        void toggleProgress(boolean show);

        FragmentActivity getHostActivity();

        /**
         * The page's network tag, also used as the request tag of its searches.
         */
        String getPageName4();

        String getTitle();

        LifecycleOwner getLifecycleOwner();
    }

    /**
     * Presenter side, driven by the list's pull-down (refresh) and pull-up (loadMore).
     */
    interface ProductSelectContract {

        void refresh(boolean showProgress);

        void loadMore(boolean showProgress);

        void setLoadMoreEnabled(boolean enabled);

        void setRefreshEnabled(boolean enabled);
    }
}
