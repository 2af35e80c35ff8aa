/*
 * Sets out the shared contract for message-session lists. The presenter answers taps and long
 * presses on an IMSessionUIModel and reports through isEnabled whether it is active. The page
 * shows loading, error, empty or refreshed states, takes an adapter and exposes its title and
 * host. The list and merged-list contracts extend both interfaces.
 */
package com.sankuai.meituan.retail;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.domain.bean.IMSessionUIModel;

/**
 * 消息模块 MVP 契约类
 */
public interface IMSessionContract {

    public interface Presenter extends MarkerInterface {
        /**
         * 会话点击
         */
        void onSessionClick(IMSessionUIModel session);

        /**
         * 会话长按
         */
        void onSessionLongClick(IMSessionUIModel session);

        /**
         * 是否生效
         */
        boolean isEnabled();
    }

    public interface View2 extends ViewHost {
        /**
         * 设置适配器
         */
        void setAdapter(RecyclerView.Adapter adapter);

        /**
         * 获取标题
         */
        String getTitle();

        /**
         * 显示加载动画
         */
        void showLoading();

        /**
         * 隐藏加载动画
         */
        void hideLoading();

        /**
         * 刷新列表
         */
        void refreshList();

        /**
         * 显示出错场景
         */
        void showError(String errorMsg);

        /**
         * 显示空页面
         */
        void showEmpty();

        /**
         * These four accessors return lifecycle types: getLifecycle and getLifecycleOwner use
         * android.arch.lifecycle, while getActivity and getHostActivity both return a
         * FragmentActivity.
         */
        android.arch.lifecycle.Lifecycle getLifecycle();

        FragmentActivity getActivity();

        android.arch.lifecycle.LifecycleOwner getLifecycleOwner();

        FragmentActivity getHostActivity();
    }
}
