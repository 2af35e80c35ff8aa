/*
 * Declares the category tab screen: the view shows a list of ProductCategoryTabItemBean tabs, sets
 * the selected index and returns its Fragment, and it inherits loading and activity hooks from
 * LoadingView2.
 */
package com.sankuai.meituan.retail.contract;

import android.support.v4.app.Fragment;

import com.sankuai.meituan.retail.domain.bean.ProductCategoryTabItemBean;

import java.util.List;

/**
 * 商品选择页面
 */
public interface ProductTabContract {
  /**
   * 商品分类Tab的展示契约定义
   */
  interface ProductTabView extends LoadingView2 {

    /**
     * 展示分类列表
     *
     * @param tabList 分类列表
     */
    void showTabs(List<ProductCategoryTabItemBean> tabList);

    /**
     * 获取展示的fragment
     */
    Fragment getFragment();

    /**
     * 设置当前选中的 tab
     */
    void setCurrentTab(int index);
  }

  /**
   * This interface adds nothing to RefreshPresenter, so refresh() is its only method.
   */
  interface ProductTabPresenter extends RefreshPresenter {

  }
}
