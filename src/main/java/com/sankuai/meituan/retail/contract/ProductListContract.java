package com.sankuai.meituan.retail.contract;

import android.support.v4.app.Fragment;

import com.sankuai.meituan.retail.domain.bean.ProductItemBean;

import java.util.List;

/**
 * showItems and updateItem both take an operationId and an operationSource along with the item
 * data.
 */
public interface ProductListContract {
  /**
   * 商品列表的展示契约定义
   */
  interface ProductListView extends LoadingView2 {

    /**
     * 展示选择商品列表
     *
     * @param list 选择的商品列表
     */
    void showItems(List<ProductItemBean> list, int currentSize, final long operationId, final int operationSource);

    /**
     * 展示为空的选择商品列表
     */
    void showEmpty();

    /**
     * 更新选择列表中的某个位置的商品
     * @param index 下标
     * @param selectType 选择的状态
     */
    void updateItem(int index, int selectType, final long operationId, final int operationSource);

    /**
     * 获取当前下标
     */
    int getPosition();

    long getPoiId();

    Fragment getFragment();
  }

  /**
   * loadPage takes the page number and the page size, and refresh() comes from RefreshPresenter.
   */
  interface ProductListPresenter extends RefreshPresenter {
    /**
     * 加载商品选择列表
     * @param page 页码
     * @param pageSize 每页商品的数量
     */
    void loadPage(int page, int pageSize);
  }
}
