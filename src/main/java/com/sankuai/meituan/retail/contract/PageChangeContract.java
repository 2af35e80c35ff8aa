package com.sankuai.meituan.retail.contract;

/**
 * Implementers must provide refresh() as well as onPageChanged.
 */
public interface PageChangeContract extends RefreshPresenter {

  /**
   * 当前页码发生了变化
   * @param previousPage 之前的页码
   * @param currentPage 现在的页码
   */
  void onPageChanged(int previousPage, int currentPage);
}
