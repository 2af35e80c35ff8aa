/*
 * Extends ViewHost with a loading-bar hook, a network tag and the current FragmentActivity;
 * PagedListView, ProductListView, ProductSelectView and ProductTabView all build on it.
 */
package com.sankuai.meituan.retail.contract;

import android.support.v4.app.FragmentActivity;

import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;

public interface LoadingView2 extends ViewHost {
  /**
   * 显示加载进度条
   */
  void showLoadingProgressBar();

  /**
   * 获取当前的网络请求的Tag
   * @return
   */
  String getNetWorkTag();

  /**
   * 获取当前的Activity
   * @return
   */
  FragmentActivity getCurrentActivity();
}
