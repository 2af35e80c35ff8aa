/*
 * Declares the contract for a coupon picker page. The view owns the screen states: loading,
 * content, network error and server error pages, pull-to-refresh, paging callbacks, a loading
 * dialog and error toasts. The presenter drives it. refresh reloads the list, selectCoupon records
 * one coupon, and submit or cancel apply or drop that choice. The view also hands over its
 * activity, lifecycle owner and network tag.
 */
package com.sankuai.meituan.retail;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.common.widget.recyclerview.MultiTypeAdapter2;
import com.sankuai.meituan.retail.domain.bean.IMCouponBean;

public interface CouponContract {

    /**
     * The four page methods are alternative states of one screen. The paging callbacks split into
     * three: onRefreshComplete ends a pull-to-refresh, onLoadMoreComplete ends a next-page load,
     * and onLoadPageEnd marks that no further page exists.
     */
    interface View2 extends ViewHost {

        /**
         * 设置是否允许下拉刷新
         *
         * @param enable 是否允许下拉刷新
         */
        void onRefreshEnable(boolean enable);

        /**
         * 显示加载进度
         */
        void showPageLoading();

        /**
         * 显示内容页
         */
        void showContentPage();

        /**
         * 显示网络异常, 附带重试按钮
         */
        void showNetErrorPage();

        /**
         * 显示服务异常, 附带重试按钮
         */
        void showSeverErrorPage();

        /**
         * 设置recycler adapter
         *
         * @param adapter adapter
         */
        void setRecyclerAdapter(RecyclerView.Adapter adapter);

        /**
         * 刷新完成
         */
        void onRefreshComplete();

        /**
         * 已全部加载
         */
        void onLoadPageEnd();

        /**
         * 加载下一页完成
         */
        void onLoadMoreComplete();

        /**
         * 刷新 | 加载时显示loading
         */
        void showLoadDialog();

        /**
         * Counterpart to showLoadDialog; each dialog shown for a refresh or load is expected to be
         * closed through this method.
         */
        void dismissLoadDialog();

        /**
         * tag
         *
         * @return
         */
        String getNetTag();

        /**
         * Activity
         *
         * @return
         */
        Activity getPageActivity();

        /**
         * LifecycleOwner
         *
         * @return
         */
        LifecycleOwner getPageLifecycleOwner();

        /**
         * 网络访问失败
         */
        void showNetErrorToast();

        /**
         * 显示错误toast
         */
        void showErrorToast(String errorMessage);
    }

    /**
     * selectCoupon takes a single IMCouponBean. submit and cancel act on that selection.
     * onActivityResult forwards page results to the presenter.
     */
    interface Presenter extends MarkerInterface {

        /**
         * 初始化 view
         */
        void getView();

        /**
         * 刷新数据
         */
        void refresh();

        /**
         * 初始化adapter
         *
         * @return 初始化好的adapter
         */
        MultiTypeAdapter2 getAdapter();

        /**
         * 选择单个优惠券
         *
         * @param couponBean 优惠券 bean
         */
        void selectCoupon(IMCouponBean couponBean);

        /**
         * 使用优惠券
         */
        void submit();

        /**
         * 取消优惠券使用
         */
        void cancel();

        /**
         * page 回调
         *
         * @param requestCode
         * @param resultCode
         * @param data
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
