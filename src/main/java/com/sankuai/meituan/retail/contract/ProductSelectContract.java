package com.sankuai.meituan.retail.contract;

import android.arch.lifecycle.Lifecycle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.domain.bean.ProductItemBean;
import com.sankuai.meituan.retail.domain.usecase.KaAndHotSaleCountUseCase;
import com.sankuai.meituan.retail.domain.usecase.RecommendProductsUseCase2;
import com.sankuai.meituan.retail.domain.usecase.TaskStatusUseCase;

import java.util.HashSet;

/**
 * Selected products are held in a HashSet, so ProductItemBean equality decides what counts as a
 * duplicate. getView must return a set, while onSelectedProductChanged may receive null and must
 * handle it. The presenter also inherits refresh() from RefreshPresenter.
 */
public interface ProductSelectContract {

  /**
   * 用户选品页面的 View 接口定义
   */
  interface ProductSelectView extends LoadingView2 {

    Lifecycle getLifecycle();

    /**
     * 获取商品数量成功
     *
     * @param productCountResult 商品数量结果
     */
    void loadProductCountSuccess(@NonNull KaAndHotSaleCountUseCase.ProductCountResult productCountResult);

    /**
     * 获取商品数量失败
     *
     * @param errorCode 错误码
     */
    void loadDataFail(int errorCode);

    /**
     * 刷新顶部的内容
     *
     * @param result 获取的任务状态
     */
    void onRefreshTopContent(@NonNull TaskStatusUseCase.TaskStatusResult result);

    /**
     * 通知子 Fragment 刷新列表数据
     *
     * @param position 当前选中的tab 的位置
     */
    void notifySubPageListDataChanged(int position);

    /**
     * 已选商品的数据发生了变化
     * @param viewList
     */
    void onSelectedProductChanged(@Nullable HashSet<ProductItemBean> viewList);

    /**
     * 展示进度的 dialog
     */
    void showProgressDialog();

    /**
     * 取消显示进度的 dialog
     */
    void cancelProgressDialog();

    /**
     * 删除商品数据成功
     *
     * @param result 响应结果
     */
    void onLoadDeletedDataSuccess(@NonNull RecommendProductsUseCase2.VerifyResult2 result);

    /**
     * KA 商品弹窗展示结束
     *
     * @param refreshTabs 是否需要刷新页面
     */
    void onLoadShowKAProductDialogFinish(boolean refreshTabs);
  }

  /**
   * 用户选品页面的交互逻辑定义
   */
  interface ProductSelectPresenter extends RefreshPresenter {

    /**
     * 加载商品数量
     */
    void loadProductCount();

    /**
     * 切换到相应的 tab 页面
     *
     * @param tabIndex tab 的下标
     */
    void switchTab(int tabIndex);

    /**
     * 删除当前的选择品
     * @param skuId
     */
    void deleteProduct(long skuId);

    /**
     * 清空当前的选择品
     */
    void clearSelection();

    /**
     * 获取已选列表
     */
    @NonNull
    HashSet<ProductItemBean> getView();
  }
}
