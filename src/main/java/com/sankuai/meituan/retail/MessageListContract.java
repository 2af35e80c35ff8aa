package com.sankuai.meituan.retail;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;

/**
 * Contract for a message list with pull-to-refresh, paging and opening a message's detail.
 */
public interface MessageListContract {

    /**
     * Failures are split into a network toast and a server toast. setSelection moves the list to
     * the given position. getMsgType tells the presenter which message type to load.
     */
    interface View2 extends ViewHost {

        /**
         * 是否可以下拉刷新
         */
        void setHeaderRefreshable(boolean enable);

        /**
         * 设置消息列表
         *
         * @param adapter adapter
         */
        void setAdapter(RecyclerView.Adapter adapter);

        /**
         * 获取 tag
         *
         * @return tag
         */
        String getNetTag();

        /**
         * 获取 LifecycleOwner
         *
         * @return lifecycleOwner
         */
        LifecycleOwner getPageLifecycleOwner();

        /**
         * 获取 Activity
         *
         * @return Activity
         */
        Activity getPageActivity();

        /**
         * 获取message type
         *
         * @return message type
         */
        int getMsgType();

        /**
         * 数据加载完毕
         */
        void onLoadComplete();

        /**
         * 网络异常
         */
        void showNetErrorToast();

        /**
         * 服务异常
         */
        void showServerErrorToast();

        /**
         * 跳转到消息列表位置
         *
         * @param position 跳转到的位置
         */
        void setSelection(int position);

        /**
         * 获取 Context
         *
         * @return Context
         */
        Context getContext();
    }

    /**
     * Here getView returns the list adapter. The position given to openDetail is the message's
     * index in the list.
     */
    interface Presenter extends MarkerInterface {

        /**
         * 是否是空页面
         *
         * @return true-空页面
         */
        boolean isEmpty();

        /**
         * 刷新数据
         */
        void refresh();

        /**
         * 加载消息
         */
        void loadMore();

        /**
         * 获取 adapter
         *
         * @return 返回adapter
         */
        RecyclerView.Adapter getView();

        /**
         * 消息体被点击，跳转到消息详情
         *
         * @param context context
         * @param position 消息体位置
         */
        void openDetail(Context context, int position);
    }
}
