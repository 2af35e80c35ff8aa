package com.sankuai.meituan.retail;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.domain.bean.IMGroupSpaceFileBean;

/**
 * Contract for the group-space file list, with paging, refresh and returning a choice to the
 * caller.
 */
public interface GroupSpaceFileContract {

    /**
     * There are two separate indicators. showLoadingProgress covers the whole view, and
     * showNewLoading marks loading of new messages. Each has its own hidden call. loadPageComplete
     * ends one page load, and loadPageEnd means everything is loaded.
     */
    interface View2 extends ViewHost {

        /**
         * 获取 tag
         *
         * @return tag
         */
        String getPageTag();

        /**
         * 获取 LifecycleOwner
         *
         * @return lifecycleOwner
         */
        LifecycleOwner getPageLifecycleOwner();

        /**
         * 设置分类adapter
         *
         * @param adapter adapter
         */
        void setRecyclerViewAdapter(RecyclerView.Adapter adapter);

        /**
         * 页面加载完毕
         */
        void loadPageComplete();

        /**
         * 页面加载的进度展示显示 (整个view转圈)
         */
        void showLoadingProgress();

        /**
         * 关闭加载的进度展示显示
         */
        void hiddenLoadingProgress();

        /**
         * 展示新消息 loading 状态
         */
        void showNewLoading();

        /**
         * 关闭新消息 loading 状态
         */
        void hiddenNewLoading();

        /**
         * 页面加载全部加载完毕
         */
        void loadPageEnd();

        /**
         * 刷新加载结束
         */
        void refreshPageComplete();

        /**
         * 获取群id
         *
         * @return 群 CUid
         */
        long getGroupId();

        /**
         * 结束Activity 并且回传数据
         */
        void finishPageWithResult();

        /**
         * 获取 Activity
         *
         * @return Activity
         */
        Activity getPageActivity();

    }

    /**
     * selectGroup takes the group id. onFileItemClick gets both the clicked view and its file
     * item. loadMore fetches the next page, and refresh starts over.
     */
    interface Presenter extends MarkerInterface {

        /**
         * 刷新数据
         */
        void refresh();

        /**
         * 分类项点击
         *
         * @param view        点击的view
         * @param categoryDto 分类实体
         */
        void onFileItemClick(View view, IMGroupSpaceFileBean.FileItem categoryDto);

        /**
         * 选择的群
         *
         * @param id 群 id
         */
        void selectGroup(long id);

        /**
         * 加载更多数据
         */
        void loadMore();

        /**
         * 获取view
         *
         * @return true false
         */
        boolean isViewAttached();
    }
}
