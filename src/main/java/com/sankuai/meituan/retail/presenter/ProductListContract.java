package com.sankuai.meituan.retail.presenter;

import android.support.annotation.StringRes;
import android.support.v4.app.FragmentActivity;

import com.sankuai.meituan.retail.modules.exfood.infomointor.data.InfoMonitorRespData;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;

import java.util.List;

/**
 * Contract between the product list screen and its presenter, covering loading, paging, searching,
 * sorting and product monitor data.
 */
public interface ProductListContract {
    /**
     * View side: the presenter calls these to show list data, progress, empty and error states.
     */
    interface View2 {

        /**
         * 通知界面数据加载完成
         */
        void onRequestComplete();

        /**
         * 加载成功以后，设置商品列表数据
         * @param data 商品数据
         * @param isNeedToTop 是否需要滚动到顶部
         * @param page 当前页
         */
        void setProductListData(List<WmProductSpuVo> data, boolean isNeedToTop, int page);

        /**
         * 加载失败的展示
         */
        void setProductListDataFail();

        /**
         * 没有加载到商品的空view
         */
        void showEmptyView();

        /**
         * 展示view隐藏progress
         */
        void hideProgress();

        /**
         * 展示view显示progress
         *
         * @param messageId 提示语Id
         */
        void showProgress(@StringRes int messageId);

        /**
         * 展示view显示progress
         *
         * @param message 提示语内容
         */
        void showProgress(String message);

        /**
         * 展示toast
         *
         * @param messageId 提示语Id
         */
        void showToast(@StringRes int messageId);

        /**
         * @return networkTag
         */
        String getNetWorkTag();

        /**
         * Same signature as in MonitorContract.View2, so a class implementing both contracts needs
         * only one method.
         */
        void onGetProductMonitorList(InfoMonitorRespData data);

        FragmentActivity getFragmentActivity();

        boolean hasFragmentAdded();
    }

    interface Presenter {

        /**
         * 加载商品tab下的全部商品
         */
        void loadProducts();

        /**
         * 执行具体逻辑操作使商品分类选中视图选中position位置的视图
         * @param position 商品分类视图当前选中位置
         */
        void selectTab(int position);

        /**
         * 搜索带有keyword 字段的商品。
         * @param keyword 关键词
         */
        void search(String keyword);

        /**
         * 根据关键词和tag 获取数据
         *
         * @param keyword 关键词
         * @param tag 标签
         */
        void searchWithTag(String keyword, String tag);

        /**
         * 设置排序方式
         * */
        void setSortType(int type);
    }
}
