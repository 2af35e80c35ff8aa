package com.sankuai.meituan.retail.contract;

import android.support.v4.app.Fragment;

import java.util.List;

/**
 * 通用分页展示
 */
public interface PagedListView<T> extends LoadingView2 {
  /**
   * 展示分页数据
   * @param list 列表数据
   * @param page 当前页
   * @param totalSize 总大小
   */
  void showPageData(List<T> list, final int page, final int totalSize);

  /**
   * 展示总共页数，以及当前列表总共的大小
   * @param totalPage 总页数
   * @param totalSize 共有多少商品结果
   * @param currentPage 当前页
   */
  void showPage(int totalPage, int totalSize, int currentPage);

  /**
   * 展示空结果画面
   */
  void showEmpty();

  /**
   * 绑定的fragment
   */
  Fragment getFragment();

  /**
   * 获取当前页
   * @return
   */
  int getCurrentPage();
}
