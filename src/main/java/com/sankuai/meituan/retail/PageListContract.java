/*
 * Describes a paged list page. The presenter reads its intent, starts loading and can switch
 * pull-to-refresh and load-more on or off. The page shows and hides progress, installs the
 * adapter, and signals when a refresh or a load-more finishes and whether a next page exists.
 */
package com.sankuai.meituan.retail;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;

/**
 * 分页列表页面
 */
public interface PageListContract {
    public interface Presenter extends MarkerInterface {
        void handleIntent(Intent intent);
        void start();
        /**
         * 设置刷新功能是否可用
         */
        void setRefreshEnabled(boolean refreshing);
        /**
         * 设置上拉加载更多是否可用
         */
        void setLoadMoreEnabled(boolean loading);
    }
    /**
     * Besides its display calls, the page supplies its Intent and the network tag used to label
     * its requests.
     */
    public interface View2 extends ViewHost {
        //展示进度条
        void showLoading();
        //关闭进度条
        void dismissLoading();
        //初始化RecyclerView的Adapter
        void initRecyclerViewAdapter(RecyclerView.Adapter adapter);
        //刷新完成
        void onRefreshComplete();
        //加载更多完成
        void onLoadMoreComplete();
        //页面结束
        void onLoadPageEnd(boolean hasNextPage);
        //获取当前页面的Intent
        Intent getPageIntent();
        //获取当前页面的网络请求tag
        String getNetworkTag();

    }
}
