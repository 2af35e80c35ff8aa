/*
 * Declares a paged list screen. ListView2 receives items as a List<Object> with a boolean flag,
 * shows the current page number and exposes its Context and Lifecycle. ListPresenter offers
 * loadData for a first load and loadMore for further items.
 */
package com.sankuai.meituan.retail.contract;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;

import java.util.List;

public interface PageListContract {

    interface ListView2 extends ViewHost {

        /**
         * 展示列表。
         * @param list
         */
        void showList(List<Object> list, boolean required);

        /**
         * Context and Lifecycle are exposed so a presenter can reach them through the view.
         */
        Context getContext();

        Lifecycle getLifecycle();

        /**
         * 展示页码
         * @param currentPage
         */
        void showPage(int currentPage);
    }


    interface ListPresenter extends MarkerInterface {

        /**
         * 载入数据
         */
        void loadData();

        /**
         * 加载更多
         */
        void loadMore();
    }
}
