package com.sankuai.meituan.retail;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;

import java.util.ArrayList;

/**
 * Contract for choosing products by category. The view reports the current category and selection,
 * and the presenter drives the category window, title and page exit.
 */
public interface CategorySelectContract {

    interface View2 extends ViewHost {

        /**
         * 获取当前选中的分类品
         *
         * @return 选中的分类品
         */
        TagValue getCurrentCategory();

        /**
         * 获取 网络访问TAG
         *
         * @return 网络访问TAG
         */
        String getNetWorkTag();

        /**
         * 获取 chatCUid
         *
         * @return chatCUid
         */
        long getChatCUid();

        /**
         * 发送的商品发生变化
         *
         * @param selectSpu 用户选择的商品
         */
        void onSendButtonClickable(ArrayList<WmProductSpuVo> selectSpu);

        /**
         * 展示或隐藏进度条
         *
         * @param dismiss 展示进度条或隐藏进度条
         */
        void showOrDismissProgress(boolean dismiss);

        /**
         * 设置标题
         *
         * @param title       标题
         * @param filterValue 筛选项
         */
        void updateTitle(String title, TagValue filterValue);

        /**
         * 获取 lifecycle owner
         *
         * @return lifecycle owner
         */
        LifecycleOwner getPageLifecycleOwner();

        /**
         * View the category window opened by Presenter.showCategoryWindow is anchored to.
         */
        View getWindowAnchorView();

        /**
         * 获取 Activity
         *
         * @return 返回 Activity
         */
        FragmentActivity getFragmentActivity();

        /**
         * Called when the category window opens. onCategoryWindowClose is its counterpart.
         */
        void onCategoryWindowOpen();

        void onCategoryWindowClose();

        /**
         * Ends the page with a result code and intent for the caller. finishPage ends it without a
         * result.
         */
        void finishWithResult(int code, Intent intent);

        void finishPage();
    }

    /**
     * onCategoryClick receives the TagValue picked in the category window. onActivityResult
     * handles results of pages opened from here.
     */
    interface Presenter extends MarkerInterface {

        /**
         * 初始化
         */
        void init();

        /**
         * 点击事件
         *
         * @param view view
         */
        void onViewClick(View view);

        /**
         * 点击的分类
         *
         * @param view       view
         * @param filterItem 分类选项
         */
        void onCategoryClick(View view, TagValue filterItem);

        /**
         * 页面返回结果
         *
         * @param requestCode request
         * @param resultCode  result
         * @param data        数据
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);

        /**
         * 展示分类窗口 (分类品列表)
         */
        void showCategoryWindow();

        void getView();
    }
}
