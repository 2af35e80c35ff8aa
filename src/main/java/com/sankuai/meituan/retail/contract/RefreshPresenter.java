package com.sankuai.meituan.retail.contract;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;

/**
 * 通用的刷新接口
 */
public interface RefreshPresenter extends MarkerInterface {
  /**
   * 刷新指令
   */
  void refresh();
}
