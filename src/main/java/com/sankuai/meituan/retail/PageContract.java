package com.sankuai.meituan.retail;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;

/**
 * Contract for a group page whose title, subtitle, url and page type come from the Intent.
 */
public interface PageContract {

    /**
     * setTitleRes takes a string resource id, not text. showToast also takes a gravity for the
     * toast. showDialog takes a title resource id, the content and a url.
     */
    interface View2 extends ViewHost {

        /**
         * 设置 头部标题
         * @param title title 文案id
         */
        void setTitleRes(int title);

        /**
         * 获取Intent存储的Title
         * @return intent 中的Title
         */
        String getTitle();

        /**
         * 获取Intent存储的SubTitle
         * @return intent 中的SubTitle
         */
        String getSubtitle();

        /**
         * 获取Intent存储的url
         * @return intent 中的url
         */
        String getUrl();

        /**
         * 获取 pageType
         * @return 获取 pageType
         */
        int getPageType();

        /**
         * fragment activity
         * @return fragment activity
         */
        FragmentActivity getFragmentActivity();

        /**
         * 获取 Lifecycle
         * @return Lifecycle
         */
        Lifecycle getLifecycle();

        /**
         * 获取 LifecycleOwner
         * @return LifecycleOwner
         */
        LifecycleOwner getLifecycleOwner();

        /**
         * 滚动到指定的位置
         * @param x 滚动到的位置
         * @param y 滚动到的位置
         */
        void scrollTo(int x, int y);

        /**
         * 隐藏加载状态
         */
        void hideLoading();

        /**
         * 显示Toast
         * @param errorMsg 文案
         */
        void showToast(String errorMsg, int gravity);

        /**
         * 显示弹窗
         * @param titleId 标题id
         * @param content 内容
         * @param url     链接
         */
        void showDialog(int titleId, String content,
                        final String url);

        /**
         * 关闭当前view
         */
        void finish();
    }

    /**
     * isLoading reports whether the page is loading. onDismiss dismisses the group and onExpand
     * expands it. onViewClick receives the clicked view.
     */
    interface Presenter extends MarkerInterface {

        /**
         * 获取 view
         */
        void getView();

        /**
         * 是否正在加载页面中
         * @return true-是
         */
        boolean isLoading();

        /**
         * 刷新页面
         */
        void refresh();

        /**
         * 用户点击一些事件
         * @param view view
         */
        void onViewClick(View view);

        /**
         * 解散群
         */
        void onDismiss();

        /**
         * 展开群
         */
        void onExpand();
    }
}
